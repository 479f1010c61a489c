/*
 * Helpers that either show a view or hide it with GONE so it leaves the layout. A null view is
 * ignored.
 */
package unnamed;

import android.view.View;

/**
 * 原生广告视图的显隐
 */
public class ViewUtils {

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
