/*
 * Measures single characters with a shared Paint and remembers each width, alongside the font's
 * line height, its ascent and a scrolling direction kept for callers. Widths and metrics reflect
 * the Paint as of the last refreshMetrics, so that method must run again after the Paint's font
 * settings change.
 */
package unnamed;

import android.graphics.Paint;

import com.robinhood.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;

public class CharWidthCache {
    private final Map<Character, Float> widthCache = new HashMap<>(256);
    private final Paint paint;
    private float height;
    private float ascent;
    private TickerView.ScrollingDirection scrollingDirection = TickerView.ScrollingDirection.ANY;

    public CharWidthCache(Paint paint) {
        this.paint = paint;
        refreshMetrics();
    }

    public float getAscent() {
        return ascent;
    }

    public void setScrollingDirection(TickerView.ScrollingDirection direction) {
        this.scrollingDirection = direction;
    }

    public float getCharWidth(char c) {
        // Char 0 has width 0 and is never measured or cached.
        if (c == 0) {
            return 0;
        }
        Float cachedWidth = widthCache.get(c);
        if (cachedWidth != null) {
            return cachedWidth;
        }
        final float charWidth = paint.measureText(Character.toString(c));
        widthCache.put(c, charWidth);
        return charWidth;
    }

    public float getHeight() {
        return height;
    }

    public TickerView.ScrollingDirection getScrollingDirection() {
        return scrollingDirection;
    }

    public void refreshMetrics() {
        widthCache.clear();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Font metrics put top above the baseline as a negative value, so top -20 and bottom 5
        // give height 25 and ascent 20.
        this.height = fontMetrics.bottom - fontMetrics.top;
        this.ascent = -fontMetrics.top;
    }
}
