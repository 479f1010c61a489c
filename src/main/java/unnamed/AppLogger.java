/*
 * Static logging facade on android.util.Log, gated by a shared on/off switch and a tag filter.
 * Most public entry points end in a few level-specific writers. Each writer first checks
 * isLoggable, then prefixes the tag and drops null messages. The info, verbose, debug and warn
 * writers also ask AdSourceLevels whether the level may be written. Info, verbose and debug split
 * long messages into 4000-character pieces, and errors can also be appended to a file. The enabled
 * flag starts false, so nothing is written until setEnabled(true) is called.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;

public class AppLogger {
    public static final int MAX_CHUNKS = 4;
    public static final int MAX_CHUNK_LENGTH = 4000;
    /**
     * Same value that the plain wrappers (warn, verbose, debug, infoWithFile) pass as the level to
     * the level-checked writers.
     */
    private static final int UNSET_LEVEL = -1;
    /**
     * addTagPrefix tests tags against this so that an already-prefixed tag is not prefixed a
     * second time.
     */
    private static final String tagPrefix = StringDecoder.decode("");
    /**
     * isLoggable reads this first; while false every writer returns before touching LogFilter or
     * Log.
     */
    private static boolean enabled = false;

    /**
     * TextUtils.isEmpty treats null and "" alike, so both get a decoded default tag. A tag already
     * starting with tagPrefix is returned unchanged, and any other tag gets a decoded prefix in
     * front.
     */
    private static String addTagPrefix(String tag) {
        long t1 = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String ret = StringDecoder.decode("");
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882241L) System.out.println(takeTime + "");
            return ret;
        } else if (tag.startsWith(tagPrefix)) {
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882241L) System.out.println(takeTime + "");
            return tag;
        } else {
            String ret = StringDecoder.decode("") + tag;
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882241L) System.out.println(takeTime + "");
            return ret;
        }
    }

    /**
     * Info output with a level chosen by the caller, which AdSourceLevels checks against the
     * prefixed tag.
     */
    public static void infoAtLevel(String tag, String msg, int level) {
        long t1 = System.currentTimeMillis();
        logInfo(tag, msg, level, false);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Unlike debugAtLevel, this skips the AdSourceLevels check and chunking, and hands the
     * throwable to Log.d, which appends its stack trace.
     */
    public static void debugWithThrowable(String tag, String msg, Throwable e) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            // A null message suppresses the throwable too, so nothing at all is logged.
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            Log.d(tagWithPrefix, msg, e);
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Writes five info lines through info, with msg on the middle line after a decoded prefix.
     * Each line passes isLoggable and the level check on its own.
     */
    public static void infoBanner(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        info(tag, StringDecoder.decode(""));
        info(tag, StringDecoder.decode(""));
        info(tag, StringDecoder.decode("") + msg);
        info(tag, StringDecoder.decode(""));
        info(tag, StringDecoder.decode(""));
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    public static void infoWithFile(String tag, String msg, boolean file) {
        long t1 = System.currentTimeMillis();
        // Passes level -1, the same value as UNSET_LEVEL.
        logInfo(tag, msg, -1, file);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Verbose writer. It shares with logInfo and debugAtLevel the order of steps: enabled and
     * filter check, tag prefix, null drop, level check, then chunked output.
     */
    public static void verboseAtLevel(String tag, String msg, int level) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }
            // The level check uses the prefixed tag, not the raw one passed in.
            if (!AdSourceLevels.isAllowed(tagWithPrefix, level)) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }
            int chunkCount;
            if (msg.length() > 4000) {
                // The loop emits at most five 4000-character pieces (chunkCount 0 to 4). For
                // 10,500 characters it logs 4000 and 4000 and leaves 2500 for the final call. For
                // 30,000 it logs five pieces, and the final call gets the remaining 10,000 as one
                // line.
                for (chunkCount = 0; msg.length() > 4000 && chunkCount <= 4; ++chunkCount) {
                    Log.v(tagWithPrefix, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                }
            }

            Log.v(tagWithPrefix, msg);
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Level -1 path; warnings are logged whole, never split into pieces.
     */
    public static void warn(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        warnAtLevel(tag, msg, -1);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    public static void verbose(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        verboseAtLevel(tag, msg, -1);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Takes effect for every later call in the class, because each writer's first step reads this
     * flag through isLoggable.
     */
    public static void setEnabled(boolean value) {
        long t1 = System.currentTimeMillis();
        enabled = value;
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Core info writer shared by info, infoWithFile and infoAtLevel. It follows the same steps as
     * verboseAtLevel but writes with Log.i.
     */
    public static void logInfo(String tag, String msg, int level, boolean writeToFile) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            if (!AdSourceLevels.isAllowed(tagWithPrefix, level)) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            int chunkCount;
            if (msg.length() > 4000) {
                // Same five-piece cap as verboseAtLevel; the last Log.i call logs whatever
                // remains, which may still exceed 4000 characters.
                for (chunkCount = 0; msg.length() > 4000 && chunkCount <= 4; ++chunkCount) {
                    Log.i(tagWithPrefix, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                }
            }

            Log.i(tagWithPrefix, msg);
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    public static void info(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        infoWithFile(tag, msg, false);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Level-checked like the other writers, but the message is always written in one Log.w call
     * without splitting.
     */
    public static void warnAtLevel(String tag, String msg, int level) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            if (!AdSourceLevels.isAllowed(tagWithPrefix, level)) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            Log.w(tagWithPrefix, msg);
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Warning counterpart of infoBanner. It goes through warn, so every line uses level -1.
     */
    public static void warnBanner(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(""));
        warn(tag, StringDecoder.decode(""));
        warn(tag, StringDecoder.decode("") + msg);
        warn(tag, StringDecoder.decode(""));
        warn(tag, StringDecoder.decode(""));
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    public static boolean isEnabled() {
        long t1 = System.currentTimeMillis();
        boolean ret = enabled;
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
        return ret;
    }

    public static void error(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        errorWithFile(tag, msg, false);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Returns false while disabled without consulting LogFilter. Once enabled, a tag that
     * LogFilter matches is silenced.
     */
    private static boolean isLoggable(String tag) {
        long t1 = System.currentTimeMillis();
        if (!enabled) {
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882241L) System.out.println(takeTime + "");
            return false;
        } else {
            // The filter sees the raw tag, before addTagPrefix runs.
            boolean ret = !LogFilter.getInstance().matchesTag(tag);
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882241L) System.out.println(takeTime + "");
            return ret;
        }
    }

    public static void debug(String tag, String msg) {
        long t1 = System.currentTimeMillis();
        debugAtLevel(tag, msg, -1);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Builds a new TagBuilder on every call; prefix may be null.
     */
    public static TagBuilder newTagBuilder(@Nullable String prefix) {
        long t1 = System.currentTimeMillis();
        TagBuilder ret = new TagBuilder(prefix);
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Debug counterpart of verboseAtLevel, with the same null, level and chunking rules but
     * written through Log.d.
     */
    public static void debugAtLevel(String tag, String msg, int level) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            if (!AdSourceLevels.isAllowed(tagWithPrefix, level)) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            int chunkCount;
            if (msg.length() > 4000) {
                for (chunkCount = 0; msg.length() > 4000 && chunkCount <= 4; ++chunkCount) {
                    Log.d(tagWithPrefix, msg.substring(0, 4000));
                    msg = msg.substring(4000);
                }
            }

            Log.d(tagWithPrefix, msg);
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * Logs the message whole, without the AdSourceLevels check and without chunking.
     */
    public static void errorWithFile(String tag, String msg, boolean file) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String tagWithPrefix = addTagPrefix(tag);
            if (msg == null) {
                long takeTime = System.currentTimeMillis() - t1;
                if (takeTime > 1758191882241L) System.out.println(takeTime + "");
                return;
            }

            Log.e(tagWithPrefix, msg);
            if (file) {
                // Appends one line to RomPaths.StoragePaths.appDir, made of decoded pieces around
                // the prefixed tag and the message and ending in CRLF. The true flag keeps earlier
                // file content.
                FileIOUtils.writeFileFromString(RomPaths.StoragePaths.appDir, StringDecoder.decode("") + tagWithPrefix + StringDecoder.decode("") + msg + "\r\n", true);
            }
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }

    /**
     * tr must be non-null because getMessage is called on it. A throwable with no message goes to
     * printStackTrace on standard error, bypassing Log and the tag. Otherwise only its message is
     * logged through error, which checks isLoggable again and writes no file.
     */
    public static void logThrowable(String tag, Throwable tr) {
        long t1 = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String msg = tr.getMessage();
            if (msg == null) {
                tr.printStackTrace();
            } else {
                error(tag, msg);
            }
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882241L) System.out.println(takeTime + "");
    }
}
