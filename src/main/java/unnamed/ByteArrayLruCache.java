/*
 * Keeps byte arrays under a total byte budget, looked up by key and hash and evicted least
 * recently used first. Each Entry sits in a 1024-slot table, chained through next, and in one
 * recency list through before and after, with head the newest and tail the oldest. put charges the
 * new length to size, evicts from the tail, then links the entry into both; getEntry moves a hit
 * to the head.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.dfs.DfsStreamKey;

public final class ByteArrayLruCache {
    private static final int HASH_BITS = 10;
    /**
     * Shifting the int left and then unsigned right by 22 keeps its low 10 bits, giving indexes 0
     * to 1023; a hash of 1025 lands in bucket 1.
     */
    private static final int HASH_SHIFT = 22;
    private Entry head;
    private int maxSize;
    /**
     * Sum of the data lengths of every linked entry.
     */
    private int size;
    private final Entry[] table;
    private Entry tail;

    /**
     * Takes its byte budget from the delta base cache limit of the supplied config.
     */
    public ByteArrayLruCache(CacheConfigSource cacheConfigSource) {
        this(cacheConfigSource.getConfig().getDeltaBaseCacheLimit());
    }

    /**
     * Splices the entry out of its bucket chain by identity; an entry on the list but not in its
     * bucket breaks the rule that both hold the same entries, and raises IllegalStateException.
     */
    private void removeFromTable(Entry entry) {
        int index = bucketIndex(entry.hash);
        Entry[] buckets = this.table;
        Entry current = buckets[index];
        if (current == entry) {
            buckets[index] = entry.next;
            return;
        }
        while (current != null) {
            Entry following = current.next;
            if (following == entry) {
                current.next = entry.next;
                return;
            }
            current = following;
        }
        throw new IllegalStateException(String.format("entry for %s:%d not in table", new Object[]{entry.key, Long.valueOf(entry.hash)}));
    }

    /**
     * On an empty list the entry also becomes the tail; both links are overwritten, so stale ones
     * left by unlink do no harm.
     */
    private void linkAtHead(Entry entry) {
        entry.after = this.head;
        Entry oldHead = this.head;
        if (oldHead != null) {
            oldHead.before = entry;
        } else {
            this.tail = entry;
        }
        entry.before = null;
        this.head = entry;
    }

    /**
     * Evicts the tail until size fits maxSize or the list is empty, removing each entry from list
     * and table together.
     */
    private void trimToSize() {
        while (true) {
            int i = this.size;
            int limit = this.maxSize;
            if (i > limit) {
                Entry entry = this.tail;
                if (entry != null) {
                    this.size = i - entry.data.length;
                    unlink(entry);
                    removeFromTable(entry);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }

    private void unlink(Entry entry) {
        Entry previous = entry.before;
        Entry following = entry.after;
        if (previous != null) {
            previous.after = following;
        } else {
            this.head = following;
        }
        if (following != null) {
            following.before = previous;
        } else {
            this.tail = previous;
        }
    }

    private void moveToHead(Entry entry) {
        if (entry != this.head) {
            unlink(entry);
            linkAtHead(entry);
        }
    }

    /**
     * Matches equal hash and equal key, so keys sharing a hash stay apart; a miss returns null and
     * changes nothing.
     */
    public Entry getEntry(DfsStreamKey cacheKey, long hash) {
        Entry entry = this.table[bucketIndex(hash)];
        while (true) {
            if (entry == null) {
                return null;
            }
            if (entry.hash == hash && cacheKey.equals(entry.key)) {
                break;
            }
            entry = entry.next;
        }
        moveToHead(entry);
        return entry;
    }

    /**
     * When list and table are in step this equals getSize() and computeTableSize().
     */
    public int computeListSize() {
        Entry entry = this.head;
        int i = 0;
        while (entry != null) {
            i += entry.data.length;
            entry = entry.after;
        }
        return i;
    }

    public int getSize() {
        return this.size;
    }

    public int computeTableSize() {
        Entry[] buckets = this.table;
        int length = buckets.length;
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            for (Entry entry = buckets[i2]; entry != null; entry = entry.next) {
                i += entry.data.length;
            }
        }
        return i;
    }

    /**
     * Does not look for an existing key, so a second put for the same key keeps both entries and
     * getEntry finds the newer one first. size is raised before trimming while the new entry is
     * unlinked, so only older entries are evicted: maxSize 100, size 70 and 40 new bytes give 110,
     * and tail entries go until size is at most 100.
     */
    public void put(DfsStreamKey cacheKey, long hash, int flags, byte[] data) {
        if (data.length <= this.maxSize) {
            this.size += data.length;
            trimToSize();
            int index = bucketIndex(hash);
            Entry entry = new Entry(cacheKey, hash, flags, data);
            Entry[] buckets = this.table;
            entry.next = buckets[index];
            buckets[index] = entry;
            linkAtHead(entry);
        }
    }

    public ByteArrayLruCache(int maxSize) {
        this.maxSize = maxSize;
        this.table = new Entry[1024];
    }

    // keeps the low bits of the hash as the bucket index
    private static int bucketIndex(long hash) {
        return (int) hash << HASH_SHIFT >>> HASH_SHIFT;
    }

    public static class Entry {
        public Entry after;
        public Entry before;
        public final byte[] data;
        public final int flags;
        public final long hash;
        public final DfsStreamKey key;
        public Entry next;

        public Entry(DfsStreamKey cacheKey, long hash, int flags, byte[] data) {
            this.key = cacheKey;
            this.hash = hash;
            this.flags = flags;
            this.data = data;
        }
    }
}
