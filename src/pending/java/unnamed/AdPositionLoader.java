package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPositionLoader {
    private static final int BUFFER_SIZE = 0x20;
    private static final int BATCH_SIZE = 0x40;
    private static final int BUFFER_SIZE_LARGE = 0x200;
    private static final int BUFFER_SIZE_SMALL = 16;
    private static final int STATE_IDLE = 1;
    private static final int STATE_LOADING = 2;
    private static final int BUFFER_SIZE2 = 0x80;
    private static final int FLAG_BIT_2048 = 2048;
    private static final int FLAG_BIT_4 = 4;
    private static final int FLAG_VALUE_1024 = 1024;
    private static final int FLAG_BITS = 8;
    private static final int FLAG_VALUE_256 = 256;
    private static final PositionHelper helper = new PositionHelper();
    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode("");
    public static long timeoutMillis = 5000L;

    private String adPositionTypeName;
    public String adKey;
    private String vAdPosId;
    private String adUnitKey;
    private final String adId;
    private final String adTag;
    private AdSlotState adConfig;
    private PositionListener adCallback;
    private AdLoadCallback adListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdTimeTracker timeTracker;
    private AdLayer listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private AdLoader cachedLoader = null;
    private final AdPositionController adEventDispatcher;
    private AdEventListener eventListener;
    private AdStateHolder stateHolder;
    private int stateFlags = 0;
    private final AtomicBoolean requesting;
    private final Handler mainHandler;
    private int retryCount;
    private final Map<String, Config> adCache = new ConcurrentHashMap<>();
    private Context context;
    private long expireTime;
    private long startTime;
    private TokenHolder adInfo;
    private boolean isPreloaded;
    private boolean cancelled;
    private boolean checkedConfig = false;
    private long lastUpdateTime;
    public volatile boolean isRunning;
    private long cacheTime;
    private boolean secondaryFlag;
    private StringBuilder logBuilder;
    private String logTag;
    private AdLoader currentLoader;

    public AdPositionLoader(Context context, @NonNull TokenHolder position) {
        this(context, position, null, null);
    }

    private void finishLoading() {
        this.requesting.compareAndSet(true, false);
        if (!this.cancelled) {
            AdLoaderRegistry.getInstance().failAll(this);
        }
    }

    private boolean hasFlag(int flag) {
        return (this.stateFlags & flag) == flag;
    }

    private AdLoader getCurrentLoader() {
        return this.loadBestLoaders()[0];
    }

    private void destroyLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.stopLoading();
        loader.destroy();
    }

    public static String getLogTag(AdPositionLoader position) {
        return position.logTag;
    }

    private void notifyError(PageState state) {
        this.adEventDispatcher.onLoadFailed(this, this.getLoader(), state);
    }

    public static void loadAdInternal(AdPositionLoader position, String key, PositionConfigBean config, Runnable callback) {
        position.startRequest(key, config, callback);
    }

    private void doLoadAd(Activity activity, int mode, PositionConfigBean config) {
        AppLogger.info(StringDecoder.decode(""),
            StringDecoder.decode("") + adTag + StringDecoder.decode("")
                + (listener != null) + StringDecoder.decode("") + cancelled
                + StringDecoder.decode("") + this);
        if (isLoading() || stateFlags == 0 || config == null) {
            return;
        }
        AdLoader loader = getLoader();
        if (cancelled && loader != null) {
            checkedConfig = true;
            cachedLoader = loader;
            this.loadWithActivity(activity, mode);
            return;
        }
        vAdPosId = config.getVAdPosId();
        retryCount = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();
        AdLoader[] pair = this.loadBestLoaders();
        AdLoader first = pair[0];
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + first);
        if (first != null && !first.isInvalid() && !this.isBelowBidLimit(config, first)) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + first.getSessionId() + StringDecoder.decode("") + first.getSourceId() + StringDecoder.decode("") + first.getEcpm() + StringDecoder.decode("") + first.needsNewInstance() + StringDecoder.decode("") + first.isCached() + StringDecoder.decode("") + first.isShowing() + StringDecoder.decode("") + first.getAdType() + StringDecoder.decode("") + adUnitKey);
            AdLoader result = first;
            // A loader that cannot be shown again hands out a fresh instance
            if (result.needsNewInstance()) {
                result = result.newInstance(activity, this, adConfig, adUnitKey, adListener);
                if (result != null && listener != null) {
                    result.setAdLayer(listener);
                }
            }
            if (result != null) {
                adEventDispatcher.recordRequestStart(this, adTag, adUnitKey);
                checkedConfig = true;
                cachedLoader = result;
                String key = listener != null ? listener.getPositionKey() : getDefaultPositionKey();
                AdEventReporter.markShowRequest(adTag, key);
                if (result.getAdSource() != null && StringDecoder.decode("").equals(result.getAdSource().getSourceType())) {
                    AdRequestHelper.attachBackup(result, result, pair[1]);
                }
                result.show(activity, mode, true);
                Config cfg = this.getOrCreateStat(key);
                if (cfg != null && cfg.isAutoPreload()) {
                    this.bindPreloaded(config);
                }
                return;
            }
        }
        this.reportNoAd(config, mode);
        if (adListener != null) {
            PageState cb = new PageState();
            cb.setCode(701);
            cb.setMessage(StringDecoder.decode(""));
            adListener.onAdFailed(cb);
        }
    }

    public static AdPositionLoader cloneAdPosition(AdPositionLoader position) {
        Context ctx = position.context == null ? SdkFacade.getApplication() : position.context;
        AdSlotState config = position.adConfig;
        return new AdPositionLoader(ctx, position.adInfo, (config != null ? config.copy() : null));
    }

    public static void onLoaderReady(AdPositionLoader position, PositionConfigBean config, AdLoader loader) {
        position.showLoadedAd(config, loader);
    }

    public static void notifyFailed(AdPositionLoader position, PageState state) {
        position.postResult(state);
    }

    private void destroy() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.requesting.compareAndSet(true, false);
        this.cancelled = true;
    }

    public static AdLayer getAdLayer(AdPositionLoader position) {
        return position.listener;
    }

    private void reportNoAd(PositionConfigBean config, int mode) {
        TaskRecord rec = new TaskRecord();
        if (adConfig != null) {
            rec.setAdId(adConfig.getAdId());
            rec.setAdTag(adTag);
            rec.setSlotAdId(adConfig.getAdId());
            rec.setExtras(adConfig.getExtras());
        }
        if (config == null) {
            config = AdCacheStore.getAnyPositionConfig(adTag);
        }
        if (config != null) {
            rec.setCpAdPosId(config.getCpAdPosId());
            rec.setVAdPosId(config.getVAdPosId());
            rec.setVadPosName(config.getVadPosName());
            rec.setAdPosName(config.getAdPosName());
            rec.setAdPositionType(config.getAdPositionType());
            rec.setAdPositionTypeName(config.getAdPositionTypeName());
            rec.setEventType(StringDecoder.decode(""));
            rec.setShowMode(String.valueOf(mode));
            rec.setEventSource(StringDecoder.decode(""));
            rec.setStgId(config.getStgId());
            rec.setStgName(config.getStgName());
            rec.setCrowdId(config.getCrowdId());
            rec.setModuleId(config.getModuleId());
            rec.setModuleName(config.getModuleName());
            rec.setEcpmLimit(config.getEcpmLimit());
            rec.setAdUnitKey(adUnitKey);
        }
        AdEventReporter.reportError(rec, getErrorReport(), 701, StringDecoder.decode(""));
    }

    private void preloadInBackground() {
        TaskExecutor.execute(() -> this.fetchAdFromNetwork());
    }

    private void onLoaderFinished(AdLoader loader) {
        this.adEventDispatcher.loadAd(this);
        if (this.requesting.get()) {
            this.postResult(new PageState(500, StringDecoder.decode("")));
        }
    }

    public static AdPositionController getEventDispatcher(AdPositionLoader position) {
        return position.adEventDispatcher;
    }

    public static void cancelLoading(AdPositionLoader position) {
        position.destroy();
    }

    public static PositionListener getAdCallback(AdPositionLoader position) {
        return position.adCallback;
    }

    private void showAd(Activity activity, int mode) {
        if (isLoading() || listener == null) {
            return;
        }
        adEventDispatcher.recordRequestStart(this, adTag, listener.getPositionKey());
        AdEventReporter.markShowRequest(adTag, listener.getPositionKey());
        listener.show(activity, mode);
    }

    public static boolean isCancelled(AdPositionLoader position) {
        return position.cancelled;
    }

    private void setRequestPriority(TaskRecord record, ErrorReport error) {
        record.setRequestId(error.getRequestId());
        if (this.isRequesting()) {
            record.setPriority(3);
        } else if (this.isTimeout()) {
            record.setPriority(4);
        } else if (this.isShowable() || this.hasFlag32()) {
            if (this.isPaused()) {
                record.setPriority(1);
            } else if (this.isErrorState()) {
                record.setPriority(2);
            } else if (this.isExpired()) {
                record.setPriority(2);
            } else {
                record.setPriority(0);
            }
        } else {
            record.setPriority(0);
        }
    }
}
