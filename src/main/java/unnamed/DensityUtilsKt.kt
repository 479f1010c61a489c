/*
 * Converts between dp, sp and pixels, with View and Fragment forms that delegate to the Context
 * form. Dp uses display density, sp uses scaledDensity so it follows the font scale, and
 * pixel-to-unit conversions return Float.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/**
 * toInt truncates: at density 2.75, 10 dp gives 27.5 and becomes 27.
 */
fun Context.contextDpToPxInt(value: Int) = (value * resources.displayMetrics.density).toInt()
/**
 * Takes a Float but still returns a truncated Int, like the Int form.
 */
fun Context.contextDpToPx(value: Float) = (value * resources.displayMetrics.density).toInt()

fun Context.contextSpToPxInt(value: Int) = (value * resources.displayMetrics.scaledDensity).toInt()
fun Context.contextSpToPx(value: Float) = (value * resources.displayMetrics.scaledDensity).toInt()

fun Context.contextResToPx(@DimenRes resource: Int) = resources.getDimensionPixelSize(resource)

/**
 * Returns an unrounded Float, so 27 px at density 2.75 gives about 9.82.
 */
fun Context.contextPxToDp(px: Int) = px / resources.displayMetrics.density
fun Context.contextPxToSp(px: Int) = px / resources.displayMetrics.scaledDensity

// ---- view的
fun View.viewDpToPxInt(value: Int) = context.contextDpToPxInt(value)
fun View.viewDpToPx(value: Float) = context.contextDpToPx(value)

fun View.viewSpToPxInt(value: Int) = context.contextSpToPxInt(value)
fun View.viewSpToPx(value: Float) = context.contextSpToPx(value)

fun View.viewResToPx(@DimenRes resource: Int) = context.contextResToPx(resource)

fun View.viewPxToDp(px: Int) = context.contextPxToDp(px)
fun View.viewPxToSp(px: Int) = context.contextPxToSp(px)
// ---- view的

// ---- fragment的
fun Fragment.fragmentDpToPxInt(value: Int) = context!!.contextDpToPxInt(value)
fun Fragment.fragmentDpToPx(value: Float) = context!!.contextDpToPx(value)

fun Fragment.fragmentSpToPxInt(value: Int) = context!!.contextSpToPxInt(value)
fun Fragment.fragmentSpToPx(value: Float) = context!!.contextSpToPx(value)

fun Fragment.fragmentResToPx(@DimenRes resource: Int) = context!!.contextResToPx(resource)

fun Fragment.fragmentPxToDp(px: Int) = context!!.contextPxToDp(px)
fun Fragment.fragmentPxToSp(px: Int) = context!!.contextPxToSp(px)
// ---- fragment的
