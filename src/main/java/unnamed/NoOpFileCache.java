/*
 * Implements DiskCache2 without storing anything: get always returns null, put never calls the
 * writer, and delete and clear do nothing. Builder makes a new instance on every build call.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;

public class NoOpFileCache implements DiskCache2 {

    @Override
    public File get(Key key) {
        return null;
    }

    @Override
    public void put(Key key, DiskCache2.Writer2 writer) {}

    @Override
    public void delete(Key key) {}

    @Override
    public void clear() {}

    public static final class Builder implements DiskCache2.Factory2 {
        @Override
        public DiskCache2 build() {
            return new NoOpFileCache();
        }
    }
}
