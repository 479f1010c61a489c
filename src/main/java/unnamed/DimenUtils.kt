package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object DimenUtils {
    /** dp to px with the screen's density. */
    @JvmStatic
    fun toPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics).toInt()

    /** sp to px with the context's font scale. */
    @JvmStatic
    fun toScaledPx(context: Context, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics).toInt()
}
