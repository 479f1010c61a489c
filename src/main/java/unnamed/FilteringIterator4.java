/*
 * Wraps a source iterator and yields only the elements that pass the predicate, reading ahead by
 * one match. hasNext pulls from the source until it finds a match or the source runs out, then
 * caches the outcome in fetched, hasMatch and pending. next returns that cached match and clears
 * fetched, so the following hasNext advances again. Calling hasNext repeatedly does not skip
 * elements. remove is unsupported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator4<T> implements Iterator<T> {

    private final Iterator<? extends T> source;
    private final Predicate2<? super T> predicate;

    private boolean fetched;
    private boolean hasMatch;
    private T pending;

    public FilteringIterator4(Iterator<? extends T> source, Predicate2<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            T candidate = source.next();
            pending = candidate;
            if (predicate.test(candidate)) {
                hasMatch = true;
                return;
            }
        }

        // pending may still hold the last rejected element here, but with hasMatch false next
        // throws before returning it.
        hasMatch = false;
    }

    @Override
    public boolean hasNext() {
        if (!fetched) {
            advance();
            fetched = true;
        }

        return hasMatch;
    }

    @Override
    public T next() {

        if (!fetched) {
            hasMatch = hasNext();
        }

        if (!hasMatch) {
            throw new NoSuchElementException();
        }

        fetched = false;
        return pending;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
