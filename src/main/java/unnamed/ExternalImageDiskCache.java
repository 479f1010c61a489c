/*
 * Gives DiskLruCacheFactory a provider that resolves the directory on every request, plus a size. The
 * shorter constructors default the folder name to "image_manager_disk_cache" and the size to
 * 262144000.
 */
package unnamed;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;

import java.io.File;

/**
 * Disk cache placed in the application's external cache directory.
 */
@Deprecated
public final class ExternalImageDiskCache extends DiskLruCacheFactory {

  public ExternalImageDiskCache(final Context context) {
    this(context, "image_manager_disk_cache", 262144000);
  }

  public ExternalImageDiskCache(final Context context, final int diskCacheSize) {
    this(context, "image_manager_disk_cache", diskCacheSize);
  }

  public ExternalImageDiskCache(
      final Context context, final String diskCacheFolderName, final int diskCacheSize) {
    super(
        new DiskLruCacheFactory.CacheDirectoryGetter() {
          @Override
          public File getCacheDirectory() {
            // getExternalCacheDir returns null when shared storage is unavailable, and the
            // provider passes that null on.
            File cacheDirectory = context.getExternalCacheDir();
            if (cacheDirectory == null) {
              return null;
            }
            // A null folder name puts the cache directly in the external cache directory.
            if (diskCacheFolderName != null) {
              return new File(cacheDirectory, diskCacheFolderName);
            }
            return cacheDirectory;
          }
        },
        diskCacheSize);
  }
}
