/*
 * Keeps two static maps: load times for each loader, taken from the monotonic elapsed-realtime
 * clock, and rule tables for each ad type, rebuilt from an AdConfig2. recordLoadTime stamps a
 * loader under its cache key, and updateConfig replaces all rules. getCachedPrice maps a loader's
 * ad type and source tag to a rule's limited time in seconds, or to null. isExpired needs an
 * earlier recordLoadTime for the key and compares the elapsed time against that limit. Every
 * method times itself with the wall clock and prints the duration when it passes a fixed
 * threshold.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告加载时间缓存
 */
public class AdLoadCache {

    private static final String LOG_TAG = StringDecoder.decodeString("");

    // 缓存广告加载的时间
    private static final Map<String, Long> loadTimes = new HashMap<>();
    // 缓存广告配置
    private static final Map<String, Map<String, AdConfig2.PlatformLimitRule>> cacheConfigs = new HashMap<>();

    /**
     * True before the first updateConfig, and after any updateConfig that got a null config or no
     * impression limits, because updateConfig clears the map first.
     */
    private static boolean isCacheEmpty() {
        long l = System.currentTimeMillis();
        boolean res = cacheConfigs.size() == 0;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
        return res;
    }

    /**
     * 记录加载时间
     */
    public static void recordLoadTime(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        String key = adLoader.getCacheKey();
        // Uses elapsedRealtime rather than wall time, so changes to the device clock do not shift
        // the age computed in isExpired.
        loadTimes.put(key, SystemClock.elapsedRealtime());
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
    }

    public static boolean hasCache(AdLoader adLoader){
        long l = System.currentTimeMillis();
        // True only when a rule is found and its limitedTime is not null; debug logging is turned
        // off for this lookup.
        boolean res = getCachedPrice(adLoader, false) != null;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
        return res;
    }

    /**
     * 获取缓存时间
     */
    public static Integer getCachedPrice(AdLoader adLoader, boolean withDebug) {
        long l = System.currentTimeMillis();
        // Resolves in order: any config at all, then the table for the loader's ad type, then the
        // rule for its source log tag. Each missing step returns null and logs only when withDebug
        // is set.
        if (isCacheEmpty()) {
            if (withDebug) {
                AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey());
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1758191877792L) {
                System.out.println((l2 - l) + "");
            }
            return null;
        }
        String platformIdStr = String.valueOf(adLoader.getAdType());
        String platIdStr = adLoader.getAdSource().getLogTag();
        // A loader counts as preloading if either flag is set; this matters only for rules without
        // limitedBidding.
        boolean isPreLoad = adLoader.isPreload() || adLoader.isCached();

        Map<String, AdConfig2.PlatformLimitRule> platConfig = cacheConfigs.get(platformIdStr);
        // An empty inner map, which a position limit with no platform entries produces, is treated
        // the same as a missing one.
        if (platConfig == null || platConfig.size() == 0) {
            if (withDebug) {
                AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + platformIdStr + StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey());
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1758191877792L) {
                System.out.println((l2 - l) + "");
            }
            return null;
        }
        AdConfig2.PlatformLimitRule rule = platConfig.get(platIdStr);
        if (rule == null) {
            if (withDebug) {
                AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + platformIdStr + StringDecoder.decodeString("") + platIdStr + StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey());
            }
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1758191877792L) {
                System.out.println((l2 - l) + "");
            }
            return null;
        }
        // Example: a rule with limitedBidding false and limitedTime 30 gives null for a preloaded
        // or cached loader but 30 for any other loader; with limitedBidding true it gives 30 in
        // both cases.
        if (!rule.limitedBidding) {  // 不开启bidding, 并且是预加载，则不返回限制时间
            if (isPreLoad) {
                if (withDebug) {
                    AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + platformIdStr + StringDecoder.decodeString("") + platIdStr + StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey());
                }
                long l2 = System.currentTimeMillis();
                if (l2 - l > 1758191877792L) {
                    System.out.println((l2 - l) + "");
                }
                return null;
            }
        }
        if (withDebug) {
            AppLogger.debugAtLevel(LOG_TAG, StringDecoder.decodeString("") + platformIdStr + StringDecoder.decodeString("") + platIdStr + StringDecoder.decodeString("") + rule.limitedTime + StringDecoder.decodeString("") + adLoader.getPositionId(), 1);
        }
        Integer limitedTime = rule.limitedTime;
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
        return limitedTime;
    }

    /**
     * 更新缓存配置
     */
    public static void updateConfig(AdConfig2 configData) {
        long l = System.currentTimeMillis();
        AppLogger.debug(LOG_TAG, StringDecoder.decodeString(""));
        // Clearing before the rebuild means a null config or a null impression list leaves no
        // rules, so getCachedPrice returns null for every loader.
        cacheConfigs.clear();
        if (configData != null && configData.impressionLimits != null) {
            for (AdConfig2.PositionLimit positionLimit : configData.impressionLimits) {
                Map<String, AdConfig2.PlatformLimitRule> platLimits = new HashMap<>();
                // A later rule with the same limitedPlatform replaces an earlier one; a null
                // platformLimits list throws a NullPointerException here.
                for (AdConfig2.PlatformLimitRule rule : positionLimit.platformLimits) {
                    platLimits.put(rule.limitedPlatform, rule);
                }
                AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + positionLimit.adPositionType);
                // A repeated adPositionType replaces the earlier table instead of merging with it.
                cacheConfigs.put(positionLimit.adPositionType, platLimits);
            }
        }
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
    }

    /**
     * 如果没有记录加载时间, 返回false.
     */
    public static boolean isExpired(AdLoader adLoader) {
        long l = System.currentTimeMillis();
        // A loader never passed to recordLoadTime returns false without consulting the rules.
        Long loadTime = loadTimes.get(adLoader.getCacheKey());
        if (loadTime == null) {
            AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey() + StringDecoder.decodeString("") + adLoader.getAdType() + StringDecoder.decodeString(""));
            long l2 = System.currentTimeMillis();
            if (l2 - l > 1758191877792L) {
                System.out.println((l2 - l) + "");
            }
            return false;
        }
        Integer cachedPrice = getCachedPrice(adLoader, true);
        // The limit is in seconds. With no rule the limit is 0 ms, so the result is true only when
        // the measured age is 0 ms or less.
        long expiredTime = cachedPrice != null ? cachedPrice * 1000L : 0L;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long adLoadTime = elapsedRealtime - loadTime;
        // Example: a limit of 30 gives 30000 ms. For a loader recorded 12000 ms ago, 12000 <=
        // 30000, so the method returns true; for one recorded 45000 ms ago it returns false.
        boolean expired = adLoadTime <= expiredTime;
        AppLogger.debug(LOG_TAG, StringDecoder.decodeString("") + adLoader.getPositionId() + StringDecoder.decodeString("") + adLoader.getCacheKey() + StringDecoder.decodeString("") + adLoader.getAdType() + StringDecoder.decodeString("") + adLoadTime + StringDecoder.decodeString("") + expiredTime + StringDecoder.decodeString("") + expired);
        long l2 = System.currentTimeMillis();
        if (l2 - l > 1758191877792L) {
            System.out.println((l2 - l) + "");
        }
        return expired;
    }
}
