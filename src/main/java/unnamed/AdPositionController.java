/*
 * Tracks one ad position's request cycle and turns it into reports on a single shared ErrorReport
 * record. Configuration calls (fillRecordFromConfig, applyPositionStrategy or setStrategyConfig)
 * fill the record first; fillRecordFromConfig is what sets the cache key that later reporting
 * needs. recordRequestStart then runs checkAndLoad and loadAd, which stamp request data and send a
 * request report. onLoadFinished or onCacheHit then reach handleResponse, which clears the
 * initialized and requesting flags and commits a result report. The two AtomicBoolean flags,
 * firstRequestTime and the record are the state shared across calls; reset clears the per-request
 * fields between cycles.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位控制器
 * 负责单个广告位的请求记录与上报。
 */
public class AdPositionController {

    // ==================== 常量定义 ====================
    public static final boolean DEBUG = false;

    // 状态常量
    public static final int STATE_IDLE = 0; // 空闲状态
    /**
     * Only this state makes reportEvent run a preload; STATE_IDLE only marks the config ready.
     */
    public static final int STATE_LOADING = 1; // 加载中状态

    public static final String LOG_TAG = StringDecoder.decode("");

    // ==================== 核心字段 ====================
    
    /** 广告位唯一标识 */
    private final String posKey;
    
    /** 错误报告记录 */
    private final ErrorReport record;
    
    /** 是否已初始化 */
    private final AtomicBoolean initialized;
    
    /** 是否正在请求中 */
    private final AtomicBoolean requesting;
    
    /** 首次请求时间 */
    private Long firstRequestTime;

    // ==================== 构造函数 ====================
    
    /**
     * 构造函数
     *
     * @param posKey 广告位唯一标识
     */
    public AdPositionController(String posKey) {
        this.posKey = posKey;
        // Each controller owns one record for its whole life and keeps reusing it. Both flags
        // start false, so the first recordRequestStart also initializes the record.
        this.record = new ErrorReport();
        this.record.setFnViewId(posKey);
        this.initialized = new AtomicBoolean(false);
        this.requesting = new AtomicBoolean(false);
    }

    // ==================== 公共方法 ====================

    /**
     * 以空闲状态处理当前请求
     *
     * @param cacheKey   缓存key：用于1。缓存管理，2。请求上报
     */
    public void reportStatus(String cacheKey) {
        // Every method wraps its body in this timing block. It measures wall-clock time and prints
        // the elapsed milliseconds only when they pass the fixed threshold; it never changes the
        // result or the return path.
        long __perfStart = System.currentTimeMillis();
        try {
            // With STATE_IDLE, reportEvent can only mark the config ready and never triggers
            // prepareLoad.
            reportEvent(STATE_IDLE, cacheKey);
            logDebug(StringDecoder.decode(""));
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }


    /**
     * 应用广告位策略配置，并刷新源记录信息。
     *
     * @param source 策略配置数据
     */
    public void applyPositionStrategy(PositionConfigBean source) {
        long __perfStart = System.currentTimeMillis();
        try {
            // 设置源记录基础信息
            record.setDispatchResult(1);
            record.actStgId(source.getAutoStrategyId());
            record.actStgType(source.getAutoStrategyType());

            // 设置连环瀑布流层级类型
            if (source.getAdConfig() != null && source.getAdConfig().size() > 0) {
                // Source type 1 means the config has at least one ad item and 2 means it has none.
                // loadAd may later replace it with 3 or 4 for cached loads, and reset sets it back
                // to 0.
                setTypeAd();
            } else {
                setTypeNoAd();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }

    }

    /**
     * 提交广告加载结果。
     *
     * @param cascade 广告层级
     */
    public void submitResult(AdLayer cascade) {
        long __perfStart = System.currentTimeMillis();
        try {
            logDebug(StringDecoder.decode(""));

            // Goes straight to the shared commit path without the once-only check that
            // handleResponse applies for request type 500.
            commitResult(cascade);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 填充源记录基础数据。
     */
    public void fillRecordFromConfig(PositionConfigBean source, String posKey) {
        long __perfStart = System.currentTimeMillis();
        try {
            // The view id always comes from the controller's own posKey field. The posKey
            // parameter shadows it and is used only as the cache key below.
            record.setFnViewId(this.posKey);
            record.setViewName(source.getAdPosName());
            record.setViewType(source.getAdPositionType());
            record.setViewTypeName(source.getAdPositionTypeName());
            record.setFnVsactId(source.getVAdPosId());
            record.setFnVsactName(source.getVadPosName());
            record.setFnSgactId(source.getStgId());
            record.setFnSgactName(source.getStgName());
            record.setCrowdId(source.getCrowdId());
            // A non-null cache key is the gate that loadAd, onLoadFinished and onCacheHit check
            // before they record or report anything.
            record.setCacheKey(posKey);
            int priority = 0;
            PositionConfigBean.PositionConfigItem consequent = null;
            if (source.getAdConfig() != null && source.getAdConfig().size() > 0) {
                // The priority comes from the last config item, not the highest one. For example,
                // items with priorities 5, 3 and 9 give 9, and items 9, 3 give 3; a null or empty
                // list leaves 0.
                consequent = source.getAdConfig().get(source.getAdConfig().size() - 1);
            }
            if (consequent != null) {
                priority = consequent.getPriorityS();
            }
            record.setFnPriority(priority);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 保存请求结构, 并实时上报请求结果
     *
     * @param positionLoader 广告位加载器，聚合了获取参数的所有参数
     * @param cacheLoader    本次请求是否 命中了缓存
     * @param cacheState     本次请求的 结果状态
     */
    public void onLoadFinished(AdPositionLoader positionLoader, AdLoader cacheLoader, PageState cacheState) {
        long __perfStart = System.currentTimeMillis();
        try {
            // Code 701 returns before any reporting, so the requesting and initialized flags stay
            // as they were and no result is committed.
            if (cacheState != null && cacheState.getCode() == 701) {
                return;
            }
            // Reporting needs both a cache key from fillRecordFromConfig and reporting turned on
            // in the SDK config; otherwise only a log call runs.
            if (record.getCacheKey() != null && SdkFacade.getConfig().isReportEnabled()) {
                if (cacheLoader != null) {
                    record.sdkId(cacheLoader.getAdInfo().getSdkId());
                    record.sdkVersion(cacheLoader.getAdInfo().getSdkVersion());
                }
                record.setCacheHit(false);
                // The error code and message come straight from the page state, and cacheHit is
                // false, which is what sets this apart from onCacheHit.
                record.setErrorCode(cacheState.getCode());
                record.setMessage(cacheState.getMessage());
                logDebug(StringDecoder.decode("")); // 未命中缓存：执行上报
                // handleResponse resolves the request result, clears both flags and then commits
                // the result report.
                handleResponse(positionLoader);
            } else {
                logDebug(StringDecoder.decode("")); // ，不执行上报
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 保存请求时间戳
     *
     * @param requestTime 请求时间戳
     */
    public void setTimestamp(long requestTime) {
        long __perfStart = System.currentTimeMillis();
        try {
            // This writes the record's timestamp; reset puts it back to 0.
            record.setTimestamp(requestTime);

        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 记录广告位的首次请求时间。
     *
     * @param positionLoader 广告位加载器
     * @param inMono         调用场景
     * @param cacheKey       缓存key
     */
    public void recordRequestStart(AdPositionLoader positionLoader, String inMono, String cacheKey) {
        long __perfStart = System.currentTimeMillis();
        try {
            // When reporting is off, it returns before initializing, loading or stamping
            // firstRequestTime, so getRequestTime keeps returning the current uptime.
            if (!SdkFacade.getConfig().isReportEnabled()) {
                return;
            }
            // 保证第一次初始化成功
            checkAndLoad(positionLoader);
            // After checkAndLoad runs, firstRequestTime is stamped only once per cycle. Later
            // calls only log the current uptime next to it, until reset clears it.
            if (firstRequestTime == null) {
                firstRequestTime = SystemClock.uptimeMillis();
                logDebug(StringDecoder.decode("") + inMono + StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + firstRequestTime);
            } else {
                logDebug(StringDecoder.decode("") + inMono + StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + SystemClock.uptimeMillis() + StringDecoder.decode("") + firstRequestTime);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }

    }

    /**
     * 获取错误报告缓存KEY。
     *
     * @return 缓存 KEY
     */
    public String getRecordKey() {
        long __perfStart = System.currentTimeMillis();
        try {
            // Returns whatever fillRecordFromConfig last stored, or null if it has not run.
            return record.getCacheKey();

        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 设置广告判断类型为“广告”。
     */
    public void setTypeAd() {
        long __perfStart = System.currentTimeMillis();
        try {
            record.setSourceType(1);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }

    }

    /**
     * 设置广告判断类型为“非广告”。
     */
    public void setTypeNoAd() {
        long __perfStart = System.currentTimeMillis();
        try {
            record.setSourceType(2);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 记录命中缓存的上报逻辑。
     *
     * @param positionLoader 广告位加载器
     * @param cacheLoader    命中的广告加载器
     */
    public void onCacheHit(AdPositionLoader positionLoader, AdLoader cacheLoader) {
        long __perfStart = System.currentTimeMillis();
        try {
            if (record.getCacheKey() != null && SdkFacade.getConfig().isReportEnabled()) {
                if (cacheLoader != null) {
                    record.sdkId(cacheLoader.getAdInfo().getSdkId());
                    record.sdkVersion(cacheLoader.getAdInfo().getSdkVersion());
                }
                // A cache hit is recorded as success: result code 0, response code 200 and an
                // empty message. onLoadFinished copies these fields from the page state instead.
                record.setCacheHit(true);
                record.setResultCode(0);
                record.setResponseCode(200);
                record.setMessage("");
                logDebug(StringDecoder.decode("")); // 命中缓存：执行上报
                // Shares the result path with onLoadFinished, so a hit also clears the flags and
                // may commit a result report.
                handleResponse(positionLoader);
            } else {
                logDebug(StringDecoder.decode("")); // ，不执行上报
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 重置源记录。
     */
    public void reset() {
        long __perfStart = System.currentTimeMillis();
        try {
            // Only the per-request fields are cleared. The cache key, view and strategy fields,
            // and both AtomicBoolean flags, are left untouched.
            record.setTimestamp(0L);
            firstRequestTime = null;
            record.setDispatchResult(2);
            record.setTraceId(null);
            record.setFirstRequestTime(null);
            record.setRequestResult(-1);
            record.sdkId(0.0);
            record.sdkVersion(0.0);
            record.setHitValue(-1.0);
            record.setLayerType("");
            record.setHitId("");
            record.setSourceType(0);

        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 预拉取信息
     *
     * @param cacheKey 预拉取的 key
     */
    public void prepareLoad(String cacheKey) {
        long __perfStart = System.currentTimeMillis();
        try {
            // The preload key is stored even when reporting is off; an empty key leaves the old
            // value in place.
            if (!TextUtils.isEmpty(cacheKey)) {
                record.setPreloadKey(cacheKey);
            }
            if (!SdkFacade.getConfig().isReportEnabled()) {
                logDebug(StringDecoder.decode(""));
                return;
            }
            // The preload time uses the uptime clock, the same clock as the request and
            // first-request times, so they can be compared.
            record.setPreloadTime(SystemClock.uptimeMillis());
            logDebug(StringDecoder.decode(""));
            initRecord();
            // initRecord runs before the preload report so the report carries the session tag; it
            // also marks the controller as initialized.
            ErrorReporter3.reportPreload(record);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 获取错误报告记录。
     *
     * @return 错误报告记录
     */
    public ErrorReport getRecord() {
        long __perfStart = System.currentTimeMillis();
        try {
            return record;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    // ==================== 私有初始化方法 ====================
    /**
     * 提交广告加载结果。
     *
     * @param candidate 最终的广告层级
     */
    private void commitResult(AdLayer candidate) {
        long __perfStart = System.currentTimeMillis();
        try {
            // The final code comes from walking the layer chain in resolveFinalCode, and the
            // record classifies its status from that code before the result is sent.
            record.classifyStatus(resolveFinalCode(candidate));
            logDebug(StringDecoder.decode(""));

            ErrorReporter3.reportResult(record);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 未初始化或未在请求中时，补做初始化并发起加载。
     */
    private void checkAndLoad(AdPositionLoader positionLoader) {
        long __perfStart = System.currentTimeMillis();
        try {
            // Both flags are read on their own rather than swapped atomically, so this check only
            // stops a call when both were already true at the time it read them.
            boolean alreadyInit = initialized.get();
            boolean waiting = requesting.get();

            if (alreadyInit && waiting) {
                return;
            }

            // Only an uninitialized controller gets initRecord here. An initialized controller
            // that is not requesting still goes on to dispatchLoad.
            if (!alreadyInit) {
                logDebug(StringDecoder.decode("")); // 初始化设备信息
                initRecord();
            } else {
                logDebug(StringDecoder.decode(""));
            }
            dispatchLoad(positionLoader);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 初始化源记录中的基础设备信息 保证第一次初始化成功
     */
    private void initRecord() {
        long __perfStart = System.currentTimeMillis();
        try {
            // The current session id becomes the record's tag, so every report after this carries
            // it.
            record.setTag(SessionHolder.getSessionId());
            logInfo(StringDecoder.decode("") + record.getCacheKey());
            // The flag is set after tagging. loadAd's compareAndSet then finds it true and does
            // not tag the record again.
            initialized.set(true);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    // ==================== 核心加载逻辑 ====================
    /**
     * 广告事件 记录方法。
     *
     * @param loadStatus 广告位当前状态
     * @param cacheKey   缓存key：用于1。缓存管理，2。请求上报
     */
    private void reportEvent(int loadStatus, String cacheKey) {
        long __perfStart = System.currentTimeMillis();
        try {
            AdLaunchConfig config = SdkFacade.getConfig();
            // Marks the config ready only when the SDK itself reports that it is ready.
            if (config != null && SdkFacade.isReady()) {
                config.setReady(true);

                // 加载中且尚无缓存key时，先做预拉取
                if (STATE_LOADING == loadStatus && TextUtils.isEmpty(record.getCacheKey())) {
                    // The key passed in is stored as the preload key, not the cache key. So a
                    // record with no cache key still makes loadAd return at its next check.
                    prepareLoad(cacheKey);
                }
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 分发加载和上报逻辑。
     */
    private void dispatchLoad(AdPositionLoader positionLoader) {
        long __perfStart = System.currentTimeMillis();
        try {
            logDebug(StringDecoder.decode(""));
            loadAd(positionLoader);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 加载广告的核心逻辑。
     *
     * @param positionLoader 广告位加载器
     */
    public void loadAd(AdPositionLoader positionLoader) {
        long __perfStart = System.currentTimeMillis();
        try {
            // The fallback loader is only used later, to tell a cached load with a reusable loader
            // (type 4) from one without (type 3).
            AdLoader cacheLoader = positionLoader.getFallbackLoader();
            AdSlotState callback = positionLoader.getListener();
            // The loader chain's slot id is the key for the per-slot stats. Without a chain it is
            // empty, and the load stops before anything is reported.
            String cacheKey = positionLoader.getLoaderChain() != null ? positionLoader.getLoaderChain().getSlotId() : "";

            // 广告位控制器状态处理
            reportEvent(STATE_LOADING, extractKey(callback));

            // The reportEvent call above passes the listener's ad id, not this slot id. If the
            // record still has no cache key, nothing below runs and requesting stays false.
            if (record.getCacheKey() == null) {
                logDebug(StringDecoder.decode(""));
                logDebug(StringDecoder.decode(""));
                return;
            }

            // An empty slot id also returns before requesting is set, so a later checkAndLoad will
            // try to load again.
            if (TextUtils.isEmpty(cacheKey)) {
                logDebug(StringDecoder.decode(""));
                return;
            }
            // From here until handleResponse clears it, the flag makes checkAndLoad skip repeat
            // loads once the controller is also initialized.
            requesting.set(true);

            // 同步：加载请求时间到总记录中
            long reqTime = SystemClock.uptimeMillis();
            // The request time is refreshed on every load, but the first request time is kept
            // until reset clears it.
            record.setRequestTime(reqTime);
            if (record.getFirstRequestTime() == null) {
                record.setFirstRequestTime(reqTime);
            }
            // This difference from the record's start time is only used in the debug message.
            long tempRec = record.getRequestTime() - record.getStartTime();
            long delay = record.getDelay();
            logDebug(StringDecoder.decode("") + tempRec + StringDecoder.decode("") + delay);

            // The per-slot stat's tag holds any earlier hit for this slot. A missing tag or an
            // empty hit id counts as no hit.
            TaskRecord taskRecord = positionLoader.getOrCreateStat(cacheKey).getTag();
            if (taskRecord == null || TextUtils.isEmpty(taskRecord.getHitId())) {
                // 没有命中
                if (record.getRequestMode() == 1) {
                    record.setHitValue(-1.0);
                    record.setHitId("");
                    record.setLayerType("");
                } else {
                    record.setHitValue(0.0);
                }
            } else {
                // On a hit, the SDK fields and hit fields are copied from the task record, which
                // replaces any values onCacheHit or onLoadFinished wrote.
                record.sdkId(taskRecord.getSdkId());
                record.sdkVersion(taskRecord.getSdkVersion());
                record.setHitValue(taskRecord.getHitValue());
                record.setHitId(taskRecord.getHitId());
                record.setLayerType(taskRecord.getLayerType());
            }
            // The flag is cleared on every load and set again only in the cached branch that has a
            // fallback loader.
            record.setCacheReused(false);
            AdPositionLoader.AdLoadFacade facade = new AdPositionLoader.AdLoadFacade(positionLoader);

            if (positionLoader.isCached()) {
                // 有缓存加载器记为 4，否则记为 3
                if (cacheLoader != null) {
                    // A cached position with a fallback loader counts as reused and gets source
                    // type 4; without one it gets type 3. Both get load status -2 rather than a
                    // status from the chain.
                    record.setCacheReused(true);
                    record.setSourceType(4);
                } else {
                    record.setSourceType(3);
                }
                record.setLoadStatus(-2);
            } else {
                long aat = System.currentTimeMillis();
                // A fresh load takes its status from walking the loader chain. Before and after
                // are wall-clock readings used only for the log.
                int loadStatus = resolveStatusCode(positionLoader.getLoaderChain());
                record.setLoadStatus(loadStatus);

                long aat1 = System.currentTimeMillis();
                logDebug(StringDecoder.decode("") + record.getLoadStatus() + StringDecoder.decode("") + (aat1 - aat) + StringDecoder.decode(""));
            }


            // One trace id is made per cycle. It is kept across loads until reset sets it back to
            // null.
            if (record.getTraceId() == null) {
                record.setTraceId(record.generateTraceId());
            }

            // This initializes the record only if no earlier step did. Since checkAndLoad and
            // prepareLoad already call initRecord, this usually finds the flag already true.
            if (initialized.compareAndSet(false, true)) {
                logDebug(StringDecoder.decode(""));
                initRecord();
            }

            logDebug(StringDecoder.decode(""));
            // The request report is sent only after the times, hit data, source type, load status
            // and trace id are all set.
            ErrorReporter3.reportRequest(record);
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 处理请求结果并在需要时提交上报
     */
    private void handleResponse(AdPositionLoader positionLoader) {
        long __perfStart = System.currentTimeMillis();
        try {
            boolean allow = true;
            // 状态为 500 时，同一来源只上报一次
            if (record.getReqType() == 500) {
                // For request type 500, the stat under the request key remembers whether it was
                // reported. The first response is committed and later ones are dropped; an empty
                // key allows every response.
                String param = record.getRequestKey();
                if (!TextUtils.isEmpty(param)) {
                    Config config = positionLoader.getOrCreateStat(param);
                    if (config.isReported()) {
                        allow = false;
                    }
                    // The reported mark is set whether or not this response was allowed, so only
                    // the first response counts.
                    config.setReported(true);

                }
            }

            // The request result uses the same chain walk that loadAd used for the load status,
            // now run on the chain's finished state.
            int reqResult = resolveStatusCode(positionLoader.getLoaderChain());
            record.setRequestResult(reqResult);

            // Both flags are cleared before committing, so the next recordRequestStart initializes
            // and loads again even when the commit is skipped.
            requesting.set(false);
            initialized.set(false);
            if (allow) {
                commitResult(positionLoader.getLoaderChain());
            } else {
                logDebug(StringDecoder.decode(""));
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }


    /**
     * 获取当前广告位请求时间。
     *
     * @param action 当前调用场景
     * @return 首次请求时间的uptime
     */
    public long getRequestTime(String action) {
        long __perfStart = System.currentTimeMillis();
        try {
            // With no first request recorded, the current uptime is returned but not stored, so
            // two calls can return different values.
            long requestTag = (firstRequestTime != null) ? firstRequestTime : SystemClock.uptimeMillis();
            logDebug(StringDecoder.decode("") + posKey + StringDecoder.decode("") + action + StringDecoder.decode("") + requestTag);
            return requestTag;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 调试日志输出，当前不输出内容。
     */
    private void logDebug(String message) {
        long __perfStart = System.currentTimeMillis();
        // The body is empty, so callers build their messages and nothing is written.
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }


    /**
     * 信息日志输出，当前不输出内容。
     *
     * @param message 日志内容
     */
    private void logInfo(String message) {
        long __perfStart = System.currentTimeMillis();
        try {
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 取出广告位状态的 key。
     *
     * @param callback 广告位状态
     * @return 状态的 key，状态为空时返回 null
     */
    private String extractKey(AdSlotState callback) {
        long __perfStart = System.currentTimeMillis();
        try {
            // A null listener gives a null key, which prepareLoad treats as empty and does not
            // store.
            return callback != null ? callback.getAdId() : null;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 遍历广告层级，解析请求状态码。
     *
     * @param candidate 广告层级
     * @return 解析后的状态码
     */
    private int resolveStatusCode(AdLayer candidate) {
        long __perfStart = System.currentTimeMillis();
        try {
            logDebug(StringDecoder.decode(""));
            // A null candidate gives -1. Any other walk that cannot find a status ends at -2.
            int fallback = -1;
            if (candidate == null) {
                logDebug(StringDecoder.decode(""));
                return -1;
            }

            // unwrapCandidate replaces a manager whose status code is 0 with its channel. A null
            // channel ends the walk with -2.
            AdLayer current = unwrapCandidate(candidate);
            int result = -2;
            if (current == null) {
                logDebug(StringDecoder.decode(""));
                return -2;
            }

            // The walk moves from the current layer up through its parents. It stops at the first
            // layer that is finished, changed, or not yet requested, or at the top of the chain.
            while (true) {
                logDebug(StringDecoder.decode("") + current.getStatusCode());
                boolean finished = current.isFinished();
                boolean skipped = current.isSkipped();
                // A finished layer stops the walk with the starting result of -2, not with its own
                // status code.
                if (finished) {
                    logDebug(StringDecoder.decode("") + current.getStatusCode());
                    break;
                }
                if (skipped) {
                    // A skipped top layer sets fallback to -2, and stepping past it ends the walk
                    // with that value.
                    if (current.getParent() == null) {
                        logDebug(StringDecoder.decode(""));
                        fallback = -2;
                    }
                    current = current.getParent();
                } else {
                    boolean notDone = !current.isRequested();
                    // A changed layer gives 0 only when the starting candidate is in debug mode or
                    // this layer is a CascadeAdLoader; otherwise the walk goes on.
                    if (current.isChanged() && (candidate.debugMode || current instanceof CascadeAdLoader)) {
                        result = 0;
                        logDebug(StringDecoder.decode("") + "0");
                        break;
                    }
                    if (notDone) {
                        // For a layer not yet requested, a non-debug layer gives its own status
                        // code, while a debug layer gives its active head's load status. For
                        // example, a requested leaf under a non-debug root that has not been
                        // requested, with status 3, returns 3.
                        if (!current.debugMode) {
                            result = current.getStatusCode();
                            logDebug(StringDecoder.decode("") + result);
                            break;
                        }
                        // If a debug layer has no active head, the result stays at -2.
                        AdLoader loader = current.getActiveHead();
                        if (loader != null) {
                            result = loader.getLoadStatus();
                        }
                        logDebug(StringDecoder.decode("") + result);
                        break;
                    }
                    // A requested layer with no parent ends the walk at -2.
                    if (current.getParent() == null) {
                        logDebug(StringDecoder.decode(""));
                        break;
                    }
                    current = current.getParent();
                }
                // This is reached only after the skipped branch steps past the top layer, so the
                // result is the -2 fallback.
                if (current == null) {
                    result = fallback;
                    break;
                }
            }
            return result;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 遍历广告层级，解析最终结果码。
     *
     * @param candidate 广告层级
     * @return 解析后的结果码
     */
    public int resolveFinalCode(AdLayer candidate) {
        long __perfStart = System.currentTimeMillis();
        try {
            logDebug(StringDecoder.decode(""));

            // A walk that passes every parent without a success or finished layer returns -1.
            int errorCode = -1;
            if (candidate == null) {
                logDebug(StringDecoder.decode(""));
                return -1;
            }

            AdLayer current = unwrapCandidate(candidate);

            if (current == null) {
                logDebug(StringDecoder.decode(""));
                return -2;
            }

            // A placeholder layer gives -1 at once, before the chain is walked.
            if (current instanceof PlaceholderAdLayer) {
                logDebug(StringDecoder.decode(""));
                return -1;
            }

            do {
                logDebug(StringDecoder.decode("") + current.getStatusCode());

                // An aggregate success wins first, and its status code becomes the final code.
                if (current.isAggregateSuccess()) {
                    errorCode = current.getStatusCode();
                    logDebug(StringDecoder.decode("") + errorCode);
                    break;
                }
                boolean isLast = current.getParent() == null;
                boolean hasCascaded = current.hasCascade();
                // A top layer that has cascaded but neither succeeded nor finished gives -1 right
                // away, even if it is finished.
                if (isLast && hasCascaded) {
                    logDebug(StringDecoder.decode(""));
                    return -1;
                }
                // Otherwise the first finished layer on the way up gives the code. For example, an
                // unfinished leaf under a finished root with status 2 gives 2.
                if (current.isFinished()) {
                    errorCode = current.getStatusCode();
                    break;
                }
                current = current.getParent();
            } while (current != null);
            return errorCode;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 应用策略配置，派发结果记为 0
     */
    public void setStrategyConfig(PositionConfigBean source) {
        long __perfStart = System.currentTimeMillis();
        try {
            // 设置源记录基础信息
            record.setDispatchResult(0);
            record.actStgId(source.getAutoStrategyId());
            record.actStgType(source.getAutoStrategyType());
            // 设置连环瀑布流层级类型
            if (source.getAdConfig() != null && source.getAdConfig().size() > 0) {
                setTypeAd();
            } else {
                setTypeNoAd();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 用候选的 key 更新策略 id
     */
    public void setSourceKey(ConfigResolver.Candidate candidate) {
        long __perfStart = System.currentTimeMillis();
        try {
            // A null candidate or an empty key leaves the strategy id as it was.
            String cacheKey = candidate != null ? candidate.key : null;

            if (TextUtils.isEmpty(cacheKey)) {
                return;
            }

            // 获取当前策略 id 并比对
            String currentCode = record.getActStgId();
            // Together the two checks write the key whenever it differs from the stored id, and an
            // empty stored id always differs.
            if (TextUtils.isEmpty(currentCode) || !cacheKey.equals(currentCode)) {
                record.actStgId(cacheKey);
            }
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877893L)
                System.out.println(elapsed + "");
        }
    }

    /**
     * 通用类型，解除候选包装。
     */
    private AdLayer unwrapCandidate(AdLayer candidate) {
        long __perfStart = System.currentTimeMillis();
        try {
            AdLayer processed = candidate;
            // Only one level is unwrapped. A manager with a non-zero status code, or the channel
            // it returns, is used as is.
            if (processed.getStatusCode() == 0 && processed instanceof AdLoadManager2) {
                processed = ((AdLoadManager2) processed).getChannel();
            }
            return processed;
        } finally {
            long elapsed = System.currentTimeMillis() - __perfStart;
            if (elapsed > 1758191877894L)
                System.out.println(elapsed + "");
        }

    }

}
