/*
 * Stores cached ad loaders in per-key sorted sets inherited from LoaderPool and serves them
 * through the CacheRepository interface. Nearly every public method builds its pool key by
 * concatenating a decoded string with the caller's id, then hands off to a LoaderPool operation.
 * Methods that pick loaders pack their filters into a fresh AdCarrier for each call. describeSet
 * and hasLoader read the inherited loaderSets map directly, so they see the same sets that the
 * add, remove and clear methods change.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdCacheManager extends LoaderPool implements CacheRepository {

    /**
     * Appends a decoded suffix to the inherited logTag, which hasLoader later uses for its debug
     * log line.
     */
    public AdCacheManager() {
        logTag = logTag + StringDecoder.decode("");
    }

    /**
     * Returns the inherited two-argument getLoaderSet result for the prefixed key and passes z
     * through unchanged.
     */
    @Override
    public Set<CachedLoader> loadCacheItems(final String str, final boolean z) {
        final long startTime = System.currentTimeMillis();
        final Set<CachedLoader> set = getLoaderSet(StringDecoder.decode("") + str, z);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return set;
    }

    /**
     * prepareForCache runs before the loader is inserted, so the set only ever holds loaders that
     * have been prepared. A null adLoader throws a NullPointerException before the pool is
     * touched.
     */
    @Override
    public void addLoader(final String str, final AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        adLoader.prepareForCache();
        addLoader5(StringDecoder.decode("") + str, adLoader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders() {
        final long startTime = System.currentTimeMillis();
        final Collection<? extends SortedSet<CachedLoader>> sets = getAllSets();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return sets;
    }

    /**
     * Calls addLoader with the raw str, so the key prefix is added only once, inside addLoader.
     * Prefixing here as well would file the loader under a key that the other methods never look
     * up.
     */
    @Override
    public void registerLoader(final String str, final AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        addLoader(str, adLoader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * The key is formed exactly as in addLoader, so the same str reaches the same set.
     */
    @Override
    public void removeLoader(final String str, final AdLoader adLoader) {
        final long startTime = System.currentTimeMillis();
        removeLoader2(StringDecoder.decode("") + str, adLoader);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Returns every matching loader through fetchLoaders rather than one. Debug is fixed to true
     * here, while obtainLoader takes it from the caller. excludedLoader goes into withLoader and
     * ignoreLoadMark goes into withActive.
     */
    @Override
    public AdLoader[] getLoaders(final String slotId, @Nullable final String preKey, @Nullable final String ttAppId, @Nullable final AdLoader excludedLoader, final boolean ignoreLoadMark) {
        final long startTime = System.currentTimeMillis();
        final AdLoader[] loaders = fetchLoaders(
                AdCarrier.Builder.of(StringDecoder.decode("") + slotId)
                        .withCached(true)
                        .withTitle(preKey)
                        .withTag(ttAppId)
                        .withLoader(excludedLoader)
                        .withActive(ignoreLoadMark)
                        .withDebug(true)
                        .build()
        );
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return loaders;
    }

    /**
     * If no set exists for the prefixed key, the result holds only the starting decoded text.
     * Otherwise the label and key are appended, then each loader's logTag with a separator, in the
     * set's sort order.
     */
    @Override
    public String describeSet(final String spaceCode) {
        final long startTime = System.currentTimeMillis();
        final StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        final String spaceCode2 = StringDecoder.decode("") + spaceCode;
        final ConcurrentSkipListSet<CachedLoader> loaderSet = loaderSets.get(spaceCode2);
        if (loaderSet != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(spaceCode2);
            sb.append(StringDecoder.decode(""));
            // Iterating a ConcurrentSkipListSet is weakly consistent. Loaders added or removed
            // during the loop may or may not appear, and no ConcurrentModificationException is
            // thrown.
            for (final CachedLoader loaderWrapper : loaderSet) {
                sb.append(loaderWrapper.loader.logTag);
                sb.append(StringDecoder.decode(""));
            }
        }
        final String description = sb.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return description;
    }

    @Override
    public void clearLoaders(final String str) {
        final long startTime = System.currentTimeMillis();
        clearSet(StringDecoder.decode("") + str);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Single-argument variant that reads through the inherited getSet instead of the two-argument
     * getLoaderSet.
     */
    @Override
    public Set<CachedLoader> getLoaderSet(final String str) {
        final long startTime = System.currentTimeMillis();
        final Set<CachedLoader> set = getSet(StringDecoder.decode("") + str);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return set;
    }

    /**
     * Returns true only if the set for the prefixed spaceCode holds a loader whose position loader
     * has a slot id equal to posId. A null spaceCode returns false at once.
     */
    @Override
    public boolean hasLoader(final String posId, final String spaceCode) {
        final long startTime = System.currentTimeMillis();
        if (spaceCode == null) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877817L) {
                System.out.println(elapsed+"");
            }
            return false;
        }
        final String spaceCode2 = StringDecoder.decode("") + spaceCode;
        if (loaderSets.containsKey(spaceCode2)) {
            ConcurrentSkipListSet<CachedLoader> cachedSet = loaderSets.get(spaceCode2);
            // filterSet runs only on a non-empty set, and its result replaces the local reference.
            // The stored set in loaderSets is not reassigned.
            if (cachedSet != null && !cachedSet.isEmpty()) {
                cachedSet = filterSet(cachedSet);
            }
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(logTag, StringDecoder.decode("") + spaceCode2 + StringDecoder.decode("") + cachedSet.toString());
            }
            Set<CachedLoader> candidates = cachedSet;
            // In custom mode, the non-idle loaders are copied into a new HashSet, so idle ones are
            // skipped without changing the stored set.
            if (AdConfigManager.getInstance().isCustomEnabled()) {
                candidates = new HashSet<CachedLoader>();
                for (final CachedLoader item : cachedSet) {
                    if (!isIdleLoader(item.loader)) {
                        candidates.add(item);
                    }
                }
            }
            for (CachedLoader wrapper : candidates) {
                final AdPositionLoader positionButton = wrapper.loader.getPositionLoader();
                // posId is the argument to equals, so a null posId simply never matches.
                if (positionButton != null && positionButton.getSlotId().equals(posId)) {
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191877817L) {
                        System.out.println(elapsed+"");
                    }
                    return true;
                }
            }
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return false;
    }

    /**
     * Returns a single loader through selectLoader with the same filters as getLoaders, except
     * that the debug flag comes from the caller.
     */
    @Override
    public AdLoader obtainLoader(final String slotId, @Nullable final String preKey, @Nullable final String ttAppId, @Nullable final AdLoader excludedLoader, final boolean ignoreLoadMark, final boolean isDebug) {
        final long startTime = System.currentTimeMillis();
        final AdLoader adLoader = selectLoader(
                AdCarrier.Builder.of(StringDecoder.decode("") + slotId)
                        .withCached(true)
                        .withTitle(preKey)
                        .withTag(ttAppId)
                        .withLoader(excludedLoader)
                        .withActive(ignoreLoadMark)
                        .withDebug(isDebug)
                        .build()
        );
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return adLoader;
    }

    /**
     * The provider is asked with the raw posId, but the result is stored under the prefixed key.
     * Lookups through this class therefore find it.
     */
    @Override
    public void cacheFromProvider(final String posId, final AdComponent provider) {
        final long startTime = System.currentTimeMillis();
        putLoaders(StringDecoder.decode("") + posId, provider.getLoaderSet(posId));
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
    }

    /**
     * Builds the carrier with cached set to false and sets no exclusion, active or debug flag, so
     * those keep whatever defaults AdCarrier.Builder gives them.
     */
    @Override
    public AdLoader peekLoader(final String slotId, @Nullable final String preKey, @Nullable final String ttAppId) {
        final long startTime = System.currentTimeMillis();
        final AdLoader adLoader = selectLoader(
                AdCarrier.Builder.of(StringDecoder.decode("") + slotId)
                        .withCached(false)
                        .withTitle(preKey)
                        .withTag(ttAppId)
                        .build()
        );
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return adLoader;
    }

    /**
     * Like obtainLoader without an excluded loader or active flag: cached is true and the debug
     * flag comes from the caller.
     */
    @Override
    public AdLoader pollLoader(final String slotId, @Nullable final String preKey, @Nullable final String ttAppId, final boolean isDebug) {
        final long startTime = System.currentTimeMillis();
        final AdLoader adLoader = selectLoader(
                AdCarrier.Builder.of(StringDecoder.decode("") + slotId)
                        .withCached(true)
                        .withTitle(preKey)
                        .withTag(ttAppId)
                        .withDebug(isDebug)
                        .build()
        );
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return adLoader;
    }

    /**
     * Only slotId gets the prefix; preKey and ttAppId reach isLoaderReadyFor unchanged.
     */
    @Override
    public boolean containsLoader(final String slotId, @Nullable final String preKey, @Nullable final String ttAppId) {
        final long startTime = System.currentTimeMillis();
        final boolean ready=isLoaderReadyFor(StringDecoder.decode("") + slotId, preKey, ttAppId);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return ready;
    }

    /**
     * The arguments (String, String, int) pick the inherited three-argument pollLoader, not this
     * class's four-argument pollLoader.
     */
    @Override
    public AdLoader obtainLoaderAt(String str, String str2, int i) {
        final long startTime = System.currentTimeMillis();
        final AdLoader adLoader = pollLoader(StringDecoder.decode("") + str, str2, i);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877817L) {
            System.out.println(elapsed+"");
        }
        return adLoader;
    }
}
