/*
 * Stores a context and uses its display metrics to convert dp or sp to whole pixels.
 */
package unnamed

import android.content.Context
import android.util.TypedValue

/**
 * 保存应用上下文，按其屏幕参数换算尺寸
 */
object AppContextSetter {
    private lateinit var context: Context

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * Throws if called before setContext. Example: 10 dp at density 2.625 is 26.25 px, and adding
     * 0.5 then truncating gives 26.
     */
    fun dpToPx(dp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics) + 0.5f).toInt()

    fun spToPx(sp: Float): Int =
        (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics) + 0.5f).toInt()
}
