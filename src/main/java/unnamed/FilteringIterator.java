/*
 * Wraps a ValueIterator and yields only the int values the predicate accepts. It keeps a one-value
 * lookahead in nextValue, and computed marks whether that lookahead is current.
 */
package unnamed;

import java.util.NoSuchElementException;
import com.googlecode.javaewah.IntIterator;
import java.util.function.IntPredicate;

public class FilteringIterator implements IntIterator {

    private final IntPredicate predicate;
    private final IntIterator source;
    private boolean computed;
    private boolean hasNextValue;

    private int nextValue;


    public FilteringIterator(IntIterator source, IntPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            nextValue = source.next();
            if (predicate.test(nextValue)) {
                hasNextValue = true;
                return;
            }
        }
        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!computed) {
            advance();
            computed = true;
        }

        return hasNextValue;
    }

    @Override
    public int next() {
        // hasNext fills the lookahead without consuming it, and clearing computed makes the next
        // hasNext pull again. With source 1, 2, 3 and an even test, next returns 2 and then throws
        // NoSuchElementException.
        if (!computed) {
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        computed = false;
        return nextValue;
    }
}
