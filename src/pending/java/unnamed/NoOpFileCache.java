/*
 * Implements DiskCache2 without storing anything: get always returns null, put never calls the
 * writer, and delete and clear do nothing. Builder makes a new instance on every build call.
 */
package unnamed;

import java.io.File;

public class NoOpFileCache implements DiskCache2 {

    @Override
    public File get(CacheKey3 key) {
        return null;
    }

    @Override
    public void put(CacheKey3 key, DiskCache2.Writer2 writer) {}

    @Override
    public void delete(CacheKey3 key) {}

    @Override
    public void clear() {}

    public static final class Builder implements DiskCache2.Factory2 {
        @Override
        public DiskCache2 build() {
            return new NoOpFileCache();
        }
    }
}
