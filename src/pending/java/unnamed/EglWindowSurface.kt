/*
 * Wraps an EGL window surface that the render context creates from a Surface or SurfaceTexture.
 * The Surface is released along with it only when releaseSurface is true.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.view.Surface

open class EglWindowSurface : EglRenderSurface {
    private var surface: Surface? = null
    private var releaseSurface = false

    override fun release() {
        super.release()
        // The SurfaceTexture constructor leaves this false, so that form only runs
        // super.release().
        if (releaseSurface) {
            surface?.release()
            surface = null
        }
    }

    @JvmOverloads
    constructor(eglCore: EglRenderContext, surface: Surface, releaseSurface: Boolean = false) : super(
        eglCore,
        eglCore.createWindowSurface(surface)
    ) {
        this.surface = surface
        this.releaseSurface = releaseSurface
    }

    constructor(eglCore: EglRenderContext, surfaceTexture: SurfaceTexture) : super(
        eglCore,
        eglCore.createWindowSurface(surfaceTexture)
    )
}
