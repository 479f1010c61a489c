/*
 * Keeps the ad SDK's persisted state in MMKV stores and in a few process-wide memory caches: the
 * global ad config, per-position configs, the platform ID map and platform list, show counters for
 * positions, ad types and platforms, and the high-eCPM config. Reads check memory first where a
 * cache exists (adConfigCache, highEcpmConfigCache, the 20-entry position LRU) and otherwise parse
 * JSON from MMKV with fastjson. Failed parses are mostly reported as CacheErrorLog records that
 * carry the raw stored JSON. Writes serialize to JSON and encode into MMKV, some inline and some
 * inside tasks handed to TaskExecutor2, with the memory caches updated on the calling thread. The
 * show-count getters always return a usable object with non-null maps, and the policy methods
 * forward to CacheStore2.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告缓存中心
 */
public class AdCacheStore {
    private static final String positionStoreName = StringDecoder.decode("");// 广告位标识符对应的广告位展示配置
    private static final String storeName = StringDecoder.decode("");// 全局的广告相关配置
    private static final String adConfigKey = StringDecoder.decode("");// 广告配置本地缓存key
    private static final String lastUpdateKey = StringDecoder.decode("");// 广告配置最后一次更新时间缓存key
    private static final String sourceMapKey = StringDecoder.decode("");// 广告平台类型对应的广告平台广告ID本地缓存的key
    private static final String adSourceListKey = StringDecoder.decode("");// 广告平台详细配置本地缓存的key
    private static final String highEcpmConfigKey = StringDecoder.decode("");
    private static final String showCountKey = StringDecoder.decode("");//广告位当前展示的展示次数key
    private static final String typeShowCountKey = StringDecoder.decode("");//广告类型当前展示的展示次数key
    private static final String sourceShowCountKey = StringDecoder.decode("");//广告平台当前展示的展示次数key
    public static final String unusedKey = StringDecoder.decode("");

    /**
     * Filled once by refreshSessionId and then kept for the life of the process; it stays null
     * until initSessionId has run.
     */
    private static String sessionId;
    /**
     * 记录已标记的广告位ID
     */
    private static final Set<String> positionIdSet = new HashSet<>();

    /**
     * Position configs held only in memory through cachePositionConfigInMemory;
     * getAnyPositionConfig consults them only after both the LRU and MMKV miss, and they are never
     * written to MMKV.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Memory copy of the global ad config, filled by loadAdConfig and saveAdConfig but not by
     * getAdConfig; volatile so a value set on one thread is visible to readers on other threads.
     */
    private static volatile AdConfig2 adConfigCache = null;

    /**
     * Memory copy of the high-eCPM config; saveHighEcpmConfig sets it right after scheduling the
     * disk write, so getHighEcpmConfig can return the new value before it reaches MMKV.
     */
    private static volatile HighEcpmPositionConfigBean highEcpmConfigCache = null;

    /**
     * Counted in entries, not bytes, because the LruCache below does not override sizeOf, so each
     * entry counts as 1.
     */
    private static final int DEFAULT_AD_CACHE_STORE_CACHE_SIZE = 20;

    /**
     * An evicted entry is not lost: getPositionConfig re-reads it from positionStoreName and puts
     * it back in the cache.
     */
    private static volatile LruCache<String, PositionConfigBean> positionConfigLruCache = new LruCache<>(DEFAULT_AD_CACHE_STORE_CACHE_SIZE);

    /**
     * 初始化 sessionId
     */
    public static void initSessionId() {
        // Each method in this class brackets its work with two wall-clock readings and prints the
        // elapsed milliseconds only when they exceed a fixed threshold; the readings never affect
        // the returned value or the stored data.
        long start = System.currentTimeMillis();
        refreshSessionId();
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * sessionId 为空时获取并记录
     */
    private static void refreshSessionId() {
        long start = System.currentTimeMillis();
        // Fetches only when no id is held yet, so repeated calls keep the first id; an empty
        // string counts as missing and triggers a new fetch.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = ErrorReporter3.fetchSessionId();
            AppLogger.infoAtLevel(StringDecoder.decode(""),
                    StringDecoder.decode("") + sessionId, 2);
        } else {
            AppLogger.infoAtLevel(StringDecoder.decode(""),
                    StringDecoder.decode(""), 2);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取sessionId
     */
    public static String getSessionId() {
        long start = System.currentTimeMillis();
        // Returns the field as stored, without triggering a fetch, so callers before initSessionId
        // get null.
        String result = sessionId;
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 获取保存在本地的广告配置，更新时间
     */
    public static long getLastUpdateTime() {
        long start = System.currentTimeMillis();
        // MMKV returns 0 for a missing long, so 0 means saveAdConfig has never stored a config;
        // otherwise this is the System.currentTimeMillis() value taken at the last successful
        // save.
        long result = MmkvManager.getInstance2(storeName).decodeLong(lastUpdateKey);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 获取保存在本地的广告配置
     */
    public static AdConfig2 getAdConfig() {
        long start = System.currentTimeMillis();
        AdConfig2 result = null;
        // The read does not fill adConfigCache, so repeated calls before loadAdConfig or
        // saveAdConfig each parse the stored JSON again.
        if (adConfigCache != null) {
            result = adConfigCache;
        } else {
            try {
                // fastjson returns null for null text, so a device with no saved config gets null
                // here; a malformed string goes to the catch and also yields null.
                result = JSON.parseObject(MmkvManager.getInstance2(storeName).decodeString(adConfigKey, null), AdConfig2.class);
            } catch (Exception e) {
                // Parse errors are only logged here, and only when logging is enabled, whereas
                // loadAdConfig reports them as CacheErrorLog.
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                    AppLogger.warn(StringDecoder.decode(""),
                            StringDecoder.decode("") + e.getMessage());
                }
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 获取保存在本地的广告配置，并缓存到内存
     */
    public static AdConfig2 loadAdConfig() {
        long start = System.currentTimeMillis();
        AdConfig2 result = null;
        // Same lookup as getAdConfig, but a successful parse is kept in adConfigCache so later
        // calls skip MMKV.
        if (adConfigCache != null) {
            result = adConfigCache;
        } else {
            String json = null;
            try {
                json = MmkvManager.getInstance2(storeName).decodeString(adConfigKey, null);
                result = JSON.parseObject(json, AdConfig2.class);
                // When nothing is stored the parse gives null, the cache stays empty, and the next
                // call reads MMKV again.
                adConfigCache = result;
            } catch (Exception e) {
                // json is declared outside the try so the report carries the raw stored string
                // that failed to parse; it stays null if the MMKV read itself threw.
                CacheErrorLog errorLog = new CacheErrorLog();
                errorLog.value = json;
                errorLog.message = StringDecoder.decode("");
                ErrorReporter3.report(errorLog);
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 保存广告配置到本地
     */
    public static void saveAdConfig(AdConfig2 adConfig) {
        long start = System.currentTimeMillis();
        // A config with no position entries is ignored, so it cannot replace a stored non-empty
        // config or move the update time.
        if (adConfig != null && adConfig.positionAdTypeConfigs != null && !adConfig.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = MmkvManager.getInstance2(storeName);
                // Serializing first means a config that fails to serialize leaves the cache and
                // MMKV unchanged; the cache is set before the encodes, so it holds the new config
                // even if a later write throws.
                String json = JSON.toJSONString(adConfig);
                adConfigCache = adConfig;
                mmkv.encode(adConfigKey, json);
                // Written after the config itself and read back by getLastUpdateTime.
                mmkv.encode(lastUpdateKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 保存广告平台配置列表到本地
     */
    public static void saveAdSourceJson(String json) {
        long start = System.currentTimeMillis();
        // Null or empty input is skipped, leaving any previously stored list in place.
        if (!TextUtils.isEmpty(json)) {
            try {
                MMKV mmkv = MmkvManager.getInstance2(storeName);
                // The incoming string is decrypted before storing, so adSourceListKey holds the
                // plain JSON array that getAdSourceConfigs parses directly.
                String decrypted = EncryptedJsonUtils.decryptValue(json);
                mmkv.encode(adSourceListKey, decrypted);
            } catch (Exception e) {
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取保存在本地的广告平台配置列表
     */
    public static Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        long start = System.currentTimeMillis();
        // Created before the try and returned even after a failure, so callers get an empty map,
        // never null, when nothing is stored or parsing fails.
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String json = MmkvManager.getInstance2(storeName).decodeString(adSourceListKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig config : configs) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so lookups must use upper case; for
                        // example entries with platform "abc" and then "ABC" both map to "ABC",
                        // and the later one in the list wins. Entries without a platform are
                        // dropped.
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 获取广告平台类型对应的广告平台广告ID
     */
    public static Map<String, String> getSourceIdMap() {
        long start = System.currentTimeMillis();
        HashMap<String, String> result = null;
        String json = null;
        try {
            // sourceMapKey names both the MMKV store and the key inside it, matching
            // saveSourceIdMap; this data does not live in storeName.
            json = MmkvManager.getInstance2(sourceMapKey).decodeString(sourceMapKey, null);
            // Unlike getAdSourceConfigs, the result is null when nothing is stored or parsing
            // fails, so callers must check it.
            result = JSON.parseObject(json,
                    new TypeReference<HashMap<String, String>>() {
                    });
        } catch (Exception e) {
            CacheErrorLog errorLog = new CacheErrorLog();
            errorLog.value = json;
            errorLog.message = StringDecoder.decode("");
            ErrorReporter3.report(errorLog);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }


    /**
     * 保存广告平台类型对应的广告平台广告ID到本地
     */
    public static void saveSourceIdMap(Map<String, String> sourceIdMap) {
        long start = System.currentTimeMillis();
        try {
            // The whole map replaces the stored one in a single encode; there is no merge with
            // existing entries.
            MmkvManager.getInstance2(sourceMapKey).encode(sourceMapKey, JSON.toJSONString(sourceIdMap));
        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 保存广告位配置
     */
    public static void savePositionConfig(String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // The LRU is updated on the calling thread before the write task is handed off, so
        // getPositionConfig returns the new config even if the MMKV write has not run yet or
        // fails.
        positionConfigLruCache.put(positionId, config);
        TaskExecutor2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvManager.getInstance2(positionStoreName);
                String json = JSON.toJSONString(config);
                AppLogger.debugAtLevel(StringDecoder.decode(""),
                        StringDecoder.decode("") + json, 2);
                // Each position has its own key in positionStoreName, the same key that
                // getPositionConfig reads.
                mmkv.encode(positionId, json);
            } catch (Exception e) {
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1758191877825L) {
                System.out.println(taskEnd - taskStart + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 保存广告位配置，完成后执行 runnable
     */
    public static void savePositionConfigThen(String positionId, PositionConfigBean config, Runnable runnable) {
        long start = System.currentTimeMillis();
        positionConfigLruCache.put(positionId, config);
        // Uses TaskExecutor2.post rather than execute, and the follow-up runnable is queued from
        // inside this task, only after the write attempt.
        TaskExecutor2.post(() -> {

            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = MmkvManager.getInstance2(positionStoreName);
                String json = JSON.toJSONString(config);
                mmkv.encode(positionId, json);
            } catch (Exception e) {
            } finally {
                // Placed in finally, so the runnable is queued whether the write succeeded or
                // threw; its running does not prove that the config was persisted.
                TaskExecutor2.post(runnable);
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1758191877825L) {
                System.out.println(taskEnd - taskStart + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 根据广告位id获取保存的广告位配置
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        // Lookup order is the LRU, then the MMKV entry under positionId; the memory-only map is
        // not consulted here but only in getAnyPositionConfig.
        PositionConfigBean result = positionConfigLruCache.get(positionId);
        if (result == null) {
            String json = null;
            try {
                json = MmkvManager.getInstance2(positionStoreName).decodeString(positionId, null);
                // A missing key gives null and skips parsing, so an unknown position returns null
                // without a report.
                if (json != null) {
                    result = JSON.parseObject(json, PositionConfigBean.class);
                }
            } catch (Exception e) {
                CacheErrorLog errorLog = new CacheErrorLog();
                errorLog.key = positionId;
                errorLog.value = json;
                errorLog.message = StringDecoder.decode("");
                ErrorReporter3.report(errorLog);
                long end = System.currentTimeMillis();
                if (end - start > 1758191877824L) {
                    System.out.println(end - start + "");
                }
                // A corrupt entry is reported with its key and raw JSON, and the method returns
                // null at once, skipping the flagging and caching below.
                return null;
            }
        }
        if (result != null) {
            // These setters change the object in place, including one taken straight from the LRU,
            // so a config saved through savePositionConfig is flagged as coming from cache on its
            // first read; putting it again refreshes its recency in the LRU.
            result.setConfigFromCache(true);
            result.setAdPosId(positionId);
            positionConfigLruCache.put(positionId, result);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return result;
    }

    /**
     * 根据广告位id获取广告位配置，本地没有时取内存中的配置
     */
    public static PositionConfigBean getAnyPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        // Configs from the LRU or MMKV take priority; the in-memory map only covers positions
        // never stored or whose stored entry failed to parse.
        PositionConfigBean result = getPositionConfig(positionId);
        if (result != null) {
            long end = System.currentTimeMillis();
            if (end - start > 1758191877824L) {
                System.out.println(end - start + "");
            }
            return result;
        }
        PositionConfigBean memoryConfig = memoryPositionConfigs.get(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return memoryConfig;
    }

    public static void cachePositionConfigInMemory(String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Only memory is written; these entries are lost with the process and never enter the LRU.
        memoryPositionConfigs.put(positionId, config);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取策略id，有限制策略时返回 null
     */
    public static String getStrategyId(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = getPositionConfig(positionId);
        // A limit strategy suppresses the strategy id: limitStg "" with stgId "s1" returns "s1",
        // while any non-empty limitStg returns null, as does a position with no config.
        if (config != null && TextUtils.isEmpty(config.getLimitStg())) {
            String stgId = config.getStgId();
            long end = System.currentTimeMillis();
            if (end - start > 1758191877824L) {
                System.out.println(end - start + "");
            }
            return stgId;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return null;
    }

    /**
     * 保存广告类型每日/累计展示次数
     */
    public static void saveTypeShowCounts(TypeShowCounts counts) {
        long start = System.currentTimeMillis();
        // counts is serialized inside the task, so changes the caller makes after this call
        // returns may or may not appear in what gets written.
        TaskExecutor2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MmkvManager.getInstance2(storeName).encode(typeShowCountKey, JSON.toJSONString(counts));
            } catch (Exception e) {
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1758191877825L) {
                System.out.println(taskEnd - taskStart + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取广告类型每日/累计展示次数
     */
    public static TypeShowCounts getTypeShowCounts() {
        long start = System.currentTimeMillis();
        TypeShowCounts counts = null;
        String json = null;
        try {
            // decodeString without a default returns null for a missing key, which parses to null
            // and leads to the fresh object below.
            json = MmkvManager.getInstance2(storeName).decodeString(typeShowCountKey);
            counts = JSON.parseObject(json, TypeShowCounts.class);
        } catch (Exception e) {
            CacheErrorLog errorLog = new CacheErrorLog();
            errorLog.value = json;
            errorLog.message = StringDecoder.decode("");
            ErrorReporter3.report(errorLog);
        }
        // A fresh object is stamped with the current time; an object read from storage keeps its
        // stored creationTime, and each missing map is filled separately below, so stored JSON
        // that lacks a map still yields usable maps.
        if (counts == null) {
            counts = new TypeShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            counts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountMap == null) {
            counts.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.totalTypeShowCountMap == null) {
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountMapExcludeBingomobi == null) {
            counts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return counts;
    }

    /**
     * 保存广告平台每日展示次数
     */
    public static void saveSourceShowCounts(SourceShowCounts counts) {
        long start = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {

            long taskStart = System.currentTimeMillis();
            try {
                // Same pattern as saveTypeShowCounts, stored under sourceShowCountKey in the
                // global store.
                MmkvManager.getInstance2(storeName).encode(sourceShowCountKey, JSON.toJSONString(counts));
            } catch (Exception e) {
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1758191877825L) {
                System.out.println(taskEnd - taskStart + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取广告平台每日展示次数
     */
    public static SourceShowCounts getSourceShowCounts() {
        long start = System.currentTimeMillis();
        SourceShowCounts counts = null;
        String json = null;
        try {
            json = MmkvManager.getInstance2(storeName).decodeString(sourceShowCountKey);
            counts = JSON.parseObject(json, SourceShowCounts.class);
        } catch (Exception e) {
            CacheErrorLog errorLog = new CacheErrorLog();
            errorLog.value = json;
            errorLog.message = StringDecoder.decode("");
            ErrorReporter3.report(errorLog);
        }
        // Never returns null: a missing or unreadable entry gives a fresh object stamped with the
        // current time, and a stored one without its map gets an empty map.
        if (counts == null) {
            counts = new SourceShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todaySourcesShowCountMap == null) {
            counts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return counts;
    }

    /**
     * 保存广告位展示次数
     */
    public static void savePositionShowCounts(PositionShowCounts counts) {
        long start = System.currentTimeMillis();
        TaskExecutor2.execute(() -> {

            long taskStart = System.currentTimeMillis();
            try {
                // All positions share one JSON value under showCountKey, so each save replaces
                // every position's count with the contents of counts.
                MmkvManager.getInstance2(storeName).encode(showCountKey, JSON.toJSONString(counts));
            } catch (Exception e) {
            }
            long taskEnd = System.currentTimeMillis();
            if (taskEnd - taskStart > 1758191877825L) {
                System.out.println(taskEnd - taskStart + "");
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 获取广告位展示次数
     */
    @NonNull
    public static PositionShowCounts getPositionShowCounts() {
        long start = System.currentTimeMillis();
        PositionShowCounts counts = null;
        String json = null;
        try {
            json = MmkvManager.getInstance2(storeName).decodeString(showCountKey);
            // Empty or missing JSON is not parsed, so it goes straight to the default below
            // without a report.
            if (!TextUtils.isEmpty(json)) {
                counts = JSON.parseObject(json, PositionShowCounts.class);
            }
        } catch (Exception e) {
            CacheErrorLog errorLog = new CacheErrorLog();
            errorLog.value = json;
            errorLog.message = StringDecoder.decode("");
            ErrorReporter3.report(errorLog);
        }
        // This fallback, together with the null-map check below, is what keeps the @NonNull
        // contract.
        if (counts == null) {
            counts = new PositionShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.adPositionCurrentShowCountMap == null) {
            counts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return counts;
    }

    /**
     * 保存 HighEcpm 配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            // Only the scheduling is inside the try; an exception thrown later inside either task
            // is not caught here.
            TaskExecutor2.execute(() -> {
                long taskStart = System.currentTimeMillis();
                // Serialization runs in the execute task and the MMKV encode is posted as a second
                // task, so the stored JSON reflects the config as it was at serialization time.
                String json = JSON.toJSONString(config);
                TaskExecutor2.post(() -> {
                    long writeStart = System.currentTimeMillis();
                    MmkvManager.getInstance2(storeName).encode(highEcpmConfigKey, json);
                    long writeEnd = System.currentTimeMillis();
                    if (writeEnd - writeStart > 1758191877825L) {
                        System.out.println(writeEnd - writeStart + "");
                    }
                });
                long taskEnd = System.currentTimeMillis();
                if (taskEnd - taskStart > 1758191877825L) {
                    System.out.println(taskEnd - taskStart + "");
                }
            });
            // Set after the tasks are handed off, so readers see the new config before it is
            // written and even if the write later fails.
            highEcpmConfigCache = config;
        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 从 mmkv 中将 HighEcpm 配置 读取出来 转换成 HighEcpmPositionConfigBean
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config;
        // A cached config is returned without touching MMKV; otherwise the stored JSON is parsed
        // and cached, and a null result (nothing stored) leaves the cache empty so the next call
        // reads again.
        if (highEcpmConfigCache != null) {
            config = highEcpmConfigCache;
        } else {
            String json = null;
            try {
                json = MmkvManager.getInstance2(storeName).decodeString(highEcpmConfigKey, null);
                config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
                highEcpmConfigCache = config;
            } catch (Exception e) {
                CacheErrorLog errorLog = new CacheErrorLog();
                errorLog.value = json;
                errorLog.message = StringDecoder.decode("");
                ErrorReporter3.report(errorLog);
                // A parse failure is reported with the raw JSON and returns null without caching,
                // so the next call retries the read.
                config = null;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return config;
    }

    /**
     * 判断广告位id是否已标记
     */
    public static boolean isPositionPending(String positionId) {
        long start = System.currentTimeMillis();
        // Marks live only in memory, and nothing in this class removes an id, so a position stays
        // marked once added until the process ends.
        boolean pending = positionIdSet.contains(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
        return pending;
    }

    /**
     * 广告位id加入到标记集合中
     */
    public static void addPendingPosition(String positionId) {
        long start = System.currentTimeMillis();
        positionIdSet.add(positionId);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877824L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 保存策略次数
     */
    public static void savePolicyCounts(Catalog.Group2 group) {
        long start = System.currentTimeMillis();
        // The policy methods below pass straight through to CacheStore2; this class keeps no
        // policy state of its own.
        CacheStore2.updatePage(group);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 保存策略总次数
     */
    public static void savePolicyTotals(Catalog.Group2 group) {
        long start = System.currentTimeMillis();
        CacheStore2.savePage(group);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 读取广告策略
     */
    public static Catalog getPolicy() {
        long start = System.currentTimeMillis();
        Catalog catalog = CacheStore2.getCachedPages();
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return catalog;
    }

    /**
     * 保存策略
     */
    public static void savePolicy(Catalog catalog) {
        long start = System.currentTimeMillis();
        CacheStore2.cachePages(catalog);
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
    }

    /**
     * 判断策略开关是否开启
     */
    public static boolean isPolicyEnabled() {
        long start = System.currentTimeMillis();
        boolean enabled = CacheStore2.hasPages();
        long end = System.currentTimeMillis();
        if (end - start > 1758191877825L) {
            System.out.println(end - start + "");
        }
        return enabled;
    }

    /**
     * 广告位展示配置信息
     */
    public static class PositionShowCounts {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 广告位当前展示的次数(map -> 广告位标识符/展示次数)
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    /**
     * 广告类型展示配置信息
     */
    public static class TypeShowCounts {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 广告类型当天展示的次数(map -> 广告类型/展示次数)
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        /**
         * Keyed by ad type like todayTypeShowCountMap; getTypeShowCounts puts in an empty map when
         * the stored JSON lacks it.
         */
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * 广告平台展示配置信息
     */
    public static class SourceShowCounts {
        // 创建时间
        @JSONField(name = "creationTime")
        public long creationTime;
        // 广告平台当天展示的次数(map -> 广告平台/展示次数)
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }
}
