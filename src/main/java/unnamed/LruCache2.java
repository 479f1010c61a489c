/*
 * Keeps key-value pairs in a concurrent map and trims the least recently used ones once the map
 * grows past capacity. Each put and each hit stamps the entry with the next value of a shared
 * counter. evict snapshots those stamps, sorts newest first and removes everything beyond
 * targetSize. One lock serializes eviction and resizing, while map reads and writes run without
 * it.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.jgit.annotations.NonNull;

/**
 * <p>
 * LRU缓存实现
 */
public class LruCache2<K, V> {
    private Lock lock = new ReentrantLock();
    private Map<K, Entry<K, V>> entries;
    private volatile long accessCounter = 0;
    private volatile int capacity;
    /**
     * Number of entries an eviction keeps: capacity 10 with loadFactor 0.5 keeps 5.
     */
    private int targetSize;

    public LruCache2(int capacity, float loadFactor) {

        validateLoadFactor(loadFactor);

        this.entries = new ConcurrentHashMap<>();
        this.capacity = capacity;

        this.targetSize = computeTargetSize(capacity, loadFactor);
    }

    private static int computeTargetSize(int capacity, float loadFactor) {
        return (int) (capacity * (1.0f - loadFactor));
    }

    private static void validateLoadFactor(float loadFactor) {
        // Only values strictly between 0 and 1 pass.
        if ((loadFactor <= 0) || (loadFactor >= 1.0f)) {
            throw new IllegalArgumentException(
                    MessageFormat.format(JGitText.get().invalidPurgeFactor, loadFactor));
        }
    }

    private void evict() {
        // If another thread is already evicting, tryLock makes this put skip eviction, and the map
        // stays over capacity until a later put evicts.
        if (lock.tryLock()) {
            try {
                List<Entry<K, V>> values = new ArrayList<>(entries.values());

                // Snapshots fix the sort keys, because get may change lastAccessed mid-sort and a
                // shifting key would make the comparator inconsistent.
                for (Entry<K, V> entry : values) {
                    entry.takeSnapshot();
                }

                Collections.sort(values, Comparator.comparingLong(e -> -Entry.getSnapshot(e)));

                // Indices from targetSize onward hold the oldest entries. A list no longer than
                // targetSize loses nothing.
                for (int i = targetSize; i < values.size(); i++) {
                    Entry<K, V> entry = values.get(i);
                    entries.remove(Entry.getKey(entry));
                }
            } finally {
                lock.unlock();
            }
        }
    }

    private long nextAccessTime() {
        return accessCounter += 1;
    }

    public V get(Object key) {
        Entry<K, V> entry;
        if ((entry = entries.get(key)) != null) {
            Entry.setLastAccessed(entry, nextAccessTime());
            return (V) Entry.getValue(entry);
        }

        return null;
    }

    public V put(@NonNull K key, @NonNull V value) {
        entries.put(key, new Entry<K, V>(key, value, nextAccessTime()));

        // With capacity 10, the eleventh distinct key triggers eviction. Putting an existing key
        // replaces its entry without growing the map.
        if (entries.size() > capacity) {
            evict();
        }

        return value;
    }

    public void resize(int capacity, float loadFactor) {
        lock.lock();

        try {
            validateLoadFactor(loadFactor);

            this.capacity = capacity;
            this.targetSize = computeTargetSize(capacity, loadFactor);

            // evict's tryLock succeeds here because ReentrantLock lets the holding thread lock
            // again. Unlike put, this also evicts at exactly capacity.
            if (entries.size() >= this.capacity) {
                evict();
            }
        } finally {
            lock.unlock();
        }
    }

    public int size() {
        return entries.size();
    }

    public static class Entry<K, V> {
        private final K key;
        private final V value;
        private volatile long lastAccessed;
        private long snapshot;

        public Entry(K key, V value, long lastAccessed) {
            this.key = key;
            this.value = value;
            this.lastAccessed = lastAccessed;
        }

        public static void setLastAccessed(Entry entry, long lastAccessed) {
            entry.lastAccessed = lastAccessed;
        }

        public static long getSnapshot(Entry entry) {
            return entry.snapshot;
        }

        public static Object getValue(Entry entry) {
            return entry.value;
        }

        public static Object getKey(Entry entry) {
            return entry.key;
        }

        @Override
        public String toString() {
            return "Entry [lastAccessed=" + lastAccessed + ", key=" + key + ", value=" + value + "]";
        }

        public void takeSnapshot() {
            this.snapshot = lastAccessed;
        }
    }
}
