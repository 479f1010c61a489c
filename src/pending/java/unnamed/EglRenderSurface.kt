package unnamed

/**
 * Common base for EGL surfaces.
 */
abstract class EglRenderSurface(eglCore: EglRenderContext, eglSurface: EglSurface) :
    BaseEglSurface(eglCore, eglSurface) {


    /** 返回这是否是当前 EGL 表面。 */
    fun isSurfaceCurrent(): Boolean {
        return this.eglCore.isCurrent(eglSurface)
    }

}
