/*
 * Told when an activity has stopped.
 */
package unnamed;

import android.app.Activity;

public interface ActivityStoppedListener {
    void onActivityStopped(Activity activity);
}
