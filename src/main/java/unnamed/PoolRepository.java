/*
 * Declares the operations on a store of ad loaders keyed by position string. It can count and list
 * cached entries filtered by a bid flag, and it can get, peek, fetch, add and remove loaders. As
 * an AdComponent, any implementation is also an AdComponent. Which loader each method returns, and
 * how the boolean flags filter, is left to the implementation.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 兜底广告池中按广告位缓存的广告加载器池
 */
public interface PoolRepository extends AdComponent {

    int countCached(String pos, boolean isBid);

    Set<CachedLoader> getEntries(String pos, boolean isBid);

    AdLoader getLoader(String pos, @Nullable AdLoader loader, boolean active);

    AdLoader peekLoader(String pos);

    boolean hasLoader(String pos, boolean isBid);

    AdLoader fetchLoader(String s);

    void removeLoaders(String pos);

    void addLoader(String pos, AdLoader loader);

    void putWithFactory(String pos, AdComponent component);

    void putLoaderSingle(String pos, AdLoader loader);

    AdLoader[] getLoaders(String pos, @Nullable AdLoader loader, boolean active);

}
