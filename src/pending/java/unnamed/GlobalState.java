/*
 * Holds process-wide static state: the application context, a service host built from a config, a
 * lazily created device id store, a component helper, an event registry, and values read through
 * plain getters. init must run before getService or getManager, since both rely on the context it
 * stores; getManager passes whatever context is stored at its first call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public final class GlobalState {
    private static volatile String sessionId;
    private static boolean enabled;
    private static String tag = "default";
    private static volatile DeviceIdStore manager = null;
    private static long startTimeMillis;
    private static volatile int mode;
    private static Context appContext;
    @SuppressLint("StaticFieldLeak")
    private static ServiceHost service;
    private static ComponentHelper helper = new ComponentHelper();
    private static EventRegistry registry = new EventRegistry();
    private static volatile ConcurrentHashMap<Integer, String> cache;

    public static int getMode() {
        return mode;
    }

    /**
     * Records the start time, stores the context, then builds the service host from that same
     * context; calling it again replaces all three.
     */
    public static void init(Context context, ServiceConfig config) {
        startTimeMillis = System.currentTimeMillis();
        appContext = context;
        service = new ServiceHost(appContext, config);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static long getStartTimeMillis() {
        return startTimeMillis;
    }

    public static ServiceHost getService() {
        return service;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static EventRegistry getRegistry() {
        return registry;
    }

    public static ComponentHelper getHelper() {
        return helper;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Builds the store from the stored context on the first call and reuses it once set.
     */
    public static DeviceIdStore getManager() {
        if (manager == null) {
            synchronized (GlobalState.class) {
                if (manager == null) {
                    manager = new DeviceIdStore(appContext);
                }
            }
        }
        return manager;
    }

    public static String getTag() {
        return tag;
    }

    public static ConcurrentHashMap<Integer, String> getCache() {
        return cache;
    }
}
