/*
 * An AppCompatTextView whose outline setRadius rounds through clipToRound, taking the radius in
 * pixels.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class RoundTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setRadius(radius: Int) = clipToRound(radius.toFloat())
}
