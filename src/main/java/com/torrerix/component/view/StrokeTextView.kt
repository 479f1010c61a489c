/*
 * Draws its text as a glyph outline path, painting that path twice: first with a stroke paint,
 * then with a fill paint on top. Because the fill covers the inner half of the stroke, the stroke
 * shows as an outline around each glyph. onDraw copies the current text color, size and typeface
 * into the fill paint on every pass, so normal TextView styling still applies. onDraw does not
 * call super, so only a single line, centered in the full view size, is drawn.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torrerix.component.R

/**
 * 带描边功能的文本视图
 */
class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val textPath = Path()
    /**
     * Stroke style paints only the edge of the text path, centered on the glyph outline.
     */
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * The default FILL style paints the inside of the same path.
     */
    private val fillPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    // 描边颜色
     var strokeColor: Int = Color.BLACK
        set(value) {
            field = value
            // Redraws so onDraw copies the new color into strokePaint.
            invalidate()
        }

    // 描边宽度
     var strokeWidth: Float = 3f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * This runs after the paint and path initializers above, because Kotlin runs them in
     * declaration order, so the paints already exist here.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView).apply {
            strokeColor = getColor(R.styleable.StrokeTextView_strokeColor, strokeColor)
            // getDimension converts dp or sp values into pixels. With no attribute set, the
            // 3-pixel default stays.
            strokeWidth = getDimension(R.styleable.StrokeTextView_strokeWidth, strokeWidth)
            recycle()
        }
        updatePaintFromTextView()
    }

    // 从TextView获取文本样式并应用到画笔
    private fun updatePaintFromTextView() {
        // 描边画笔
        strokePaint.color = strokeColor
        strokePaint.strokeWidth = strokeWidth

        // 填充画笔 - 同步文本样式
        fillPaint.color = currentTextColor
        fillPaint.textSize = textSize
        fillPaint.typeface = typeface
    }

    override fun onDraw(canvas: Canvas) {
        val text = text.toString()
        if (text.isEmpty()) return

        // 更新画笔以保持样式同步
        updatePaintFromTextView()

        // 获取文本尺寸
        val bounds = fillPaint.fontMetrics
        // This is the baseline y, not a height. Example: height 100, ascent -40, descent 10 gives
        // 50 - (-30)/2 = 65. height/2 is integer division.
        val textHeight = height / 2 - (bounds.descent + bounds.ascent) / 2
        val textWidth = fillPaint.measureText(text)
        // Centers the text horizontally and ignores padding and gravity. Example: width 200 with
        // text 120 wide gives 40.
        val textLeft = (width - textWidth) / 2

        // 计算文本路径
        textPath.reset()
        // Builds the glyph outline with its origin at (textLeft, baseline), so both drawPath calls
        // share the same position.
        fillPaint.getTextPath(text, 0, text.length, textLeft, textHeight, textPath)

        // 绘制描边
        canvas.drawPath(textPath, strokePaint)

        // 绘制填充
        canvas.drawPath(textPath, fillPaint)
    }
}
