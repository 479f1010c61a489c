/*
 * Flattens a source iterator into one sequence of values by mapping each source element to a
 * RecordStream and draining that stream's iterator before pulling the next element. Results are
 * handed out through the inherited nextValue and hasNextValue fields that computeNext fills.
 */
package unnamed;

import java.util.Iterator;
import java.util.PrimitiveIterator;
import java.util.stream.DoubleStream;

public class FlatMapIterator<T> extends PrimitiveIterators.AbstractDoubleIterator {
    private final Iterator<? extends T> sourceIterator;
    private final UnaryFunction<? super T, ? extends DoubleStream> mapper;
    private PrimitiveIterator.OfDouble currentIterator;

    public FlatMapIterator(
            Iterator<? extends T> sourceIterator,
            UnaryFunction<? super T, ? extends DoubleStream> mapper
    ) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        if (currentIterator != null && currentIterator.hasNext()) {
            nextValue = currentIterator.next();
            hasNextValue = true;
            return;
        }
        
        // Example: source a, b, c with a mapped to 1, 2, b to null and c to an empty stream yields
        // 1 and 2; b is skipped because currentIterator keeps the used-up iterator, c gives
        // nothing, and the source runs out.
        while (sourceIterator.hasNext()) {
            // Move on to the next mapped stream once the current one is used up
            if (currentIterator == null || !currentIterator.hasNext()) {
                T next = sourceIterator.next();
                DoubleStream nested = mapper.apply(next);
                if (nested != null) {
                    currentIterator = nested.iterator();
                }
            }
            if (currentIterator != null && currentIterator.hasNext()) {
                nextValue = currentIterator.next();
                hasNextValue = true;
                return;
            }
        }
        // Reached only when the source is exhausted and the last mapped iterator has no values
        // left.
        hasNextValue = false;
    }
}
