/*
 * Color helpers: build an ARGB int from a hex string plus fractional alpha, and tint drawables.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object ColorUtils2 {
    fun colorWithAlpha(srcColor: String, alpha: Float): Int {
        // Only the last six characters of srcColor are kept, so input shorter than six throws.
        val colorStr = "${StringDecoder.decode("")}" + srcColor.substring(srcColor.length - 6)
        val r = colorStr.substring(1, 3).toInt(16)
        val g = colorStr.substring(3, 5).toInt(16)
        val b = colorStr.substring(5, 7).toInt(16)
        // Alpha is scaled from 0..1 and truncated, e.g. 0.5 gives 127.
        return Color.argb((alpha * 255).toInt(), r, g, b)
    }

    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? {
        drawable ?: return null
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }
}
