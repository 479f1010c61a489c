/*
 * Operations a loader pool offers: fetching, creating, adding, updating, listing and removing ad
 * loaders, plus filtering by price through another component. Every call is keyed by a title
 * string.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;

/**
 * 按广告位缓存的广告加载器池（默认池）
 */
public interface LoaderRepository extends AdComponent {

    AdLoader getLoader(String title, @Nullable AdLoader loader, boolean current, boolean newReq);

    void filterByPrice(String title, AdComponent executeRanking);

    void updateLoader(String title, AdLoader loader);

    Set<CachedLoader> getLoaders(String title, boolean needAttr);

    AdLoader[] getLoaderArray(String title, @Nullable AdLoader loader, boolean current);

    void removeLoaders(String title);

    AdLoader getLoader(String title);

    AdLoader createLoader(String title, boolean newReq);

    boolean hasLoader(String title);

    void addLoader(String title, AdLoader loader);

}
