/*
 * An abstract GlDrawable that fixes coordsPerVertex at 3 and keeps subclasses from changing it.
 */
package unnamed

import com.otaliastudios.opengl.draw.GlDrawable

abstract class TriangleDrawable : GlDrawable() {
    private val componentCount = 3

    final override val coordsPerVertex: Int
        get() = componentCount
}
