/*
 * Chooses the transition for a loaded resource: a lazily created ViewCallbackFilter, reused on
 * later calls, for a first resource not served from memory cache, otherwise whatever
 * NoTransition.get returns.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class CacheAwareLoader<R> implements TransitionFactory<R> {
    private final ViewCallbackFilter.ViewCallback factory;
    private ViewCallbackFilter<R> cachedLoader;

    public CacheAwareLoader(ViewCallbackFilter.ViewCallback factory) {
        this.factory = factory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // For example, MEMORY_CACHE with true, or any source with false, falls through to
        // ResourceUtils2.
        if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
            if (cachedLoader == null) {
                cachedLoader = new ViewCallbackFilter<>(factory);
            }
            return cachedLoader;
        }
        return NoTransition.get();
    }
}
