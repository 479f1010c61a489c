package unnamed

import android.graphics.Paint
import android.graphics.Rect

object TextMeasurer {

    /**
     * Returns the full height of the text, from the font's top to its bottom.
     */
    fun getTextHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return fontMetrics.bottom - fontMetrics.top
    }

    /**
     * Returns the height of the text from the font's ascent to its descent.
     */
    fun getDescentHeight(paint: Paint): Float {
        val fontMetrics = paint.fontMetrics
        return fontMetrics.descent - fontMetrics.ascent
    }

    /**
     * Returns the bounding rectangle of the given text.
     */
    fun getTextBounds(paint: Paint, text: String): Rect {
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    /**
     * Returns the width and height of the given text in a Pair.
     */
    fun getTextWidthAndHeight(paint: Paint, text: String): Pair<Float, Float> {
        val bounds = getTextBounds(paint, text)
        return Pair(bounds.width().toFloat(), bounds.height().toFloat())
    }

    /**
     * Returns the width of the given text when drawn on a canvas.
     */
    fun measureTextWidth(paint: Paint, text: String): Float {
        return paint.measureText(text)
    }
}
