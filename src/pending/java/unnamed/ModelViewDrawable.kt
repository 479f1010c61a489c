package unnamed

import com.otaliastudios.opengl.program.GlProgram

open class ModelViewDrawable : GlViewport() {
    val modelMatrix = BufferUtils.copy(GlConstants.IDENTITY_MATRIX)
    val viewMatrix = BufferUtils.copy(GlConstants.IDENTITY_MATRIX)

    private val modelViewMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    private fun updateMatrices(drawable: VertexDataBase) {
        BufferUtils.multiplyMM(modelViewMatrix, viewMatrix, drawable.modelMatrix)
        BufferUtils.multiplyMM(mvpMatrix, modelMatrix, modelViewMatrix)
    }

    fun draw(program: GlProgram, drawable: VertexDataBase) {
        refreshViewport()
        drawable.setViewportSize(width, height)
        updateMatrices(drawable)
        program.Oo0bbzf(drawable, mvpMatrix)
    }

    companion object {
        @JvmStatic
        fun prepare() {}

        @JvmStatic
        fun cleanup() {}
    }
}
