/*
 * Caches values under a model plus width and height in an LruCache, using pooled CacheKey objects
 * so lookups need no new key. put hands its key to the cache, which returns it to the pool on
 * eviction; get borrows a key only for the lookup and returns it right away. Keys match on width,
 * height and model.equals.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

import java.util.Queue;

public class DimensionCache<A, B> {
  private static final int DEFAULT_SIZE = 250;
  private final LruCache<CacheKey<A>, B> cache;

  public DimensionCache() {
    this(DEFAULT_SIZE);
  }

  /**
   * The limit is passed straight to LruCache; the no-argument form uses 250.
   */
  public DimensionCache(final long memory) {
    this.cache =
        new LruCache<CacheKey<A>, B>(memory) {
          @Override
          public void onItemEvicted(
              @NonNull CacheKey<A> key, @Nullable B value) {
            // An evicted entry's key goes back to the pool for reuse by later obtain calls.
            key.recycle();
          }
        };
  }

  public void clear() {
    this.cache.clearMemory();
  }

  public void put(A model, int width, int height, B value) {
    CacheKey<A> key =
        CacheKey.obtain(model, width, height);
    this.cache.put(key, value);
  }

  @Nullable
  public B get(A model, int width, int height) {
    CacheKey<A> key =
        CacheKey.obtain(model, width, height);
    B value = this.cache.get(key);
    // Safe to recycle here because a hit matches the cache's own stored key, not this one.
    key.recycle();
    return value;
  }

  @VisibleForTesting
  public static final class CacheKey<A> {
    private static final Queue<CacheKey<?>> POOL =
        Util.createQueue(0);
    private int width;
    private int height;
    private A model;

    private CacheKey() {}

    /**
     * Polls the shared pool under its lock and allocates only when the pool is empty; init then
     * overwrites every field, so no stale model survives reuse.
     */
    public static <A> CacheKey<A> obtain(A model, int width, int height) {
      CacheKey pooled;
      synchronized (POOL) {
        pooled = (CacheKey) POOL.poll();
      }

      CacheKey key = pooled;
      if (pooled == null) {
        key = new CacheKey();
      }

      key.init(model, width, height);
      return key;
    }

    private void init(A model, int width, int height) {
      this.model = model;
      this.width = width;
      this.height = height;
    }

    @Override
    public boolean equals(Object o) {
      boolean isKey = o instanceof CacheKey;
      boolean result = false;
      if (!isKey) {
        return false;
      } else {
        CacheKey other = (CacheKey) o;
        if (this.width == other.width && this.height == other.height) {
          if (this.model.equals(other.model)) {
            result = true;
          }

          return result;
        } else {
          return false;
        }
      }
    }

    @Override
    public int hashCode() {
      // Example: height 2 and width 3 give (2 * 31 + 3) * 31 = 2015, plus the model's hash code.
      return (this.height * 31 + this.width) * 31 + this.model.hashCode();
    }

    public void recycle() {
      synchronized (POOL) {
        POOL.offer(this);
      }
    }
  }
}
