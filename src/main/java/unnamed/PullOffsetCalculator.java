/*
 * Computes the pull offset for a QMUI pull-to-refresh layout.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight, int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset) {
        // Until the target has moved by the refresh view's height, the view sits right above it;
        // beyond that it follows at half the distance: with height 100 and offset 160, the result
        // is 30.
        if (targetCurrentOffset < refreshViewHeight) {
            return targetCurrentOffset - refreshViewHeight;
        }
        return (targetCurrentOffset - refreshViewHeight) / 2;
    }
}
