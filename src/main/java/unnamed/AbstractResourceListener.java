/*
 * Gives listeners for ResourceT a default onRequestCleared that ignores its target, so subclasses
 * supply only onResourceReady, which receives the resource, its model, the target, a Glide
 * DataSource and first-resource and memory-cache flags.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;

/**
 * A {@link RequestListener} base that ignores cleared requests and leaves
 * {@link #onResourceReady} to subclasses.
 */
@Deprecated
public abstract class AbstractResourceListener<ResourceT>
		implements RequestListener<ResourceT> {
	
	public void onRequestCleared(Object target) {
		// Nothing to do
	}
	
	public abstract boolean onResourceReady(ResourceT resource, Object model,
			ResourceTarget<ResourceT> target, DataSource dataSource,
			boolean isFirstResource, boolean isFromMemoryCache);
	
}
