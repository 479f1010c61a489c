package unnamed;

import org.eclipse.jgit.lib.AnyObjectId;

import java.util.concurrent.atomic.AtomicReferenceArray;

import org.eclipse.jgit.lib.ObjectId;

/**
 * A cache of ObjectIds.
 * <p>
 * As the cache may not hold a complete set of all ObjectIds an answer
 * to {@link #contains(AnyObjectId)} is only '(possibly) yes' or
 * '(definitely) no'.
 */
public class ObjectIdCache {
    private static final int INITIAL_BITS = 5;

    private static final int MAX_BITS = 11;

    private volatile ObjectIdBucket table;

    public ObjectIdCache() {
        table = new ObjectIdBucket(INITIAL_BITS);
    }

    public void add(AnyObjectId cmp) {
        ObjectIdBucket t = table;
        if (!t.add(cmp)) {
            // The table is full around this key; replace it by a larger, empty one.
            ObjectIdBucket grown = new ObjectIdBucket(Math.min(t.bits + 1, MAX_BITS));
            grown.add(cmp);
            table = grown;
        }
    }

    public boolean contains(AnyObjectId cmp) {
        return table.contains(cmp);
    }

    public void clear() {
        table = new ObjectIdBucket(INITIAL_BITS);
    }

    public void clearIfContains(AnyObjectId cmp) {
        if (contains(cmp))
            clear();
    }

    public static class ObjectIdBucket {
        private static final int MAX_PROBES = 8;

        private final AtomicReferenceArray<ObjectId> keys;

        private final int shift;

        public final int bits;

        public ObjectIdBucket(int p) {
            keys = new AtomicReferenceArray<>(1 << p);
            shift = 32 - p;
            bits = p;
        }

        private int index(AnyObjectId cmp) {
            return cmp.hashCode() >>> shift;
        }

        public boolean add(AnyObjectId toAdd) {
            int idx = index(toAdd);
            for (int maxAttempts = MAX_PROBES; maxAttempts > 0;) {
                ObjectId o = keys.get(idx);
                if (o == null) {
                    if (keys.compareAndSet(idx, null, toAdd.copy()))
                        return true;
                    // Another thread filled this slot first; look at it again.
                    continue;
                } else if (AnyObjectId.isEqual(o, toAdd)) {
                    // This object is already in this cache.
                    return true;
                }


                // We got into a collision. Linear probe to the
                // next slot in the table, wrapping as necessary.
                if (++idx == keys.length())
                    idx = 0;
                maxAttempts--;
            }

            return false;
        }

        public boolean contains(AnyObjectId cmp) {
            int idx = index(cmp);
            for (int maxAttempts = MAX_PROBES; maxAttempts > 0; maxAttempts--) {
                ObjectId o = keys.get(idx);
                if (o == null) {
                    return false;
                }
                if (AnyObjectId.isEqual(o, cmp)) {
                    return true;
                }

                // We got into a collision. Linear probe to the
                // next slot in the table, wrapping as necessary.
                if (++idx == keys.length())
                    idx = 0;
            }

            return false;
        }
    }
}
