/*
 * An ImageView that draws only the bottom part of its image, sized by a progress from 0 to 1, so
 * the image appears to fill upward as progress grows.
 */
package com.torrerix.page_step.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class ChargeImageView(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val paint = Paint()
    private var progress: Float = 0f

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // 计算需要显示的区域
        val clipHeight = height * (1 - progress)
        // Example: height 200 and progress 0.25 give clipHeight 150, so only the bottom 50 pixels
        // are drawn.
        canvas.clipRect(0f, clipHeight, width.toFloat(), height.toFloat())
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    fun setProgress(p: Float) {
        // Values are clamped to 0..1, and invalidate makes onDraw run again with the new clip.
        progress = p.coerceIn(0f, 1f)
        invalidate()
    }
}
