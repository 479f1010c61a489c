/*
 * Draws a pie chart filling the view, with one wedge per PieChartData item and its label inside
 * the wedge. The two setters store the list and text color and call invalidate, and onDraw
 * rebuilds the whole chart from them on every pass. Wedges run clockwise from the 3 o'clock
 * direction, each spanning weight × 360 degrees, so weights summing to 1 close the circle.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torrerix.education.data.PieChartData
import unnamed.DimensionUtils
import unnamed.StringDecoder
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class PieChartView : View {

    /**
     * Built the same way in each constructor; fillPaint's color is rewritten for each wedge while
     * drawing.
     */
    private val fillPaint: Paint
    private val textPaint: Paint

    constructor(context: Context) : super(context) {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        textPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringDecoder.decode(""))
                textSize = DimensionUtils.spToPx(context, 14).toFloat()
                textAlign = Paint.Align.CENTER
            }
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        textPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringDecoder.decode(""))
                textSize = DimensionUtils.spToPx(context, 14).toFloat()
                textAlign = Paint.Align.CENTER
            }
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int
    ) : super(context, attributeSet, defStyle) {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
        textPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor(StringDecoder.decode(""))
                textSize = DimensionUtils.spToPx(context, 14).toFloat()
                textAlign = Paint.Align.CENTER
            }
    }

    private var pieChartList: List<PieChartData> = mutableListOf()

    /**
     * Copied onto textPaint at the start of each draw, so setTextColor only needs to store it and
     * invalidate.
     */
    private var textColor: Int = Color.parseColor(StringDecoder.decode(""))

    fun setPieChartList(list: List<PieChartData>) {
        pieChartList = list
        invalidate()
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    private fun drawPieChart(canvas: Canvas) {
        // Puts the origin at the view center so the arc bounds and label positions below are
        // symmetric around 0,0.
        canvas.translate(width / 2f, height / 2f)
        val rectF = RectF(
            -width.toFloat() / 2f,
            -height.toFloat() / 2f,
            width.toFloat() / 2f,
            height.toFloat() / 2f
        )
        // Running start angle in degrees; each wedge begins where the previous one ended.
        var swapAngle = 0f
        val centerXYList: MutableList<Pair<Float, Float>> = mutableListOf()
        textPaint.color = textColor
        pieChartList.forEach { pieChatData ->
            fillPaint.color = pieChatData.color
            // useCenter is true, so each arc is a filled sector reaching the center.
            canvas.drawArc(rectF, swapAngle, pieChatData.weight * 360f, true, fillPaint)
            // 以下为绘制文字
            val centerAngle = swapAngle + pieChatData.weight * 360f / 2.0f
            // Label sits at the wedge's middle angle on a circle of radius width / 4; for width
            // 400 and a first wedge of weight 0.25 that angle is 45°, giving x = y ≈ 70.7, below
            // right of center since canvas y grows downward.
            val textStartX = (width / 2.0 / 2.0) * cos(centerAngle * PI / 180)
            val textStartY = (width / 2.0 / 2.0) * sin(centerAngle * PI / 180)
            centerXYList.add(Pair(textStartX.toFloat(), textStartY.toFloat()))
            swapAngle += pieChatData.weight * 360f
        }
        // Labels are drawn in a second pass so no later wedge covers an earlier label;
        // centerXYList shares the list's indexes.
        pieChartList.forEachIndexed { index, pieChartData ->
            canvas.drawText(
                pieChartData.label,
                centerXYList[index].first,
                centerXYList[index].second,
                textPaint
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPieChart(canvas)
    }
}
