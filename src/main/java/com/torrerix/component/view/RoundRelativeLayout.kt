/*
 * A RelativeLayout whose outline setRadius rounds through clipToRound, taking the radius in
 * pixels.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class RoundRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    fun setRadius(radius: Int) = clipToRound(radius.toFloat())
}
