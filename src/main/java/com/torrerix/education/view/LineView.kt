/*
 * Draws one straight segment between two points in the view's own coordinates, using an
 * anti-aliased 2dp stroke. setPoints and setColor update that state and call invalidate so that
 * onDraw repaints the line.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import unnamed.DimensionUtils
import unnamed.StringDecoder

class LineView(context: Context, attributeSet: AttributeSet?): View(context, attributeSet) {
    private var lineColor = StringDecoder.decode("")
    private val strokeWidth = DimensionUtils.dpToPx(context, 2).toFloat()
    /**
     * Both ends start at the origin, so no line shows until setPoints is called.
     */
    private var startPoint = Pair(0f,0f)
    private var endPoint = Pair(0f,0f)
    /**
     * Declared after strokeWidth and lineColor because it reads both of them during
     * initialization.
     */
    private val paint = Paint().apply {
        flags = Paint.ANTI_ALIAS_FLAG
        this.strokeWidth = this@LineView.strokeWidth
        color = android.graphics.Color.parseColor(lineColor)
    }

    fun setPoints(startPoint: Pair<Float, Float>, endPoint: Pair<Float, Float>) {
        this.startPoint = startPoint
        this.endPoint = endPoint
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawLine(startPoint.first, startPoint.second, endPoint.first, endPoint.second, paint)
    }

    constructor(context: Context):this(context,null)

    fun setColor(color: String){
        lineColor = color
        // lineColor is assigned first, so if parseColor throws, the field has already changed
        // while the paint keeps its old color.
        paint.color = Color.parseColor(color)
        invalidate()
    }
}
