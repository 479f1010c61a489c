/*
 * Keeps one shared map of ad source configurations, keyed by source id and loaded from
 * AdCacheStore. initDefault or init must run first: getInstance throws IllegalStateException until
 * an instance exists. Callers then read entries through getConfig or getConfigs on that instance.
 * clear empties the current map and reloads it through initDefault.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceIdManager {
    public static final String TAG = StringDecoder.decode("");
    /**
     * The store's return value is assigned directly, so getConfig and getConfigs each treat a null
     * map as having no entries.
     */
    private Map<String, AdSourceIDConfig> configs = new HashMap<>();

    /**
     * Stays null until init runs, and init is the only place that assigns it.
     */
    private static AdSourceIdManager instance;

    private AdSourceIdManager() {
    }

    /**
     * clear reloads through this method, which passes null because init never reads its context.
     */
    public static void initDefault() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877732L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Creates the singleton if needed and reloads the ad source configs from the store.
     * The context is not used.
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceIdManager();
        }
        // Replaces the whole map rather than merging into it, so an entry that is no longer in the
        // store is gone after a reload.
        instance.configs = AdCacheStore.getAdSourceConfigs();
        // The check comes first so the map's toString is only built when logging is on.
        if (AppLogger.isEnabled()) {
            AppLogger.debugAtLevel(TAG, StringDecoder.decode("") + instance.configs.toString(), 2);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877732L) {
            System.out.println(duration + "");
        }
    }

    public static AdSourceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Fails fast instead of returning null, so a call made before init surfaces at once.
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877732L) {
                System.out.println(duration + "");
            }
            throw exception;
        }
        AdSourceIdManager result = instance;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877732L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public AdSourceIDConfig getConfig(String sourceId) {
        long startTime = System.currentTimeMillis();
        if (configs == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877732L) {
                System.out.println(duration + "");
            }
            return null;
        }
        // A key mapped to null and a key that is absent both give null. For example, with only "a"
        // stored, getConfig("b") returns null.
        if (configs.containsKey(sourceId)) {
            AdSourceIDConfig result = configs.get(sourceId);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877732L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877732L) {
                System.out.println(duration + "");
            }
            return null;
        }
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        // Callers never receive null here. Otherwise the live map itself is returned, so changes a
        // caller makes to it show up in later getConfig lookups.
        if (configs == null) {
            Map<String, AdSourceIDConfig> result = new HashMap<>();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877732L) {
                System.out.println(duration + "");
            }
            return result;
        }
        Map<String, AdSourceIDConfig> result = configs;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877732L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Drops the current configs and reloads them from the store.
     */
    public static void clear() {
        long startTime = System.currentTimeMillis();
        // Empties the map object that callers may still hold from getConfigs before initDefault
        // assigns a new one. The null check covers a call made before any init.
        if (instance != null) {
            instance.configs.clear();
        }
        initDefault();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877732L) {
            System.out.println(duration + "");
        }
    }
}
