/*
 * An open GlPolygon subclass that its constructor fixes at three sides.
 */
package unnamed

import com.otaliastudios.opengl.draw.GlPolygon

open class DefaultLevelThree : GlPolygon {
    constructor() : super(3)
}
