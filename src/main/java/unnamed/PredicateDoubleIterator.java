/*
 * Returns the doubles from a record iterator after dropping the leading values that satisfy the
 * predicate.
 */
package unnamed;

import java.util.PrimitiveIterator;
import java.util.function.DoublePredicate;

public class PredicateDoubleIterator extends PrimitiveIterators.AbstractDoubleIterator {
    private final PrimitiveIterator.OfDouble source;
    private final DoublePredicate predicate;

    public PredicateDoubleIterator(PrimitiveIterator.OfDouble source, DoublePredicate p) {
        this.source = source;
        this.predicate = p;
    }

    @Override
    public void computeNext() {
        // on the first pass, skip leading values for as long as the predicate holds
        if (!computed) {
            // The first value that fails the predicate is left in nextValue and becomes the first
            // element returned.
            while (hasNextValue = source.hasNext()) {
                double value = nextValue = source.next();
                if (!predicate.test(value)) {
                    return;
                }
            }
        }
        // Once computed is set, values pass through without any predicate check.
        hasNextValue = hasNextValue && source.hasNext();
        if (!hasNextValue) {
            return;
        }
        nextValue = source.next();
    }
}
