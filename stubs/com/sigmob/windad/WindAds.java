// Stand-in for the Sigmob ad SDK (com.sigmob.windad): no ad network is reached. It keeps the app
// context and follows the top activity, as the SDK does, so that full-screen ads can show.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * Start-up here always returns true without contacting a server; the activity last created or
 * resumed hosts full-screen ads.
 */
public class WindAds {
    private static final WindAds INSTANCE = new WindAds();
    private Context context;
    private WindAdOptions options;
    private WeakReference<Activity> top = new WeakReference<>(null);
    private final String sdkToken = UUID.randomUUID().toString();

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static String getVersion() {
        return "4.0.0";
    }

    public boolean startWithOptions(Context ctx, WindAdOptions opts) {
        context = ctx.getApplicationContext();
        options = opts;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
                @Override public void onActivityStarted(Activity a) { }
                @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
                @Override public void onActivityPaused(Activity a) { }
                @Override public void onActivityStopped(Activity a) { }
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
                @Override public void onActivityDestroyed(Activity a) { }
            });
        }
        return true;
    }

    public boolean isInit() {
        return options != null;
    }

    public String getSDKToken() {
        return isInit() ? sdkToken : null;
    }

    Activity topActivity() {
        return top.get();
    }
}
