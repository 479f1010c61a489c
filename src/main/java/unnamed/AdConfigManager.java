/*
 * Keeps the SDK's ad configuration in one shared instance. It holds a mapping from product IDs to
 * ad position IDs, and a server-supplied config that sets sampling, lists, prices and per-ad-type
 * strategies. The mapping starts from a persisted cache or a bundled asset file and is replaced by
 * a server list fetched later; cacheLock guards serverMap and localMap, and once serverMap has any
 * entry, lookups use it alone. The config comes from a cache younger than 30 minutes or from the
 * server, and applyConfig copies its fields into instance state and posts the result on EventBus.
 * A separate strategy fetch runs at most once at a time, gated by the requesting flag and the
 * timestamps lastFetchTime and lastAttemptTime.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告配置管理器
 * 负责管理渠道配置(productID->positionId映射)、服务器策略拉取、采样率和白名单等功能
 */
public class AdConfigManager {
    
    // 服务器下发的广告平台ID和广告位的映射，优先级最高
    private final Map<String, String> serverMap = new HashMap<>();
    
    // 初始化存储的配置，优先级次之
    private final Map<String, String> localMap = new HashMap<>();
    /**
     * Guards serverMap and localMap. The asset loader and the server-list callback take the write
     * lock, while hasPosition and getPositionId take the read lock, so lookups wait while either
     * of those loaders fills a map.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    
    // 配置更新状态标记
    @Deprecated
    private boolean legacyFlag;
    /**
     * Set by initialize when it does not schedule the delayed server-mapping request itself.
     * runPendingInit clears it before posting the request, so repeated calls post at most one
     * request.
     */
    private boolean initPending = false; // 初始化标志位
    private boolean overrideEnabled; // 是否启用覆盖，开启后isCustomEnabled直接返回true
    // 配置加锁，防止重复请求
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Raised at the start of loadConfig and lowered on both of its paths before any config is
     * applied or requested.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);
    
    // 时间戳 - 加载策略的时间
    private long lastFetchTime = -1;
    // 时间戳 - 最后一次成功拉取策略的时间
    private long lastAttemptTime = -1;
    // 刷新间隔
    private static final long REFRESH_INTERVAL_MS = 12 * 60 * 60 * 1000L; // 12小时
    // 默认超时阈值：5分钟
    private static final long DEFAULT_TIMEOUT_MS = 5 * 60 * 1000;
    
    // 后台拉取的配置的管理
    private String configId;
    /**
     * Filled lazily from the ad-source config by loadBidType and stays null until a matching
     * config exists. getBidType reports 1 while it is null.
     */
    private Integer bidType;
    /**
     * Parsed from newVersionWinPrice in applyConfig; getRatio substitutes 1 when it is null.
     */
    private BigDecimal ratio;
    /**
     * Parsed from faPrice right after ratio in the same try block. If only faPrice fails to parse,
     * ratio is already updated while this keeps its earlier value.
     */
    private BigDecimal ratioBackup;
    /**
     * Percentage used by shouldSample. applyConfig resets it to 100 when the config has no
     * uploadRate or when the config itself is null.
     */
    public int sampleRate = 100;
    /**
     * Set from the request-frequency section of the applied config; isWhiteListed treats null or
     * empty as matching nothing.
     */
    private List<String> whiteList;
    /**
     * Null until a config is applied; a null config replaces it with an empty list.
     */
    public List<String> preferredList; // 命中后直接采样的名单
    /**
     * Copied from bidCacheLimit on each applied config; getRetryCount maps any value below 1 back
     * to 3.
     */
    public int retryCount = 3;
    // 已触发过策略请求的key
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Keyed by adType. applyConfig adds or replaces entries but never removes them, so a type
     * missing from a newer config keeps its earlier strategy.
     */
    private final Map<Integer, AdConfig2.PositionAdTypeConfig> strategies = new HashMap<>();

    // 懒加载单例管理
    public static class InstanceHolder {
        /**
         * Holder-class idiom: the JVM creates INSTANCE on first access to InstanceHolder, and
         * class initialization is thread-safe, so every caller gets the same object without
         * explicit locking.
         */
        private static final AdConfigManager INSTANCE = new AdConfigManager();

        private InstanceHolder() { }
        
        public static AdConfigManager getInstance() {
            // The timing lines around each method body print to standard output only when the
            // elapsed milliseconds exceed the constant in the comparison; they never change a
            // method's result.
            long startTime = System.currentTimeMillis();
            AdConfigManager result = INSTANCE;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877831L) {
                System.out.println(executionTime + "");
            }
            return result;
        }
    }
    
    /**
     * Public entry point. It delegates to the holder, so the instance is built on the first call
     * rather than when this class loads.
     */
    public static AdConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdConfigManager result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Private, so the holder's instance is the only one created here.
     */
    private AdConfigManager() { }

    /**
     * Asks the server for the product-to-position list and records the round trip in a TaskRecord.
     * The start time is set now; the callback sets the end time and the level (-1 on failure, 0 on
     * a non-empty success) before ErrorReporter3 sends it. An empty list returns early without
     * reporting and leaves both maps as they are.
     */
    private void requestServerPositions() {
        long startTime = System.currentTimeMillis(); TaskRecord record = new TaskRecord();record.setTimestamp(SystemClock.uptimeMillis());
        // 统一调用fetch方法
        AdConfigManager3.getInstance(SdkFacade.getApplication()).fetchProdIdPosIdMap(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            // A failed fetch only reports the record. Both maps keep their current contents, so
            // lookups continue from cached or asset data.
            @Override
            public void onFail(String message) {
                long startTime = System.currentTimeMillis();
                record.setLevel(-1);
                record.setDeadline(SystemClock.uptimeMillis());ErrorReporter3.report(record);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877831L) {
                    System.out.println(executionTime + "");
                }
            }
            
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> positionBeans) {
                long startTime = System.currentTimeMillis();
                if (positionBeans.isEmpty()) {
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1758191877831L) {
                        System.out.println(executionTime + "");
                    }
                    return;
                }
                // 处理成功
                record.setDeadline(SystemClock.uptimeMillis());record.setLevel(0);ErrorReporter3.report(record);
                // New entries are merged into serverMap with put, so a product ID the server drops
                // keeps the value it got from an earlier fetch in this process.
                try {
                    // 使用写锁来独占访问映射表
                    cacheLock.writeLock().lock();
                    // 遍历列表，逐对添加到 HashMap 中
                    for (int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean position = positionBeans.get(i);
                        // A later bean with the same productID overwrites an earlier one: a list
                        // [A→1, A→2] leaves A mapped to 2.
                        serverMap.put(position.productID, position.positionId);
                    }
                    
                    // 当获得服务器数据的时候，清除旧有的数据，不需要考虑有无变化
                    if (!serverMap.isEmpty()) {
                        // localMap is no longer consulted once serverMap is non-empty, so it is
                        // cleared and the merged server map is persisted. The next initPositionMap
                        // then loads these server entries as its local cache.
                        localMap.clear();
                        AdCacheStore.saveSourceIdMap(serverMap);
                    }
                } finally {
                    // 使用完毕后，务必释放写锁
                    cacheLock.writeLock().unlock();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1758191877831L) {
                        System.out.println(executionTime + "");
                    }
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Seeds localMap. A non-empty persisted map wins and the asset file is skipped; otherwise the
     * asset is parsed on a TaskExecutor2 thread, so its file IO stays off the caller's thread.
     */
    private void initPositionMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> cachedMap = AdCacheStore.getSourceIdMap();
        // A null map and an empty map are handled alike: both fall through to the asset load.
        if (cachedMap != null && !cachedMap.isEmpty()) {
            // 一次性放入所有缓存数据，无需循环
            localMap.putAll(cachedMap);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        // 子线程处理IO
        TaskExecutor2.execute(() -> loadLocalPositions());
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Static bridge, so code holding only a reference, such as the runnable in runPendingInit, can
     * start the private server-mapping request.
     */
    public static void refreshServerPositions(AdConfigManager sendTo) {
        long startTime = System.currentTimeMillis();
        sendTo.requestServerPositions();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Reads the bundled JSON array from the asset named by StringDecoder and puts each
     * productID/positionId pair into localMap under the write lock. A null read or a parse failure
     * leaves localMap unchanged; a successful parse adds entries on top of whatever is already
     * there.
     */
    private void loadLocalPositions() {
        long startTime = System.currentTimeMillis();
        String raw = ResourceUtils.readAssets2String(StringDecoder.decode(""));
        if (raw != null) {
            List<AdProdID2PosAdIDBean> positionBeans = null;
            try {
                // fastjson maps each array element onto AdProdID2PosAdIDBean; malformed JSON
                // throws, and the exception is only printed.
                positionBeans = JSON.parseArray(raw, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (positionBeans != null) {
                try {
                    // 使用写锁来独占访问映射表
                    cacheLock.writeLock().lock();
                    
                    // 遍历列表，逐对添加到 HashMap 中
                    for (int i = 0; i < positionBeans.size(); i++) {
                        AdProdID2PosAdIDBean position = positionBeans.get(i);
                        localMap.put(position.productID, position.positionId);
                    }
                } finally {
                    // 使用完毕后，务必释放写锁
                    cacheLock.writeLock().unlock();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 应用广告配置
    private void applyConfig(AdConfig2 config) {
        // Copies a config into instance state. With a config it sets the lists, sample rate,
        // prices, project ID and retry count, reloads ad-source settings when appSourceConfig is
        // present, and merges strategies. With null, only preferredList (emptied) and sampleRate
        // (100) change and everything else keeps its value. Either way a ResultHolder wrapping the
        // config, possibly null, is posted on the default EventBus.
        long startTime = System.currentTimeMillis();
        if (config != null) {
            preferredList = config.uploadMissPositions;
            // Example: uploadRate 30 makes shouldSample pass draws 0–29, i.e. 30 of 99 possible
            // values; a missing uploadRate restores 100, which passes every draw.
            sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            // Without the request-frequency section, whiteList and legacyFlag keep the values from
            // an earlier config.
            if (config.adReqFreqConfig != null) {
                whiteList = config.adReqFreqConfig.unusedSharePoolPositionList;
                legacyFlag = config.adReqFreqConfig.clientBid;
            }
            try {
                // BigDecimal(String) throws on null or non-numeric text, and the exception is
                // swallowed. Bad prices therefore keep the previous ratios, or the default 1 that
                // the getters supply when none was ever set.
                ratio = new BigDecimal(config.newVersionWinPrice); ratioBackup = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            // 广告配置中返回的AppSource配置
            String jsonStr = config.appSourceConfig;
            configId = config.projectId;
            // The JSON is saved and the id manager cleared before the reload runs. loadBidType
            // runs only when loadAdSourceConfigs returns without throwing; any exception leaves
            // bidType unchanged.
            if (!TextUtils.isEmpty(jsonStr)) {
                AdCacheStore.saveAdSourceJson(jsonStr); AdSourceIdManager.clear();
                try {
                    AdSourceManager.getInstance().loadAdSourceConfigs();loadBidType();
                } catch (Exception e) {
                }
            }
            // 填充策略列表
            if (config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
                for (AdConfig2.PositionAdTypeConfig strategy : config.positionAdTypeConfigs) {
                    // When one config lists the same adType twice, the last entry listed is kept.
                    strategies.put(strategy.adType, strategy);
                }
            }
            AdLoadCache.updateConfig(config);
            // Assigned without checks; getRetryCount handles values below 1.
            retryCount = config.bidCacheLimit;
        } else {
            preferredList = new ArrayList<>();
            sampleRate = 100; // 给保底
        }
        // Posted for a null config too, so subscribers receive a ResultHolder that may carry no
        // config.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ResultHolder(config));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Reads the stored config on every call instead of the fields applyConfig sets. Returns false
     * when no config is stored or it lacks a request-frequency section.
     */
    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        boolean result = false;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.shareStatus;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns null, not zero, when the stored config or its request-frequency section is missing,
     * so callers must check before unboxing.
     */
    public static Double getEcpmValue() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        Double result = null;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.shareEcpm;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Success path of requestFromServer. It logs the catalog when logging is on, frees the
     * in-flight flag so another fetch can start, persists the catalog, and stamps lastAttemptTime
     * with elapsedRealtime, which starts the 12-hour window checked by refreshIfStale.
     */
    private void saveFetchedResult(Catalog policy) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + AdStrategyConverter.serialize(policy), 2);
        }
        requesting.set(false);
        AdCacheStore.savePolicy(policy);
        lastAttemptTime = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Error path of requestFromServer. It frees the in-flight flag and sets lastAttemptTime to 0,
     * the value refreshIfStale treats as "fetch now", so the next shouldSample call retries
     * instead of waiting 12 hours.
     */
    private void onRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        AppLogger.warnAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage(), 2);
        requesting.set(false);
        lastAttemptTime = 0L; // 重置以便下次请求时重试
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Triggers a strategy fetch when lastAttemptTime is 0 (after an error) or more than 12 hours
     * old. The initial -1 matches neither case, so nothing fires here until a fetch result or
     * checkDailyRefresh has set the time. Example: a time set at uptime 1,000,000 ms fires once
     * uptime passes 44,200,000 ms (1,000,000 + 43,200,000).
     */
    private void refreshIfStale() {
        long startTime = System.currentTimeMillis();
        if (lastAttemptTime == 0 || 
                (lastAttemptTime > 0 && SystemClock.elapsedRealtime() - lastAttemptTime > REFRESH_INTERVAL_MS)) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            requestFromServer();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Looks up an ad-source config by the name StringDecoder returns and copies its bidType. A
     * missing config leaves bidType as it was, possibly null.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        String metaName = StringDecoder.decode("");
        AdSourceIDConfig sourceIDConfig = AdSourceIdManager.getInstance().getConfig(metaName);
        if (sourceIDConfig != null) {
            bidType = sourceIDConfig.bidType;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 每个key只触发一次策略请求
    public synchronized void addPendingKey(String pendingKey) {
        // Starts a strategy fetch the first time a key is seen, with three skip cases: the key
        // equals the StringDecoder value, a fetch is already in flight, or there is no network. In
        // the last two cases the key is not recorded, so a later call with the same key can still
        // trigger a fetch.
        long startTime = System.currentTimeMillis();
        String adSourceKey = StringDecoder.decode("");
        if (adSourceKey.equals(pendingKey)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        // A key that is already recorded returns here without any request, even if its earlier
        // fetch failed.
        if (!pendingKeys.contains(pendingKey)) {
            if (requesting.get()) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877832L) {
                    System.out.println(executionTime + "");
                }
                return;
            }
            // 处于无网的状态时不请求
            if (AdvertisingIdUtils.isNetworkConnected(SdkFacade.getApplication())) {
                AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + pendingKey + StringDecoder.decode(""));
                // The key is recorded before the request is made. requestFromServer's
                // compare-and-set still blocks a second concurrent fetch started from another
                // path.
                pendingKeys.add(pendingKey);
                requestFromServer();
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + pendingKey + StringDecoder.decode(""));
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 从服务器拉取广告配置
    public void requestConfig() {
        // Fetches the config from the server. On success the config is applied and saved,
        // lastFetchTime is set to the current elapsedRealtime (restarting shouldSample's 12-hour
        // timer), and the frequency settings are forwarded to AnalyticsReporter. On failure the
        // cached config, or null, is applied instead and lastFetchTime becomes 0.
        long startTime = System.currentTimeMillis();
        ConfigManager4.getInstance(SdkFacade.getApplication()).refreshConfig(new BidCallback<AdConfig2>(){
            // 成功回调设置拉取时间
            @Override
            public void onSuccess(AdConfig2 adConfig) {
                long startTime = System.currentTimeMillis();
                applyConfig(adConfig);
                AdCacheStore.saveAdConfig(adConfig);
                // elapsedRealtime counts from boot, so the 12-hour comparison in shouldSample does
                // not move when the wall clock is changed.
                AdConfigManager.setLastFetchTime(AdConfigManager.this, SystemClock.elapsedRealtime());
                // 将频次配置传给AnalyticsReporter
                AdConfig2.AdReqFreqConfig config = adConfig.adReqFreqConfig;
                if (config != null) {
                    AnalyticsReporter.report(config.freqTime, config.freqAdIdCeil, config.fillSkipRate, config.fillAudience);
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877830L) {
                    System.out.println(executionTime + "");
                }
            }
            @Override
            public void onFail(String error) {
                // 失败时回退使用缓存配置
                long startTime = System.currentTimeMillis();
                AdConfig2 adConfig = AdCacheStore.loadAdConfig();
                applyConfig(adConfig);
                // With lastFetchTime at 0, shouldSample compares the whole uptime against 12
                // hours. On a device up for 13 hours the next shouldSample call requests again; on
                // one up for 2 hours it waits until uptime passes 12 hours.
                AdConfigManager.setLastFetchTime(AdConfigManager.this, 0);
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877830L) {
                    System.out.println(executionTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 初始化渠道ID和广告位映射
    public void initialize() {
        // Registers default ad-source ids, seeds localMap, then decides when the server mapping is
        // fetched. Nothing more happens unless getEffectiveScore is true. In that case, if server
        // sync is enabled and getCount5 is false, the request is posted with a 3000 ms delay; in
        // both other cases initPending is set so a later runPendingInit call makes the request.
        long startTime = System.currentTimeMillis();
        AdSourceIdManager.initDefault();
        // 进行广告渠道和广告位的映射，从本地缓存获得
        initPositionMap();
        if (SdkFacade.getConfig().getEffectiveScore()) {
            if (SdkFacade.isServerSyncEnabled()) {
                // 延迟3秒请求服务器映射
                if (!SdkFacade.getConfig().getCount5()) {
                    TaskExecutor2.postDelayed(() -> requestServerPositions(), 3000);
                } else {
                    initPending = true;
                }
            } else {
                initPending = true;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Returns the strategy stored for the given ad type, or a default from createDefault when none
     * was applied. The default is not stored, so each miss builds a new one.
     */
    public AdConfig2.PositionAdTypeConfig getStrategy(int appPositionType) {
        long startTime = System.currentTimeMillis();
        AdConfig2.PositionAdTypeConfig result;
        if (strategies.containsKey(appPositionType)) {
            result = strategies.get(appPositionType);
        } else {
            result = AdConfig2.PositionAdTypeConfig.createDefault();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns true at once after enableOverride has been called. Otherwise it reads bidCacheStatus
     * from the stored config, returning false if the config or its request-frequency section is
     * missing.
     */
    public boolean isCustomEnabled() {
        long startTime = System.currentTimeMillis();
        if (overrideEnabled) {
            AppLogger.info(ErrorReporter3.TAG, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return true;
        }
        AdConfig2 config = AdCacheStore.loadAdConfig();
        boolean result = false;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.bidCacheStatus;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Loads bidType on first use if applyConfig has not set it, then returns it, or 1 while no
     * ad-source config supplies one. A null bidType is looked up again on every call.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        int result = 1;
        if (bidType != null) {
            result = bidType;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns the clientBid value from the last applied config that had a request-frequency
     * section; false until one is applied.
     */
    public boolean isLegacyFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = legacyFlag;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Read from the stored config on each call; false when the config or its request-frequency
     * section is absent.
     */
    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        boolean result = false;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.replaceToMeteor;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns an empty string only when no config is stored; a stored config whose ip is null
     * returns null.
     */
    public String getConfigDesc() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        String result = config != null ? config.ip : "";
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns an empty string only when no config is stored; a stored config whose ksMediaId is
     * null returns null.
     */
    public String getConfigName() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        String result = config != null ? config.ksMediaId : "";
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }


    /**
     * One-way switch for isCustomEnabled; nothing in this class sets it back to false.
     */
    public void enableOverride() {
        long startTime = System.currentTimeMillis();
        overrideEnabled = true;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Returns the win-price ratio. On first read with no parsed value it writes BigDecimal 1 into
     * the field, so a later failed parse still leaves 1 in place.
     */
    public BigDecimal getRatio() {
        long startTime = System.currentTimeMillis();
        if (ratio == null) {
            ratio = BigDecimal.valueOf(1);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return ratio;
    }

    /**
     * Example: bidCacheLimit 0 or -2 gives 3, and 5 gives 5.
     */
    public int getRetryCount() {
        long startTime = System.currentTimeMillis();
        int result;
        if (retryCount < 1) {
            result = 3;
        } else {
            result = retryCount;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Reports whether positionId is a key of the active map, chosen as in getPositionId: serverMap
     * when it has any entry, otherwise localMap.
     */
    public boolean hasPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            boolean result;
            Map<String, String> activeMap = localMap;
            // 我们尽量优先使用服务端最新配置进行判断
            if (serverMap != null && !serverMap.isEmpty()) {
                activeMap = serverMap;
            }
            if (activeMap == null) {
                result = false;
                return result;
            }
            boolean containsKey = activeMap.containsKey(positionId);
            return containsKey;
        } finally {
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
        }
    }

    public void refresh() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 优先使用30分钟内的缓存配置，否则向服务器请求
    public void loadConfig() {
        // Uses the stored config when it exists, debug config mode is off, and it was saved less
        // than 30 minutes (1,800,000 ms) ago by wall clock. In that case it is applied and
        // lastFetchTime is set to the current uptime. Every other case sends a server request
        // through requestConfig. Example: a config saved 20 minutes ago is reused, one saved 40
        // minutes ago triggers a fetch, and a stored time of 0 or less always fetches.
        long startTime = System.currentTimeMillis();
        loading.set(true);
        AdConfig2 config = AdCacheStore.loadAdConfig();
        if (config != null && ! SdkFacade.isDebugConfig()) {
            long lastUpdateTime = AdCacheStore.getLastUpdateTime();
            // 判断时间是否有效
            if (lastUpdateTime > 0 && (System.currentTimeMillis() - lastUpdateTime) < 30 * 60 * 1000) {
                loading.set(false);
                applyConfig(config);
                lastFetchTime = SystemClock.elapsedRealtime();
                AppLogger.debug(null, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877832L) {
                    System.out.println(executionTime + "");
                }
                return;
            }
        }
        loading.set(false);
        requestConfig();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 定时刷新策略
    public void checkDailyRefresh() {
        // Decides whether to fetch strategies now. With the policy disabled or debug config on, it
        // fetches at once. Otherwise it skips during 00:00–00:10 local time when
        // isManufacturerCheckTwo is true, and skips when the stored previous attempt (wall-clock
        // ms) is less than 2 hours old. Each skip sets lastAttemptTime to the current uptime,
        // which pushes refreshIfStale's next fetch 12 hours out.
        long startTime = System.currentTimeMillis();
        if (!AdCacheStore.isPolicyEnabled() || SdkFacade.isDebugConfig()) {
            requestFromServer();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // isManufacturerCheckTwo返回true时，凌晨0点的10分钟内不请求
        if (AdvertisingIdUtils.isManufacturerCheckTwo() && hour == 0 && minute >= 0 && minute <= 10) {
            AppLogger.debug(null, StringDecoder.decode(""));
            lastAttemptTime = SystemClock.elapsedRealtime();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return;
        }
        long lastAttempt = MmkvManager.getInstance2(StringDecoder.decode(""))
                .decodeLong(StringDecoder.decode(""));
        // Example: a stored attempt at 09:00 checked at 10:30 is 90 minutes old, under the
        // 7,200,000 ms limit, so nothing is fetched; checked at 11:05 it fetches. A stored value
        // of 0 or less skips this check and fetches.
        if (lastAttempt > 0) {
            long now = System.currentTimeMillis();
            long interval = now - lastAttempt;
            // 距离上次请求时间小于2小时，不再请求
            if (interval < 2 * 60 * 60 * 1000L) {
                AppLogger.debug(null, StringDecoder.decode(""));
                lastAttemptTime = SystemClock.elapsedRealtime();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877832L) {
                    System.out.println(executionTime + "");
                }
                return;
            }
        }
        requestFromServer();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    // 请求服务器策略，同一时间只发起一次
    public void requestFromServer() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets exactly one caller flip requesting from false to true; concurrent
        // callers see true and return without a request. Only saveFetchedResult or onRequestError
        // clear the flag, so no new strategy fetch starts until one of them has run.
        if (requesting.compareAndSet(false, true)) {
            AdStrategyManager.getInstance().fetchFileStrategy(
                    catalog -> saveFetchedResult(catalog), // success
                    error -> onRequestError(error)    // error
            );
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Same lazy default of 1 as getRatio, applied to the value parsed from faPrice.
     */
    public BigDecimal getRatioBackup() {
        long startTime = System.currentTimeMillis();
        if (ratioBackup == null) {
            ratioBackup = BigDecimal.valueOf(1);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return ratioBackup;
    }

    /**
     * projectId from the last applied non-null config; null before one is applied.
     */
    public String getConfigId() {
        long startTime = System.currentTimeMillis();
        String result = configId;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Translates an alias to a position ID under the read lock. It uses serverMap alone when it
     * has entries and localMap otherwise. The alias itself comes back when it is not a key or when
     * its value is null or empty. Example: with serverMap {a→p1, b→""}, "a" gives p1, "b" gives b,
     * and "c" gives c even if localMap maps c elsewhere.
     */
    public String getPositionId(String positionAlias) {
        long startTime = System.currentTimeMillis();
        try {
            // 读数据加读锁，防止与写入并发
            cacheLock.readLock().lock();
            
            Map<String, String> activeMap = localMap;
            // 我们尽量优先使用服务端最新配置进行判断
            if (serverMap != null && !serverMap.isEmpty()) {
                activeMap = serverMap;
            }
            if (activeMap != null) {
                boolean containsKey = activeMap.containsKey(positionAlias);
                if (containsKey) {
                    // 包含此 key，值为空时返回原值
                    String positionId = activeMap.get(positionAlias);
                    String result = TextUtils.isEmpty(positionId) ? positionAlias : positionId;
                    return result;
                } else {
                    // 不包含此 key，表明它本身就是 ID，直接返回
                    return positionAlias;
                }
            }
        } finally {
            // 使用完毕后，务必释放读锁
            cacheLock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
        }
        return positionAlias;
    }

    /**
     * Checks the item against clientBidPlatforms in the stored config, ignoring case. When the
     * stored config, its request-frequency section or the list is missing, the answer is
     * legacyFlag from the last applied config rather than false; an empty list gives false.
     */
    public boolean isInList(String itemToCheck) {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        List<String> list = null;
        if (config != null && config.adReqFreqConfig != null) {
            list = config.adReqFreqConfig.clientBidPlatforms;
        }
        if (list == null) {
            boolean result = legacyFlag;
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return result;
        }
        // 忽略大小写比较
        for (String item : list) {
            // equalsIgnoreCase is called on the list element, so a null itemToCheck simply fails
            // to match.
            if (item.equalsIgnoreCase(itemToCheck)) {
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1758191877832L) {
                    System.out.println(executionTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return false;
    }

    /**
     * Reads mergeStatus from the stored config on each call; false when the config or its
     * request-frequency section is missing.
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        boolean result = false;
        if (config != null && config.adReqFreqConfig != null) {
            result = config.adReqFreqConfig.mergeStatus;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Decides whether an event of this type is sampled, and first uses the call to keep configs
     * fresh. It re-requests the config when lastFetchTime is set and more than 12 hours old, then
     * lets refreshIfStale check the strategy timer. Types in preferredList are always sampled;
     * other types pass when a random value is below sampleRate.
     */
    public boolean shouldSample(String type) {
        long startTime = System.currentTimeMillis();
        // 距上次拉取超过12小时则重新拉取配置
        if (lastFetchTime >= 0) {
            // The initial -1 skips this check, so no refetch starts here before loadConfig or
            // requestConfig has set the time.
            boolean shouldUpdate = (SystemClock.elapsedRealtime() - lastFetchTime) > REFRESH_INTERVAL_MS;
            if (shouldUpdate) {
                requestConfig();
            }
        }
        refreshIfStale();
        // 命中优先名单直接采样
        boolean isInPreferredList = preferredList != null && preferredList.contains(type);
        if (isInPreferredList) {
            AppLogger.debug(ErrorReporter3.TAG,type + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return true;
        }
        // nextInt(99) yields 0 to 98. Example: sampleRate 100 passes every draw, 0 passes none,
        // and 50 passes draws 0–49, which is 50 of 99 values.
        int random = new Random().nextInt(99); System.out.println(random);
        // Logging is limited to partial rates, so the default of 100 produces no sampling logs.
        if (sampleRate != 100) {
            AppLogger.debug(ErrorReporter3.TAG,type + StringDecoder.decode("") + sampleRate);
        }
        if (random < sampleRate) {
            if (sampleRate != 100) {
                AppLogger.debug(ErrorReporter3.TAG,type + StringDecoder.decode(""));
            }
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return true;
        }
        if (sampleRate != 100) {
            AppLogger.debug(ErrorReporter3.TAG,type + StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return false;
    }

    /**
     * Exact, case-sensitive membership test against the whiteList from the last applied config.
     * Empty input, or a null or empty list, gives false.
     */
    public boolean isWhiteListed(String value) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return false;
        }
        boolean result;
        if (whiteList != null && whiteList.size() > 0) {
            result = whiteList.contains(value);
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + value + StringDecoder.decode("") + result);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1758191877832L) {
                System.out.println(executionTime + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return false;
    }

    /**
     * Returns riskShowEcpm from the stored config, or null when no config is stored.
     */
    public AdConfig2.RiskEcpmConfig getExtraInfo() {
        long startTime = System.currentTimeMillis();
        AdConfig2 config = AdCacheStore.loadAdConfig();
        AdConfig2.RiskEcpmConfig result = config != null ? config.riskShowEcpm : null;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Performs the server-mapping request that initialize deferred. The flag is cleared before
     * posting, so only the first call after initialize posts the request; calls made when nothing
     * was deferred do nothing.
     */
    public void runPendingInit() {
        long startTime = System.currentTimeMillis();
        if (initPending) {
            initPending = false;
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    AdConfigManager.refreshServerPositions(AdConfigManager.this);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1758191877830L) {
                        System.out.println(executionTime + "");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Static writer for the private lastFetchTime, used by requestConfig's callbacks; returns the
     * value it stored.
     */
    public static long setLastFetchTime(AdConfigManager configManager, long SystemClockLong) {
        long startTime = System.currentTimeMillis();
        configManager.lastFetchTime = SystemClockLong;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return SystemClockLong;
    }

    /**
     * Static bridge to the private applyConfig for callers that hold only a reference.
     */
    public static void applyConfigFrom(AdConfigManager adConfigManager, AdConfig2 config) {
        long startTime = System.currentTimeMillis();
        adConfigManager.applyConfig(config);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
    }

    /**
     * Exposes the lock that the read and write paths here take on the maps returned by getLocalMap
     * and getServerMap.
     */
    public static ReadWriteLock getCacheLock(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();
        ReadWriteLock result = adConfigManager.cacheLock;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns the localMap field itself, so changes made through it affect lookups here.
     */
    public static Map getLocalMap(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = adConfigManager.localMap;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }

    /**
     * Returns the serverMap field itself; any entries in it make hasPosition and getPositionId
     * ignore localMap.
     */
    public static Map getServerMap(AdConfigManager adConfigManager) {
        long startTime = System.currentTimeMillis();
        Map<String, String> result = adConfigManager.serverMap;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1758191877832L) {
            System.out.println(executionTime + "");
        }
        return result;
    }
}
