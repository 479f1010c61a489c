/*
 * Writes each resumed activity into the shared ActivityTracker and clears it when that same
 * activity is destroyed; all other callbacks do nothing. getTopActivity reads the tracker and can
 * return null before any resume or after the top activity is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity 生命周期跟踪：记录当前最上层（最近恢复）的 Activity。
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private final AdLaunchConfig config;

    public ActivityLifecycleTracker(AdLaunchConfig config) {
        this.config = config;
    }

    public static Activity getTopActivity() {
        return ActivityTracker.getInstance().getTopActivity();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The latest resume wins.
        ActivityTracker.getInstance().setTopActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // This is an identity check: if A then B resume and A is destroyed, B stays top.
        if (ActivityTracker.getInstance().getTopActivity() == activity) {
            ActivityTracker.getInstance().setTopActivity(null);
        }
    }
}
