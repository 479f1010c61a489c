/*
 * Holds the shared state and bookkeeping of one ad request for one code id, leaving the network
 * calls to subclasses. A caller runs load(), which resets the load flags and calls
 * onFailureReported(). Every answer reaches the loader through a StateListener wrapped around the
 * outside listener, which sets loadSucceeded, loadFinished and loadTime before passing the call
 * on. isAvailable() then gates the show methods, which set isShowed so an ad is shown once per
 * load. Loaders are linked through next and prev, and findShowable() and findTopBid() walk that
 * chain from the loader they are called on.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.AbstractPrivacyController;
import unnamed.AdDetail;
import unnamed.AdData3;
import unnamed.AdError2;
import unnamed.AdErrorListener;
import unnamed.AdInfo3;
import unnamed.AdInfo4;
import unnamed.AdLayer;
import unnamed.AdListener;
import unnamed.AdPosition;
import unnamed.AdPositionLoader;
import unnamed.AdSlotState;
import unnamed.ConfigResolver;
import unnamed.ErrorReporter3;
import unnamed.PageState;
import unnamed.TaskRecord;
import unnamed.TokenHolder;

/**
 * One ad of one network for one position: the network adapters extend it. It loads through the
 * network's SDK ({@link #onFailureReported()}), keeps the price it got, and shows it
 * ({@link #showAd(Activity)}). Loaders of a position are chained by price in a waterfall.
 */
public abstract class AdLoader {
    /**
     * One main-thread handler shared by every loader; runWhenSdkReady() posts onto it.
     */
    protected static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Class simple name joined to the position id, e.g. a subclass named BannerLoader for position
     * p1 gives BannerLoader_p1; fixed at construction, so a later setPositionId() does not change
     * it.
     */
    public final String TAG;
    public String logTag;
    protected Context context;
    protected AbstractPrivacyController adSource;
    protected PositionConfigBean.PositionConfigItem positionConfigItem;
    protected AdListener adListener;
    protected AdSlotState adSlotState;
    protected String positionId;
    protected String codeId;
    protected String sourceId;
    /**
     * Price used for comparisons such as findTopBid(); setEcpm() keeps it equal to ecpmValue, its
     * boxed copy.
     */
    protected double ecpm;
    protected String message;
    /**
     * Volatile so writes made in listener callbacks are seen by other threads; written in this
     * class by load(), markFailed(), prepare() and StateListener.
     */
    public volatile boolean loadSucceeded;
    public volatile boolean loadFinished;
    /**
     * Set by the show methods before the subclass runs, which makes isAvailable() false so a
     * second show call returns early; load() does not clear it.
     */
    public volatile boolean isShowed;
    public Double ecpmValue;
    public int priority;
    public int weight;
    /**
     * Next loader in the chain; findShowable() and findTopBid() follow it until null.
     */
    protected AdLoader next;
    /**
     * Wall-clock start of the current load from load(), or the value given to setRequestStamp().
     */
    protected long loadStartTime;
    /** 链表中的上一个加载器（与 next 成对，由所在层维护）。 */
    protected AdLoader prev;
    /** 备用加载器：本加载器不能展示或出价更低时改用它。 */
    protected AdLoader backupLoader;
    /** 所属的广告位加载器。 */
    protected AdPositionLoader positionLoader;
    /** 所在的加载层（瀑布流/并行层）。 */
    protected AdLayer layer;
    /** 所属广告位的配置。 */
    protected PositionConfigBean positionConfig;
    /** 本次加载的统计上报记录。 */
    protected TaskRecord statistics;
    /** 加载到的广告信息。 */
    protected AdInfo3 adInfo;
    /** 请求广告用的数据（广告位、令牌、模式等）。 */
    protected AdData3 adData;
    /**
     * Stored and returned through its getter and setter; nothing else in this class reads it.
     */
    protected TokenHolder tokenHolder;
    /** 层已启动过它的加载。 */
    public volatile boolean started;
    /** 出价低于底价。 */
    public boolean belowFloor;
    /** 层已处理过它的加载结果。 */
    public boolean handled;
    /** 价格已由竞价结果确定。 */
    protected boolean priceFixed;
    /** 取自缓存池的加载器。 */
    protected boolean cached;
    /** 预加载得到的加载器。 */
    protected boolean preload;
    /** 已被选中使用过。 */
    protected boolean used;
    /**
     * Set by markSelected() and read by isSelected(); nothing here clears it.
     */
    protected boolean selected;
    /**
     * Starts true; isValid() needs it true and destroyed false.
     */
    protected boolean usable = true;
    /**
     * Set by destroy() and never cleared here.
     */
    protected boolean destroyed;
    /**
     * Stored by setShowCountLimited(); no method in this class reads it.
     */
    protected boolean showCountLimited;
    /** 状态位：2、4（竞价胜出）、8（竞价失败/被过滤）、16（被丢弃）。 */
    protected int flags;
    /**
     * Status code stored by setLoadStatus() and copied into statistics by recordState().
     */
    protected int loadStatus;
    /** 在所在层链表中的序号。 */
    protected int index;
    /**
     * Raised once per show call that passes the availability check.
     */
    protected int showCount;
    /**
     * Raised on every load() call, including loads that throw.
     */
    protected int loadCount;
    /**
     * Reset by prepareShare() and raised by addShareCount().
     */
    protected int shareCount;
    /** 缓存有效时长（分钟），0 表示不缓存。 */
    protected int cacheMinutes;
    /**
     * Last mode passed to show(activity, mode), kept even when that show call returns early.
     */
    protected int showMode;
    /** 广告加载成功的时间。 */
    protected long loadTime;
    /** 服务端下发的请求/广告数据。 */
    protected JSONObject requestParams;
    /** 竞价价格规则。 */
    protected ConfigResolver.Candidate candidate;
    /**
     * Stored together with candidate by setCandidate(); no method here reads either.
     */
    protected ConfigResolver.Candidate backupCandidate;
    /** 加载到的广告的详情，由网络适配器在 {@link #fillAdInfo()} 中填入。 */
    protected final AdDetail adDetail = new AdDetail();

    /**
     * Keeps the application context rather than the given one, so the loader does not hold on to
     * an activity. The outside listener is wrapped in a StateListener so load flags update on
     * every callback. With a null config item, codeId stays null and ecpm, priority and weight
     * stay 0, so ecpmValue starts at 0.0.
     */
    public AdLoader(Context context, AbstractPrivacyController adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener adListener, AdSlotState adSlotState, String positionId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = new StateListener(adListener);
        this.adSlotState = adSlotState;
        this.positionId = positionId;
        if (positionConfigItem != null) {
            this.codeId = positionConfigItem.getAdId();
            this.ecpm = positionConfigItem.getEcpmPrice();
            this.priority = positionConfigItem.getPriorityS();
            this.weight = positionConfigItem.getWeightL();
        }
        // Taken once here; getSourceName() reads the same tag from adSource on each call.
        this.sourceId = adSource != null ? adSource.getLogTag() : null;
        this.TAG = getClass().getSimpleName() + "_" + positionId;
        this.logTag = TAG;
        this.ecpmValue = ecpm;
        this.statistics = new TaskRecord();
    }

    /** Asks the network for the ad; the network answers through {@link #adListener}. */
    protected abstract void onFailureReported();

    /** Shows the loaded ad. */
    protected abstract void showAd(Activity activity);

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * Loaded and not yet shown; isReady() returns the same.
     */
    public boolean isAvailable() {
        return loadSucceeded && !isShowed;
    }

    /**
     * Counts the attempt and clears the last result before calling the subclass. Anything the
     * subclass throws becomes a failure through handleLoadFailure(), which ends in
     * StateListener.onAdFailed and so sets loadFinished; a throwable with no message keeps the
     * previous message.
     */
    public void load() {
        loadCount++;
        started = true;
        loadStartTime = System.currentTimeMillis();
        loadSucceeded = false;
        loadFinished = false;
        try {
            onFailureReported();
        } catch (Throwable e) {
            handleLoadFailure(e.getMessage());
        }
    }

    /**
     * Does nothing without an activity or before a successful, unshown load; otherwise the ad is
     * marked shown before the subclass call, so reentry is blocked.
     */
    public void show(Activity activity) {
        if (activity == null || !isAvailable()) {
            return;
        }
        isShowed = true;
        showCount++;
        showAd(activity);
    }

    /** 展示不需要 Activity 的广告（缓存的信息流/模板广告渲染进自己的容器）。 */
    public void show() {
        if (!isAvailable()) {
            return;
        }
        isShowed = true;
        showCount++;
        showAd(null);
    }

    /** 以给定的展示方式展示。 */
    public void show(Activity activity, int mode) {
        // The mode is stored first, so getShowMode() reports it even when show() then returns
        // without showing.
        this.showMode = mode;
        show(activity);
    }

    /**
     * Swaps in a listener with no target: later network callbacks still update the load flags but
     * reach no outside listener. The loader stays in any chain it was linked into.
     */
    public void destroy() {
        adListener = new StateListener(null);
        destroyed = true;
    }

    /** 暂停广告（如视频播放），由平台适配器实现。 */
    public void pauseAd() {
    }

    /** 恢复广告（如视频播放），由平台适配器实现。 */
    public void resumeAd() {
    }

    public boolean isReady() {
        return isAvailable();
    }

    /** Ends the load as failed, with the network's message. */
    public void handleLoadFailure(String message) {
        // A null message keeps the last one, e.g. after setMessage("timeout"), handleLoadFailure()
        // reports "timeout".
        if (message != null) {
            this.message = message;
        }
        // As set by this class the listener is a StateListener, so this call also marks the load
        // finished and failed.
        if (adListener != null) {
            adListener.onAdFailed(this.message);
        }
    }

    public void handleLoadFailure() {
        handleLoadFailure(null);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public AdInfo3 getAdInfo() {
        return adInfo;
    }

    public AdDetail getAdDetail() {
        return adDetail;
    }

    /** 网络 SDK 给出的原始广告信息，适配器经反射取得；没有时为 null。 */
    public Object getAdInfoObject() throws Throwable {
        return null;
    }

    /** 由 {@link #getAdInfoObject()} 填写 {@link #adDetail}。 */
    public void fillAdInfo() {
    }

    /**
     * Subclasses that bid override these; with the defaults a loader counts as non-bidding, so
     * findTopBid() passes over it.
     */
    public boolean isBidding() {
        return false;
    }

    public boolean isServerBidding() {
        return false;
    }

    public void onBiddingSuccess(AdLoader loser) {
    }

    public void onBiddingFail(AdLoader winner) {
    }

    public void runWhenSdkReady(Runnable task) {
        // Posts even when already on the main thread, so the task runs later, never inside this
        // call.
        MAIN.post(task);
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        this.ecpmValue = ecpm;
    }

    public void updateEcpm(double ecpm) {
        // Ignores prices of 0 or below, e.g. updateEcpm(0) leaves a price of 12.5 as it was.
        if (ecpm > 0) {
            setEcpm(ecpm);
        }
    }

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public AbstractPrivacyController getAdSource() {
        return adSource;
    }

    public String getSourceName() {
        return adSource != null ? adSource.getLogTag() : null;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfigItem() {
        return positionConfigItem;
    }

    public String getAdId() {
        return codeId;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public String getPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public AdSlotState getAdSlotState() {
        return adSlotState;
    }

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return weight;
    }

    public Context getContext() {
        return context;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public void setBackupLoader(AdLoader backupLoader) {
        this.backupLoader = backupLoader;
    }

    /** 从本加载器沿链表找第一个可展示的加载器；都不能展示时用备用加载器。 */
    public AdLoader findShowable() {
        // Walks from this loader, not from the chain's head, so loaders before it are skipped.
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            if (loader.isAvailable()) {
                return loader;
            }
        }
        // Only this loader's own backup is tried, not the backups of later loaders in the chain.
        return backupLoader != null && backupLoader.isAvailable() ? backupLoader : null;
    }

    /** 链表中已加载成功、出价最高的竞价加载器。 */
    public AdLoader findTopBid() {
        AdLoader top = null;
        for (AdLoader loader = this; loader != null; loader = loader.next) {
            // Strict greater-than keeps the earliest of equal prices: bids of 5, 8, 8 pick the
            // first 8. Loaders that are not bidding or not loaded are skipped.
            if (loader.isBidding() && loader.loadSucceeded && (top == null || loader.getEcpm() > top.getEcpm())) {
                top = loader;
            }
        }
        return top;
    }

    public AdPositionLoader getPositionLoader() {
        return positionLoader;
    }

    /** 绑定所属广告位加载器及广告位 id。 */
    public void bindPositionLoader(AdPositionLoader positionLoader, String positionId) {
        this.positionLoader = positionLoader;
        this.positionId = positionId;
    }

    /** 加载广告位时的令牌：本加载器的广告位 id。 */
    public AdPosition getAdPosition() {
        // A new AdPosition is built on each call.
        return new AdPosition(positionId);
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public AdLayer getLayer() {
        return layer;
    }

    public void setLayer(AdLayer layer) {
        this.layer = layer;
    }

    public PositionConfigBean getConfigBean() {
        return positionConfig;
    }

    /** 设置所属广告位的配置，统计记录随之带上广告位信息。 */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        // A null config keeps the current record; otherwise the field points at a new record built
        // from the config.
        if (positionConfig != null) {
            statistics = TaskRecord.fromPositionConfig(positionConfig);
        }
    }

    public TaskRecord getStatistics() {
        return statistics;
    }

    public AdData3 getAdData() {
        return adData;
    }

    public void setAdData(AdData3 adData) {
        this.adData = adData;
    }

    public TokenHolder getTokenHolder() {
        return tokenHolder;
    }

    public void setTokenHolder(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }

    /**
     * 为一次展示请求接管本加载器：换成请求方的上下文、广告位加载器、广告槽状态、广告位 id 和回调，返回自身。
     */
    public AdLoader createLoader(Context context, AdPositionLoader positionLoader, AdSlotState adSlotState, String positionId,
                                 AdErrorListener listener) {
        // A null context keeps the previous one. The method returns this same loader, so an
        // earlier owner's listener is replaced rather than kept alongside.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        this.positionLoader = positionLoader;
        this.adSlotState = adSlotState;
        this.positionId = positionId;
        this.adListener = new StateListener(listener);
        return this;
    }

    /** 展示失败：记下原因并上报。 */
    public void reportFailure(AdPositionLoader positionLoader, String message) {
        setMessage(message);
        // Reported with the fixed code 500 against this loader's statistics record.
        ErrorReporter3.reportError(statistics, 500, message);
    }

    /** 以错误码结束，回调 onError。 */
    public void notifyError(int code, String message) {
        // As set by this class the listener is a StateListener, which implements AdErrorListener,
        // so the check passes and its onError marks the load failed before forwarding.
        if (adListener instanceof AdErrorListener) {
            ((AdErrorListener) adListener).onError(new PageState(code, message));
        }
    }

    public boolean isPriceFixed() {
        return priceFixed;
    }

    /** 竞价价格已返回。 */
    public void markBidReady() {
        priceFixed = true;
    }

    /** 竞价请求已发出、价格尚未返回。 */
    public boolean isBidActive() {
        // True only for server bidding before markBidReady(); a loader that does not bid never
        // counts as active.
        return isServerBidding() && !priceFixed;
    }

    public boolean isEcpmValid() {
        return ecpm > 0;
    }

    public boolean isClientBidding() {
        return false;
    }

    public boolean isFailed() {
        // False while loading and after success; true after a failure, markFailed(), or
        // stopLoading() mid-load.
        return loadFinished && !loadSucceeded;
    }

    /** 不再加载：记为已结束、未成功。 */
    public void markFailed() {
        loadSucceeded = false;
        loadFinished = true;
    }

    public boolean isLoading() {
        return started && !loadFinished;
    }

    /** 停止加载：结束本次加载状态。 */
    public void stopLoading() {
        // Stopping mid-load sets loadFinished while loadSucceeded is still false from load(), so
        // isFailed() then returns true; started is cleared in every case, so isLoading() turns
        // false.
        if (isLoading()) {
            loadFinished = true;
        }
        started = false;
    }

    public boolean isCached() {
        return cached;
    }

    /** 放入缓存池前调用：记为缓存加载器，返回自身。 */
    public AdLoader prepareForCache() {
        cached = true;
        return this;
    }

    /** 缓存加载器被替换时释放缓存占用。 */
    public void release() {
        cached = false;
    }

    public boolean isPreload() {
        return preload;
    }

    public void markPreload() {
        preload = true;
    }

    public boolean isConsumed() {
        return used;
    }

    public void markUsed() {
        used = true;
    }

    public boolean isSelected() {
        return selected;
    }

    public void markSelected() {
        selected = true;
    }

    public boolean isValid() {
        return usable && !destroyed;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public boolean isDisposed() {
        return destroyed;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public boolean hasFlag(int flag) {
        // True when any bit of the mask is set, e.g. hasFlag(12) with flags 4 is true.
        return (flags & flag) != 0;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void setFiltered(boolean filtered) {
        // Sets or clears bit 8 and leaves the others, e.g. flags 10 (bits 2 and 8) become 2 after
        // setFiltered(false).
        flags = filtered ? flags | 8 : flags & ~8;
    }

    public void setDiscarded(boolean discarded) {
        // Same for bit 16: flags 4 become 20 after setDiscarded(true).
        flags = discarded ? flags | 16 : flags & ~16;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    /** 把当前状态写进统计记录。 */
    public void recordState() {
        // Skips silently when there is no record.
        if (statistics != null) {
            statistics.setStatus(loadStatus);
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    /** 开始被多个请求共享。 */
    public void prepareShare() {
        shareCount = 0;
    }

    public void addShareCount() {
        shareCount++;
    }

    public int getCacheMinutes() {
        return cacheMinutes;
    }

    public void setCacheMinutes(int cacheMinutes) {
        this.cacheMinutes = cacheMinutes;
    }

    /** 配置了缓存时长才可缓存。 */
    public boolean isCacheable() {
        return cacheMinutes > 0;
    }

    /** 加载成功后超过缓存时长即过期。 */
    public boolean isExpired() {
        // loadTime comes from elapsedRealtime in StateListener.onAdLoaded, the same clock read
        // here. The L suffix makes the product a long, so large minute counts cannot overflow int.
        // Example: 30 minutes gives 1,800,000 ms. A loadTime of 0 (never loaded) or cacheMinutes
        // of 0 never expires.
        return cacheMinutes > 0 && loadTime > 0 && SystemClock.elapsedRealtime() - loadTime > cacheMinutes * 60_000L;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setRequestStamp(long stamp) {
        // Overwrites the start time that load() sets.
        this.loadStartTime = stamp;
    }

    /** 新一轮加载前清掉上次的结果。 */
    public void prepare() {
        // Leaves isShowed and started as they are, so an ad already shown stays unavailable.
        loadSucceeded = false;
        loadFinished = false;
        handled = false;
    }

    /** 接入服务端下发的数据，网络适配器据此解析出广告；能用则返回 true。 */
    public boolean prepare(JSONObject params) {
        // Here the data is only stored and the answer is always true.
        attachRequest(params);
        return true;
    }

    public void attachRequest(JSONObject params) {
        this.requestParams = params;
    }

    public void setCandidate(ConfigResolver.Candidate candidate, ConfigResolver.Candidate backupCandidate) {
        this.candidate = candidate;
        this.backupCandidate = backupCandidate;
    }

    public int getShowMode() {
        return showMode;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    /** 缓存键：广告位 id 与广告代码位。 */
    public String getCacheKey() {
        // E.g. position p1 and code c9 give p1_c9; a null code id yields p1_null.
        return positionId + "_" + codeId;
    }

    public boolean supportsMultiAd() {
        return false;
    }

    public boolean isNativeAd() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isPureAd() {
        return false;
    }

    public boolean isSingleAd() {
        return false;
    }

    public boolean isReserveAd() {
        return false;
    }

    public boolean isRendered() {
        return false;
    }

    /** Keeps the loader's state as the network's answers come, then passes them on. */
    private final class StateListener implements AdErrorListener {
        /**
         * Null after destroy(); every forwarding call checks it first.
         */
        private final AdListener target;

        StateListener(AdListener target) {
            this.target = target;
        }

        @Override
        public void onAdLoaded() {
            // Flags and load time are set before forwarding, so a listener that checks
            // isAvailable() inside onAdLoaded already sees true.
            loadSucceeded = true;
            loadFinished = true;
            loadTime = SystemClock.elapsedRealtime();
            if (target != null) target.onAdLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            loadSucceeded = false;
            loadFinished = true;
            if (target != null) target.onAdFailed(msg);
        }

        @Override
        public void onError(PageState error) {
            loadSucceeded = false;
            loadFinished = true;
            // A target that only knows AdListener gets the error as onAdFailed with its message,
            // or with null when the error itself is null.
            if (target instanceof AdErrorListener) {
                ((AdErrorListener) target).onError(error);
            } else if (target != null) {
                target.onAdFailed(error != null ? error.getMessage() : null);
            }
        }

        @Override
        public void onAdImpression() {
            if (target != null) target.onAdImpression();
        }

        @Override
        public void onAdShowError(AdError2 errorInfo) {
            if (target != null) target.onAdShowError(errorInfo);
        }

        @Override
        public void onAdError(AdError2 errorInfo) {
            if (target != null) target.onAdError(errorInfo);
        }

        @Override
        public void onAdClicked() {
            if (target != null) target.onAdClicked();
        }

        @Override
        public void onAdClosed() {
            if (target != null) target.onAdClosed();
        }

        @Override
        public void onSkippedVideo() {
            if (target != null) target.onSkippedVideo();
        }

        @Override
        public void onAdStarted() {
            if (target != null) target.onAdStarted();
        }

        @Override
        public void onAdRewardStarted() {
            if (target != null) target.onAdRewardStarted();
        }

        @Override
        public void onAdRewarded() {
            if (target != null) target.onAdRewarded();
        }

        @Override
        public void onAdRewardCompleted(AdInfo4 info) {
            if (target != null) target.onAdRewardCompleted(info);
        }

        @Override
        public void onAdImpressionEnded() {
            if (target != null) target.onAdImpressionEnded();
        }

        @Override
        public void onPageDismissed() {
            if (target != null) target.onPageDismissed();
        }

        @Override
        public void onVideoPlayStart() {
            if (target != null) target.onVideoPlayStart();
        }

        @Override
        public void onVideoPlayEnd() {
            if (target != null) target.onVideoPlayEnd();
        }

        @Override
        public void onVideoCached() {
            if (target != null) target.onVideoCached();
        }
    }
}
