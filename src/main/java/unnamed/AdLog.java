package unnamed;

import android.util.Log;

/**
 * Logging helpers that only write to the Android log when {@link SdkFacade#isDebugConfig()} is true.
 */
public class AdLog {
    /**
     * Logs an error message when debug logging is enabled.
     *
     * @param tag  The tag to identify the source of the log message
     * @param text The error message to log
     */
    public static void logError(String tag, String text) {        long agg3Start = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Log.e(tag, text);
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191881815L) {
            System.out.println(agg3Elapsed + "ms)");
        }
    }

    public static void logWarn(String tag, String text) {        long agg3Start = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Log.w(tag, text);
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191881815L) {
            System.out.println(agg3Elapsed + "ms)");
        }
    }

    /**
     * Logs an informational message when debug logging is enabled.
     * <p>
     * If debugging is disabled, no message will be logged.
     *
     * @param tag  The tag identifying the source of the log message
     * @param text The informational message to log
     */
    public static void logInfo(String tag, String text) {        long agg3Start = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Log.i(tag, text);
        }
        long agg3Elapsed = System.currentTimeMillis() - agg3Start;
        if (agg3Elapsed > 1758191881815L) {
            System.out.println(agg3Elapsed + "ms)");
        }
    }
}
