/*
 * Draws a GlDrawable with a GlProgram using a combined matrix. Each draw refreshes the viewport
 * and passes the current width and height to the drawable. It then combines viewMatrix with the
 * drawable's own model matrix, and modelMatrix with that result, through BufferUtils.multiplyMM.
 * The final matrix goes to the program.
 */
package unnamed

import com.otaliastudios.opengl.core.Egloo
import com.otaliastudios.opengl.draw.GlDrawable
import com.otaliastudios.opengl.program.GlProgram

open class ModelViewDrawable : GlViewport() {
    val modelMatrix = BufferUtils.copy(Egloo.IDENTITY_MATRIX)
    val viewMatrix = BufferUtils.copy(Egloo.IDENTITY_MATRIX)

    /**
     * Scratch buffers are overwritten on every draw rather than allocated for each call.
     */
    private val modelViewMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    private fun updateMatrices(drawable: GlDrawable) {
        BufferUtils.multiplyMM(modelViewMatrix, viewMatrix, drawable.modelMatrix)
        BufferUtils.multiplyMM(mvpMatrix, modelMatrix, modelViewMatrix)
    }

    fun draw(program: GlProgram, drawable: GlDrawable) {
        refreshViewport()
        drawable.setViewportSize(width, height)
        updateMatrices(drawable)
        program.draw(drawable, mvpMatrix)
    }

    companion object {
        @JvmStatic
        fun prepare() {}

        @JvmStatic
        fun cleanup() {}
    }
}
