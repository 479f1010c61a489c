/*
 * Computes the pull offset for a QMUI pull-to-refresh layout.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int pointerId, int pointerIndex, int refreshOffset, int current, int maxOffset, int change) {
        // Below refreshOffset the distance is returned one to one, and beyond it the distance is
        // halved: with refreshOffset 100 and current 160, the result is 30.
        if (current < refreshOffset) {
            return current - refreshOffset;
        }
        return (current - refreshOffset) / 2;
    }
}
