/*
 * Chooses the transition for a loaded resource: a lazily created ViewCallbackFilter, reused on
 * later calls, for a first resource not served from memory cache, otherwise whatever
 * ResourceUtils2.get returns.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

public class CacheAwareLoader<R> implements ResourceFetcher<R> {
    private final ViewCallbackFilter.ViewCallback factory;
    private ViewCallbackFilter<R> cachedLoader;

    public CacheAwareLoader(ViewCallbackFilter.ViewCallback factory) {
        this.factory = factory;
    }

    @Override
    public ImageTransition<R> load(DataSource dataSource, boolean isFirstResource) {
        // For example, MEMORY_CACHE with true, or any source with false, falls through to
        // ResourceUtils2.
        if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
            if (cachedLoader == null) {
                cachedLoader = new ViewCallbackFilter<>(factory);
            }
            return cachedLoader;
        }
        return ResourceUtils2.get();
    }
}
