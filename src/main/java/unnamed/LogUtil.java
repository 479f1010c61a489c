/*
 * Static-only helper whose private constructor prevents instances; its public logging and reset
 * methods return without doing anything, and lookupIndex always returns -1 for any tag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class LogUtil {

    private LogUtil() {
    }

    private static final boolean DEBUG = false;

    private static final int MAX_TAG_LENGTH = 127;

    private static final AtomicInteger counter = null;

    /**
     * Tags over 127 characters are cut to their first 126; tags of 127 or fewer come back
     * unchanged, and a null tag throws NullPointerException.
     */
    private static String truncateTag(String rawTag) {
        if (rawTag.length() > MAX_TAG_LENGTH) {
            String truncatedTag = rawTag.substring(0, MAX_TAG_LENGTH - 1);
            return truncatedTag;
        }
        return rawTag;
    }

    public static void logVerbose(String tag) {
    }

    public static void reset() {
    }

    public static void logObject(String label, Object object) {
    }

    public static void logInt(String tag, int value) {
    }

    public static int lookupIndex(String tag) {
        return -1;
    }

    public static void logPair(String label, Object key, Object value) {
    }

    public static void logTriple(String label, Object id, Object state, Object data) {
    }
}
