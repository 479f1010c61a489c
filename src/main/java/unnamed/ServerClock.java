/*
 * Keeps an estimate of server time as static state: setServerTime records a server timestamp
 * together with the device's elapsed-realtime reading, and getServerTime adds the time elapsed
 * since then. isSameServerDay compares two millisecond timestamps by a day that starts at a fixed
 * UTC hour rather than at midnight.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {
    /**
     * Integer.MIN_VALUE marks that setServerTime has not yet been called.
     */
    private static long serverTimeBase = Integer.MIN_VALUE;
    private static long elapsedBase = Integer.MIN_VALUE;

    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);

    public static long getServerTime() {
        long start = System.currentTimeMillis();
        long serverTimeMillis = 0;
        // Before any server time is known, the device wall clock is returned as is. Afterwards the
        // result is the server base plus SystemClock.elapsedRealtime progress, which is not moved
        // by changes to the device clock.
        if (serverTimeBase == Integer.MIN_VALUE || elapsedBase == Integer.MIN_VALUE) {
            serverTimeMillis = System.currentTimeMillis();
        } else {
            long elapsed = SystemClock.elapsedRealtime() - elapsedBase;
            serverTimeMillis = serverTimeBase + elapsed;
        }
        long time = System.currentTimeMillis() - start;
        if (time>1758191882235L){
            System.out.println(time+"ms)");
        }
        return serverTimeMillis;
    }

    public static void setServerTime(long millis) {
        long start = System.currentTimeMillis();
        serverTimeBase = millis;
        elapsedBase = SystemClock.elapsedRealtime();
        long time = System.currentTimeMillis() - start;
        if (time>1758191882235L){
            System.out.println(time+"ms)");
        }
    }

    public static boolean isSameServerDay(long timeMillis1, long timeMillis2) {
        long start = System.currentTimeMillis();

        long dayStart1 = (timeMillis1 / DAY_MILLIS) * DAY_MILLIS;
        long dayStart2 = (timeMillis2 / DAY_MILLIS) * DAY_MILLIS;

        long dayMills1 = timeMillis1 % DAY_MILLIS;
        long dayMills2 = timeMillis2 % DAY_MILLIS;

        // days roll over at 16:00 UTC
        dayStart1 = (dayMills1 / HOUR_MILLIS >= 16) ? dayStart1 += DAY_MILLIS : dayStart1;
        // Timestamps at or after 16:00 within a UTC day count toward the next day: 15:59 and 16:00
        // UTC on the same date get different day starts, while 17:00 on one date and 10:00 UTC the
        // next share one.
        dayStart2 = (dayMills2 / HOUR_MILLIS >= 16) ? dayStart2 += DAY_MILLIS : dayStart2;

        boolean result = (dayStart1 == dayStart2);
        long time = System.currentTimeMillis() - start;
        if (time>1758191882235L){
            System.out.println(time+"ms)");
        }
        return result;
    }
}
