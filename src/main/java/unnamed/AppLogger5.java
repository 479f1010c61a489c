/*
 * Static logging front that forwards each call to one process-wide LogDelegate; until setDelegate
 * installs one, every level is silently dropped.
 */
package unnamed;

public class AppLogger5 {

    /**
     * Shared by all callers; null until setDelegate runs, and replacing it redirects every later
     * call at every level.
     */
    private static AppLogger5.LogDelegate delegate;

    public AppLogger5() {
    }

    public static void info(String tag, String message, Object... args) {
        if (delegate != null) {
            delegate.info(tag, message, args);
        }
    }

    public static void verbose(String tag, String message, Object... args) {
        if (delegate != null) {
            delegate.verbose(tag, message, args);
        }
    }

    public static void debug(String tag, String message, Object... args) {
        if (delegate != null) {
            delegate.debug(tag, message, args);
        }
    }

    public static void warn(String tag, String message, Object... args) {
        if (delegate != null) {
            delegate.warn(tag, message, args);
        }
    }

    /**
     * Unlike the other levels, the Throwable comes before the message and is handed to the
     * delegate as given.
     */
    public static void error(String tag, Throwable tr, String message, Object... args) {
        if (delegate != null) {
            delegate.error(tag, tr, message, args);
        }
    }

    /**
     * Passing null turns logging off again, since every level checks for null before forwarding.
     */
    public static void setDelegate(AppLogger5.LogDelegate delegate) {
        AppLogger5.delegate = delegate;
    }

    public interface LogDelegate {
        void info(String tag, String message, Object... args);

        void verbose(String tag, String message, Object... args);

        void debug(String tag, String message, Object... args);

        void warn(String tag, String message, Object... args);

        void error(String tag, Throwable tr, String message, Object... args);
    }
}
