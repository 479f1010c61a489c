/*
 * Wraps a PrimitiveIterator.OfInt as a PrimitiveIterator.OfLong that passes every value through
 * an IntToLongFunction, ending exactly when the source ends.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.IntToLongFunction;

public class MappedLongIterator implements PrimitiveIterator.OfLong {
    private final PrimitiveIterator.OfInt source;
    private final IntToLongFunction mapper;

    public MappedLongIterator(PrimitiveIterator.OfInt source, IntToLongFunction mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public long nextLong() {
        // Each call pulls exactly one value from the source and maps it, so source and wrapper
        // always advance in step.
        return this.mapper.applyAsLong(this.source.nextInt());
    }
}
