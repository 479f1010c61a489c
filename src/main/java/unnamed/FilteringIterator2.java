/*
 * Produces source values one at a time in computeNext, relying on the inherited nextValue,
 * hasNextValue and computed state to decide when to stop.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.LongPredicate;

/**
 * Iterates over the elements of another iterator up to and including the first element
 * accepted by the checker.
 */
public class FilteringIterator2 extends PrimitiveIterators.AbstractLongIterator {
    private final PrimitiveIterator.OfLong source;
    private final LongPredicate filter;
    public FilteringIterator2(PrimitiveIterator.OfLong source, LongPredicate filter2) {
        this.source = source;
        this.filter = filter2;
        
    }
 
    @Override
    public void computeNext() {
        // Tests the previously produced value before fetching another: for source 5, 7, 9 with a
        // filter accepting 7, it yields 5 and 7, then stops although 9 remains.
        hasNextValue = source.hasNext() && (!computed || !filter.test(nextValue));
        if (hasNextValue) {
            nextValue = source.next();
        }
    }

}
