/*
 * An immutable set of at most two elements stored in two fields, with the invariant that second is
 * non-null only when first is. Every constructor keeps that invariant, and both size and the
 * iterator depend on it. union compares elements by reference and returns a PairSet while the
 * result fits in two elements. If the result could hold more than two, it falls back to a HashSet,
 * which compares by equals.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public final class PairSet<T> extends AbstractSet<T> {

    private final T first;
    private final T second;

    public PairSet() {
        this(null, null);
    }

    @Override
    public Iterator<T> iterator() {
        return new PairIterator<>(first, second);
    }

    @Override
    public int size() {
        // Relies on the invariant, so a null first always means the set is empty.
        return (first == null) ? 0 : ((second == null) ? 1 : 2);
    }

    public Set<T> union(PairSet<T> other) {
        // The comparisons use ==, so equal but distinct objects are treated as different in these
        // branches.
        if (((other.first == first) && (other.second == second))
                || ((other.first == second) && (other.second == first))) {
            return this;
        } else if (other.first == null) {
            return this;
        } else if (first == null) {
            return other;
        } else if ((other.second == null)
                && (second == null)) {
            // Both sides hold one element, for example {a} and {b}, so the result is PairSet(a,
            // b). A shared element was already caught by the first branch.
            return new PairSet<>(first, other.first);
        } else if ((other.second == null)
                && ((other.first == first)
                || (other.first == second))) {
            return this;
        } else if ((second == null)
                && ((first == other.first)
                || (first == other.second))) {
            return other;
        } else {
            // Covers the remaining cases, for example {a, b} with {c}, which gives the HashSet {a,
            // b, c}. Duplicates collapse by equals here.
            HashSet<T> result = new HashSet<>(4);
            result.add(first);
            if (second != null) {
                result.add(second);
            }
            result.add(other.first);
            if (other.second != null) {
                result.add(other.second);
            }
            return result;
        }
    }

    public PairSet(T first) {
        this(first, null);
    }

    private PairSet(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public static class PairIterator<T> implements Iterator<T> {

        private T first;
        private T second;

        public PairIterator(T first, T second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public boolean hasNext() {
            return first != null;
        }

        @Override
        public T next() {
            if (first == null) {
                throw new NoSuchElementException();
            } else {
                T result = first;
                // Moves second forward and clears it, so iteration yields first and then second,
                // and hasNext turns false after the last element.
                first = second;
                second = null;
                return result;
            }
        }

        @Override
        public void remove() {
            // Removal is refused, which keeps the set unchanged through its iterator.
            throw new UnsupportedOperationException();
        }

    }
}
