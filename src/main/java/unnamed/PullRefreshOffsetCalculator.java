/*
 * Refresh offset calculator that keeps the refresh view a fixed gap above the moving content.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int refreshInitOffset, int refreshEndOffset, int refreshViewHeight, int targetCurrentOffset, int targetInitOffset, int targetRefreshOffset) {
        // The gap is max(h, R/2 + h/2): h=100, R=300 gives current - 200.
        return Math.min(targetCurrentOffset - refreshViewHeight, targetCurrentOffset - (targetRefreshOffset / 2 + refreshViewHeight / 2));
    }
}
