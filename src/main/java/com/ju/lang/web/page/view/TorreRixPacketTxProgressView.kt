/*
 * Draws a horizontal progress bar as two round-capped lines whose stroke width equals the view
 * height. A full-length background line is drawn first, and a progress line on top of it has a
 * length scaled by the 0-to-1 fraction passed to setProgress, which triggers the redraw.
 */
package com.ju.lang.web.page.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.StringDecoder

class TorreRixPacketTxProgressView : View {
    private var progress = 0.0f
    private var backgroundColor = Color.GRAY
    private var progressColor = Color.YELLOW
    private var paint = Paint()

    constructor(context: Context) : super(context) {
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaint()
    }

    private fun initPaint() {
        backgroundColor = Color.parseColor(StringDecoder.decode(""))
        progressColor = Color.parseColor(StringDecoder.decode(""))
        paint.apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景线
        paint.strokeWidth = height
        paint.color = backgroundColor
        // The line ends are inset by half the height because round caps extend half the stroke
        // width past each end, so the caps just touch the view edges.
        canvas?.drawLine(height / 2, height / 2, width - height / 2, height / 2, paint)

        // 绘制进度线
        paint.color = progressColor
        if (progress > 0) {
            // The usable length is the width minus the height once both insets are taken; for
            // example, width 300, height 20 and progress 0.5 give 140, so the line ends at x 150.
            val progressWidth = (width - height) * progress
            canvas?.drawLine(
                height / 2,
                height / 2,
                height / 2 + progressWidth,
                height / 2,
                paint
            )
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
