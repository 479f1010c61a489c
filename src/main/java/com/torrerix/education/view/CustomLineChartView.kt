/*
 * Draws an integer series as a line chart against string date labels on an Android View, and lets
 * the user pick one point by tapping it. setData stores the series and its y-axis ceiling. onDraw
 * works out the plot area from the current view size, then paints the axes, grid, line, points and
 * labels from back to front. Every drawing helper and the touch handler map an index to x by
 * spacing points evenly across chartWidth, and a value to y as a fraction of maxValue, so these
 * formulas must stay in step. A tap sets selectedIndex, which drawPoints and drawValueLabels read
 * on the next redraw.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import unnamed.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors, so the view can be
 * created from code or inflated from an XML layout.
 */
class CustomLineChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 默认颜色设置
    private var axisColor: Int = Color.parseColor(StringDecoder.decode(""))
    private var lineColor: Int = Color.parseColor(StringDecoder.decode(""))
    private var pointColor: Int = Color.parseColor(StringDecoder.decode(""))
    private var highlightColor: Int = Color.parseColor(StringDecoder.decode(""))
    private var fillColor: Int = 0
    private var textColor: Int = Color.parseColor(StringDecoder.decode(""))

    // 绘制坐标轴、标签、折线等用到的画笔
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f
        // Paint sizes are in pixels, so the same value gives smaller text on higher-density
        // screens.
        textSize = 30f
        color = axisColor
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 1f
        color = axisColor // 网格线颜色
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 2f
        color = lineColor
        style = Paint.Style.STROKE
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        color = pointColor
    }
    private val highlightPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 3f
        color = highlightColor
    }
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 24f
        color = Color.BLACK
    }

    // 数据相关
    private var dates = listOf<String>()
    private var values = listOf<Int>()
    /**
     * This is the y-axis ceiling: a value v is drawn at paddingTop + chartHeight * (1 - v /
     * maxValue).
     */
    private var maxValue = 0
    private var label = ""
    /**
     * -1 means no point is selected; any other value is an index into values.
     */
    private var selectedIndex = -1

    // 布局参数
    private val paddingLeft = 80f
    private val paddingRight = 60f
    private val paddingTop = 40f
    private val paddingBottom = 80f
    /**
     * chartWidth and chartHeight are only set in onDraw, so they stay 0 until the first draw, and
     * onTouchEvent reads them too.
     */
    private var chartWidth = 0f
    private var chartHeight = 0f

    // 点击事件监听器
    private var pointClickListener: ((Int) -> Unit)? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置控件的默认宽高
        val desiredWidth = (paddingLeft + paddingRight + 420).toInt()
        val desiredHeight = (paddingTop + paddingBottom + 300).toInt()

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        // 根据父布局传递的模式来决定宽高
        width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            // If the parent allows at most 400 px, the width is 400; if it allows 800, the width
            // is the default 560.
            MeasureSpec.AT_MOST -> minOf(desiredWidth, widthSize)
            else -> desiredWidth
        }

        // Height follows the same rules; with UNSPECIFIED the default size is used.
        height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    // 更新画笔颜色并重绘
    private fun updatePaintColors() {
        // Every colour setter ends here, which copies all colour fields into their paints and then
        // schedules a redraw.
        axisPaint.color = axisColor
        gridPaint.color = axisColor
        linePaint.color = lineColor
        pointPaint.color = pointColor
        highlightPaint.color = highlightColor
        axisPaint.color = textColor
        invalidate()
    }

    // 设置坐标轴颜色
    fun setAxisColor(color: Int) {
        axisColor = color
        updatePaintColors()
    }

    // 设置折线颜色
    fun setLineColor(color: Int) {
        lineColor = color
        updatePaintColors()
    }

    // 设置点击相关颜色
    fun setPointColor(color: Int) {
        pointColor = color
        updatePaintColors()
    }

    fun setHighlightColor(color: Int) {
        highlightColor = color
        updatePaintColors()
    }

    fun setFillColor(color: Int) {
        fillColor = color
        updatePaintColors()
    }

    // 设置文本颜色
    fun setTextColor(color: Int) {
        textColor = color
        updatePaintColors()
    }

    // 数据
    fun setData(dates: List<String>, values: List<Int>, label: String = "") {
        this.dates = dates
        this.values = values
        this.label = label

        // 设置最大值（至少为 10，确保坐标轴不会太小）
        maxValue = maxOf(values.maxOrNull() ?: 10, 10)

        // maxValue never drops below 10: values [3, 7] give a 0–10 axis, [25, 40] give 0–40, and
        // an empty list gives 10.
        invalidate()
    }

    // 点击事件监听器
    fun setOnPointClickListener(listener: (Int) -> Unit) {
        pointClickListener = listener
    }

    // 绘制内容
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // If either list is empty, nothing is drawn, not even the axes.
        if (dates.isEmpty() || values.isEmpty()) return

        // 计算图表区域
        chartWidth = width - paddingLeft - paddingRight
        // The plot area is recomputed on every draw, so size changes are picked up; a 560 × 420
        // view gives a 420 × 300 area.
        chartHeight = height - paddingTop - paddingBottom

        // 绘制坐标轴
        drawAxes(canvas)

        // 绘制网格
        drawGrid(canvas)

        // 绘制数据点和折线
        drawDataLine(canvas)
        // The line is drawn before the points so the circles cover its joints, and labels come
        // last so they sit on top.
        drawPoints(canvas)

        // 绘制X轴标签
        drawXLabels(canvas)

        // 绘制Y轴标签
        drawYLabels(canvas)

        // 绘制数值标签
        drawValueLabels(canvas)
    }

    private fun drawAxes(canvas: Canvas) {
        // 绘制X轴
        canvas.drawLine(paddingLeft, paddingTop + chartHeight,
            paddingLeft + chartWidth, paddingTop + chartHeight, axisPaint)

        // 绘制Y轴
        canvas.drawLine(paddingLeft, paddingTop,
            paddingLeft, paddingTop + chartHeight, axisPaint)
    }

    private fun drawGrid(canvas: Canvas) {
        // 绘制垂直网格线
        val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth
        // There is one vertical grid line per date: 5 dates across 420 px gives an xStep of 105
        // px, and with a single date only x = paddingLeft is used.
        for (i in 0 until dates.size) {
            val x = paddingLeft + i * xStep
            canvas.drawLine(x, paddingTop, x, paddingTop + chartHeight, gridPaint)
        }

        // 绘制水平网格线
        val yStep = chartHeight / 5
        // Six horizontal lines (i = 0..5) split the height into fifths and line up with the six
        // labels from drawYLabels.
        for (i in 0..5) {
            val y = paddingTop + chartHeight - i * yStep
            canvas.drawLine(paddingLeft, y, paddingLeft + chartWidth, y, gridPaint)
        }
    }

    private fun drawDataLine(canvas: Canvas) {
        val path = Path()
        val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            // For example, with maxValue 40 and chartHeight 300, a value of 10 lands at 40 + 300 -
            // 75 = 265.
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            if (index == 0) {
                path.moveTo(x, y)
            } else {
                // After the first point, each later point adds a straight segment, so the points
                // are joined in list order.
                path.lineTo(x, y)
            }
        }

        canvas.drawPath(path, linePaint)
    }

    private fun drawPoints(canvas: Canvas) {
        val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            // The selected point is drawn larger, radius 8 instead of 6, and in the highlight
            // colour.
            if (index == selectedIndex) {
                canvas.drawCircle(x, y, 8f, highlightPaint)
            } else {
                canvas.drawCircle(x, y, 6f, pointPaint)
            }
        }
    }

    private fun drawXLabels(canvas: Canvas) {
        val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth

        dates.forEachIndexed { index, date ->
            val x = paddingLeft + index * xStep
            val textBounds = android.graphics.Rect()
            axisPaint.getTextBounds(date, 0, date.length, textBounds)
            val textX = if (index == dates.size - 1) {
                width - paddingRight - textBounds.width() / 2
            } else {
                x - textBounds.width() / 2
            }
            // drawText takes a baseline, so the label is placed its own height plus 10 px below
            // the x axis.
            canvas.drawText(date, textX, paddingTop + chartHeight + textBounds.height() + 10, axisPaint)
        }
    }

    private fun drawYLabels(canvas: Canvas) {
        val yStep = chartHeight / 5

        for (i in 0..5) {
            // toInt truncates: maxValue 40 gives 0, 8, 16, 24, 32, 40, while maxValue 12 gives 0,
            // 2, 4, 7, 9, 12.
            val value = (maxValue / 5f * i).toInt()
            val y = paddingTop + chartHeight - i * yStep
            val text = value.toString()
            val textBounds = android.graphics.Rect()
            axisPaint.getTextBounds(text, 0, text.length, textBounds)
            // Each label is right-aligned 10 px to the left of the y axis, and adding half its
            // height roughly centres it on the grid line.
            canvas.drawText(text, paddingLeft - textBounds.width() - 10, y + textBounds.height() / 2, axisPaint)
        }
    }

    private fun drawValueLabels(canvas: Canvas) {
        val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth

        values.forEachIndexed { index, value ->
            val x = paddingLeft + index * xStep
            val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

            // 绘制背景框
            val text = value.toString()
            val textBounds = android.graphics.Rect()
            valuePaint.getTextBounds(text, 0, text.length, textBounds)

            val textX = x - textBounds.width() / 2
            // The top of the label box sits 10 px above the point, so the number does not cover
            // the circle.
            val textY = y - textBounds.height() - 10

            // Positions are worked out for every value, but only the selected one is labelled.
            if (index == selectedIndex) {
                val paddingX = 5f
                val paddingY = 3f
                // The white rounded box is 5 px wider and 3 px taller than the text on each side,
                // so the number stays readable over grid lines.
                canvas.drawRoundRect(textX - paddingX, textY - paddingY,
                    textX + textBounds.width() + paddingX,
                    textY + textBounds.height() + paddingY,
                    4f, 4f, backgroundPaint)
                // textY is the top of the text, so the text height is added to get the baseline
                // drawText expects.
                canvas.drawText(text, textX, textY + textBounds.height(), valuePaint)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only ACTION_DOWN is handled, so selection happens when the finger touches down, not when
        // it lifts.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x
                val touchY = event.y

                val xStep = if (dates.size > 1) chartWidth / (dates.size - 1) else chartWidth

                // 查找距离点击位置最近的点
                var minDistance = Float.MAX_VALUE
                var nearestIndex = -1
                values.forEachIndexed { index, value ->
                    val x = paddingLeft + index * xStep
                    val y = paddingTop + chartHeight - (value.toFloat() / maxValue) * chartHeight

                    // This is Manhattan distance, |dx| + |dy|, which is cheaper than Euclidean and
                    // good enough for hit-testing.
                    val distance = Math.abs(touchX - x) + Math.abs(touchY - y)
                    if (distance < minDistance) {
                        nearestIndex = index
                        minDistance = distance
                    }
                }

                // A tap 30 px right of and 15 px below a point scores 45 and selects it; a tap
                // with no point within 50 leaves the selection unchanged.
                if (nearestIndex != -1 && minDistance < 50) { // 点击范围阈值
                    selectedIndex = nearestIndex
                    pointClickListener?.invoke(nearestIndex)
                    invalidate()
                }
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture.
        return true
    }
}
