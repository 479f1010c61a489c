/*
 * Draws three diamond outlines stacked from top to bottom, joined by short vertical lines, with
 * rounded corners from CornerPathEffect. Each diamond fills a square as wide as the view. The
 * color, stroke width and corner radius come from XML attributes, with dp-based defaults.
 * setPaintColor changes the color at runtime and redraws.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.torrerix.education.R
import unnamed.DimensionUtils
import unnamed.StringDecoder

class RhombusView: View {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var lineColor = Color.parseColor(StringDecoder.decode(""))
    private var lineWidth = DimensionUtils.dpToPx(context, 1).toFloat()

    /**
     * Feeds the CornerPathEffect that rounds every vertex of the diamonds.
     */
    private var CORNER_RADIUS = DimensionUtils.dpToPx(context, 10).toFloat()

    constructor(context: Context): this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    /**
     * 画菱形边框
     */
    private fun drawRhombus(canvas: Canvas) {
        val path = Path()
        paint.strokeWidth = lineWidth
        val cornerPathEffect = CornerPathEffect(CORNER_RADIUS)
        paint.pathEffect = cornerPathEffect
        val a = width
        // The leftover height is split into two equal gaps, filled by the connector lines.
        // Example: width 100 and height 400 give gaps of 50, diamonds at y 0 to 100, 150 to 250
        // and 300 to 400, and connectors from 100 to 150 and from 250 to 300. A height under three
        // widths makes the gap negative, so the diamonds overlap.
        val blankHeight = (height - 3 * width) / 2f
        val halfSideLen = a / 2f
        path.moveTo(halfSideLen, 0f)
        path.lineTo(0f, halfSideLen)
        path.lineTo(halfSideLen, a.toFloat())
        path.lineTo(a.toFloat(), halfSideLen)
        path.close()
        canvas.drawPath(path, paint)

        // rewind clears the path but keeps its storage, so one Path object serves all five
        // segments.
        path.rewind()
        path.moveTo(halfSideLen, a.toFloat())
        path.lineTo(halfSideLen, a + blankHeight)
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(halfSideLen, a + blankHeight)
        path.lineTo(0f, a + halfSideLen + blankHeight)
        path.lineTo(halfSideLen, 2 * a + blankHeight)
        path.lineTo(a.toFloat(), a + halfSideLen + blankHeight)
        path.close()
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(halfSideLen, 2 * a + blankHeight)
        path.lineTo(halfSideLen, 2 * a + blankHeight * 2)
        canvas.drawPath(path, paint)

        path.rewind()
        path.moveTo(halfSideLen, 2 * a + blankHeight * 2)
        path.lineTo(0f, 2 * a + halfSideLen + blankHeight * 2)
        path.lineTo(halfSideLen, 3 * a + blankHeight * 2)
        path.lineTo(a.toFloat(), 2 * a + halfSideLen + blankHeight * 2)
        path.close()
        canvas.drawPath(path, paint)

    }

    private fun initAttributes(context: Context, attributeSet: AttributeSet?){
        // Attributes missing from XML fall back to 1 dp for the width and 10 dp for the corner
        // radius.
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.RhombusView)
        lineColor = array.getColor(R.styleable.RhombusView_line_color, Color.parseColor(StringDecoder.decode("")))
        lineWidth = array.getDimension(R.styleable.RhombusView_line_width, DimensionUtils.dpToPx(context, 1).toFloat())
        CORNER_RADIUS = array.getDimension(R.styleable.RhombusView_line_corner, DimensionUtils.dpToPx(context, 10).toFloat())
        // The TypedArray is recycled once all three values are read and is not used after this.
        array.recycle()

        paint.color = lineColor
        // STROKE style draws outlines only, so the diamonds stay hollow.
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = paint.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        drawRhombus(canvas)
        super.onDraw(canvas)
    }

    fun setPaintColor(color: Int){
        lineColor = color
        paint.color = lineColor
        // Updates both the field and the paint, then requests a redraw so the new color shows.
        invalidate()
    }
}
