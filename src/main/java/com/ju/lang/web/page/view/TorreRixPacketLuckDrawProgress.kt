/*
 * Draws a pill-shaped progress bar: a filled, outlined rounded rectangle spans the whole view, and
 * on top of it sits a gradient-filled rounded rectangle whose width is currentProgress/maxProgress
 * of the view width. setProgress stores both values and calls invalidate. The next onDraw then
 * rebuilds the gradient through updateGradient and redraws. The paints are configured once, at
 * construction.
 */
package com.ju.lang.web.page.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import unnamed.StringDecoder

class TorreRixPacketLuckDrawProgress : View {
    private var maxProgress = 0
    private var currentProgress = 0
    private val strokePaint: Paint = Paint()
    private val fillPaint: Paint = Paint()
    private val gradientPaint: Paint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so initPaints runs once per instance whichever
     * constructor creates the view.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private fun initPaints() {
        strokePaint.color = Color.parseColor(StringDecoder.decode(""))
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isAntiAlias = true
        strokePaint.strokeWidth = 2f

        fillPaint.color = Color.parseColor(StringDecoder.decode(""))
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
    }

    /**
     * The gradient ends at the progress edge rather than the view edge, so the whole colour ramp
     * stays inside the filled part; for example, 3 of 10 on a 200 px wide view spans x 0 to 60.
     */
    private fun updateGradient() {
        val widthProgress = (currentProgress.toFloat() / maxProgress)
        val gradient = LinearGradient(
            0f,
            0f,
            (width * widthProgress), height.toFloat(),
            Color.parseColor(StringDecoder.decode("")),
            Color.parseColor(StringDecoder.decode("")),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradient
        gradientPaint.style = Paint.Style.FILL
        gradientPaint.isAntiAlias = true
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        canvas?.let {
            // A radius of half the height turns the short ends into semicircles.
            val cornerRadius = canvas.height / 2f
            val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())

            // 绘制圆角边框
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, fillPaint)
            // The fill is drawn first and the 2 px stroke on top, so the outline is not covered by
            // the fill.
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, strokePaint)

            // 绘制渐变填充
            if (currentProgress != 0) {
                // The gradient is rebuilt on every draw because its end point depends on both the
                // current width and the current progress.
                updateGradient()
                // This is the same ratio used in updateGradient, so the shader and the filled
                // shape end at the same x.
                val progressWidth = (currentProgress.toFloat() / maxProgress) * canvas.width
                val gradientRectF = RectF(0f, 0f, progressWidth, canvas.height.toFloat())
                canvas.drawRoundRect(gradientRectF, cornerRadius, cornerRadius, gradientPaint)
            }
        }
    }

    // 设置当前进度和最大值并重绘
    fun setProgress(current: Int, max: Int) {
        currentProgress = current
        maxProgress = max
        invalidate()
    }

}
