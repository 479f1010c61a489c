/*
 * Filters Android log calls by one process-wide numeric level and formats throwables into the
 * message text. The setters change static state that every logging call reads, so setLevel and
 * setLogStackTraces affect all callers and threads from then on. The WithThrowable variants build
 * their text through formatMessage, which asks getStackTraceText for a trace and indents it, then
 * pass the result to the plain method for that level.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class LogUtil2 {
    /**
     * Defaults to 0, equal to LEVEL_DEBUG, so everything logs until setLevel is called.
     */
    private static int level;

    public static final int LEVEL_DEBUG = 0;
    public static final int LEVEL_INFO = 1;
    public static final int LEVEL_WARN = 2;
    public static final int LEVEL_ERROR = 3;
    /**
     * Being the largest int, it makes every level check false and silences all output.
     */
    public static final int LEVEL_NONE = Integer.MAX_VALUE;

    private static boolean logStackTraces = true;

    private LogUtil2() {
    }

    @Pure
    private static String formatMessage(String msg, @Nullable Throwable tr) {
        String tb = getStackTraceText(tr);
        if (!TextUtils.isEmpty(tb)) {
            // Example: message x with trace lines a and b becomes x, a newline, two spaces and a,
            // a newline, two spaces and b, and a trailing newline.
            msg +=
                "\n  " // Indent stack trace so it shows up nested in the log output
                    + tb.replace("\n", "\n  ") + '\n';
        }
        return msg;
    }

    public static void setLevel(int l) {
        level = l;
    }

    @Pure
    public static int getLevel() {
        return level;
    }

    @Pure
    public static void warnWithThrowable(String tag, String msg, @Nullable Throwable tr) {
        LogUtil2.warn(tag, formatMessage(msg, tr));
    }

    @Pure
    public static void warn(String tag, String msg) {
        if (level <= LEVEL_WARN) Log.w(tag, msg);
    }

    public static void setLogStackTraces(boolean log) {
        logStackTraces = log;
    }

    @Pure
    private static boolean isUnknownHostError(@Nullable Throwable t) {
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return true;
            }
            t = t.getCause();
        }
        return false;
    }

    @Pure
    public static void debugWithThrowable(String tag, String msg, @Nullable Throwable tr) {
        LogUtil2.debug(tag, formatMessage(msg, tr));
    }

    @Pure
    @Nullable
    public static String getStackTraceText(@Nullable Throwable t) {
        if (t == null) {
            return null;
        }

        // Checked before the stack-trace switch, so an UnknownHostException anywhere in the cause
        // chain always yields this fixed text, never a trace.
        if (isUnknownHostError(t)) {
            return "UnknownHostException (no network)";
        }

        if (!logStackTraces) {
            return t.getMessage();
        }

        String stackTraceText = Log.getStackTraceString(t).trim();

        return stackTraceText.replace("\t", "    ");
    }

    @Pure
    public static void debug(String tag, String msg) {
        // Uses equality rather than <=, so a negative level enables warn, info and error but not
        // debug.
        if (level == LEVEL_DEBUG) Log.d(tag, msg);
    }

    @Pure
    public static void error(String tag, String msg) {
        if (level <= LEVEL_ERROR) Log.e(tag, msg);
    }

    @Pure
    public static void errorWithThrowable(String tag, String msg, @Nullable Throwable tr) {
        LogUtil2.error(tag, formatMessage(msg, tr));
    }

    @Pure
    public static void info(String tag, String msg) {
        if (level <= LEVEL_INFO) Log.i(tag, msg);
    }

    @Pure
    public static void infoWithThrowable(String tag, String msg, @Nullable Throwable tr) {
        LogUtil2.info(tag, formatMessage(msg, tr));
    }
}
