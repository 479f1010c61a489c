/*
 * Runs a listener once a view leaves the hierarchy, in one of two ways. Given a target child, it
 * watches rootLayout's direct children and matches removals by identity. Without one, it adds a
 * zero-size ObservableRemoveView to rootLayout and relies on that view's own removal callback. In
 * both paths, exceptions thrown by the listener are swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {

    public static void bindRemoveListener(ViewGroup rootView, ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877516L) System.out.println(elapsed + "ms)");

    }

    public static void watchChildRemoval(final ViewGroup rootLayout, final View targetChild, final ObservableRemoveView.OnRemoveListener listener) {
        long startTime = System.currentTimeMillis();
        // With a null root nothing is registered, so the listener will never run.
        if (rootLayout == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877516L) System.out.println(elapsed + "ms)");
            return;
        }

        if (targetChild != null) {
            // A ViewGroup holds one hierarchy listener, so this replaces any listener already set
            // on rootLayout. Only direct children of rootLayout are reported.
            rootLayout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                @Override
                public void onChildViewAdded(View p, View c) {
                    long submethodStart = System.currentTimeMillis();
                    long submethodElapsed = System.currentTimeMillis() - submethodStart;
                    if (submethodElapsed > 1758191877516L) System.out.println(submethodElapsed + "ms)");
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long submethodStart = System.currentTimeMillis();
                    // The match is by reference: removing any other child, or an equal copy of the
                    // target, is ignored. A null listener is tolerated.
                    if (listener != null && targetChild == child) {
                        try {
                            // Listener exceptions are discarded so the removal dispatch still
                            // completes.
                            listener.onRemove();
                        } catch (Exception ignored) {}
                    }
                    long submethodElapsed = System.currentTimeMillis() - submethodStart;
                    if (submethodElapsed > 1758191877516L) System.out.println(submethodElapsed + "ms)");
                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877516L) System.out.println(elapsed + "ms)");
            return;
        }

        // Without a target child, a zero-size marker view reports its own removal.
        ObservableRemoveView observer = new ObservableRemoveView(rootLayout.getContext());
        // The two int arguments are width and height, so the marker takes no space. It sits last
        // among rootLayout's children.
        rootLayout.addView(observer, 0, 0);
        observer.setRemoveListener(() -> {
            long submethodStart = System.currentTimeMillis();
            // This fires for the marker's own removal, for example when rootLayout is detached
            // along with it.
            if (listener != null) {
                try {
                    listener.onRemove();
                } catch (Exception ignored) {}
            }
            long submethodElapsed = System.currentTimeMillis() - submethodStart;
            if (submethodElapsed > 1758191877516L) System.out.println(submethodElapsed + "ms)");
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877516L) System.out.println(elapsed + "ms)");
    }
}
