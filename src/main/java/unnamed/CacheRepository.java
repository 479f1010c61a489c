/*
 * Declares a pool of ad loaders keyed by position, with add, register, remove, clear, lookup,
 * peek, poll and obtain calls and a view of all sorted loader sets.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 按广告位、平台与应用标识缓存的广告加载器池（竞价池）
 */
public interface CacheRepository {

    Set<CachedLoader> loadCacheItems(String str, boolean z);

    void addLoader(String str, AdLoader adLoader);

    Collection<? extends SortedSet<CachedLoader>> getAllLoaders();

    void registerLoader(String str, AdLoader adLoader);

    void removeLoader(String str, AdLoader adLoader);

    /**
     * Lookups take a slot id plus nullable preKey and ttAppId filters. The get and obtain calls
     * also accept a nullable loader to exclude and a flag to ignore the load mark.
     */
    AdLoader[] getLoaders(String slotId, @Nullable String preKey, @Nullable String ttAppId, @Nullable AdLoader excludedLoader, boolean ignoreLoadMark);

    void clearLoaders(String str);

    boolean hasLoader(String posId, String spaceCode);

    AdLoader obtainLoader(String slotId, @Nullable String preKey, @Nullable String ttAppId, @Nullable AdLoader excludedLoader, boolean ignoreLoadMark, boolean isDebug);

    Set<CachedLoader> getLoaderSet(String str);

    void cacheFromProvider(String posId, AdComponent provider);

    AdLoader peekLoader(String slotId, @Nullable String preKey, @Nullable String ttAppId);

    AdLoader pollLoader(String slotId, @Nullable String preKey, @Nullable String ttAppId, boolean isDebug);

    boolean containsLoader(String slotId, @Nullable String preKey, @Nullable String ttAppId);

    AdLoader obtainLoaderAt(String str, String str2, int i);

}
