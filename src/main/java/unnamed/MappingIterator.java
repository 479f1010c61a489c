/*
 * Adapts a record iterator into an iterator of mapped values: hasNext delegates directly, and each
 * nextValue pulls one record and passes it through the mapper.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.DoubleFunction;

public class MappingIterator<R> extends AbstractNextIterator<R> {
    private final PrimitiveIterator.OfDouble iterator;
    private final DoubleFunction<? extends R> mapper;

    public MappingIterator(PrimitiveIterator.OfDouble iterator, DoubleFunction<? extends R> mapper) {
        this.iterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public R nextValue() {
        return mapper.apply(iterator.nextDouble());
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
