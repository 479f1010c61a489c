/*
 * Parks the current thread for up to a given number of nanoseconds, clamping the request to a
 * fixed ceiling first. The ceiling is computed after a cast to long, so the multiplication does
 * not overflow.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/** Utility methods for {@link LockSupport}. */
public final class ParkUtils {

    /**
     * Upper bound for the parking duration in nanoseconds: {@link Integer#MAX_VALUE} seconds
     * plus 999,999,999 nanoseconds.
     */
    public static final long MAX_PARK_NANOS = (long) Integer.MAX_VALUE * 1_000_000_000L + 999_999_999L;

    /**
     * The private constructor prevents instantiation, so only the static method is used.
     */
    private ParkUtils() {
    }

    /**
     * Caps the parking duration defensively to {@link Integer#MAX_VALUE} seconds.
     */
    public static void parkCapped(Object blocker, long nanos) {
        // Math.min leaves smaller values, including zero or negatives, unchanged. Long.MAX_VALUE
        // is reduced to MAX_PARK_NANOS.
        LockSupport.parkNanos(blocker, Math.min(nanos, MAX_PARK_NANOS));
    }
}
