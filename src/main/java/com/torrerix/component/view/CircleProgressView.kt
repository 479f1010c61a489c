package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring showing progress as a fraction from 0 to 1. */
open class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var progress = 0f
    private val ring = RectF()
    private val bgPaint = paint(Color.LTGRAY)
    private val fgPaint = paint(Color.BLUE)

    private fun paint(c: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        color = c
    }

    fun setProgress(value: Float) {
        progress = value.coerceIn(0f, 1f)
        invalidate()
    }

    fun getProgress(): Float = progress

    fun setFgColor(color: Int) {
        fgPaint.color = color
        invalidate()
    }

    fun setBgColor(color: Int) {
        bgPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val inset = fgPaint.strokeWidth / 2
        ring.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(ring, 0f, 360f, false, bgPaint)
        canvas.drawArc(ring, -90f, 360f * progress, false, fgPaint)
    }
}
