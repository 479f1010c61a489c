/*
 * Maps a data object to a DataRewinder wrapper by picking a factory from its class. wrap first
 * tries an exact class match, then any registered factory whose data class is a supertype, and
 * finally a default factory that wraps the object as is. Both methods synchronize on the registry,
 * so registering and wrapping may interleave across threads.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>按数据的{@link Object#getClass()}选择包装器工厂的注册表。<p/>
 */
public class ObjectWrapperRegistry {
    private final Map<Class<?>, DataRewinder.Factory<?>> factories = new HashMap<>();
    /**
     * Fallback that wraps any object in ValueWrapper; its getDataClass throws, so passing it to
     * register would fail.
     */
    private static final DataRewinder.Factory<?> defaultFactory = new DataRewinder.Factory<Object>() {
        @Override
        @NonNull
        public DataRewinder<Object> build(@NonNull Object data) {
            return new ValueWrapper(data);
        }

        @Override
        @NonNull
        public Class<Object> getDataClass() {
            throw new UnsupportedOperationException("Not implemented");
        }
    };

    /**
     * 返回包装指定数据的新实例。
     * 先按数据的类精确查找工厂，找不到时取第一个数据类可接收该数据的工厂，否则使用默认工厂。
     *
     * @param toWrap 要包装的数据实例。
     * @param <T>    包装数据的类。
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public synchronized <T> DataRewinder<T> wrap(@NonNull T toWrap) {
        Preconditions.checkNotNull(toWrap);
        DataRewinder.Factory<?> result = factories.get(toWrap.getClass());
        if (result == null) {
            // HashMap iteration order is unspecified, so when several registered classes are
            // supertypes of the data, which factory wins is not fixed.
            for (DataRewinder.Factory<?> factory : factories.values()) {
                if (factory.getDataClass().isAssignableFrom(toWrap.getClass())) {
                    result = factory;
                    break;
                }
            }
        }

        if (result == null) {
            result = defaultFactory;
        }

        // Unchecked cast: correctness relies on each factory building a fetcher for the data it
        // was given.
        return ((DataRewinder.Factory<T>) result).build(toWrap);
    }

    /**
     * 按工厂的数据类注册工厂，同一数据类原有的工厂会被替换。
     */
    public synchronized void register(@NonNull DataRewinder.Factory<?> factory) {
        // Keyed by getDataClass, so registering a second factory for the same class replaces the
        // first.
        factories.put(factory.getDataClass(), factory);
    }

    /**
     * Returns the wrapped object unchanged from get, and recycle releases nothing.
     */
    public static final class ValueWrapper implements DataRewinder<Object> {
        private final Object data;

        public ValueWrapper(@NonNull Object data) {
            this.data = data;
        }

        @Override
        @NonNull
        public Object rewindAndGet() {
            return data;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }
    }
}
