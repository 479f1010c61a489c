/*
 * Wraps a RoundEditText that fills the frame's width. It forwards gravity, text size, text colour,
 * hint and length-limit setters to it, and exposes the field as editText for anything else.
 */
package com.torrerix.component.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

open class RoundEditTextOld @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val editText: EditText = RoundEditText(context).also {
        // The field loses its own background, so only the frame's background shows around the
        // text.
        it.background = null
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setGravity(gravity: Int) {
        editText.gravity = gravity
    }

    fun setTextSize(size: Float) {
        editText.textSize = size
    }

    fun setTextColor(color: Int) {
        editText.setTextColor(color)
    }

    fun setHint(hint: CharSequence) {
        editText.hint = hint
    }

    /** Limits how many characters can be typed. */
    fun setMaxLength(maxLength: Int) {
        // Assigning the array replaces any filters the field already had with this single limit.
        editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
