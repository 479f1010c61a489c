/*
 * Draws a chart of three numeric series against a row of date labels: the left labels, from 0 to
 * maxYValue, scale the poem and idiom series, and the right labels, from 0 to 24, scale the time
 * series, which is given in minutes. Callers pass in string lists and colors through the setters.
 * onDraw runs only when all four lists are non-empty. It must lay out the left, right and date
 * labels first, because the line methods read the label positions stored in yAxisPoints,
 * rightLabelPoints and dateLabelPoints. Horizontal swipes are reported to an optional
 * MoveCallback.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.torrerix.education.data.PointData
import unnamed.DensityUtils
import unnamed.StringDecoder
import unnamed.TextMeasurer
import kotlin.math.floor

class DataLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * Series colors default to 0, which is fully transparent, until set; their setters don't
     * invalidate, so a new color appears only on the next redraw.
     */
    private var poemPaintColor = 0
    private var timePaintColor = 0
    private var idiomPaintColor = 0
    /**
     * Position of the last ACTION_DOWN, compared with the ACTION_UP position to detect a swipe;
     * reset to 0 after each UP.
     */
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var moveCallback: MoveCallback? = null
    /**
     * Screen positions of each series' dots, cleared and rebuilt on every draw.
     */
    private val poemPoints = mutableListOf<PointData>()
    private val idiomPoints = mutableListOf<PointData>()
    private val timePoints = mutableListOf<PointData>()
    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show on the next redraw;
     * each data setter calls invalidate to schedule one.
     */
    fun setDateData(dataList: MutableList<String>) {
        dateData = dataList
        invalidate()
    }

    fun setPoemData(dataList: MutableList<String>) {
        poemData = dataList
        invalidate()
    }

    fun setTimeData(dataList: MutableList<String>) {
        timeData = dataList
        invalidate()
    }

    fun setIdiomData(dataList: MutableList<String>) {
        idiomData = dataList
        invalidate()
    }

    fun setPoemPaintColor(color: Int) {
        poemPaintColor = color
    }

    fun setTimePaintColor(color: Int) {
        timePaintColor = color
    }

    fun setIdiomPaintColor(color: Int) {
        idiomPaintColor = color
    }

    /**
     * Date label texts, one per x position; series index i uses date i, so no series may be longer
     * than this list.
     */
    private var dateData = listOf<String>()

    private var poemData = mutableListOf<String>()
    private var idiomData = mutableListOf<String>()
    private var timeData = mutableListOf<String>()
    /**
     * Baselines of the left labels from bottom (index 0, value 0) to top, filled by drawLeftLabels
     * and read by the poem and idiom lines.
     */
    private val yAxisPoints = mutableListOf<PointData>()
    private val rightLabelPoints = mutableListOf<PointData>()
    private var xLabelHeight = 0f
    /**
     * Height of the first left label's text, added to every poem and idiom dot's y.
     */
    private var yLabelHeight = 0f
    private val dateLabelPoints = mutableListOf<PointData>()
    fun setMoveCallback(callback: MoveCallback) {
        moveCallback = callback
    }

    /**
     * Receives the horizontal swipes detected in onTouchEvent.
     */
    interface MoveCallback {
        fun onSwipeRight()
        fun onSwipeLeft()
    }

    private fun generateLabelValues(
        minValue: Int = 0,
        maxValue: Int,
        numberOfLabels: Int
    ): List<Int> {
        // Throws IllegalArgumentException when maxValue is not above minValue, so after
        // setMaxYData with 0 or less, drawing throws.
        require(maxValue > minValue) { StringDecoder.decode("") }

        // The step is floored, so the labels reach maxValue only when the range divides evenly:
        // 100 with 6 labels gives 0, 20, …, 100, but 52 gives step 10 and stops at 50.
        val step = floor((maxValue - minValue).toDouble() / (numberOfLabels - 1)).toInt()
        val labels = mutableListOf<Int>()

        for (i in 0 until numberOfLabels) {
            val value = minValue + i * step
            labels.add(value)
        }

        return labels
    }

    /**
     * Sets the value at the top of the left scale for the poem and idiom series and schedules a
     * redraw, where the poem dots are recomputed.
     */
    fun setMaxYData(max: Int) {
        poemPoints.clear()
        maxYValue = max
        invalidate() // 强制重绘
    }

    private var maxYValue = 100

    /**
     * Shared paints; each line method overwrites the dotPaint and linePaint colors before drawing
     * its series.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
        textSize = 26f
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
        strokeWidth = 20f
        style = Paint.Style.FILL
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor(StringDecoder.decode(""))
        strokeWidth = 2f
        style = Paint.Style.STROKE
    }

    private fun drawLeftLabels(canvas: Canvas, height: Float) {
        yAxisPoints.clear()
        // 从 0 到 max 均匀的6个值
        val yLabels = generateLabelValues(maxValue = maxYValue, numberOfLabels = 6)
        // first() is the smallest label, 0; its text height drives yLabelHeight and the vertical
        // layout.
        val largestLabel = yLabels.first()
        val boundsLeft: Rect = TextMeasurer.getTextBounds(textPaint, largestLabel.toString())
        yLabelHeight = boundsLeft.height().toFloat()
        val maxLabelWidth = boundsLeft.width()
        //外边距
        val marginTop = DensityUtils.dpToPx(10f)
        // g可以绘制的文字section大小 (从最小的文字上面画到最大的文字下面）
        val graphHeight = height - boundsLeft.height() - marginTop
        // Six labels span five steps of graphHeight / 6. For example, height 600, text height 20
        // and a 30 px margin give graphHeight 550 and a step of about 91.7, so label 0 sits at y
        // 530 and the top label near 71.7.
        val itemHeight = graphHeight / 6f

        val biggestLabel = yLabels.last()
        val boundsRight: Rect = TextMeasurer.getTextBounds(textPaint, biggestLabel.toString())
        for (i in yLabels.indices) {
            val labelStr = yLabels[i].toString()
            val bounds: Rect = TextMeasurer.getTextBounds(textPaint, labelStr)
            // 文字右对齐
            val startX = boundsRight.width() - bounds.width()
            val startY = graphHeight - (i * itemHeight + bounds.height())
            yAxisPoints += PointData(
                xPointValue = startX.toFloat(), yPointValue = startY.toFloat()
            )
            canvas.drawText(
                labelStr, startX.toFloat(), startY.toFloat(), textPaint
            )
        }

    }

    private fun drawRightLabels(
        canvas: Canvas, height: Float, width: Float
    ) {
        rightLabelPoints.clear()
        // 从 0 到 24 均匀的5个值
        val yLabels = generateLabelValues(maxValue = 24, numberOfLabels = 5)
        val largestLabel = yLabels.first()
        val bounds: Rect = TextMeasurer.getTextBounds(textPaint, largestLabel.toString())
        xLabelHeight = bounds.height().toFloat()
        val maxLabelWidth = bounds.width()
        val marginRight = DensityUtils.dpToPx(10f)
        // All right labels share this left edge: the view width minus the width of the 0 label
        // minus 10 dp.
        val startX = width - maxLabelWidth - marginRight
        //外边距
        val marginTop = DensityUtils.dpToPx(10f)
        // g可以绘制的文字section大小 (从最小的文字上面画到最大的文字下面）
        val graphHeight = height - bounds.height() - marginTop
        // Uses the same step as the left axis, so the five right labels climb only part of the
        // height the six left labels cover.
        val itemHeight = graphHeight / 6f
        for (i in yLabels.indices) {
            val startY = graphHeight - (i * itemHeight + bounds.height())
            rightLabelPoints += PointData(
                xPointValue = startX, yPointValue = startY
            )
            canvas.drawText(
                yLabels[i].toString(), startX, startY, textPaint
            )
        }
    }

    private fun drawDateLabels(canvas: Canvas, width: Float) {
        dateLabelPoints.clear()
        // first() throws on an empty list; the guard in onDraw prevents that.
        val largestLabel = dateData.first()
        val bounds: Rect = TextMeasurer.getTextBounds(textPaint, largestLabel)
        val marginLeft = bounds.width()
        val marginTop = bounds.height()
        // Uses the view's own height property, placing the baseline one text height above the
        // bottom edge.
        val startY = height - marginTop

        val frameBounds: Rect = TextMeasurer.getTextBounds(textPaint, dateData[0])
        val graphWidth: Float = width - frameBounds.width() - DensityUtils.dpToPx(10f)
        // Horizontal spacing for seven dates. For example, width 700, a first-label width of 60
        // and 10 dp = 30 px give spacing of about 87.1, so x = 2 × 60 + i × 87.1 gives 120, 207.1,
        // and so on.
        val itemHeight = graphWidth / 7f
        for (i in dateData.indices) {
            val startX = marginLeft + (i * itemHeight + bounds.width())
            dateLabelPoints += PointData(
                xPointValue = startX, yPointValue = startY.toFloat()
            )
            canvas.drawText(
                dateData[i], startX, startY.toFloat(), textPaint
            )
        }
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawPoemLine(canvas: Canvas) {
        poemPoints.clear()
        dotPaint.color = poemPaintColor
        // yAxisPoints runs bottom to top, so topY - bottomY is the positive pixel span from the 0
        // label to the top label.
        val topY = yAxisPoints[0].yPointValue
        val bottomY = yAxisPoints.last().yPointValue
        val poemGraphHeight = topY - bottomY

        for (i in poemData.indices) {
            val data = poemData[i]
            // dateData and dateLabelPoints are indexed by the series index, so a poemData longer
            // than dateData throws IndexOutOfBoundsException.
            val bounds: Rect = TextMeasurer.getTextBounds(textPaint, dateData[i])
            val labelWidth = bounds.width() / 2f
            val margin = DensityUtils.dpToPx(12f)
            // The scale is inverted: maxYValue maps to yLabelHeight + 12 dp, and 0 maps to the
            // full span below that. With span 458.3, yLabelHeight 20 and 12 dp = 36 px, a value of
            // 50 out of 100 gives 229.2 + 56 = 285.2. toFloat throws NumberFormatException on
            // non-numeric text.
            var pointY = poemGraphHeight * ((maxYValue - data.toFloat()) / maxYValue) + yLabelHeight + margin
            // Adding half the date label's width centers the dot over its date text.
            val pointX = dateLabelPoints[i].xPointValue + labelWidth

            // Values far enough above maxYValue land at or above the top edge. They are pinned to
            // yAxisPoints at rightLabelPoints.size - 1, which with five right labels is the fifth
            // left label.
            if (pointY <= 0.0f) {
                pointY = yAxisPoints[rightLabelPoints.size - 1].yPointValue.toFloat()
            }
            poemPoints += PointData(
                xPointValue = pointX, yPointValue = pointY
            )
            canvas.drawCircle(pointX, pointY, 6f, dotPaint)
        }
        val path = Path()
        linePaint.color = poemPaintColor
        if (poemPoints.isNotEmpty()) {
            // lineTo then also runs for the first point, adding a zero-length segment before the
            // rest of the polyline.
            path.moveTo(poemPoints[0].xPointValue, poemPoints[0].yPointValue)
        }
        poemPoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawIdiomLine(canvas: Canvas) {
        // Same mapping as drawPoemLine on the left scale, but with idiomData and idiomPaintColor.
        idiomPoints.clear()
        dotPaint.color = idiomPaintColor
        val topY = yAxisPoints[0].yPointValue
        val bottomY = yAxisPoints.last().yPointValue
        val idiomGraphHeight = topY - bottomY

        for (i in idiomData.indices) {
            val data = idiomData[i]
            val bounds: Rect = TextMeasurer.getTextBounds(textPaint, dateData[i])
            val labelWidth = bounds.width() / 2f
            val margin = DensityUtils.dpToPx(12f)
            var pointY = idiomGraphHeight * ((maxYValue - data.toFloat()) / maxYValue) + yLabelHeight + margin
            val pointX = dateLabelPoints[i].xPointValue + labelWidth
            if (pointY <= 0.0f) {
                pointY = yAxisPoints[rightLabelPoints.size - 1].yPointValue.toFloat()
            }
            idiomPoints += PointData(
                xPointValue = pointX, yPointValue = pointY
            )
            canvas.drawCircle(pointX, pointY, 6f, dotPaint)
        }
        val path = Path()
        linePaint.color = idiomPaintColor
        if (idiomPoints.isNotEmpty()) {
            path.moveTo(idiomPoints[0].xPointValue, idiomPoints[0].yPointValue)
        }
        idiomPoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun drawTimeLine(canvas: Canvas) {
        timePoints.clear()
        dotPaint.color = timePaintColor
        // Uses the right axis: index 0 is the 0 label at the bottom, and the last index is the 24
        // label at the top.
        val topY = rightLabelPoints[0].yPointValue
        val bottomY = rightLabelPoints.last().yPointValue
        val timeGraphHeight = topY - bottomY

        for (i in timeData.indices) {
            val data = timeData[i]
            val bounds: Rect = TextMeasurer.getTextBounds(textPaint, dateData[i])
            val labelWidth = bounds.width() / 2f
            val maxTime = 24f
            // 分钟换算为小时
            var pointY = timeGraphHeight * ((maxTime - data.toFloat() / 60) / maxTime) + bottomY - DensityUtils.dpToPx(5f)
            val pointX = dateLabelPoints[i].xPointValue + labelWidth

            // Values large enough to reach the top edge are pinned to the 24 label.
            if (pointY <= 0.0f) {
                pointY = rightLabelPoints.last().yPointValue.toFloat()
            }
            timePoints += PointData(
                xPointValue = pointX, yPointValue = pointY
            )
            canvas.drawCircle(pointX, pointY, 6f, dotPaint)
        }
        val path = Path()
        linePaint.color = timePaintColor
        if (timePoints.isNotEmpty()) {
            path.moveTo(timePoints[0].xPointValue, timePoints[0].yPointValue)
        }
        timePoints.forEach { point ->
            path.lineTo(point.xPointValue, point.yPointValue)
        }
        canvas.drawPath(path, linePaint)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // All four lists must be non-empty because the label and line methods call first() and
        // index them. The call order is fixed because the line methods read the positions stored
        // by the three label methods.
        if (dateData.isNotEmpty() && timeData.isNotEmpty() && idiomData.isNotEmpty() && poemData.isNotEmpty()) {
            drawLeftLabels(canvas, height.toFloat())
            drawRightLabels(canvas, height.toFloat(), width.toFloat())
            drawDateLabels(canvas, width.toFloat())
            drawPoemLine(canvas)
            drawIdiomLine(canvas)
            drawTimeLine(canvas)
        }
    }

    /**
     * Always returns true, consuming the gesture so this view keeps receiving MOVE and UP after
     * DOWN; a null event matches no branch.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
            }

            MotionEvent.ACTION_MOVE -> {}
            MotionEvent.ACTION_UP -> {
                // Only a horizontal move of more than 10 px fires a callback; smaller or purely
                // vertical movement fires nothing.
                if (event.x - touchStartX > 10) {
                    moveCallback?.onSwipeRight()
                } else if (touchStartX - event.x > 10) {
                    moveCallback?.onSwipeLeft()
                }
                // ACTION_CANCEL is not handled, so after a cancel the start point stays until the
                // next DOWN overwrites it.
                touchStartX = 0f
                touchStartY = 0f
            }
        }
        return true
    }
}
