/*
 * An image view clipped either to rounded corners or to a circle. The last corner radius is kept,
 * so turning circle mode off goes back to it.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class RoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var cornerRadius = 0
    private var circle = false

    fun setCornerRadius(radius: Int) {
        cornerRadius = radius
        circle = false
        clipToRound(radius.toFloat())
    }

    fun setCircle(isCircle: Boolean) {
        circle = isCircle
        // A huge radius rounds the shape fully until onSizeChanged sets the real one.
        clipToRound(if (isCircle) Float.MAX_VALUE else cornerRadius.toFloat())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // In circle mode the radius follows the new size. For example, 100x80 gives 40.
        if (circle) clipToRound(minOf(w, h) / 2f)
    }
}
