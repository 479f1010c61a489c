/*
 * Produces a running fold of an int source: the seed first, then each source value combined with
 * the previous output, so seed 0, source 1, 2, 3 and addition yield 0, 1, 3, 6.
 */
package unnamed;

import com.googlecode.javaewah.IntIterator;
import java.util.function.IntBinaryOperator;

/**
 * Yields the seed first, then the running accumulation of the source values.
 */
public class IntScanIterator extends PrimitiveIterators.AbstractIntIterator {
    private final IntIterator source;
    private final int seed;
    private final IntBinaryOperator accumulator;

    public IntScanIterator(IntIterator source, int seed, IntBinaryOperator accumulator) {
        this.source = source;
        this.seed = seed;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        if (!computed) {
            hasNextValue = true;
            nextValue = seed;
        } else if (hasNextValue = source.hasNext()) {
            final int cur = source.next();
            nextValue = accumulator.applyAsInt(nextValue, cur);
        }
    }
}
