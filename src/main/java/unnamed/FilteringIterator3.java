/*
 * Adapts a RecordIterator to a double iterator with a stopping filter.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.DoublePredicate;

/**
 * Yields values from the source up to and including the first one that matches the filter.
 */
public class FilteringIterator3 extends PrimitiveIterators.AbstractDoubleIterator {
    private final PrimitiveIterator.OfDouble source;
    private final DoublePredicate filter;

    public FilteringIterator3(PrimitiveIterator.OfDouble source, DoublePredicate filter) {
        this.source = source;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // Once a value exists, a filter match on it ends iteration: source 1, 2, 3 with filter x
        // == 2 yields 1 and 2.
        hasNextValue = source.hasNext() && (!computed || !filter.test(nextValue));
        if (hasNextValue) {
            nextValue = source.next();
        }
    }
}
