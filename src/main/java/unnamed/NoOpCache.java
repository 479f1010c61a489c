/*
 * Implements Cache by keeping nothing: put, clear, initialize, invalidate and remove do nothing,
 * and get always returns null, so every lookup misses.
 */
package unnamed;

import com.android.volley.Cache;

/**
 * A {@link Cache} that stores nothing.
 */
public class NoOpCache implements Cache {
	@Override
	public void put(String asset, Cache.Entry callback) {

	}

	@Override
	public void clear() {

	}

	@Override
	public Cache.Entry get(String asset) {
		return null;
	}

	@Override
	public void initialize() {

	}

	@Override
	public void invalidate(String assetPath, boolean soft) {

	}

	@Override
	public void remove(String asset) {

	}
}
