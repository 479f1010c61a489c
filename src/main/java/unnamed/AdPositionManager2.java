/*
 * Decides whether an ad position may be served and returns its preset configuration. A position id
 * is mapped to a numeric type, using remote position config first and then the URL lists in the
 * locally loaded bundle, and the type must appear in an enabled bundle. init installs a fresh
 * AdPositionConfig at once and replaces it on a background task, so queries made before loading
 * finishes see that fresh object. Type 5 has an extra gate: preloading it in getAd depends on a
 * persisted flag that setAdLimit sets. Every method times itself and prints the duration only past
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPositionManager2 implements AdLoader2 {

    public static final boolean DEBUG_MODE = false;
    public static final String TAG = StringDecoder.decode("");
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static AdLoader2 instance;
    /**
     * Supplies the bundle that loadConfigs installs.
     */
    private final AdPresetCache configLoader = new AdPresetCache();
    /**
     * Key of the persisted boolean that setAdLimit writes and isPositionDisabled reads for type 5.
     */
    private static final String KEY_POSITION_SHOWN = StringDecoder.decode("");
    /**
     * Written by the background load and read by query methods on other threads; volatile makes
     * the new reference visible to those readers.
     */
    private volatile AdPositionConfig configBundle;

    public static AdLoader2 getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPositionManager2();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        configBundle = new AdPositionConfig();
        final long startedAt = System.currentTimeMillis();
        // Loading runs off the calling thread, so init returns before the real bundle is in place.
        TaskExecutor2.execute(() -> {
            loadConfigs(context, startedAt);
        });
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
    }

    @Override
    public boolean hasAd(String positionId) {
        long startTime = System.currentTimeMillis();
        // An id found neither remotely nor in any URL list maps to type 0, which counts as enabled
        // only if some position declares type 0.
        int positionType = getPositionType(positionId);
        boolean b = isTypeEnabled(positionType);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
        return b;
    }
    
    @Override
    public @NonNull PositionConfigHolder getAd(String positionId, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        PositionConfigHolder result = new PositionConfigHolder();
        result.presetCacheUsed = false;

        // A non-preload request logs and returns an empty holder with presetCacheUsed false,
        // whatever the position type.
        if (!isPreload) {
            AppLogger.infoAtLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + positionId
                    + StringDecoder.decode(""), 2);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877539L) {
                System.out.println(duration+ "");
            }
            return result;
        }

        int positionType = getPositionType(positionId);
        boolean isSplashAd = (positionType == 5);
        boolean condition1 = isPositionDisabled(positionId);
        boolean condition2 = isTypeEnabled(positionType);

        // All three must hold: type 5, AppFlags.ENABLED with the shown flag still unset, and an
        // enabled bundle listing type 5. Once setAdLimit(id, 5) has run, this returns the empty
        // holder.
        boolean canReturnAd = isSplashAd && condition1 && condition2;
        if (canReturnAd) {
            // findPositionItem never returns null here, so toAdConfig is always called on an
            // object.
            result = findPositionItem(positionType).toAdConfig(true);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
        return result;
    }

    @Override
    public @NonNull PositionConfigHolder requestAd(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        // A nonzero caller type skips the lookup, so requestAd("x", 3) checks type 3 directly,
        // while requestAd("x", 0) resolves the type from the id.
        int targetType = (positionType != 0) ? positionType : getPositionType(positionId);
        // Unlike getAd, this path does not check the persisted shown flag.
        boolean enabled = isPositionEnabled(targetType);

        if (enabled) {
            AdPositionConfig.AdPosition item = findPositionItem(targetType);
            PositionConfigHolder b = item.toAdConfig(true);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877539L) {
                System.out.println(duration+ "");
            }
            return b;
        }
        PositionConfigHolder result = new PositionConfigHolder();
        result.presetCacheUsed = false;

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
        return result;
    }

    @Override
    public void setAdLimit(String positionId, int positionType) {
        long startTime = System.currentTimeMillis();
        // Remember that a type 5 position has been shown
        if (positionType == 5) {
            MmkvManager.getInstance2(StringDecoder.decode(""))
                    .putBoolean(KEY_POSITION_SHOWN, true);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
    }

    private void loadConfigs(Context context, long startedAtMs) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig loaded = configLoader.loadStrategy(context);
        // The whole bundle is replaced in one assignment, so readers see either the old object or
        // the new one.
        this.configBundle = loaded;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877540L) {
            System.out.println(duration+ "");
        }
    }
    private boolean isTypeEnabled(int positionType) {
        long startTime = System.currentTimeMillis();
        // isPositionEnabled repeats the bundle check, so this result equals
        // isPositionEnabled(positionType).
        boolean enabled = configBundle != null && configBundle.enabled && isPositionEnabled(positionType);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877540L) {
            System.out.println(duration+ "");
        }
        return enabled;
    }

    private boolean isPositionDisabled(String positionId) {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvManager.getInstance2(StringDecoder.decode(""));
        boolean startupLimit = mmkv.getBoolean(KEY_POSITION_SHOWN, false);
        // Returns true when ads are allowed: the global flag is on and type 5 has not yet been
        // recorded as shown.
        boolean b = AppFlags.ENABLED && !startupLimit;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877539L) {
            System.out.println(duration+ "");
        }
        return b;
    }

    private boolean isPositionEnabled(int type) {
        long startTime = System.currentTimeMillis();
        // This restriction comes before any bundle check, so while it holds, every type reports
        // false.
        if (SyncManager.getInstance().isRestricted() && TaskScheduler2.isRunning()) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877540L) {
                System.out.println(duration+ "");
            }
            return false;
        }
        if (configBundle == null || !configBundle.enabled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877540L) {
                System.out.println(duration+ "");
            }
            return false;
        }
        // Matches on type alone; the first position with an equal type decides the result.
        for (AdPositionConfig.AdPosition item : configBundle.positions) {
            if (type == item.positionType) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1758191877540L) {
                    System.out.println(duration+ "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877540L) {
            System.out.println(duration+ "");
        }
        return false;
    }

    private int getPositionType(String positionId) {
        long startTime = System.currentTimeMillis();
        // Remote position config takes priority and is used even when the local bundle is missing
        // or disabled.
        PositionConfigBean remote = AdCacheStore.getPositionConfig(positionId);
        if (remote != null) {
            int adPositionType = remote.getAdPositionType();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877540L) {
                System.out.println(duration+ "");
            }
            return adPositionType;
        }
        if (configBundle == null || !configBundle.enabled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877540L) {
                System.out.println(duration+ "");
            }
            return 0;
        }
        // Positions are scanned in list order, and the first one whose URL list contains an exact
        // match for the id supplies the type; positions without a URL list are skipped.
        for (AdPositionConfig.AdPosition item : configBundle.positions) {
            List<String> urls = item.urls;
            if (urls == null) continue;
            for (String url : urls) {
                if (url.equals(positionId)) {
                    int i = item.positionType;
                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1758191877540L) {
                        System.out.println(duration+ "");
                    }
                    return i;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877540L) {
            System.out.println(duration+ "");
        }
        return 0;
    }

    private AdPositionConfig.AdPosition findPositionItem(int positionType) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig.AdPosition found = null;
        // The bundle is read again here, so if loadConfigs swapped it after the caller's check,
        // the search runs against the new one.
        if (configBundle != null && configBundle.enabled) {
            for (AdPositionConfig.AdPosition p : configBundle.positions) {
                if (positionType == p.positionType) {
                    found = p;
                    break;
                }
            }
        }
        if (found == null) {
            // Falls back to a new empty position so callers can always call toAdConfig. This also
            // happens whenever the bundle is missing or disabled.
            found = new AdPositionConfig.AdPosition();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877540L) {
            System.out.println(duration+ "");
        }
        return found;
    }
}
