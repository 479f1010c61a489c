/*
 * Adapts the AdLoaderCache interface onto the inherited LoaderPool. Each method adds a decoded
 * string in front of the incoming position key and forwards it to a pool operation such as
 * countLoaders, getLoaderSet, clearSet or addLoader5. Lookups that need several criteria build an
 * AdCarrier query with its builder and pass it to selectLoader or fetchLoaders, so the pool
 * decides which loader matches. The inherited loaderSets map is the shared state, and only
 * describeSet reads it directly. Every method also times itself and prints the elapsed
 * milliseconds when they pass a fixed constant.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager2 extends LoaderPool implements AdLoaderCache {
    public AdCacheManager2() {
        // Appends to the inherited log tag rather than replacing it, so log lines keep the
        // parent's tag followed by a decoded suffix.
        this.logTag += StringDecoder.decode("");
    }

    @Override
    public int getPriority(String str, boolean fallbackEnabled) {
        // Start of the timing wrapper repeated in every method below: elapsed wall-clock
        // milliseconds are compared with a fixed constant and printed only when larger, and the
        // return value is not affected.
        long startTime = System.currentTimeMillis();
        // Despite the method name, the result is the loader count from the pool for the prefixed
        // key, with fallbackEnabled passed through unchanged.
        int count = countLoaders(StringDecoder.decode("") + str, fallbackEnabled);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return count;
    }

    @Override
    public void onEmptyQueue(int i) {
        long startTime = System.currentTimeMillis();
        // Only positive values lead to a log line and a replenish request; zero or negative input
        // runs nothing but the timing check.
        if (i > 0) {
            AppLogger.debug(this.logTag, StringDecoder.decode("") + i + StringDecoder.decode(""));
            // The number is turned into a string and passed to the preload singleton as its first
            // argument, with an empty second argument.
            AdPreloadManager.getInstance().replenishIfNeeded(String.valueOf(i), "");
        }
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877823L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public AdLoader getLoader(String str) {
        long startTime = System.currentTimeMillis();
        // Builds a query with cached and active both false and no current loader, unlike
        // getOrCreate and findLoader, which set cached to true.
        AdCarrier search = AdCarrier.Builder.of(StringDecoder.decode("") + str).withCached(false).withLoader(null).withActive(false).build();
        AdLoader loader = selectLoader(search);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return loader;
    }

    @Override
    public Set<CachedLoader> getEntries(String position, boolean includeNormal) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> entries = getLoaderSet(StringDecoder.decode("") + position, includeNormal);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return entries;
    }

    @Override
    public void remove(String str) {
        long startTime = System.currentTimeMillis();
        clearSet(StringDecoder.decode("") + str);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public void putLoader(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The loader is prepared before the pool sees it; a null adLoader throws
        // NullPointerException here, before anything is stored.
        adLoader.prepareForCache();
        addLoader5(StringDecoder.decode("") + str, adLoader);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public AdLoader getOrCreate(String position, @Nullable AdLoader currentLoader, boolean isReady, boolean isExpired) {
        long startTime = System.currentTimeMillis();
        // This query sets cached to true and carries the caller's current loader, with isReady
        // mapped to the active flag and isExpired to the debug flag.
        AdCarrier search = AdCarrier.Builder.of(StringDecoder.decode("") + position).withCached(true).withLoader(currentLoader).withActive(isReady).withDebug(isExpired).build();
        AdLoader loader = selectLoader(search);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedLoader>> allSets = getAllSets();
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return allSets;
    }

    @Override
    public void replace(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passes the raw key to putLoader, which adds the prefix once and repeats the
        // prepare-and-add path; nothing is removed first here.
        putLoader(str, adLoader);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public String describeSet(String position) {
        long startTime = System.currentTimeMillis();
        // Reads loaderSets directly, so the key needs the same prefix that the pool's other
        // operations use.
        String str3 = StringDecoder.decode("") + position;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        ConcurrentSkipListSet<CachedLoader> set = this.loaderSets.get(str3);
        // For an unknown key the result is just the builder's initial decoded text, never null.
        if (set != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(str3);
            sb.append(StringDecoder.decode(""));
            // Walks the skip-list set in its sort order, appending each entry's loader log tag and
            // a decoded separator; the concurrent set's iterator tolerates changes made during the
            // loop and may or may not show them.
            for (CachedLoader next : set) {
                sb.append(next.loader.logTag);
                sb.append(StringDecoder.decode(""));
            }
        }
        String result = sb.toString();
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return result;
    }

    @Override
    public boolean contains(String str) {
        long startTime = System.currentTimeMillis();
        // Returns the pool's readiness check for the key, not plain membership.
        boolean contains = isLoaderReady(StringDecoder.decode("") + str);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return contains;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String str) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> set = getSet(StringDecoder.decode("") + str);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return set;
    }

    @Override
    public AdLoader findLoader(String position, boolean isCached) {
        long startTime = System.currentTimeMillis();
        // Sets cached to true but gives no loader and active false, and passes isCached through as
        // the debug flag.
        AdCarrier search = AdCarrier.Builder.of(StringDecoder.decode("") + position).withCached(true).withLoader(null).withActive(false).withDebug(isCached).build();
        AdLoader loader = selectLoader(search);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return loader;
    }

    @Override
    public void putFromProvider(String str, AdComponent adComponent) {
        long startTime = System.currentTimeMillis();
        // The component is asked with the raw key while the pool receives the prefixed one; the
        // returned loaders are added together under the prefixed key.
        putLoaders(StringDecoder.decode("") + str, adComponent.getLoaderSet(str));
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public void cacheLoader(String position, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Forwards to removeLoader2 with the prefixed key, not to the addLoader5 path that
        // putLoader uses.
        removeLoader2(StringDecoder.decode("") + position, adLoader);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
    }

    @Override
    public AdLoader[] getLoaders(String position, @Nullable AdLoader loader, boolean fillMode) {
        long startTime = System.currentTimeMillis();
        // Returns every match rather than one: the query sets cached and debug to true, clears
        // title and tag, passes the given loader and maps fillMode to the active flag.
        AdLoader[] loaders = fetchLoaders(AdCarrier.Builder.of(StringDecoder.decode("") + position).withCached(true).withTitle(null).withTag(null).withLoader(loader).withActive(fillMode).withDebug(true).build());
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return loaders;
    }


    @Override
    public AdLoader getLoaderWithPlatform(String format, String position, int weight) {
        long startTime = System.currentTimeMillis();
        // Only format gets the prefix; position and weight reach pollLoader unchanged.
        AdLoader loader = pollLoader(StringDecoder.decode("") + format, position, weight);
        long methodTime = System.currentTimeMillis() - startTime;
        if (methodTime > 1758191877822L) {
            System.out.println(methodTime + "");
        }
        return loader;
    }

    /**
     * Passes s to the pool constructor and skips the log-tag suffix that the no-argument
     * constructor adds.
     */
    public AdCacheManager2(String s) {
        super(s);
    }
}
