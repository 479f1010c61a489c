/*
 * Sets up a four-sided GlPolygon turned 45 degrees with radius √2.
 */
package unnamed

import com.otaliastudios.opengl.draw.GlPolygon
import kotlin.math.sqrt

/**
 * 旋转45度、半径为√2的四边形
 */
open class DiagonalSprite: GlPolygon(4){
    init {
        rotation = 45f
        radius = sqrt(2f)
    }
}
