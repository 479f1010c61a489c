/*
 * Keeps up to MAX_POOL_SIZE (20) reusable objects: acquire hands out a pooled one or builds a new
 * one with the subclass's create, and release puts one back unless the pool is already full.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import java.util.Queue;

public abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_POOL_SIZE = 20;

    private final Queue<T> pool = Util.createQueue(MAX_POOL_SIZE);

    public abstract T create();

    /** Releases an object to the pool. If limit reached, object is discarded. */
    public void release(T object) {
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(object);
        }
    }

    /** Acquires an object from the pool or creates a new one if empty. */
    public T acquire() {
        T object = pool.poll();
        if (object == null) {
            object = create();
        }
        return object;
    }
}
