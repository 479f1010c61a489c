/*
 * A LinearLayout that setRadius rounds through clipToRound. It can draw a thin border around its
 * edge once setBorderColor gives a colour that isn't transparent.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.LinearLayout

open class RoundLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.TRANSPARENT
    }

    fun setRadius(radius: Int) = clipToRound(radius.toFloat())

    /** Draws a one-dp border of the given colour along the view's edge. */
    fun setBorderColor(color: Int) {
        borderPaint.color = color
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The border is drawn after the children so they never cover it.
        super.dispatchDraw(canvas)
        // Skipped while the paint is still transparent, its starting colour.
        if (borderPaint.color != Color.TRANSPARENT) {
            // Half the stroke inset keeps the line inside the bounds. At density 3 the stroke is 3
            // px, so it sits 1.5 px in from each edge.
            val half = borderPaint.strokeWidth / 2
            canvas.drawRect(half, half, width - half, height - half, borderPaint)
        }
    }
}
