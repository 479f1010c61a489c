/*
 * Pairs a fixed size with a set of PatternNode items and exposes that size through Sized. Equality
 * compares both fields.
 */
package unnamed;

import java.util.Set;

public class SizedItemSet implements Sized {

    public final int size;
    public final Set<PatternNode> items;

    public SizedItemSet(int size) {
        // Starts with an empty PairSet.
        this(size, new PairSet<>());
    }

    public SizedItemSet(int size, PatternNode item) {
        this.size = size;
        this.items = new PairSet<>(item);
    }

    public SizedItemSet(int size, Set<PatternNode> items) {
        this.size = size;
        // Stores the given set itself, so later changes to it show through here.
        this.items = items;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SizedItemSet)) return false;
        SizedItemSet other = (SizedItemSet) obj;
        return size == other.size && items.equals(other.items);
    }

    @Override
    public int getSize() {
        return size;
    }

    /**
     * The hash uses only items. Equal objects still hash alike, but sets with the same items and
     * different sizes collide.
     */
    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
