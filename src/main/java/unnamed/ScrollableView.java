/*
 * Scrolling contract on top of LifecycleCallbacks: stopping, scrolling to an offset or position,
 * and reading scroll metrics.
 */
package unnamed;

public interface ScrollableView extends LifecycleCallbacks {
    int NO_POSITION = -1;

    void stopScroll();

    void scrollToOffset(int offset);

    void scrollTo(int position, int offset);

    int getCurrentScroll();

    int getContentHeight();

    int getScrollOffsetRange();
}
