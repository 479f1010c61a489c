/*
 * Iterates the longs from min through max inclusive, and yields nothing when min is greater than
 * max.
 */
package unnamed;

import java.util.PrimitiveIterator;

public class LongRangeIterator implements PrimitiveIterator.OfLong {
    private final long end;
    private boolean more;
    private long next;

    public LongRangeIterator(final long min, final long max) {
        this.end = max;
        this.next = min;
        this.more = (min <= max);
    }

    @Override
    public boolean hasNext() {
        return more;
    }

    @Override
    public long nextLong() {
        final long result = next;
        // Stopping at end before incrementing keeps next from overflowing when max is
        // Long.MAX_VALUE; for example, min 3 and max 5 yield 3, 4, 5.
        if (result >= end) {
            more = false;
            return end;
        }
        next++;
        return result;
    }
}
