/*
 * Formats how long ago a date was as localized text, choosing the unit from the gap between the
 * current time given by SystemReader and the date: seconds, minutes, hours, days, weeks, months,
 * years with months, then years. Each count is rounded to the nearest whole unit by roundDiv, and
 * a negative gap gives the in-the-future message.
 */
package unnamed;

import java.text.MessageFormat;
import java.util.Date;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.util.SystemReader;

public class TimeAgoFormatter {

    public static final long MILLIS_PER_SECOND = 1000;
    public static final long MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
    public static final long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    public static final long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
    public static final long MILLIS_PER_WEEK = 7 * MILLIS_PER_DAY;
    public static final long MILLIS_PER_30_DAYS = 30 * MILLIS_PER_DAY;
    public static final long MILLIS_PER_YEAR = 365 * MILLIS_PER_DAY;

    public static String formatTimeAgo(Date date) {
        long diff = SystemReader.getInstance().getCurrentTime() - date.getTime();
        if (diff < 0) {
            return JGitText.get().inTheFuture;
        }

        // addHalf moves each small-unit cutoff to one and a half units, so 89,999 ms still prints
        // seconds, rounded to (89,999 + 500) / 1,000 = 90, while 100,000 ms prints (100,000 +
        // 30,000) / 60,000 = 2 minutes.
        if (diff < addHalf(MILLIS_PER_MINUTE)) {
            long secs = roundDiv(diff, MILLIS_PER_SECOND);
            return MessageFormat.format(JGitText.get().secondsAgo, secs);
        } else if (diff < addHalf(MILLIS_PER_HOUR)) {
            long mins = roundDiv(diff, MILLIS_PER_MINUTE);
            return MessageFormat.format(JGitText.get().minutesAgo, mins);
        } else if (diff < addHalf(MILLIS_PER_DAY)) {
            long hours = roundDiv(diff, MILLIS_PER_HOUR);
            return MessageFormat.format(JGitText.get().hoursAgo, hours);
        } else if (diff < MILLIS_PER_DAY * 14) {
            long days = roundDiv(diff, MILLIS_PER_DAY);
            return MessageFormat.format(JGitText.get().daysAgo, days);
        } else if (diff < MILLIS_PER_WEEK * 10) {
            long weeks = roundDiv(diff, MILLIS_PER_WEEK);
            return MessageFormat.format(JGitText.get().weeksAgo, weeks);
        } else if (diff < MILLIS_PER_YEAR) {
            long months = roundDiv(diff, MILLIS_PER_30_DAYS);
            return MessageFormat.format(JGitText.get().monthsAgo, months);
        } else if (diff < MILLIS_PER_YEAR * 5) {
            // For 400 days, months = (400 + 15) / 30 = 13 and years = 1; the remaining 35 days
            // round to 1 month, which gives the singular year and month words, and a remainder of
            // zero months uses the years-only message.
            long months = roundDiv(diff, MILLIS_PER_30_DAYS);
            long years = months / 12;
            String singleYear = years > 1 ? JGitText.get().years : JGitText.get().year;
            months = roundDiv(diff - years * MILLIS_PER_YEAR, MILLIS_PER_30_DAYS);
            String singleMonth = months > 1 ? JGitText.get().months : months == 1 ? JGitText.get().month : "";
            return MessageFormat.format(months == 0 ? JGitText.get().yearsAgo : JGitText.get().yearsMonthsAgo, years, singleYear, months, singleMonth);
        } else {
            long years = roundDiv(diff, MILLIS_PER_YEAR);
            return MessageFormat.format(JGitText.get().yearsAgo, years);
        }
    }

    private static long addHalf(long diff) {
        return diff + diff / 2;
    }

    /**
     * Returns {@code value} / {@code divisor}, rounded to the nearest integer.
     * It is assumed that value and divisor both > 0, so we ignore negative rounding.
     */
    private static long roundDiv(long value, long divisor) {
        return (value + divisor / 2) / divisor;
    }

}
