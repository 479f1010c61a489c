/*
 * Wraps another long iterator and yields every count-th value: each nextLong returns one source
 * value and then discards up to count-1 more, so count 3 over 1..7 gives 1, 4, 7.
 */
package unnamed;

import java.util.PrimitiveIterator;

/**
 * 每返回一个Long值后跳过其后 count-1 个值的迭代器
 */
public class LongSkipIterator implements PrimitiveIterator.OfLong {

    private final PrimitiveIterator.OfLong source;
    private final int count;

    public LongSkipIterator(PrimitiveIterator.OfLong source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public long nextLong() {
        long value = source.nextLong();

        // A count of 1 or less skips nothing, and the hasNext test stops skipping early when the
        // source runs out.
        for (int i = 1; i < count && source.hasNext(); i++) {
            source.nextLong();
        }

        return value;
    }

}
