/*
 * Passes every sorted-set multimap call straight to the instance returned by delegate(), so
 * subclasses override only what they change.
 */
package unnamed;

import com.google.common.collect.SortedSetMultimap;

import com.google.common.collect.ForwardingSetMultimap;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;
import java.util.SortedSet;

/**
 * A sorted set multimap which forwards its method calls to another sorted set multimap.
 */
@GwtCompatible
public abstract class ForwardingSortedSetMultimap<K, V>
        extends ForwardingSetMultimap<K, V>
        implements SortedSetMultimap<K, V> {

    /**
     * Narrows the delegate type so these overrides can return SortedSet without casts.
     */
    @Override
    public abstract SortedSetMultimap<K, V> delegate();

    @Override
    public Comparator<? super V> valueComparator() {
        return delegate().valueComparator();
    }

    /**
     * Returns the delegate's collection for the key unchanged.
     */
    @Override
    public SortedSet<V> get(K key) {
        return delegate().get(key);
    }

    @Override
    public SortedSet<V> removeAll(Object key) {
        return delegate().removeAll(key);
    }

    @Override
    public SortedSet<V> replaceValues(K key, Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }
}
