/*
 * Produces a running fold of an int source: the seed first, then each source value combined with
 * the previous output, so seed 0, source 1, 2, 3 and addition yield 0, 1, 3, 6.
 */
package unnamed;

/**
 * Yields the seed first, then the running accumulation of the source values.
 */
public class IntScanIterator extends IteratorContainer.LazyIntIterator {
    private final WordStorage.IntIterator2 source;
    private final int seed;
    private final IntAccumulator accumulator;

    public IntScanIterator(WordStorage.IntIterator2 source, int seed, IntAccumulator accumulator) {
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
            nextValue = accumulator.combine(nextValue, cur);
        }
    }
}
