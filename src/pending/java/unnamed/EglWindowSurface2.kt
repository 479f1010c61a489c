/*
 * Wraps one EglSurface and its EglRenderContext, forwarding make-current, presentation-time,
 * validity and release calls to that context. Width and height start at -1, meaning unknown. Until
 * a setter stores a value of zero or more, each getter queries the surface through the context.
 */
package unnamed

/**
 * EGL 渲染表面
 */
open class EglWindowSurface2(var eglCore: EglRenderContext, var eglSurface: EglSurface) {

    private var height = -1

    private var width = -1


    /**
     * 确保此 EGL 表面是当前的。
     */
    fun makeCurrent() {
        this.eglCore.makeCurrent(this.eglSurface)
    }

    /** 设置表面中图像的显示时间。 */
    fun setPresentationTime(nsecs: Long) {
        this.eglCore.setPresentationTime(this.eglSurface, nsecs)
    }

    fun getHeight(): Int {
        return if (this.height >= 0) {
            this.height
        } else {
            this.eglCore.querySurface(this.eglSurface, getEglHeight())
        }
    }

    fun getWidth(): Int {
        return if (this.width >= 0) {
            this.width
        } else {
            this.eglCore.querySurface(this.eglSurface, getEglWidth())
        }
    }

    fun setHeight(height: Int) {
        this.height = height
    }

    /**
     * Calls stop on the context itself, not on this surface.
     */
    fun makeUnCurrent() {
        this.eglCore.stop()
    }

    fun isSurfaceValid(): Boolean {
        return this.eglCore.isSurfaceValid(this.eglSurface)
    }

    fun setWidth(width: Int) {
        this.width = width
    }


    open fun releaseSurface() {
        this.eglCore.releaseSurface(this.eglSurface)
        // The handle is replaced with getNoSurface, and both sizes go back to -1, so later getters
        // query the context instead of returning stale sizes.
        this.eglSurface = getNoSurface()
        this.height = -1
        this.width = -1
    }
}
