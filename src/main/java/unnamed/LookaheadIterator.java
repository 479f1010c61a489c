/*
 * Iterator that stays one element ahead. Subclasses implement computeNext to set hasValue and
 * nextValue. hasNext calls it once before the first element, and next returns the stored value and
 * then computes the following one at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LookaheadIterator<T> implements Iterator<T> {

    public boolean hasValue;
    public boolean computed;
    public T nextValue;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!computed) {
            computeNext();
            computed = true;
        }
        return hasValue;
    }

    @Override
    public T next() {
        if (!computed) {
            hasNext();
        }

        if (!hasValue) {
            throw new NoSuchElementException();
        }

        T result = nextValue;
        computeNext();
        if (!hasValue) {
            // Drops the reference once the iterator is exhausted.
            nextValue = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
