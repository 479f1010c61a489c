/*
 * Styles the text from the first open character through the next close character after it, e.g.
 * "(3 days)" in "Pay (3 days)"; if either character is absent, the text is set unstyled.
 */
package unnamed

import android.widget.TextView

object TextSpanUtils {
    // 括号内的部分（含括号）使用单独的颜色和字号
    fun highlightBracketed(view: TextView, text: String, open: Char, close: Char, color: Int, textSizeDp: Int) {
        val start = text.indexOf(open)
        val end = text.indexOf(close, start + 1)
        view.text = if (start < 0 || end < 0) text
        else SpanFormatter.highlightWithColorAndSize(text, text.substring(start, end + 1), color, textSizeDp)
    }
}
