/*
 * Stores lists of classes keyed by a triple of data, resource and transcode classes. put stores
 * under a fresh key, getCachedList looks up, and every map access is synchronized on the map
 * itself because ArrayMap is not thread-safe. Lookups borrow one shared key object instead of
 * allocating a new one, and hand it back afterwards.
 */
package unnamed;

import com.bumptech.glide.util.MultiClassKey;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache class that allows caching a list of classes for a given set of classes.
 */
public class DecoderCache {
    /**
     * Holds at most one spare lookup key. getAndSet(null) hands it to exactly one caller, so two
     * threads never fill the same key at once.
     */
    private final AtomicReference<MultiClassKey> reusableKey = new AtomicReference<>();
    private final ArrayMap<MultiClassKey, List<Class<?>>> cache = new ArrayMap<>();

    /**
     * Clears the lists of classes cached for any sets of classes.
     */
    public void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Caches the given list of classes for the given set of classes.
     *
     * @param dataClass       The class of data that can be decoded.
     * @param resourceClass   The class(es) of resource(s) that can be transcoded.
     * @param transcodeClass  The class of resource that can result from transcoding.
     * @param classes         The list of classes that could be handled with the given set of classes.
     */
    public void put(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass,
            @NonNull List<Class<?>> classes) {
        synchronized (cache) {
            // Each stored entry gets its own key object, because the shared lookup key is refilled
            // on every lookup and would change the entry under the map.
            cache.put(new MultiClassKey(dataClass, resourceClass, transcodeClass), classes);
        }
    }

    /**
     * Returns the cached list of classes if cached or null otherwise.
     *
     * @param dataClass       The class of data that can be decoded.
     * @param resourceClass   The class(es) of resource(s) that can be transcoded.
     * @param transcodeClass  The class of resource that can result from transcoding.
     */
    @Nullable
    public List<Class<?>> getCachedList(
            @NonNull Class<?> dataClass,
            @NonNull Class<?> resourceClass,
            @NonNull Class<?> transcodeClass) {
        List<Class<?>> classes;
        // Reuse a single lookup key instead of allocating one per call.
        MultiClassKey key = reusableKey.getAndSet(null);
        // Null on the first lookup, or while another thread has borrowed the key; in either case
        // this caller allocates its own.
        if (key == null) {
            key = new MultiClassKey(dataClass, resourceClass, transcodeClass);
        } else {
            key.set(dataClass, resourceClass, transcodeClass);
        }

        synchronized (cache) {
            classes = cache.get(key);
        }

        // The key goes back only after the lookup is done, so no other thread can refill it
        // mid-lookup.
        reusableKey.set(key);

        return classes;
    }
}
