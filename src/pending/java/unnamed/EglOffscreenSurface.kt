/*
 * Offscreen EGL surface of the given size, recording that size on the base.
 */
package unnamed

open class EglOffscreenSurface(
  eglCore: EglRenderContext,
  width: Int,
  height: Int,
) : BaseEglSurface(
  eglCore, eglCore.createOffscreenSurface(width, height),
) {
  init {
    setWidth(width)
    setHeight(height)
  }
}
