/*
 * Resizes the activity's first content child so it fits above the soft keyboard. A global layout
 * listener on that child calls adjustLayout, which measures the visible window frame and treats
 * the hidden part of the content height as the keyboard. It then sets the child's height to match.
 * The constructor needs the content view to already have a child whose layout params are
 * FrameLayout.LayoutParams, and stop detaches the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightObserver {
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private FrameLayout.LayoutParams childParams;
    private final FrameLayout content;
    private View contentChild;
    /**
     * Starts at 0, so the first layout pass always runs the adjustment.
     */
    private int lastHeight;

    public static void onLayoutChanged(KeyboardHeightObserver observer) {
        long startTime = System.currentTimeMillis();
        observer.adjustLayout();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877972L) {
            System.out.println(duration + "ms)");
        }
    }

    public KeyboardHeightObserver(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        contentChild = content.getChildAt(0);
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                KeyboardHeightObserver.onLayoutChanged(KeyboardHeightObserver.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1758191877972L) {
                    System.out.println(duration + "ms)");
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        childParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }


    /**
     * 计算可见区域高度
     *
     * @return height
     */
    private int visibleFrameHeight() {
        long startTime = System.currentTimeMillis();
        Rect r = new Rect();
        contentChild.getWindowVisibleDisplayFrame(r);
        // Height of the window area still visible, which shrinks while the keyboard covers part of
        // the screen.
        int result = r.bottom - r.top;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877972L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    private void adjustLayout() {
        long startTime = System.currentTimeMillis();
        int visibleFrameHeight = visibleFrameHeight();
        // Skipped when the visible height is unchanged; requestLayout below triggers another
        // global layout, so without this check every pass would schedule another.
        if (visibleFrameHeight != lastHeight) {
            int fullHeight = content.getMeasuredHeight();
            int keyboardHeight = fullHeight - visibleFrameHeight;
            // The gap counts as a keyboard only when it exceeds a quarter of the full height. For
            // example, full 2000 and visible 1200 give 800 > 500, so the height becomes 1200, plus
            // the status bar height on KitKat and later; visible 1900 gives 100, so the height
            // goes back to 2000.
            if (keyboardHeight > fullHeight / 4) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    childParams.height = fullHeight - keyboardHeight + StatusBarUtils.getStatusBarHeight(content.getResources());
                } else {
                    childParams.height = fullHeight - keyboardHeight ;
                }
            } else {
                childParams.height = fullHeight;
            }
            contentChild.requestLayout();
            lastHeight = visibleFrameHeight;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877972L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * A second call does nothing, because the listener is set to null after it is removed.
     */
    public void stop() {
        long startTime = System.currentTimeMillis();
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877972L) {
            System.out.println(duration + "ms)");
        }
    }

}
