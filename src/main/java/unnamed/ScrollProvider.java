/*
 * Reports a current scroll position, the range of scroll offsets and the offset at a given index,
 * on top of the lifecycle callbacks.
 */
package unnamed;

public interface ScrollProvider extends LifecycleCallbacks {
    int getCurrentScroll();

    int getScrollOffsetRange();

    int getScrollOffsetAt(int i);
}
