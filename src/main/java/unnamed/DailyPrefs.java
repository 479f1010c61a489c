/*
 * Keeps small pieces of app state in PrefsStore2 through static helpers: an int counter, an int
 * value, several millisecond timestamps, a boolean flag and an interval in seconds. Each helper
 * opens a new PrefsStore2 from the context and a decoded store name, reads or writes one decoded
 * key and returns at once, so no store object is shared between calls. resetIfNewDay and
 * setFlagAndUpdate work as a pair: the first reads the last-touched time, and when it is missing
 * or falls on another formatted day it calls the second. That call writes the flag as false and
 * stamps the time again through touchLastTime.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class DailyPrefs {
    /**
     * Set to true only by checkFirstLaunch, when no positive launch time is stored yet; no code
     * here sets it back to false, so it stays true for the rest of the process.
     */
    public static boolean firstLaunch;

    /**
     * Reads the count through getStoredCount and writes it back one lower through saveCounter.
     * There is no lower bound, so a count of 0 becomes -1; isCountZero treats any value at or
     * below zero as zero.
     */
    public static void decrementCounter(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        saveCounter(context, getStoredCount(context) - 1);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Clears the flag at most once per formatted day: it compares the date string of the stored
     * last time with that of the current time and calls setFlagAndUpdate(false) when they differ.
     * That call also refreshes the last time, so a second call on the same day changes nothing.
     */
    public static void resetIfNewDay(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        long lastTime = getLastTime(context);
        // A missing or non-positive last time counts as a new day, so the first call ever also
        // clears the flag and stores a time.
        if (lastTime <= 0L) {
            setFlagAndUpdate(context, false);
        } else {
            try {
                // The pattern comes from a decoded string. Any exception from building or using
                // the formatter is swallowed, and then the flag is left as it was.
                SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""));
                // The long is boxed to a Long, which DateFormat.format(Object) accepts as
                // milliseconds since the epoch.
                String lastDate = dateFormat.format(lastTime);
                String today = dateFormat.format(System.currentTimeMillis());
                // Only the formatted text is compared, so two times count as the same day exactly
                // when the pattern prints them the same way.
                if (!lastDate.equals(today)) {
                    setFlagAndUpdate(context, false);
                }
            } catch (Exception ignored) { }
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Returns the whole hours since the timestamp read by getNonNegativeTime, or 0 when that
     * timestamp is missing or zero.
     */
    public static int getElapsedHours(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        long storedTimestamp = getNonNegativeTime(context);
        if (storedTimestamp <= 0L) {
            long endTimeMillis = System.currentTimeMillis();
            long duration = endTimeMillis - startTimeMillis;

            if (duration > 1758191877970L) {
                System.out.println(duration+"");
            }
            return 0;
        }
        long diffMillis = System.currentTimeMillis() - storedTimestamp;
        // Integer division truncates. For example, 7,199,999 ms gives 7199 s and then 1 hour,
        // while 7,200,000 ms gives 2 hours. A stored time later than now gives a negative
        // difference, and so a negative or zero count.
        int hours = (int) (diffMillis / 1000L / 3600L);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return hours;
    }

    /**
     * Writes the current time in milliseconds under its key. checkFirstLaunch and saveLaunchTime
     * write timestamps the same way.
     */
    public static void storeCurrentTime(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Stamps the current time. setFlagAndUpdate calls it after each flag write.
     */
    public static void touchLastTime(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Treats a missing or non-positive stored long as the first launch. It then sets firstLaunch,
     * logs, and stores the current time, so later calls in any process take the else branch.
     */
    public static void checkFirstLaunch(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        if (store.getLong(StringDecoder.decode("")) <= 0L) {
            firstLaunch = true;
            AppLogger.infoBanner(StringDecoder.decode(""), StringDecoder.decode(""));
            store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        } else {
            AppLogger.infoBanner(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Overwrites the counter with the given value. decrementCounter relies on this write to
     * persist its result.
     */
    public static void saveCounter(Context context, int value) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putInt(StringDecoder.decode(""), value);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    public static void saveLaunchTime(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Writes the flag first and then refreshes the last time. This is what lets resetIfNewDay see
     * today's date on its next call.
     */
    public static void setFlagAndUpdate(Context context, boolean flag) {
        long startTimeMillis = System.currentTimeMillis();
        new PrefsStore2(context, StringDecoder.decode(""))
                .putBoolean(StringDecoder.decode(""), flag);
        touchLastTime(context);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Uses <= 0 rather than == 0, so a counter driven below zero by decrementCounter still reads
     * as zero.
     */
    public static boolean isCountZero(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        boolean result = getStoredCount(context) <= 0;
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return result;
    }

    /**
     * Same shape as saveCounter: it writes one int under its own decoded key.
     */
    public static void saveValue(Context context, int value) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        store.putInt(StringDecoder.decode(""), value);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Returns the stored long as PrefsStore2.getLong gives it, with no clamping, unlike
     * getNonNegativeTime.
     */
    public static long getStoredLong(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        long value = store.getLong(StringDecoder.decode(""));
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return value;
    }

    /**
     * Read by decrementCounter and isCountZero.
     */
    public static int getStoredCount(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        int count = store.getInt(StringDecoder.decode(""));
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return count;
    }

    /**
     * Read by resetIfNewDay. A non-positive result there is taken as "never touched".
     */
    public static long getLastTime(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        long value = store.getLong(StringDecoder.decode(""));
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return value;
    }

    public static long getStoredTimestamp(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        long value = store.getLong(StringDecoder.decode(""));
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return value;
    }

    /**
     * Math.max clamps a negative stored value to 0. getElapsedHours then takes 0 as "no
     * timestamp".
     */
    public static long getNonNegativeTime(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        long timestamp = Math.max(store.getLong(StringDecoder.decode("")), 0L);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return timestamp;
    }

    /**
     * Returns the stored interval in seconds, falling back to a default when the stored value is
     * zero or negative.
     */
    public static int getIntervalSeconds(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        int seconds = store.getInt(StringDecoder.decode(""));
        // The fallback is 3600 * 24 = 86,400 seconds, one day. A stored value of 0 or -5 both
        // yield 86,400, and 60 yields 60.
        int intervalSeconds = seconds > 0 ? seconds : 3600 * 24;
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return intervalSeconds;
    }

    /**
     * The default of false is returned when the key has never been written.
     */
    public static boolean getStoredFlag(Context context) {
        long startTimeMillis = System.currentTimeMillis();
        PrefsStore2 store = new PrefsStore2(context, StringDecoder.decode(""));
        boolean flag = store.getBoolean(StringDecoder.decode(""), false);
        long endTimeMillis = System.currentTimeMillis();
        long duration = endTimeMillis - startTimeMillis;

        if (duration > 1758191877970L) {
            System.out.println(duration+"");
        }
        return flag;
    }
}
