/*
 * Rate-limits update scheduling to one call per 600 seconds of boot-relative time, using a static
 * timestamp shared across the process. Failures go to the error reporter, which also keeps the
 * registered listeners.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

public class UpdateThrottle {
    /**
     * Starts at zero, so calls made in the first 600 seconds after boot return false.
     */
    private static long lastUpdateSeconds;

    public static boolean tryUpdate(Context context) {
        try {
            ConfigProvider.getInstance().init(context);
            long elapsedRealtime = SystemClock.elapsedRealtime() / 1000;
            // at most one update every 600 seconds
            if (elapsedRealtime - lastUpdateSeconds < 600) {
                return false;
            }

            // Recorded before scheduling, so a throw from schedule still uses up the window.
            lastUpdateSeconds = elapsedRealtime;
            UpdateScheduler.schedule(context);
            return true;
        } catch (Exception e) {
            ErrorReporter2.reportError(e);
        }
        return false;
    }

    public static void addListener(ThrottleListener throttleListener) {
        ErrorReporter2.register(throttleListener);
    }

    public interface ThrottleListener {
        void onResult(String str);
    }
}
