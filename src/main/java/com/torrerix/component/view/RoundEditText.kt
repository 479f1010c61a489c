/*
 * An AppCompatEditText whose corners setRadius rounds by handing the pixel radius to clipToRound.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class RoundEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    fun setRadius(radius: Int) = clipToRound(radius.toFloat())
}
