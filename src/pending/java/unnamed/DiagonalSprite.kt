package unnamed

import kotlin.math.sqrt

/**
 * 旋转45度、半径为√2的四边形
 */
open class DiagonalSprite: PolygonShape(4){
    init {
        setRotation(45f)
        setRadius(sqrt(2f))
    }
}
