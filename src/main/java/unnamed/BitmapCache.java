/*
 * Defines a string-keyed Bitmap cache: put stores under a key, get and remove look up that same
 * key, clear empties the cache, and keys lists what is stored.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * 图片缓存
 */
public interface BitmapCache {
    /**
     * 添加缓存
     * @param key 缓存key
     * @param bitmap 缓存的数据
     * @return true 添加成功 false 添加失败
     */
    boolean put(String key, Bitmap bitmap);

    /**
     * 获取缓存
     * @param key 需要获取缓存的key
     * @return 缓存中对应key 的bitmap对象
     */
    Bitmap get(String key);

    /**
     * 删除缓存
     * @param key 需要删除的key
     * @return 删除的缓存数据
     */
    Bitmap remove(String key);

    /**
     * 删除所有缓存
     */
    void clear();

    Collection<String> keys();
}
