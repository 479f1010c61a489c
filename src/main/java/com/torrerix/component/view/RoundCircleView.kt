/*
 * Draws a filled circle centred in the view, with a ring on its edge. setBackgroundColor recolours
 * the fill and setStrokeColor recolours the ring, and each one redraws the view.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

open class RoundCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /**
     * Light grey until setBackgroundColor is called.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        // Transparent by default, so no ring shows until setStrokeColor is called.
        color = Color.TRANSPARENT
    }

    /**
     * Sends the colour to the circle's fill instead of the view's rectangular background.
     */
    override fun setBackgroundColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The circle fits the shorter side. A 100x60 view gives radius 30, centred at (50, 30).
        val radius = minOf(width, height) / 2f
        canvas.drawCircle(width / 2f, height / 2f, radius, fillPaint)
        // The ring is pulled in by half its stroke so it stays inside the view. At density 2 the
        // stroke is 4 px, drawn on radius 28 of the 30.
        canvas.drawCircle(width / 2f, height / 2f, radius - strokePaint.strokeWidth / 2, strokePaint)
    }
}
