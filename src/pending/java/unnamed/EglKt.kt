package unnamed

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLExt

private val EGL_NO_CONTEXT : EglContext = EglContext(EGL14.EGL_NO_CONTEXT)
private val EGL_NO_DISPLAY : EglDisplay = EglDisplay(EGL14.EGL_NO_DISPLAY)
private val EGL_NO_SURFACE : EglSurface = EglSurface(EGL14.EGL_NO_SURFACE)

private val EGL_RENDERABLE_FLAG: Int = 0x0040 // OpenGL ES 3 renderable bit

private const val EGL_ALPHA_SIZE = EGL14.EGL_ALPHA_SIZE
private const val EGL_BLUE_SIZE = EGL14.EGL_BLUE_SIZE
private const val EGL_CONTEXT_CLIENT_VERSION = EGL14.EGL_CONTEXT_CLIENT_VERSION
private const val EGL_DRAW = EGL14.EGL_DRAW
private const val EGL_GREEN_SIZE = EGL14.EGL_GREEN_SIZE
private const val EGL_HEIGHT = EGL14.EGL_HEIGHT
private const val EGL_NONE = EGL14.EGL_NONE
private const val EGL_OPENGL_ES2_BIT = EGL14.EGL_OPENGL_ES2_BIT
private const val EGL_PBUFFER_BIT = EGL14.EGL_PBUFFER_BIT
private const val EGL_READ = EGL14.EGL_READ
private const val EGL_RED_SIZE = EGL14.EGL_RED_SIZE
private const val EGL_RENDERABLE_TYPE = EGL14.EGL_RENDERABLE_TYPE
private const val EGL_SUCCESS = EGL14.EGL_SUCCESS
private const val EGL_SURFACE_TYPE = EGL14.EGL_SURFACE_TYPE
private const val EGL_WIDTH = EGL14.EGL_WIDTH
private const val EGL_WINDOW_BIT = EGL14.EGL_WINDOW_BIT

fun getAlphaSize() : Int = EGL_ALPHA_SIZE
fun getBlueSize() : Int = EGL_BLUE_SIZE
fun getContextClientVersion() : Int = EGL_CONTEXT_CLIENT_VERSION
fun getDraw() : Int = EGL_DRAW
fun getError() : Int = EGL14.eglGetError()
fun getGreenSize() : Int = EGL_GREEN_SIZE
fun getHeight() : Int = EGL_HEIGHT
fun getNone() : Int = EGL_NONE
fun getOpenGlEs2Bit() : Int = EGL_OPENGL_ES2_BIT
fun getPbufferBit() : Int = EGL_PBUFFER_BIT
fun getRead() : Int = EGL_READ
fun getRedSize() : Int = EGL_RED_SIZE
fun getRenderableType() : Int = EGL_RENDERABLE_TYPE
fun getRenderableFlag() : Int = EGL_RENDERABLE_FLAG
fun getSuccess() : Int = EGL_SUCCESS
fun getSurfaceType() : Int = EGL_SURFACE_TYPE
fun getWidth() : Int = EGL_WIDTH
fun getWindowBit() : Int = EGL_WINDOW_BIT

fun getDefaultDisplay() : EglDisplay = EglDisplay(EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY))

fun getCurrentContext() : EglContext = EglContext(EGL14.eglGetCurrentContext())

fun getNoContext() : EglContext = EGL_NO_CONTEXT

fun getNoDisplay() : EglDisplay = EGL_NO_DISPLAY

fun getNoSurface() : EglSurface = EGL_NO_SURFACE

fun getCurrentDisplay() : EglDisplay = EglDisplay(EGL14.eglGetCurrentDisplay())

fun chooseConfig(display: EglDisplay, attributes: IntArray, configs: Array<EglConfig?>, configSize: Int,
                 numConfigs: IntArray) : Boolean
{
    val rawConfigs = arrayOfNulls<EGLConfig>(configs.size)
    val result = EGL14.eglChooseConfig(display.handle, attributes, 0, rawConfigs, 0, configSize,
            numConfigs, 0)
    if (result)
    {
        for (i in configs.indices)
        {
            val curr = rawConfigs[i]
            configs[i] = if (curr == null) null else EglConfig(curr)
        }
    }
    return result
}

fun releaseThread() : Boolean = EGL14.eglReleaseThread()

fun destroySurface(display: EglDisplay, surface: EglSurface) : Boolean = EGL14.eglDestroySurface(display.handle, surface.handle)

fun setPresentationTime(display: EglDisplay, surface: EglSurface, nanoseconds: Long) : Boolean = EGLExt.eglPresentationTimeANDROID(display.handle, surface.handle, nanoseconds)

fun makeCurrent(display: EglDisplay, draw: EglSurface, read: EglSurface, context: EglContext) : Boolean = EGL14.eglMakeCurrent(display.handle, draw.handle, read.handle, context.handle)

fun swapBuffers(display: EglDisplay, surface: EglSurface) : Boolean = EGL14.eglSwapBuffers(display.handle, surface.handle)

fun querySurface(display: EglDisplay, surface: EglSurface, attribute: Int, out: IntArray) : Boolean = EGL14.eglQuerySurface(display.handle,
        surface.handle, attribute, out, 0)

fun initialize(display: EglDisplay, major: IntArray, minor: IntArray) : Boolean = EGL14.eglInitialize(display.handle, major, 0, minor, 0)

fun terminate(display: EglDisplay) : Boolean = EGL14.eglTerminate(display.handle)

fun createPbufferSurface(display: EglDisplay, config: EglConfig, attributes: IntArray) : EglSurface
{
    val surface = EGL14.eglCreatePbufferSurface(display.handle, config.handle, attributes,
            0)
    return EglSurface(surface)
}

fun createContext(display: EglDisplay, config: EglConfig, sharedContext: EglContext,
                  attributes: IntArray) : EglContext
{
    val context = EGL14.eglCreateContext(display.handle, config.handle,
            sharedContext.handle, attributes, 0)
    return EglContext(context)
}

fun createWindowSurface(display: EglDisplay, config: EglConfig, surface: Any,
    attributes: IntArray) : EglSurface
{
    val result = EGL14.eglCreateWindowSurface(display.handle, config.handle, surface,
            attributes, 0)
    return EglSurface(result)
}

fun destroyContext(display: EglDisplay, context: EglContext) : Boolean = EGL14.eglDestroyContext(display.handle, context.handle)

fun getCurrentSurface(which: Int) : EglSurface = EglSurface(EGL14.eglGetCurrentSurface(which))
