package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderCache extends LoaderRepository {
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

}
