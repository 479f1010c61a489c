/*
 * Keeps one process-wide, weight-bounded cache of loaded values and other entries, split into hash
 * buckets that readers walk without locks. Each bucket is an immutable chain of BucketNode that is
 * swapped by compare-and-set, and every inserted Entry is also linked into one ring that
 * evictToFit sweeps under evictionLock with a second-chance rule. A writer first reserves weight
 * through evictToFit, then takes a striped lock, rechecks the bucket, inserts, and settles the
 * reservation through enqueue or decrementWeight. Hit, miss, eviction and weight totals are kept
 * per statistics slot in counter arrays that grow on demand.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

public final class ShardedCache {
    /**
     * Volatile so that a cache swapped in by init is seen by every thread calling getInstance.
     */
    private static volatile ShardedCache instance;
    private final int                                  bucketCount;
    private final AtomicReferenceArray<BucketNode>     buckets;
    /**
     * Striped locks for getOrLoad and putWithWeight, chosen from both the key and the hash, so
     * that different hashes of one key can load in parallel.
     */
    private final ReentrantLock[]                      loadLocks;
    /**
     * Striped locks for loadOrCreate, chosen from the key alone, so all creations for one key are
     * serialized.
     */
    private final ReentrantLock[]                      valueLocks;
    private final long                                 capacity;
    /**
     * Largest single weight that isAdmissible accepts: capacity times the admission ratio,
     * truncated, e.g. 1000 times 0.25 gives 250.
     */
    private final long                                 weightLimit;
    private final int                                  segmentWeight;
    /**
     * Number of low bits dropped from a hash before bucket and lock selection; a segment weight of
     * 64 gives 6.
     */
    private final int                                  hashShift;
    private final ReentrantLock                        evictionLock;
    /**
     * Most recently enqueued ring entry; head.next is where the eviction sweep starts. Read and
     * written only while evictionLock is held.
     */
    private       Entry                                head;
    /**
     * Each counter array is indexed by CacheKey.statsSlot and is replaced as a whole when
     * counterFor grows it, so readers take one consistent array reference.
     */
    private final AtomicReference<AtomicLong[]>         hitCounters;
    private final AtomicReference<AtomicLong[]>        missCounters;
    private final AtomicReference<AtomicLong[]>        evictionCounters;
    private final AtomicReference<AtomicLong[]>        weightCounters;
    private final Consumer<Long>                       loadTimer;

    static {
        // Runs when the class loads, so getInstance returns a cache built from the default
        // configuration until init is called again.
        init(new CacheConfig());
    }

    private ShardedCache(CacheConfig config) {
        this.bucketCount = computeBucketCount(config);
        // Rejects a bucket count that cannot index the bucket array, for example after a cast of
        // an out-of-range value.
        if (this.bucketCount < 1) {
            throw new IllegalArgumentException(SettingsHolder.getInstance().bucketCountMessage);
        }
        this.buckets = new AtomicReferenceArray<>(this.bucketCount);

        this.loadLocks = new ReentrantLock[config.lockCount()];
        for (int j = 0; j < this.loadLocks.length; j++) {
            // Fair locks hand themselves to waiting threads in roughly arrival order.
            this.loadLocks[j] = new ReentrantLock(true);
        }
        this.valueLocks = new ReentrantLock[config.lockCount()];
        for (int i = 0; i < this.valueLocks.length; i++) {
            this.valueLocks[i] = new ReentrantLock(true);
        }

        this.capacity      = config.maxWeight();
        this.weightLimit   = (long) (this.capacity * config.admissionRatio());
        this.segmentWeight = config.segmentWeight();
        // Precondition for the shift to mean anything is a positive segment weight, which
        // computeBucketCount has already enforced.
        this.hashShift     = Integer.numberOfTrailingZeros(this.segmentWeight);
        this.evictionLock = new ReentrantLock(true);
        // The sentinel starts as a one-element ring; entries are linked in after it.
        Entry sentinel = new Entry<>(CacheKey.create(new RootKey(""), "", null), -1L, 0L, null);
        this.head = sentinel;
        sentinel.next = sentinel;

        this.hitCounters     = new AtomicReference<>(newCounterArray());
        this.missCounters    = new AtomicReference<>(newCounterArray());
        this.evictionCounters = new AtomicReference<>(newCounterArray());
        this.weightCounters  = new AtomicReference<>(newCounterArray());
        this.loadTimer       = config.loadTimeListener();
    }

    /**
     * Links a newly published entry into the ring right after head and makes it the new head, so
     * it is the last one the sweep reaches. Under the same lock it also hands back the part of a
     * weight reservation that was not used; a zero weight means the reservation was already exact.
     */
    private void enqueue(Entry entry, long weight) {
        this.evictionLock.lock();
        try {
            if (weight != 0) {
                counterFor(this.weightCounters, entry.key).addAndGet(-weight);
            }
            Entry before = this.head;
            entry.next = before.next;
            before.next = entry;
            this.head = entry;
        } finally {
            this.evictionLock.unlock();
        }
    }

    private static AtomicLong[] newCounterArray() {
        // Sized by the number of known stripes; counterFor extends the array later if a key
        // carries a higher slot.
        int length = StripeSource.all().length;
        AtomicLong[] array = new AtomicLong[length];
        for (int i = 0; i < length; i++) array[i] = new AtomicLong();
        return array;
    }

    /**
     * Walks a bucket chain for an entry with the same hash and an equal key. A match whose value
     * eviction has cleared counts as absent, and reading a live value through getValue marks it
     * accessed for the sweep.
     */
    private <T> Entry<T> findEntry(BucketNode node, CacheKey key, long hash) {
        while (node != null) {
            Entry e = node.entry;
            if (e.hash == hash && e.key.equals(key)) {
                return e.getValue() != null ? e : null;
            }
            node = node.next;
        }
        return null;
    }

    /**
     * Returns the counter for the key's slot, growing the array when the slot is past its end.
     * Existing AtomicLong objects are copied by reference, so counts taken through the old array
     * still land in the new one. With a length of 4 and slot 6 the new length is 7, or more if
     * there are more stripes. A lost compare-and-set means another thread grew it first, so the
     * loop rereads and retries.
     */
    private static AtomicLong counterFor(AtomicReference<AtomicLong[]> ref, CacheKey key) {
        int slot = key.statsSlot;
        for (;;) {
            AtomicLong[] current = ref.get();
            if (slot < current.length) {
                return current[slot];
            }
            int newLen = Math.max(slot + 1, StripeSource.all().length);
            AtomicLong[] expanded = new AtomicLong[newLen];
            System.arraycopy(current, 0, expanded, 0, current.length);
            for (int i = current.length; i < newLen; i++) {
                expanded[i] = new AtomicLong();
            }
            if (ref.compareAndSet(current, expanded)) {
                return expanded[slot];
            }
        }
    }

    private static int computeBucketCount(CacheConfig config) {
        int concurrency = config.segmentWeight();
        long capacityWeight  = config.maxWeight();
        if (concurrency <= 0) {
            throw new IllegalArgumentException(SettingsHolder.getInstance().concurrencyMessage);
        }
        // Requiring at least one whole segment keeps the quotient below at one or more, which
        // yields at least two buckets.
        if (capacityWeight < (long) concurrency) {
            throw new IllegalArgumentException(SettingsHolder.getInstance().maxWeightMessage);
        }
        // Two and a half buckets per segment that fits into the capacity.
        return (int) Math.min(capacityWeight / concurrency * 5L / 2L, Integer.MAX_VALUE);
    }

    /**
     * Copies each counter one at a time, so the result is not an atomic picture of all slots when
     * writers are active.
     */
    private static long[] snapshot(AtomicReference<AtomicLong[]> ref) {
        AtomicLong[] counters = ref.get();
        long[] result = new long[counters.length];
        for (int i = 0; i < counters.length; i++) result[i] = counters[i].get();
        return result;
    }

    private ReentrantLock lockForLoad(CacheKey key, long value) {
        // The unsigned shift clears the sign bit, so the value is never negative before the
        // modulo.
        return loadLocks[Math.floorMod(mixHash(key.hash, value) >>> 1, loadLocks.length)];
    }

    public static ShardedCache getInstance() {
        return instance;
    }

    private ReentrantLock lockForKey(CacheKey key) {
        return valueLocks[Math.floorMod(key.hash >>> 1, valueLocks.length)];
    }

    private <T> T lookupValue(BucketNode node, CacheKey key, long hash) {
        Entry e = findEntry(node, key, hash);
        return e != null ? (T) e.getValue() : null;
    }

    private int bucketIndex(CacheKey key, long hash) {
        // Bucket and load-lock selection use the same mixed value, so one key and hash always meet
        // the same bucket and the same load lock.
        return Math.floorMod(mixHash(key.hash, hash) >>> 1, bucketCount);
    }

    // Rebuilds the chain without entries that eviction has unlinked from the ring.
    private static BucketNode pruneCollected(BucketNode node) {
        while (node != null && node.entry.value == null && node.entry.next == null) node = node.next;
        // Rebuilds only the nodes above the deepest removed entry and returns the untouched tail
        // as it is, so nothing is copied when no entry in the chain was evicted. Recursion depth
        // grows with chain length.
        if (node == null) return null;
        BucketNode prunedTail = pruneCollected(node.next);
        return prunedTail == node.next ? node : new BucketNode(prunedTail, node.entry);
    }

    /**
     * Replaces the shared instance; entries and counters of the previous cache are not carried
     * over.
     */
    public static void init(CacheConfig config) {
        instance = new ShardedCache(config);
    }

    /**
     * Returns a weight reservation that was made by evictToFit but not used, for example when
     * another thread inserted the value first.
     */
    private void decrementWeight(long weight, CacheKey key) {
        this.evictionLock.lock();
        try {
            counterFor(this.weightCounters, key).addAndGet(-weight);
        } finally {
            this.evictionLock.unlock();
        }
    }

    // Second-chance eviction over the ring: accessed entries are spared once, others are dropped until the new size fits.
    private void evictToFit(long size, CacheKey key) {
        this.evictionLock.lock();
        try {
            long  totalWeight = LongStream.of(getWeightSnapshot()).sum();
            if (this.capacity < totalWeight + size) {
                Entry previous = this.head;
                Entry current  = this.head.next;

                do {
                    if (current.accessed) {
                        current.accessed = false;
                        previous = current;
                        current = current.next;
                    } else {
                        // Stops when only one entry is left pointing to itself, so the ring never
                        // becomes empty even if the total still exceeds capacity.
                        if (previous == current) {
                            break;
                        }

                        Entry evicted = current;
                        current = current.next;
                        previous.next = current;
                        // A null next and a null value are the removal markers: findEntry then
                        // skips the entry and pruneCollected drops it from its bucket chain.
                        evicted.next   = null;
                        evicted.value = null;
                        totalWeight -= evicted.weight;
                        counterFor(this.weightCounters, evicted.key).addAndGet(-evicted.weight);
                        counterFor(this.evictionCounters, evicted.key).incrementAndGet();
                    }
                } while (this.capacity < totalWeight + size);
                // Leaves the sweep position where it stopped, so the next sweep resumes there
                // instead of at the start.
                this.head = previous;
            }
            counterFor(this.weightCounters, key).addAndGet(size);
        } finally {
            this.evictionLock.unlock();
        }
    }

    private int mixHash(int keyMix, long hash) {
        // Adds the key's own hash to the hash with its low bits dropped, so hashes within one
        // segment-sized range map to the same bucket.
        return keyMix + (int) (hash >>> this.hashShift);
    }

    /**
     * Compares against the precomputed limit; callers decide what to do with a value that is too
     * heavy.
     */
    public boolean isAdmissible(long weight) {
        return weight <= weightLimit;
    }

    public long[] getHitRates() {
        AtomicLong[] hits   = hitCounters.get();
        AtomicLong[] misses = missCounters.get();
        int length = Math.max(hits.length, misses.length);
        long[] rates = new long[length];
        for (int i = 0; i < length; i++) {
            if (i >= hits.length) {
                rates[i] = 0;
            } else if (i >= misses.length) {
                // A slot that has a hit counter but no miss counter yet is reported as all hits.
                // Otherwise the rate is an integer percentage, for example 3 hits and 1 miss give
                // 300 / 4 = 75.
                rates[i] = 100;
            } else {
                long hitCount = hits[i].get();
                long total = misses[i].get() + hitCount;
                rates[i] = total == 0 ? 0 : hitCount * 100 / total;
            }
        }
        return rates;
    }

    public int getSegmentWeight() {
        return this.segmentWeight;
    }

    /**
     * Returns the cached value for the loader's key and param, or loads and inserts it. A
     * lock-free bucket read comes first. On a miss, a full segment weight is reserved before the
     * load lock is taken, because the real weight is only known after loading.
     */
    public LoadedValue getOrLoad(ValueLoader loader, long param, StatsContext stats, ResourceOpener openResource) throws IOException {
        long hash = loader.hashFor(param);
        CacheKey key   = loader.key;
        int      bucket = bucketIndex(key, hash);
        BucketNode first = this.buckets.get(bucket);
        LoadedValue current = lookupValue(first, key, hash);
        if (current != null && current.isValidFor(key, param)) {
            // Two records are kept: the per-call statistics passed in and the cache-wide counter
            // for the key's slot.
            stats.counters.cacheHits++;
            counterFor(this.hitCounters, key).incrementAndGet();
            return current;
        }

        evictToFit(this.segmentWeight, key);
        ReentrantLock lock = lockForLoad(key, hash);
        lock.lock();
        LoadedValue loaded;
        try {
            BucketNode seen = first;
            first = this.buckets.get(bucket);
            // If the bucket head changed while waiting for the lock, another thread may have
            // inserted the value. If so, its hit is counted and the unused reservation is
            // returned.
            if (first != seen) {
                current = lookupValue(first, key, hash);
                if (current != null && current.isValidFor(key, param)) {
                    stats.counters.cacheHits++;
                    counterFor(this.hitCounters, key).incrementAndGet();
                    decrementWeight(this.segmentWeight, key);
                    return current;
                }
            }

            counterFor(this.missCounters, key).incrementAndGet();
            try {
                loaded = loader.load(hash, stats, openResource.get());
            } catch (Throwable t) {
                // A failed load returns the reservation before the exception propagates.
                // Rethrowing the caught Throwable still compiles, because only IOException and
                // unchecked exceptions can reach this handler.
                decrementWeight(this.segmentWeight, key);
                throw t;
            }

            long actualHash = loaded.hash;
            // The loader may report a different hash than the one asked for; the entry is filed
            // under the reported hash, so bucket and chain head are re-read for it.
            if (hash != actualHash) {
                bucket = bucketIndex(key, actualHash);
                first  = this.buckets.get(bucket);
                hash   = actualHash;
            }
            Entry<LoadedValue> entry = new Entry<>(key, hash, loaded.weight(), loaded);
            // Starts marked so the first sweep only clears the mark and keeps the new entry.
            entry.accessed = true;
            for (;;) {
                BucketNode updated = new BucketNode(pruneCollected(first), entry);
                if (this.buckets.compareAndSet(bucket, first, updated)) {
                    // Settles the reservation to the real weight: reserving 64 and loading a value
                    // of weight 40 subtracts 24, leaving 40 recorded.
                    enqueue(entry, segmentWeight - loaded.weight());
                    break;
                }
                // A failed compare-and-set means the chain changed, so the next try rebuilds from
                // the current head, which may include the other thread's node.
                first = this.buckets.get(bucket);
            }
        } finally {
            lock.unlock();
        }

        if (loaded.isValidFor(loader.key, param)) return loaded;
        // When the inserted value is not valid for param, the lookup repeats from the start, and
        // that new pass may find or load again.
        return getOrLoad(loader, param, stats, openResource);
    }

    /**
     * Inserts value under key and hash unless a live entry already exists; an existing entry is
     * returned as it is and is never replaced. The weight is reserved before the load lock is
     * taken and is kept, because it is already exact.
     */
    public <T> Entry<T> putWithWeight(CacheKey key, long hash, long weight, T value) {
        int bucket = bucketIndex(key, hash);
        BucketNode first = this.buckets.get(bucket);
        Entry<T> existing = findEntry(first, key, hash);
        if (existing != null) return existing;

        evictToFit(weight, key);
        ReentrantLock lock = lockForLoad(key, hash);
        lock.lock();
        try {
            BucketNode seen = first;
            first = this.buckets.get(bucket);
            if (first != seen) {
                existing = findEntry(first, key, hash);
                if (existing != null) {
                    decrementWeight(weight, key);
                    return existing;
                }
            }

            Entry<T> entry = new Entry<>(key, hash, weight, value);
            entry.accessed = true;
            for (;;) {
                BucketNode updated = new BucketNode(pruneCollected(first), entry);
                if (this.buckets.compareAndSet(bucket, first, updated)) {
                    enqueue(entry, 0L);
                    return entry;
                }
                first = this.buckets.get(bucket);
            }
        } finally {
            lock.unlock();
        }
    }

    public long[] getMisses() {
        return snapshot(this.missCounters);
    }

    public void putResult(LoadedValue result) {
        putWithWeight(result.key, result.hash, result.weight(), result);
    }

    /**
     * Like putWithWeight, but it locks on the key alone, reports the time spent waiting for the
     * lock to the load timer in milliseconds, and reserves weight only after the factory has built
     * the entry. A failing factory leaves nothing reserved.
     */
    public <T> Entry<T> loadOrCreate(CacheKey key, long param, EntryFactory<T> factory) throws IOException {
        int bucket = bucketIndex(key, param);
        BucketNode first = this.buckets.get(bucket);
        Entry<T> initial = findEntry(first, key, param);
        if (initial != null) {
            counterFor(this.hitCounters, key).incrementAndGet();
            return initial;
        }
        ReentrantLock lock = lockForKey(key);
        long lockStart = System.currentTimeMillis();
        lock.lock();
        try {
            BucketNode seen = first;
            first = this.buckets.get(bucket);
            if (first != seen) {
                Entry<T> existing = findEntry(first, key, param);
                if (existing != null) {
                    counterFor(this.hitCounters, key).incrementAndGet();
                    return existing;
                }
            }

            Consumer<Long> timer = this.loadTimer;
            // The measured interval starts before lock acquisition, so it includes the wait and
            // the recheck below.
            if (timer != null) timer.accept(System.currentTimeMillis() - lockStart);
            counterFor(this.missCounters, key).incrementAndGet();
            Entry<T> entry = factory.create();
            entry.accessed = true;
            evictToFit(entry.weight, key);
            for (;;) {
                BucketNode updated = new BucketNode(pruneCollected(first), entry);
                if (this.buckets.compareAndSet(bucket, first, updated)) {
                    enqueue(entry, 0L);
                    break;
                }
                first = this.buckets.get(bucket);
            }
            return entry;
        } finally {
            lock.unlock();
        }
    }

    public long[] getHits() {
        return snapshot(this.hitCounters);
    }

    /**
     * Sums hits and misses per slot; a slot that exists in only one array takes its count from
     * that array alone.
     */
    public long[] getTotals() {
        AtomicLong[] hits   = this.hitCounters.get();
        AtomicLong[] misses = this.missCounters.get();
        long[] totals = new long[Math.max(hits.length, misses.length)];
        for (int i = 0; i < hits.length; i++) totals[i] += hits[i].get();
        for (int i = 0; i < misses.length; i++) totals[i] += misses[i].get();
        return totals;
    }

    public boolean hasCurrent(CacheKey key) {
        // Looks only at the entry stored under hash 0, the hash that put uses.
        LoadedValue current = lookupValue(this.buckets.get(bucketIndex(key, 0L)), key, 0L);
        return current != null && current.isValidFor(key, 0L);
    }

    public boolean containsKey(CacheKey key, long hash) {
        return lookupValue(this.buckets.get(bucketIndex(key, hash)), key, hash) != null;
    }

    public long[] getWeightSnapshot() {
        return snapshot(weightCounters);
    }

    public <T> Entry<T> put(CacheKey key, long weight, T value) {
        return putWithWeight(key, 0L, weight, value);
    }

    public <T> T getIfPresent(CacheKey key, long hash) {
        // Unlike containsKey, this records a hit or a miss for the key's slot.
        Object value = lookupValue(buckets.get(bucketIndex(key, hash)), key, hash);
        if (value == null) {
            counterFor(this.missCounters, key).incrementAndGet();
        } else {
            counterFor(this.hitCounters, key).incrementAndGet();
        }
        return (T) value;
    }

    public long[] getEvictionCounts() {
        return snapshot(this.evictionCounters);
    }

    public long getWeightPercent() {
        // Integer percentage of capacity; the sum includes outstanding reservations as well as
        // stored weights.
        return LongStream.of(getWeightSnapshot()).sum() * 100L / this.capacity;
    }

    /**
     * Immutable chain node; a chain is changed only by building new nodes and swapping the bucket
     * head.
     */
    public static final class BucketNode {
        public final BucketNode next;
        public final Entry entry;

        public BucketNode(BucketNode next, Entry entry) {
            this.next  = next;
            this.entry = entry;
        }
    }

    @FunctionalInterface
    public interface ResourceOpener {
        Resource get() throws IOException;
    }

    /**
     * Shared between a bucket chain and the eviction ring. next is the ring link, changed only
     * under evictionLock; value and accessed are volatile because lock-free readers touch them.
     */
    public static final class Entry<T> {
        public final  CacheKey key;
        public final  long      hash;
        public final  long      weight;
        public        Entry     next;
        public volatile T       value;
        public volatile boolean accessed;

        public Entry(CacheKey key, long hash, long weight, T value) {
            this.key    = key;
            this.hash   = hash;
            this.weight = weight;
            this.value  = value;
        }

        /**
         * Reading a present value sets accessed, which is what lets it survive the next sweep.
         */
        public T getValue() {
            T current = this.value;
            if (current != null) {
                this.accessed = true;
            }
            return current;
        }

        public boolean isLoaded() {
            return this.value != null;
        }
    }

    @FunctionalInterface
    public interface EntryFactory<T> {
        Entry<T> create() throws IOException;
    }
}
