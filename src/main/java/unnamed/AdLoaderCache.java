/*
 * Declares a store of AdLoader instances keyed by ad unit id, which is itself an AdComponent. Only
 * the signatures are given here, so lookup, creation, replacement and priority rules belong to the
 * implementations.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

public interface AdLoaderCache extends AdComponent {
    String CACHE_KEY = StringDecoder.decode("");

    int getPriority(String key, boolean from_ad_source);

    AdLoader getLoader(String adUnitId);

    void remove(String adUnitId);

    void putLoader(String adUnitId, AdLoader loader);

    AdLoader getOrCreate(String adUnitId, @Nullable AdLoader loader, boolean fromAdSource, boolean onlyCache);

    boolean contains(String adUnitId);

    AdLoader findLoader(String adUnitId, boolean fromAdSource);

    void cacheLoader(String adUnitId, AdLoader loader);

    AdLoader[] getLoaders(String adUnitId, @Nullable AdLoader belowLoader, boolean checkAsyncLoader);

    Set<CachedLoader> getEntries(String adUnitId, boolean includeNormal);

    void replace(String adUnitId, AdLoader loader);

    void putFromProvider(String adUnitId, AdComponent adComponent);

}
