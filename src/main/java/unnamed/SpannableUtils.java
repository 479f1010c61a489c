/*
 * Replaces a span on a Spannable by first removing same-class spans that occupy exactly the same
 * range with the same flags, then attaching the new span.
 */
package unnamed;

import android.text.Spannable;

public final class SpannableUtils {
    private SpannableUtils() {
    }

    public static void replaceSpan(Spannable spannable, Object span, int start, int end, int spanFlags) {
        Object[] spans = spannable.getSpans(start, end, span.getClass());
        for (Object temp : spans) {
            // Spans of that class that only overlap the range or use other flags are kept; for
            // start 2 and end 5, one at 2 to 6 survives.
            if (spannable.getSpanStart(temp) == start
                    && spannable.getSpanEnd(temp) == end
                    && spannable.getSpanFlags(temp) == spanFlags) {
                spannable.removeSpan(temp);
            }
        }
        spannable.setSpan(span, start, end, spanFlags);
    }
}
