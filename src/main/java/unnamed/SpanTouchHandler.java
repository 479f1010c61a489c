/*
 * Turns touches on a TextView into press and click callbacks on the ViewStateListener spans inside
 * its text. findSpanAt maps an event's view coordinates to a text offset and picks the span there,
 * and handleTouchEvent drives one gesture with it. A down on a span marks it pressed, selects its
 * text and remembers it in pressedSpanRef. A move off it, an up or any other action then releases
 * it, and only an up fires onClick. Each outcome is also reported to the view when it implements
 * ISpanTouchFix.
 */
package unnamed;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.view.MotionEvent;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.textview.ISpanTouchFix;

import java.lang.ref.WeakReference;

public class SpanTouchHandler {
    /**
     * Span pressed by the current gesture. It is held weakly, so get() may return null, and every
     * reader treats that as no pressed span.
     */
    private WeakReference<ViewStateListener> pressedSpanRef;

    public ViewStateListener findSpanAt(TextView v, Spannable s, MotionEvent e) {
        ViewStateListener span = null;

        int x = (int) e.getX();
        int y = (int) e.getY();

        // Padding is removed and scroll added to get layout coordinates: a touch at x 50 with left
        // padding 10 and scrollX 5 gives 45.
        x -= v.getTotalPaddingLeft();
        y -= v.getTotalPaddingTop();

        x += v.getScrollX();
        y += v.getScrollY();

        Layout layout = v.getLayout();
        int line = layout.getLineForVertical(y);

        // Any IndexOutOfBoundsException from the layout lookups is swallowed, leaving span null.
        try {
            int off = layout.getOffsetForHorizontal(line, x);
            boolean contains = false;
            // getOffsetForHorizontal gives the nearest offset even for empty space left or right
            // of the text, so this bounds check tells real hits from misses.
            if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
                contains = true;
            }

            if (contains == false) {
                // For a miss, -1 is used in place of the nearest character's offset.
                off = -1;
            }
            ViewStateListener[] withinSpan = s.getSpans(off, off, ViewStateListener.class);
            if (withinSpan.length > 0) {
                // When spans overlap, only the first one returned is used.
                span = withinSpan[0];
            }
        } catch (IndexOutOfBoundsException exception) {
            // ignore
        }
        return span;
    }

    /**
     * Returns true on down only if a span was hit, on move only while still over the pressed span,
     * and on up only if a pressed span was clicked. Any other action returns false.
     */
    public boolean handleTouchEvent(TextView v, Spannable spannable, MotionEvent e) {
        int action = e.getAction();
        boolean result;
        if (action == MotionEvent.ACTION_DOWN) {
            ViewStateListener spanHit = findSpanAt(v, spannable, e);
            if (spanHit != null) {
                // The span shows its pressed state, and its whole text range is selected.
                spanHit.onCheckedChange(true);
                Selection.setSelection(spannable,
                        spannable.getSpanStart(spanHit),
                        spannable.getSpanEnd(spanHit));
                pressedSpanRef = new WeakReference<>(spanHit);
            }
            result = spanHit != null;
            if (v instanceof ISpanTouchFix) {
                ((ISpanTouchFix) v).setTouchSpanHit(result);
            }
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            ViewStateListener pressedSpan = pressedSpanRef != null ? pressedSpanRef.get() : null;
            ViewStateListener spanHit = findSpanAt(v, spannable, e);
            // Leaving the pressed span, onto another span or onto none, releases it and clears the
            // selection, so a later up will not click it.
            if (pressedSpan != null && pressedSpan != spanHit) {
                pressedSpan.onCheckedChange(false);
                pressedSpanRef = null;
                Selection.removeSelection(spannable);
                pressedSpan = null;
            }
            result = pressedSpan != null;
            if (v instanceof ISpanTouchFix) {
                ((ISpanTouchFix) v).setTouchSpanHit(result);
            }
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            ViewStateListener pressedSpan = pressedSpanRef != null ? pressedSpanRef.get() : null;
            if (pressedSpan != null) {
                pressedSpan.onCheckedChange(false);
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    // A click is reached only if the finger stayed on the span from down to up.
                    pressedSpan.onClick(v);
                }
                result = true;
            } else {
                result = false;
            }
            // State is reset after every up, so the next gesture starts clean.
            pressedSpanRef = null;
            Selection.removeSelection(spannable);
            if (v instanceof ISpanTouchFix) {
                ((ISpanTouchFix) v).setTouchSpanHit(result);
            }
        }else {
            // Other actions, such as cancel, release the pressed span without a click.
            ViewStateListener pressedSpan = pressedSpanRef != null ? pressedSpanRef.get() : null;
            if (pressedSpan != null) {
                pressedSpan.onCheckedChange(false);
            }
            result = false;
            if (v instanceof ISpanTouchFix) {
                ((ISpanTouchFix) v).setTouchSpanHit(result);
            }
            pressedSpanRef = null;
            Selection.removeSelection(spannable);
        }
        return result;
    }
}
