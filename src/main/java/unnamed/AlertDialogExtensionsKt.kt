/*
 * Colors an AlertDialog's positive and negative buttons from the color picker library's resources,
 * and skips any button the dialog does not have.
 */
package unnamed

import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.github.dhaval2404.colorpicker.R

/**
 * getButton returns null until the dialog has been created, for example by show(), so calling this
 * earlier changes nothing.
 */
fun AlertDialog.applyButtonColors() {
    val colorPositive = ContextCompat.getColor(context, R.color.positiveButtonTextColor)
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(colorPositive)

    val colorNegative = ContextCompat.getColor(context, R.color.negativeButtonTextColor)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(colorNegative)
}
