/*
 * Logs under the owner's simple class name, taking a Class owner as is and any other object by its
 * runtime class. log writes only while enabled is true, and warn always writes.
 */
package unnamed;

import android.util.Log;

/**
 * 调试日志开关，由 SdkFacade 按配置打开。
 */
public class DebugFlags {

    public static boolean enabled;

    public static void log(Object owner, String msg, Object... args) {
        if (enabled) {
            Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
            // Formatting happens only when args are given, so a literal % in msg with no args is
            // logged unchanged.
            Log.d(type.getSimpleName(), args.length == 0 ? msg : String.format(msg, args));
        }
    }

    public static void warn(Object owner, String msg, Object... args) {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        Log.w(type.getSimpleName(), args.length == 0 ? msg : String.format(msg, args));
    }
}
