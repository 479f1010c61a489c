package unnamed

import android.opengl.EGL14
import android.opengl.EGLContext

class EglRenderContext @JvmOverloads constructor(sharedContext : EGLContext? = EGL14.EGL_NO_CONTEXT, flags : Int = 0) : EglContextBase(EglContext(sharedContext), flags)
{
	public override fun onStop()
	{
		super.onStop()
	}

	public override fun onRelease()
	{
		super.onRelease()
	}

	public override fun finalize()
	{
		onRelease()
	}

	public fun stop()
	{
		onStop()
	}

	public fun release()
	{
		onRelease()
	}

	companion object
	{
		public const val FLAG_DEBUG : Int = 1
		public const val FLAG_RECORDABLE : Int = 2
	}
}
