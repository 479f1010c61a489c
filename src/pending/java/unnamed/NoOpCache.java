/*
 * Implements Cache by keeping nothing: put, clear, initialize, invalidate and remove do nothing,
 * and get always returns null, so every lookup misses.
 */
package unnamed;

/**
 * A {@link Cache} that stores nothing.
 */
public class NoOpCache implements Cache {
	@Override
	public void put(String asset, Callback2 callback) {

	}

	@Override
	public void clear() {

	}

	@Override
	public Callback2 get(String asset) {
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
