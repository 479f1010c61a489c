/*
 * Makes the instances that SdkConfig2.getInstance and SdkConfig3.getInstance hand out: one per class, built
 * with its no-argument constructor on the first call and returned on every later one.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCreator {
    private static final ConcurrentHashMap<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();

    private ObjectCreator() {
    }

    public static <T> T create(Class<T> clazz) {
        return clazz.cast(INSTANCES.computeIfAbsent(clazz, c -> {
            try {
                return c.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }));
    }
}
