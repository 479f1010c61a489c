/*
 * Process-wide singleton holding the top activity by weak reference, so tracking does not keep it
 * alive; the getter returns null once the activity is collected or set to null.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * 记录当前最上层的 Activity。
 */
public class ActivityTracker {

    private static final ActivityTracker instance = new ActivityTracker();

    private WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static ActivityTracker getInstance() {
        return instance;
    }

    public void setTopActivity(Activity activity) {
        topActivity = new WeakReference<>(activity);
    }

    public Activity getTopActivity() {
        return topActivity.get();
    }
}
