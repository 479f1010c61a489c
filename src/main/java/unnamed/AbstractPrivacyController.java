/*
 * Base class for a privacy or consent component: subclasses supply a log tag and an initialize
 * step, and the other hooks default to fixed answers or do nothing. A volatile ready flag is set
 * by enable(), cleared by disable() and read by isReady().
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AbstractPrivacyController {

    public boolean enabled = true;
    /**
     * Volatile so a change made by enable or disable on one thread is seen by isReady on another;
     * it stays false until enable is called.
     */
    private volatile boolean ready;

    public String getSettingValue() {
        return getLogTag();
    }

    public abstract String getLogTag();


    @Deprecated
    public boolean isAllowed(int n) {
        return true;
    }

    @Deprecated
    public boolean isBlocked(int n) {
        return false;
    }

    public interface ResultCallback {
        void onResult(boolean success, String message);
    }

    public boolean isReady() {
        return this.ready;
    }

    public abstract void initialize(Context context, AdLaunchConfig config);


    public void setIdentifier(String uuid) {
    }

    public void logStatus(boolean requiredConsent) {
        AppLogger.warn(null, getLogTag() + StringDecoder.decode(""));
    }

    public boolean isRequired() {
        return false;
    }

    public void onActivityStarted(Activity activity) {
    }

    public void initWithCallback(Context context, AdLaunchConfig config, ResultCallback callback) {
        // Success is reported once initialize returns without throwing; an exception from
        // initialize skips the callback, and a null callback is skipped as well.
        initialize(context, config);
        if (callback != null) {
            callback.onResult(true, null);
        }
    }

    public int getStatusCode() {
        return 0;
    }

    public String getFallbackText() {
        return null;
    }

    public void disable() {
        this.ready = false;
    }

    public void enable() {
        this.ready = true;
    }
}
