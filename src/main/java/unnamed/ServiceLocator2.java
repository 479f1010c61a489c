/*
 * Maps interface names to implementation classes, and creates one instance per implementation on
 * first lookup. init seeds AppEnvironment directly and maps both LoginService and UserService to
 * LoginManager. get returns a cached instance by type. Otherwise it finds the registered class by
 * canonical name, reuses any existing instance of exactly that class, or builds a new one,
 * preferring constructors that take the application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务定位：接口名 -> 实现类，实例按需创建并缓存；同一实现类只建一个实例。
 */
public class ServiceLocator2 {

    /**
     * Keyed by canonical name, so lookups must use the same canonical name that register was
     * given.
     */
    private static final Map<String, Class<?>> implementations = new ConcurrentHashMap<>();
    /**
     * Several types may point to one object; a lookup stores its result under the requested type
     * for later calls.
     */
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    /**
     * Stays null until init; before that, get builds implementations with their no-argument
     * constructor only.
     */
    private static Application application;

    public static void init(Application app) {
        application = app;
        // Seeded here, so get(AppEnvironment.class) finds this object without any registration.
        instances.put(AppEnvironment.class, new AppEnvironmentImpl(app));
        ClassRegistryLoader.preloadAll();
        // Both names map to LoginManager, so whichever of the two is asked for second reuses the
        // first's instance through the class scan in get.
        register(LoginService.class.getCanonicalName(), LoginManager.class);
        register(UserService.class.getCanonicalName(), LoginManager.class);
    }

    public static void register(String name, Class<?> implementation) {
        implementations.put(name, implementation);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> type) {
        Object instance = instances.get(type);
        if (instance == null) {
            Class<?> implementation = implementations.get(type.getCanonicalName());
            if (implementation == null) {
                // An unregistered type yields null rather than an exception.
                return null;
            }
            for (Object existing : instances.values()) {
                // Matches the exact class only; an instance of a subclass or superclass is not
                // reused.
                if (existing.getClass() == implementation) {
                    instances.put(type, existing);
                    return (T) existing;
                }
            }
            try {
                instance = application == null ? implementation.newInstance()
                        : create(implementation);
            } catch (Exception e) {
                // Any construction failure surfaces as IllegalStateException, and nothing is
                // cached for the type.
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return (T) instance;
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }

    /**
     * Tries public constructors in this order: one taking a Context, then one taking an
     * Application, then the no-argument one. The application is passed to whichever of the first
     * two matches.
     */
    private static Object create(Class<?> implementation) throws Exception {
        Object instance;
        try {
            instance = implementation.getConstructor(Context.class).newInstance(application);
        } catch (NoSuchMethodException e) {
            try {
                instance = implementation.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException e2) {
                // A class with none of the three public constructors fails here, and get wraps the
                // exception.
                instance = implementation.newInstance();
            }
        }
        // 持有 Application 的服务（如微信支付）在创建后拿到应用
        if (instance instanceof ApplicationHolder) {
            ((ApplicationHolder) instance).setApplication(application);
        }
        return instance;
    }
}
