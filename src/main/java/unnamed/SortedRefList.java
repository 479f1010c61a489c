/*
 * Keeps JGit refs in an array sorted by RefComparator name order and finds them by binary search.
 * add, insertAt, replaceAt and removeAt each build a new array and return a new list, leaving the
 * receiver unchanged. Only the first count slots of refs belong to the list. The nested Builder
 * fills a growable array, can sort it and fold same-named neighbours together, and build wraps
 * that array without copying it. collectMerging plugs the Builder into a Stream Collector.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.BinaryOperator;
import java.util.stream.Collector;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefComparator;

public class SortedRefList<T extends Ref> implements Iterable<Ref> {

    /**
     * A single shared instance with no elements; empty() casts it to any element type, which works
     * because nothing can be read back from it.
     */
    private static final SortedRefList<Ref> EMPTY = new SortedRefList<>(new Ref[0], 0);

    /**
     * May be longer than count when it comes from a Builder, whose array is wrapped as is; slots
     * at and past count are not part of the list.
     */
    public final Ref[] refs;

    public final int count;

    public SortedRefList(Ref[] refs, int count) {
        this.refs = refs;
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public static <T extends Ref> SortedRefList<T> empty() {
        return (SortedRefList<T>) EMPTY;
    }

    /**
     * Accumulates into Builders and concatenates them when parallel parts are combined. Only with
     * a non-null remappingFunction is the result sorted and same-named refs merged; with null the
     * encounter order is kept, so the list is sorted only if the stream already was.
     */
    public static <T extends Ref> Collector<T, ?, SortedRefList<T>> collectMerging(@Nullable BinaryOperator<T> remappingFunction) {
        return Collector.of(Builder<T>::new, Builder<T>::add, (a, b) -> {
            Builder<T> combined = new Builder<>();
            combined.addBuilder(a);
            combined.addBuilder(b);
            return combined;
        }, b -> {
            if (remappingFunction != null) {
                b.sort();
                b.mergeDuplicates(remappingFunction);
            }
            return b.build();
        });
    }

    public final List<Ref> asList() {
        // Views only the live prefix, hiding any spare slots in refs.
        return Collections.unmodifiableList(Arrays.asList(refs).subList(0, count));
    }

    public final SortedRefList<T> add(T ref) {
        // A hit replaces the same-named ref and a miss inserts at the decoded insertion point, so
        // names stay unique and in order.
        int idx = binarySearchIndex(ref.getName());
        if (idx >= 0) {
            return replaceAt(idx, ref);
        } else {
            return insertAt(idx, ref);
        }
    }

    /**
     * A one-element list returns the shared EMPTY instead of a new zero-length array. Example:
     * count 3, i 1 copies refs[0], then refs[2] into slot 1.
     */
    public final SortedRefList<T> removeAt(int i) {
        if (count == 1) {
            return SortedRefList.empty();
        }
        Ref[] newRefs = new Ref[count - 1];
        if (i > 0) {
            System.arraycopy(refs, 0, newRefs, 0, i);
        }
        if (i + 1 < count) {
            System.arraycopy(refs, i + 1, newRefs, i, count - (i + 1));
        }
        return new SortedRefList<>(newRefs, count - 1);
    }

    // Returns the index of the named ref, or -(insertion point + 1) if it is absent.
    public final int binarySearchIndex(String refName) {
        // Searches the half-open range [low, high); the unsigned shift keeps mid non-negative even
        // if low + high overflows.
        int high = count;
        if (high == 0) {
            return -1;
        }

        int low = 0;
        do {
            final int mid = (low + high) >>> 1;
            final int cmp = RefComparator.compareTo(refs[mid], refName);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp == 0) {
                return mid;
            } else {
                high = mid;
            }
        } while (low < high);
        // Example: for names a, c, e and a search for d, mid 1 (c before d) sets low to 2, mid 2
        // (e after d) sets high to 2, and the method returns -3, meaning insertion point 2.
        return -(low + 1);
    }

    public final SortedRefList<T> replaceAt(int index, T ref) {
        // Copies only the live prefix, so the new array is exactly count long.
        Ref[] newRefs = new Ref[count];
        System.arraycopy(refs, 0, newRefs, 0, count);
        newRefs[index] = ref;
        return new SortedRefList<>(newRefs, count);
    }

    public final boolean isEmpty() {
        return count == 0;
    }

    @Override
    public Iterator<Ref> iterator() {
        // Walks the live prefix only; remove always throws.
        return new Iterator<Ref>() {
            private int index;

            @Override
            public Ref next() {
                if (index >= count) {
                    throw new NoSuchElementException();
                }
                return refs[index++];
            }

            @Override
            public boolean hasNext() {
                return index < count;
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public final T get(int i) {
        // The index is checked against the array length but not against count.
        return (T) refs[i];
    }

    public final int size() {
        return count;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('[');
        if (count > 0) {
            sb.append(refs[0]);
            for (int i = 1; i < count; i++) {
                sb.append(", ").append(refs[i]);
            }
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Copies the first threshold refs into a new Builder of at least DEFAULT_SIZE capacity;
     * threshold must not exceed refs.length or arraycopy throws.
     */
    public final Builder<T> toBuilder(int threshold) {
        Builder<T> builder = new Builder<>(Math.max(Builder.DEFAULT_SIZE, threshold));
        builder.addAll(refs, 0, threshold);
        return builder;
    }

    public final T findByName(String key) {
        int index = this.binarySearchIndex(key);
        // Returns null when the name is absent.
        return index >= 0 ? this.get(index) : null;
    }

    // Accepts either a plain index or a negative value from binarySearchIndex.
    public final SortedRefList<T> insertAt(int idx, T ref) {
        // Decodes a binarySearchIndex miss; for example, -3 becomes insertion point 2.
        if (idx < 0) {
            idx = -(idx + 1);
        }
        Ref[] newRefs = new Ref[count + 1];
        if (idx > 0) {
            System.arraycopy(refs, 0, newRefs, 0, idx);
        }
        newRefs[idx] = ref;
        // Shifts the tail right by one slot; skipped when appending at the end.
        if (idx < count) {
            System.arraycopy(refs, idx, newRefs, idx + 1, count - idx);
        }
        return new SortedRefList<>(newRefs, count + 1);
    }

    public final boolean contains(String name) {
        return binarySearchIndex(name) >= 0;
    }

    public SortedRefList(SortedRefList<T> src) {
        // Shares the source's array and count without copying.
        this.refs = src.refs;
        this.count = src.count;
    }

    public static class Builder<T extends Ref> {

        private static final int DEFAULT_SIZE = 16;

        /**
         * build passes this same array to the list it creates, so later add, set or merge calls on
         * the Builder write into an array that list also holds.
         */
        private Ref[] items;

        private int count;

        public Builder() {
            this(DEFAULT_SIZE);
        }

        public Builder(int size) {
            items = new Ref[Math.max(size, DEFAULT_SIZE)];
        }

        public void add(T ref) {
            // Doubles capacity when full; the initial capacity is at least 16, so doubling always
            // grows it.
            if (items.length == count) {
                Ref[] newItems = new Ref[count * 2];
                System.arraycopy(items, 0, newItems, 0, count);
                this.items = newItems;
            }
            items[count++] = ref;
        }

        public void removeAt(int index) {
            System.arraycopy(items, index + 1, items, index, count - (index + 1));
            count--;
        }

        @Override
        public String toString() {
            return build().toString();
        }

        public SortedRefList<T> build() {
            return new SortedRefList<>(items, count);
        }

        public void addAll(Ref[] refs, int startIndex, int length) {
            // Grows to double the count, or to exactly enough when one batch needs more than that;
            // for example, count 16 at capacity 16 plus 40 refs gives capacity 56.
            if (items.length < count + length) {
                Ref[] newItems = new Ref[Math.max(count * 2, count + length)];
                System.arraycopy(items, 0, newItems, 0, count);
                items = newItems;
            }
            System.arraycopy(refs, startIndex, items, count, length);
            count += length;
        }

        public T get(int i) {
            return (T) items[i];
        }

        public int size() {
            return count;
        }

        public void set(int i, T ref) {
            items[i] = ref;
        }

        public void addBuilder(Builder<T> builder) {
            addAll(builder.items, 0, builder.count);
        }

        public void sort() {
            // Sorts only the live range, in RefComparator order.
            Arrays.sort(items, 0, count, RefComparator.INSTANCE);
        }

        // Expects sorted items; merges neighbours with equal names.
        @SuppressWarnings("unchecked")
        public void mergeDuplicates(BinaryOperator<T> merger) {
            if (count == 0) {
                return;
            }
            // target is the last kept slot, and each run of equal names folds left to right into
            // it. Example: a1, a2, b with a merger returning x gives x, b and count 2.
            int target = 0;
            for (int i = 1; i < count; i++) {
                if (RefComparator.INSTANCE.compare(items[target], items[i]) == 0) {
                    items[target] = merger.apply((T) items[target], (T) items[i]);
                } else {
                    items[++target] = items[i];
                }
            }
            count = target + 1;
            // Clears the freed slots so the array holds no leftover refs past count.
            Arrays.fill(items, count, items.length, null);
        }
    }
}
