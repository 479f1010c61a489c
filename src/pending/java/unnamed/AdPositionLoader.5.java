package unnamed;

import android.app.Activity;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载调度器，负责广告位的加载状态、事件转发与统计。
 */
public class AdPositionLoader {

    private static final int FLAG_BIT_2048 = 2048;
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_64 = 64;
    private static final int FLAG_BIT_128 = 128;

    @Deprecated
    public static final String LEGACY_VALUE = MspDecoder.decode("");

    /** 超时时间（毫秒） */
    public static long timeoutMillis = 5000;

    private static final StatRecorder helper = new StatRecorder();

    private boolean statusFlag;
    private PositionListener adCallback;
    /** 广告事件监听器 */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();
    /** 广告事件转发器 */
    private AdCallbackTask adListener;
    private AdTimeTracker adEventListener;
    private long startTime;
    public String adKey;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    /** 以特定原因加载失败时置为 true */
    public volatile boolean isRunning;

    private final AtomicBoolean isLoading = new AtomicBoolean();

    /** 按请求 id 保存的统计对象 */
    private final Map<String, Config> adCache = new ConcurrentHashMap<>();

    private AdSlotState adConfig;

    /** 状态标志位（按位组合） */
    private int stateFlags = 0;
    /** 当前广告Loader */
    private AdLoader currentLoader;

    private String vAdPosId;

    private int retryCount;
    private AdLoader cachedLoader = null;

    /** 广告使用的context */
    private Context context;
    /** 日志标签 */
    private String logTag;
    private final String adTag;
    private String adUnitKey;
    private final AdPositionController adEventDispatcher;

    private AdComponent adProvider;
    private AdLayer adLayer;
    private long cacheTime;

    public static void recordStat(String key, int offset) {
        helper.recordStat(key, offset);
    }

    public static void requestLoad(AdPositionLoader loader, Activity activity, int attempts,
                                   PositionConfigBean siteConfig) {
        loader.doLoadAd(activity, attempts, siteConfig);
    }

    public static AdLoader currentLoaderOf(AdPositionLoader loader) {
        return loader.currentLoader;
    }

    private void restoreLoading() {
        AppLogger.debug(logTag, this + MspDecoder.decode(""));
        isLoading.set(true);
        AdCallbackTask task = adListener;
        if (task != null) {
            task.setListener(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!LoaderRegistry.getInstance().isRegistered(this)) {
                AppLogger.log(logTag, this + MspDecoder.decode(""), 2);
            } else if (loader.isCompleted()) {
                AppLogger.log(logTag, this + MspDecoder.decode("") + loader, 2);
                destroyLoader(loader);
            }
        }
        context = null;
        adConfig = null;
    }

    public static long getStartTime(AdPositionLoader loader) {
        return loader.startTime;
    }

    /**
     * 清除指定状态标志
     *
     * @param flag 要清除的标志位（可按位或组合）
     */
    private void clearFlags(int flag) {
        stateFlags &= (~flag);
    }

    private void runWithSession(AdLayer layer, Runnable runnable) {
        adLayer = layer;
        runnable.run();
    }

    private void postError(PageState error) {
        TaskExecutor2.execute(() -> handleError(error));
    }

    private void startSession(AdLoadManager.LoadRequest request, Runnable runnable) {
        AdLoadManager.requestLayer(request, layer -> postTask(runnable, layer));
    }

    public static AdSlotState getAdConfig(AdPositionLoader loader) {
        return loader.adConfig;
    }

    private void requestAd() {
        setPositionId(MspDecoder.decode("") + adTag);
        if (highEcpmItem != null) {
            String requestId = ErrorReporter3.newRequestId();
            getOrCreateStat(requestId).setDuration(cacheTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, requestId).onSuccess(highEcpmItem);
            } else {
                new AdLoadCallback(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(MspDecoder.decode(""));
        }
    }

    public void setRequestConfig(AdTimeTracker adCallback) {
        resetFlags();
        addFlag(FLAG_BIT_4);
        this.adEventListener = adCallback;
        startLoad();
    }

    public void reportAdEvent(String adKey) {
        AdComponent provider = getAdProvider();
        if (isTimeout()) {
            LoaderPool.getTimeoutPool().register(adKey, provider);
        } else {
            if (hasBit1024()) {
                LoaderPool.getFlaggedPool().register(adKey, provider);
            } else {
                LoaderPool.getDefaultPool().register(adKey, provider);
            }
        }
    }

    public AbstractPrivacyController getAdInfo() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getPrivacyController() : null;
    }

    public AdLoader getFallbackLoader() {
        return cachedLoader;
    }

    public void markRetryable() {
        resetFlags();
        addFlag(512);
        addFlag(FLAG_BIT_2);
        startLoad();
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void incrementStatCount(String key) {
        Config stat = getOrCreateStat(key);
        stat.setHeight(stat.getHeight() + 1);
    }

    public AdInfo3 getLoaderInfo() {
        AdLoader loader = getLoader();
        if (loader != null) {
            return loader.getAdInfo();
        }
        return null;
    }

    public void markPaused() {
        resetFlags();
        addFlag(FLAG_BIT_32);
        startLoad();
    }

    public String getSessionKey() {
        return vAdPosId;
    }

    public void handleLoader() {
        onLoaderFinished(getLoader());
    }

    public Config getOrCreateStat(String reqId) {
        Config stat;
        if (adCache.containsKey(reqId)) {
            stat = adCache.get(reqId);
        } else {
            stat = new Config();
            stat.setEnabled(AdConfigManager.getInstance().shouldSample(adTag));
            adCache.put(reqId, stat);
        }
        return stat;
    }

    public void markShown() {
        resetFlags();
        addFlag(FLAG_BIT_2048);
        addFlag(FLAG_BIT_2);
        startLoad();
    }

    public String getRetryCountString() {
        return String.valueOf(retryCount);
    }

    public boolean hasFlag128() {
        return hasFlag(FLAG_BIT_128);
    }

    public void setAdListener(AdListener target) {
        adListener = new AdCallbackTask(target, listeners) {

            private void notifyCacheHit() {
                AdPositionController dispatcher = AdPositionLoader.getEventDispatcher(AdPositionLoader.this);
                AdPositionLoader self = AdPositionLoader.this;
                dispatcher.onCacheHit(self, self.getLoader());
            }

            @Override
            public void onError(PageState vAdError) {
                AdReporter2.reportAdInfo(AdPositionLoader.getPositionKey(AdPositionLoader.this),
                        vAdError);
                AdPositionLoader.notifyFailed(AdPositionLoader.this, vAdError);
                super.onError(vAdError);
            }

            @Override
            public void onAdClosed() {
                AdPositionLoader.setLoading(AdPositionLoader.this, true);
                super.onAdClosed();
            }

            @Override
            public void onAdFailed(String fromType) {
                AppLogger.debug(AdPositionLoader.getTag(AdPositionLoader.this),
                        AdPositionLoader.this + MspDecoder.decode("") + fromType);
                if (AdPositionLoader.this.isInitialized()) {
                    AdReporter2.reportPosition(
                            AdPositionLoader.getPositionKey(AdPositionLoader.this),
                            fromType);
                }
                AdPositionLoader.destroyFromOuter(AdPositionLoader.this);
                if (MspDecoder.decode("").equals(fromType)) {
                    AdPositionLoader.this.isRunning = true;
                }
                super.onAdFailed(fromType);
            }

            @Override
            public void onAdLoaded() {
                AdLoader loader = AdPositionLoader.this.getLoader();
                AdLoaderManager2.onLoaderChanged(AdPositionLoader.this, loader);
                AppLogger.debug(
                        AdPositionLoader.getTag(AdPositionLoader.this),
                        AdPositionLoader.this
                                + MspDecoder.decode("")
                                + (loader != null ? loader.getPriority() : -1));
                if (AdPositionLoader.this.isBelowBidLimit(null, loader)) {
                    onAdFailed(MspDecoder.decode(""));
                    ErrorReporter3.reportError(loader.getReportInfo(), 2,
                            MspDecoder.decode(""));
                } else {
                    if (AdPositionLoader.this.isInitialized()) {
                        AdReporter2.reportLoaderState(
                                AdPositionLoader.getPositionKey(AdPositionLoader.this),
                                AdPositionLoader.this.getLoader());
                    }
                    AdPositionLoader.destroyFromOuter(AdPositionLoader.this);
                    super.onAdLoaded();

                    if (AdPositionLoader.this.isCacheEnabled() && loader != null && !loader.isCompleted()
                            && !loader.isPaused() && loader.getAttempts() != 0) {
                        if (AdPositionLoader.this.isTimeout()) {
                            LoaderPool.getTimeoutPool().addLoader(AdPositionLoader.this.adKey, loader);
                        } else {
                            LoaderPool.getDefaultPool().storeLoader(AdPositionLoader.this.adKey, loader);
                        }
                    }
                }
            }

            @Override
            public void onExposure() {
                AdReporter2.reportText(AdPositionLoader.getPositionKey(AdPositionLoader.this));
                TaskExecutor2.execute(this::notifyCacheHit);
                super.onExposure();
            }
        };
    }

    public boolean hasFlag16() {
        return hasFlag(16);
    }

    public boolean hasFlag32() {
        return hasFlag(FLAG_BIT_32);
    }
}
