/*
 * A GlPolygon with 360 sides, left open for subclasses to extend.
 */
package unnamed

import com.otaliastudios.opengl.draw.GlPolygon

open class Rotate360Drawable : GlPolygon(360)
