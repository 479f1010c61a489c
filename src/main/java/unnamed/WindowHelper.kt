/*
 * Makes a window draw edge to edge. It paints the system bar backgrounds itself, clears the status
 * bar colour and lays content under both bars.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object WindowHelper {
    /** Lays the content under transparent system bars, full screen. */
    @Suppress("DEPRECATION")
    fun setImmersive(window: Window) {
        // This flag is needed for the status bar colour set next to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}
