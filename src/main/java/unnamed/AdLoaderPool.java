/*
 * Adapts the LoaderPool base to the PoolRepository interface, turning each position-based call
 * into a base-class call under a derived key. The key is the result of StringDecoder.decode
 * concatenated with the position, the same form describeSet uses to read loaderSets directly.
 * Loader lookups become AdCarrier requests, built with cached, loader, active and related flags
 * and passed to selectLoader or fetchLoaders. Storing goes through putLoader, which prepares a
 * loader for caching before it is added.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderPool extends LoaderPool implements PoolRepository {

    public AdLoaderPool() {
        // Extends the inherited tag with a decoded suffix; the String constructor leaves the tag
        // to the superclass instead.
        logTag = logTag + StringDecoder.decode("");
    }

    @Override
    public int countCached(String pos, boolean isBid) {
        long startTime = System.currentTimeMillis();
        // Every keyed method here builds its key the same way, so counts, sets and lookups for one
        // pos all hit the same entry.
        int size = countLoaders(StringDecoder.decode("") + pos, isBid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return size;
    }

    @Override
    public void onEmptyQueue(int size) {
        long startTime = System.currentTimeMillis();
        AppLogger.debug(this.logTag, StringDecoder.decode(""));
        // An empty queue triggers a configuration reload on the BottomAdPoolManager singleton
        // rather than any change to this pool.
        BottomAdPoolManager.getInstance().refreshConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public Set<CachedLoader> getEntries(String pos, boolean isBid) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> loaderSet = getLoaderSet(StringDecoder.decode("") + pos, isBid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return loaderSet;
    }

    @Override
    public AdLoader getLoader(String pos, @Nullable AdLoader loader, boolean active) {
        long startTime = System.currentTimeMillis();
        // cached true requests a take from the cached loaders, passing along the given loader and
        // active flag; peekLoader differs by building with cached false and no loader.
        AdLoader selectLoader = selectLoader(AdCarrier.Builder.of(StringDecoder.decode("") + pos).withCached(true).withLoader(loader).withActive(active).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return selectLoader;
    }

    @Override
    public AdLoader peekLoader(String pos) {
        long startTime = System.currentTimeMillis();
        AdLoader selectLoader = selectLoader(AdCarrier.Builder.of(StringDecoder.decode("") + pos).withCached(false).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return selectLoader;
    }

    @Override
    public boolean hasLoader(String pos, boolean isBid) {
        long startTime = System.currentTimeMillis();
        boolean hasLoaders = hasLoaders(StringDecoder.decode("") + pos, isBid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return hasLoaders;
    }

    @Override
    public AdLoader fetchLoader(String s) {
        long startTime = System.currentTimeMillis();
        // Equivalent to getLoader with no loader and active false.
        AdLoader loader = getLoader(s, null, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return loader;
    }

    @Override
    public void removeLoaders(String pos) {
        long startTime = System.currentTimeMillis();
        // Clears the whole set stored under the keyed position.
        clearSet(StringDecoder.decode("") + pos);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders() {
        long startTime = System.currentTimeMillis();
        Collection<? extends SortedSet<CachedLoader>> allSets = getAllSets();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return allSets;
    }

    @Override
    public void addLoader(String pos, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // pos goes in raw because putLoader builds the key itself; keying it here as well would
        // prepend the decoded text twice.
        putLoader(pos, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        // Returns false regardless of pool state.
        return false;
    }

    @Override
    public String describeSet(String pos) {
        long startTime = System.currentTimeMillis();
        String key = StringDecoder.decode("") + pos;
        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        // A missing key leaves only the starting text; iteration over the skip-list set follows
        // its sort order and tolerates concurrent changes.
        ConcurrentSkipListSet<CachedLoader> set = this.loaderSets.get(key);
        if (set != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(key);
            sb.append(StringDecoder.decode(""));
            for (CachedLoader entry : set) {
                // Each entry is listed by its loader's log tag, each followed by the decoded
                // separator.
                sb.append(entry.loader.logTag);
                sb.append(StringDecoder.decode(""));
            }
        }
        String description = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return description;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String id) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> set = getSet(StringDecoder.decode("") + id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return set;
    }

    @Override
    public void putWithFactory(String pos, AdComponent component) {
        long startTime = System.currentTimeMillis();
        // The set is stored under the derived key, but the component receives the raw position to
        // build its loaders.
        putLoaders(StringDecoder.decode("") + pos, component.getLoaderSet(pos));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public void putLoader(String id, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Preparation happens before addLoader5 stores the loader, so it is never added
        // unprepared.
        loader.prepareForCache();
        addLoader5(StringDecoder.decode("") + id, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public void putLoaderSingle(String pos, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to removeLoader2 with the keyed position.
        removeLoader2(StringDecoder.decode("") + pos, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
    }

    @Override
    public AdLoader[] getLoaders(String pos, @Nullable AdLoader loader, boolean active) {
        long startTime = System.currentTimeMillis();
        // Like getLoader, but returns every match through fetchLoaders, with title and tag set
        // explicitly to null and the debug flag on.
        AdLoader[] fetchLoaders = fetchLoaders(AdCarrier.Builder.of(StringDecoder.decode("") + pos).withCached(true).withTitle(null).withTag(null).withLoader(loader).withActive(active).withDebug(true).build());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return fetchLoaders;
    }

    @Override
    public AdLoader getLoaderWithPlatform(String id, String type, int side) {
        long startTime = System.currentTimeMillis();
        // Only id is keyed; type and side reach pollLoader unchanged.
        AdLoader pollLoader = pollLoader(StringDecoder.decode("") + id, type, side);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877822L) System.out.println(elapsed + "");
        return pollLoader;
    }

    public AdLoaderPool(String tag) {
        // The tag goes straight to LoaderPool; unlike the no-argument constructor, no suffix is
        // appended.
        super(tag);
    }
}
