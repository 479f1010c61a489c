/*
 * putLoader files a loader under a slot key; lookups return that key's set, one loader matched by
 * code id and type, or all sorted sets.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 广告加载器池的公共接口，按广告位键取出其中缓存的加载器集合
 */
public interface AdComponent {

    Set<CachedLoader> getLoaderSet(String key);

    void putLoader(String key, AdLoader loader);

    AdLoader getLoaderWithPlatform(String key, String codeId, int type);

    Collection<? extends SortedSet<CachedLoader>> getAllLoaders();

}
