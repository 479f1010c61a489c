/*
 * Declares a file store keyed by Key: callers look up, fill through a writer callback, delete or
 * clear entries, and get an instance from a factory that may return null.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

public interface DiskCache2 {
    @Nullable
    File get(Key key);

    void put(Key key, DiskCache2.Writer2 writer);

    void delete(Key key);

    void clear();

    public interface Factory2 {
        /**
         * Equals 250 × 1024 × 1024.
         */
        int DEFAULT_SIZE = 262144000;
        String DEFAULT_DISK_CACHE_DIR = "image_manager_disk_cache";

        @Nullable
        DiskCache2 build();
    }

    public interface Writer2 {
        boolean write(@NonNull File file);
    }
}
