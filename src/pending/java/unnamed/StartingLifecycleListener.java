/*
 * Forwards start dispatches to the lifecycle's onStart and ignores stop dispatches.
 */
package unnamed;

import androidx.annotation.NonNull;

public class StartingLifecycleListener implements LifecycleListener {
    @Override
    public void dispatchStart(@NonNull Lifecycle2 lifecycle) {
        lifecycle.onStart();
    }

    @Override
    public void dispatchStop(@NonNull Lifecycle2 lifecycle) {
    }
}
