/*
 * Returns the doubles from a record iterator after dropping the leading values that satisfy the
 * predicate.
 */
package unnamed;

public class PredicateDoubleIterator extends LookaheadIterators.AbstractDoubleIterator {
    private final ValueIterators.RecordIterator source;
    private final DoublePredicate predicate;

    public PredicateDoubleIterator(ValueIterators.RecordIterator source, DoublePredicate p) {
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
                if (!predicate.apply(value)) {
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
