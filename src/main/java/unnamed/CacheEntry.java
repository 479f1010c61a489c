/*
 * Immutable pair of a length and its last-touch timestamp, both fixed at construction.
 */
package unnamed;

public final class CacheEntry {
    public final long length;
    public final long lastTouchTimestamp;

    public CacheEntry(long length, long lastTouchTimestamp) {
        this.length = length;
        this.lastTouchTimestamp = lastTouchTimestamp;
    }
}
