/*
 * Loads and shows ads for one ad position. Each entry method clears the stateFlags bitset, sets
 * the bits for one load mode and calls startLoad, which goes one of three ways: a high-eCPM item
 * (flag 64), a pool result (flag 1024), or a position config fetched on the executor. The config
 * path runs doLoadAd, which reuses a cached loader that clears the bid floor or otherwise asks
 * AdConfigManager3 for the config with an AdLoadCallback. That callback either binds a cached
 * loader or calls startRequest, which builds an AdLayer chain through AdLoadManager and arms a
 * main-thread timeout that ends the request. The layer, the callback wrapper and the per-key
 * Config statistics are shared by the show path (requestAd, loadAd, doLoadAd with an Activity) and
 * by handleAdResult, which reports each request key once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import org.json.JSONObject;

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
    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode("");
    public static long timeoutMillis = 5000L;

    private String adPositionTypeName;
    /**
     * Key under which the loaded ad is stored and a show request is named. selectCachedLoader sets
     * it from the store the winning loader came from, doLoadAd sets it to the slot id, and
     * AdLoadCallback.onSuccess sets it to the position type text in timeout and pool modes.
     */
    public String adKey;
    /**
     * Virtual position id copied from each config. When non-empty it replaces adTag as the slot
     * id, and it is the key doLoadAd and onSuccess pass to AdLoaderRegistry.waitForLoad.
     */
    private String vAdPosId;
    /**
     * Task id of the current config request, set at the start of doLoadAd. It is read by the show
     * path and reportNoAd, and returned by getLogKey.
     */
    private String adUnitKey;
    private String adPosId2;
    private String adTag;
    /**
     * Caller's slot state. It can be replaced by loadAd and is dropped by restoreLoading. Its
     * extras and ad id are copied into every report record built here.
     */
    private AdSlotState adConfig;
    /**
     * Set only by requestAd when no stored config exists. AdLoadCallback forwards both onSuccess
     * and onError to it before doing its own work.
     */
    private AdResultCallback adCallback;
    private AdLoadCallback loadCallback;
    /**
     * High-eCPM item given to applyHighEcpmConfig, delivered by requestAd() in timeout mode. Its
     * bidLimitEcpm is what getBidLimitEcpm returns.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private AdTimeTracker timeTracker;
    /**
     * Head of the current AdLayer chain. bindLoader, showLoadedAd and runWithSession replace it;
     * startRequest releases the old one first. getParent walks from it to the older layers.
     */
    private AdLayer listener;
    private List<AdListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    /**
     * Loader last handed out by the show path. handleAdResult prefers it over the layer's loader
     * when it belongs to the reported key and bids higher. bindPreloaded attaches it to the
     * current layer.
     */
    private AdLoader cachedLoader = null;
    private AdPositionController adEventDispatcher;
    private AdEventListener eventListener;
    /**
     * Bitset of load-mode flags. Entry methods such as saveLogAndReset (1), resetForFallback (2),
     * setRequestConfig (4), setCurrentLoader (8), applyHighEcpmConfig (64) and setCallback (1024)
     * clear it and set their own bits. A value of 0 means no entry method has run, and the show
     * paths then refuse to act.
     */
    private int stateFlags = 0;
    /**
     * One-request guard for doLoadAd in init mode. It is set by compareAndSet there, and cleared
     * by finishLoading after retryLoad's timeout or by destroy when a load callback arrives.
     */
    private AtomicBoolean requestInProgress;
    /**
     * Tear-down marker set only by restoreLoading and never cleared. Once true, startLoad, both
     * requestAd variants, showAd and AdLoadCallback return early.
     */
    private final AtomicBoolean isLoading = new AtomicBoolean();
    /**
     * Main-looper handler that carries retryLoad's delayed end-of-request task. destroy clears all
     * its callbacks.
     */
    private Handler mainHandler;
    /**
     * Holds the position type from the latest config, not a counter. Its decimal text is the key
     * used by the secondary cache, the cache repository and head-bid lookups.
     */
    private int retryCount;
    /**
     * Statistics per request key, filled by getOrCreateStat. The duration, sequence, counters,
     * label and tag record stored here are read back by handleAdResult and AdLoadCallback.
     */
    private final Map<String, Config> adCache = new ConcurrentHashMap<>();
    private Context context;
    private long expireTime;
    private long startTime;
    private TokenHolder adInfo;
    private boolean isPreloaded;
    /**
     * Set by destroy, which the wrapper's onAdLoaded and onAdFailed reach through cancelLoading,
     * so it marks a load that has finished one way or the other. It stops finishLoading from
     * calling failAll, and makes the show path use the already loaded loader.
     */
    private boolean cancelled;
    /**
     * When true, getLoader falls back to loadBestLoaders if the layer has no usable loader. The
     * show path sets it and startLoad clears it.
     */
    private boolean checkedConfig = false;
    /**
     * Uptime when doLoadAd last started. startRequest subtracts it to give the request its
     * timeoutMillis, and getAssetTime exposes it for bindPreloaded stamps.
     */
    private long lastUpdateTime;
    /**
     * Cleared at each startLoad; only the wrapper's onAdFailed sets it again, and only for one
     * fixed failure type.
     */
    public volatile boolean isRunning;
    /**
     * Request start time used by requestAd() for the stat duration in timeout mode, instead of the
     * current uptime.
     */
    private long cacheTime;
    private boolean secondaryFlag;
    /**
     * Debug-only log accumulated by appendLog, created lazily by appendLog or getLog.
     */
    private StringBuilder logBuilder;
    /**
     * Tag used for this position's log lines; setPositionId replaces it, so fetchAdFromNetwork and
     * requestAd() change it before delivering results.
     */
    private String logTag;
    /**
     * Loader supplied to setCurrentLoader. In cached mode (flag 8) doLoadAd and onSuccess show it
     * through showLoadedAd.
     */
    private AdLoader currentLoader;

    /**
     * Delegates with no slot state and no listener. setAdListener still wraps the null listener,
     * so adListener is set after construction either way.
     */
    public AdPositionLoader(Context context, @NonNull TokenHolder position) {
        this(context, position, null, null);
    }

    /**
     * Ends the current request by freeing the doLoadAd guard. It calls AdLoaderRegistry.failAll
     * for this position only when no load callback has already run destroy. It is reached from the
     * delayed task retryLoad posts, through release.
     */
    private void finishLoading() {
        this.requestInProgress.compareAndSet(true, false);
        if (!this.cancelled) {
            AdLoaderRegistry.getInstance().failAll(this);
        }
    }

    /**
     * Every bit of the mask must be set. With stateFlags 34 (32|2), hasFlag(2) and hasFlag(34) are
     * true but hasFlag(6) is false.
     */
    private boolean hasFlag(int flag) {
        return (this.stateFlags & flag) == flag;
    }

    /**
     * Reruns the full loadBestLoaders selection on every call and keeps only the top slot.
     * getLoader falls back to it once checkedConfig is set.
     */
    private AdLoader getCurrentLoader() {
        return this.loadBestLoaders()[0];
    }

    /**
     * A null loader is ignored, so callers can pass getLoader() directly. Loading is stopped
     * before the loader is destroyed.
     */
    private void destroyLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        loader.stopLoading();
        loader.destroy();
    }

    /**
     * Static accessors like this give AdLoadCallback and the anonymous callbacks access to private
     * state. Note that the static getPositionKey and getListener return different fields from
     * their instance namesakes.
     */
    public static String getLogTag(AdPositionLoader position) {
        return position.logTag;
    }

    /**
     * Runs inside the task postError posts to TaskExecutor2. It passes the loader getLoader
     * returns when that task runs, not the one current at the time of failure.
     */
    private void notifyError(PageState state) {
        this.adEventDispatcher.onLoadFinished(this, this.getLoader(), state);
    }

    /**
     * Entry from AdLoadCallback.onSuccess into startRequest. The runnable is retryLoad, which runs
     * once the layer chain is installed.
     */
    public static void loadAdInternal(AdPositionLoader position, String key, PositionConfigBean config, Runnable callback) {
        position.startRequest(key, config, callback);
    }

    /**
     * Show path for an Activity and show mode. It returns at once when the position is torn down,
     * has no mode flags, or has no config. A finished load with a loader is shown through the
     * existing layer. Otherwise the best loader from loadBestLoaders is shown if it is valid and
     * at or above the bid floor. Failing that, a no-ad report goes out and the wrapper gets error
     * 701.
     */
    private void doLoadAd(Activity activity, int mode, PositionConfigBean config) {
        AppLogger.info(StringDecoder.decode(""),
            StringDecoder.decode("") + adTag + StringDecoder.decode("")
                + (listener != null) + StringDecoder.decode("") + cancelled
                + StringDecoder.decode("") + this);
        if (isLoading() || stateFlags == 0 || config == null) {
            return;
        }
        AdLoader loader = getLoader();
        // A set cancelled flag means a load callback already ran. Setting checkedConfig lets
        // getLoader swap in the best loader if the layer's loader has expired by the time showAd
        // runs on the posted task.
        if (cancelled && loader != null) {
            checkedConfig = true;
            cachedLoader = loader;
            this.loadWithActivity(activity, mode);
            return;
        }
        // Position fields are copied before selection because loadBestLoaders keys its head-bid
        // lookups on the retryCount text.
        vAdPosId = config.getVAdPosId();
        retryCount = config.getAdPositionType();
        adPositionTypeName = config.getAdPositionTypeName();
        AdLoader[] pair = this.loadBestLoaders();
        AdLoader first = pair[0];
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + first);
        // The bid floor comes from the config passed in. A valid loader whose eCPM is under
        // config.getBidEcpmLimit() is treated like no fill.
        if (first != null && first.isValid() && !this.isBelowBidLimit(config, first)) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + first.getStatistics().getSessionId() + StringDecoder.decode("") + first.getSourceId() + StringDecoder.decode("") + first.getEcpm() + StringDecoder.decode("") + first.isCached() + StringDecoder.decode("") + first.isCached() + StringDecoder.decode("") + first.isLoading() + StringDecoder.decode("") + first.getAdType() + StringDecoder.decode("") + adUnitKey);
            AdLoader result = first;
            // A loader that cannot be shown again hands out a fresh instance
            if (result.isCached()) {
                result = result.createLoader(activity, this, adConfig, adUnitKey, adListener);
                // createLoader may return null; the null check below then sends the position to
                // the no-ad branch instead of showing.
                if (result != null && listener != null) {
                    result.setLayer(listener);
                }
            }
            if (result != null) {
                adEventDispatcher.recordRequestStart(this, adTag, adUnitKey);
                checkedConfig = true;
                cachedLoader = result;
                // The show request is named by the layer's source name when a layer exists,
                // otherwise by adKey. The same key selects the per-key stats checked for auto
                // preload below.
                String key = listener != null ? listener.sourceName : getPositionKey();
                ErrorReporter3.markShowRequest(adTag, key);
                // When the chosen source's log tag equals one fixed tag, AdRequestHelper also
                // receives the runner-up from loadBestLoaders as a backup. That runner-up may be
                // null.
                if (result.getAdSource() != null && StringDecoder.decode("").equals(result.getAdSource().getLogTag())) {
                    AdRequestHelper.requestAdWithBackup(result, result, pair[1]);
                }
                result.show(activity, mode);
                // When auto preload is set in the key's statistics, the shown loader is attached
                // to the current layer and stamped through bindPreloaded.
                Config cfg = this.getOrCreateStat(key);
                if (cfg != null && cfg.isAutoPreload()) {
                    this.bindPreloaded(config);
                }
                return;
            }
        }
        // Reached when there is no candidate, when the best one is invalid or under the floor, or
        // when createLoader returned null.
        this.reportNoAd(config, mode);
        if (adListener != null) {
            PageState cb = new PageState();
            // The same 701 code is sent by reportNoAd to ErrorReporter3, and is used by requestAd
            // for a position that is already cancelled.
            cb.setCode(701);
            cb.setMessage(StringDecoder.decode(""));
            adListener.onError(cb);
        }
    }

    /**
     * Builds a new loader for the same token, with a copy of the slot state. The application
     * context is used when restoreLoading has cleared this one's context. Flags, listeners and
     * statistics start empty in the copy, because it goes through the three-argument constructor.
     */
    public static AdPositionLoader cloneAdPosition(AdPositionLoader position) {
        Context ctx = position.context == null ? SdkFacade.getApplication() : position.context;
        AdSlotState config = position.adConfig;
        return new AdPositionLoader(ctx, position.adInfo, (config != null ? config.copy() : null));
    }

    public static void onLoaderReady(AdPositionLoader position, PositionConfigBean config, AdLoader loader) {
        position.showLoadedAd(config, loader);
    }

    /**
     * Posts the failure rather than dispatching it inline. The wrapper's onError relies on this
     * before calling its base class.
     */
    public static void notifyFailed(AdPositionLoader position, PageState state) {
        position.postError(state);
    }

    /**
     * Cancels the timeout posted by retryLoad and frees the in-progress guard. Setting cancelled
     * then keeps finishLoading from calling failAll and switches the show path to the already
     * loaded loader.
     */
    private void destroy() {
        this.mainHandler.removeCallbacksAndMessages(null);
        this.requestInProgress.compareAndSet(true, false);
        this.cancelled = true;
    }

    public static AdLayer getAdLayer(AdPositionLoader position) {
        return position.listener;
    }

    /**
     * Builds the no-fill record from slot state and from the position config, using the stored
     * config when none is passed. Fields from whichever source is missing stay unset, and the
     * report goes out with code 701 either way.
     */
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
        ErrorReporter3.reportError(rec, getAdConfig(), 701, StringDecoder.decode(""));
    }

    /**
     * Pool mode reaches this through TaskExecutor2.execute from startLoad. It hops once more with
     * execute before fetchAdFromNetwork delivers the stored result.
     */
    private void preloadInBackground() {
        TaskExecutor2.execute(() -> this.fetchAdFromNetwork());
    }

    /**
     * The dispatcher hears of the finished loader first. If a request is still marked in progress,
     * a 500 failure is then posted through postError. It is reached through handleLoader.
     */
    private void onLoaderFinished(AdLoader loader) {
        this.adEventDispatcher.loadAd(this);
        if (this.requestInProgress.get()) {
            this.postError(new PageState(500, StringDecoder.decode("")));
        }
    }

    public static AdPositionController getEventDispatcher(AdPositionLoader position) {
        return position.adEventDispatcher;
    }

    public static void cancelLoading(AdPositionLoader position) {
        position.destroy();
    }

    public static AdResultCallback getAdCallback(AdPositionLoader position) {
        return position.adCallback;
    }

    /**
     * Runs on the task loadInternal posts. It does nothing once torn down or before any layer
     * exists, so a show requested before a layer is built is dropped with no callback from here.
     */
    private void showAd(Activity activity, int mode) {
        if (isLoading() || listener == null) {
            return;
        }
        adEventDispatcher.recordRequestStart(this, adTag, listener.sourceName);
        ErrorReporter3.markShowRequest(adTag, listener.sourceName);
        listener.showAd(activity, mode);
    }

    public static boolean isCancelled(AdPositionLoader position) {
        return position.cancelled;
    }

    /**
     * Maps the mode bits to a report priority, first match wins. Flag 4 gives 3 and flag 64 gives
     * 4. With flag 2 or 32 set, flag 256 gives 1, flag 512 or 2048 gives 2, otherwise 0. Anything
     * else gives 0. For example, resetAll sets 256|32, giving 1, and markRetryable sets 512|2,
     * giving 2. The request id always comes from the dispatcher's record.
     */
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

    /**
     * Process-wide cache shared by every position through getAdCache and the AdLoadFacade statics.
     */
    private static final AdCache AD_CACHE = new AdCache();

    private boolean isStopped;
    private boolean isFinished;
    private String locationStringFirst;
    private boolean hasStarted = false;
    private String adTypeName;
    private String logPrefix;

    /**
     * Returns a two-slot array, best first, built from AdLoaderSelector's pair plus two head-bid
     * loaders from the provider (platform indexes 0 and 1), each inserted by eCPM. Either slot may
     * be null. Nothing is cached, so each call to getLoader or getCurrentLoader that reaches it
     * queries the selector and the provider again.
     */
    private AdLoader[] loadBestLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] selectAdLoader = AdLoaderSelector.selectLoaders(this.adTag, this, null, true, false);
        if (selectAdLoader != null && selectAdLoader[0] != null) {
            AppLogger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + selectAdLoader[0].getPositionId()
                    + StringDecoder.decode("") + selectAdLoader[0].getAdType()
                    + StringDecoder.decode("") + selectAdLoader[0].getSourceId()
                    + StringDecoder.decode("") + selectAdLoader[0].getCodeId()
                    + StringDecoder.decode("") + selectAdLoader[0].getEcpm()
                    + StringDecoder.decode("") + selectAdLoader[0].getWeight()
                    + StringDecoder.decode("") + selectAdLoader[0].getPlatform()
                    + StringDecoder.decode("") + locationStringFirst);
        }
        if (selectAdLoader != null && selectAdLoader[1] != null) {
            AppLogger.debug(StringDecoder.decode(""),
                    StringDecoder.decode("") + selectAdLoader[1].getPositionId()
                    + StringDecoder.decode("") + selectAdLoader[1].getAdType()
                    + StringDecoder.decode("") + selectAdLoader[1].getSourceId()
                    + StringDecoder.decode("") + selectAdLoader[1].getCodeId()
                    + StringDecoder.decode("") + selectAdLoader[1].getEcpm()
                    + StringDecoder.decode("") + selectAdLoader[1].getWeight()
                    + StringDecoder.decode("") + selectAdLoader[1].getPlatform()
                    + StringDecoder.decode("") + locationStringFirst);
        }
        // getCountText is String.valueOf of an int and is never null, so both head-bid lookups
        // always run.
        String unitId = getCountText();

        AdLoader headBidAdLoader = null;

        AdLoader headBidMediation = null;
        if (unitId != null) {

            if ((headBidAdLoader = createLoader(unitId, locationStringFirst, 0)) != null) {
                AppLogger.debug(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + headBidAdLoader.getPositionId() + StringDecoder.decode("")
                        + headBidAdLoader.getAdType() + StringDecoder.decode("") + headBidAdLoader.getSourceId()
                        + StringDecoder.decode("") + headBidAdLoader.getCodeId()
                        + StringDecoder.decode("") + headBidAdLoader.getEcpm()
                        + StringDecoder.decode("") + headBidAdLoader.getWeight()
                        + StringDecoder.decode("") + headBidAdLoader.getPlatform()
                        + StringDecoder.decode("") + locationStringFirst);
            }

            if ((headBidMediation = createLoader(unitId, locationStringFirst, 1)) != null) {
                AppLogger.debug(StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + headBidMediation.getPositionId() + StringDecoder.decode("") + headBidMediation.getAdType()
                        + StringDecoder.decode("") + headBidMediation.getSourceId()
                        + StringDecoder.decode("") + headBidMediation.getCodeId()
                        + StringDecoder.decode("") + headBidMediation.getEcpm()
                        + StringDecoder.decode("") + headBidMediation.getWeight()
                        + StringDecoder.decode("") + headBidMediation.getPlatform()
                        + StringDecoder.decode("") + locationStringFirst);
            }

        }

        // Merge the head-bid loaders into the two best slots, ordered by eCPM
        final AdLoader[] adLoaderArray = {selectAdLoader == null ? null : selectAdLoader[0], selectAdLoader == null ? null : selectAdLoader[1]};
        // Top-two insertion. An empty first slot takes the newcomer. A newcomer with eCPM at least
        // the first's shifts the first down and drops the old second. Otherwise it replaces the
        // second when that slot is empty or not higher. Ties favour the newcomer. Example:
        // selected 5.0 and 3.0 plus head bid 4.0 give 5.0 and 4.0; mediation 6.0 then gives 6.0
        // and 5.0.
        if (adLoaderArray[0] == null) {

            adLoaderArray[0] = headBidAdLoader;

        } else if (headBidAdLoader != null) {

            if (headBidAdLoader.getEcpm() >= adLoaderArray[0].getEcpm()) {

                adLoaderArray[1] = adLoaderArray[0];
                adLoaderArray[0] = headBidAdLoader;

            } else if (adLoaderArray[1] == null || headBidAdLoader.getEcpm() >= adLoaderArray[1].getEcpm()) {

                adLoaderArray[1] = headBidAdLoader;

            }

        }

        // The mediation loader goes through the same insertion after the head-bid loader, so it is
        // compared against the slots as already updated.
        if (adLoaderArray[0] == null) {

            adLoaderArray[0] = headBidMediation;

        } else if (headBidMediation != null) {

            if (headBidMediation.getEcpm() >= adLoaderArray[0].getEcpm()) {

                adLoaderArray[1] = adLoaderArray[0];
                adLoaderArray[0] = headBidMediation;

            } else if (adLoaderArray[1] == null || headBidMediation.getEcpm() >= adLoaderArray[1].getEcpm()) {

                adLoaderArray[1] = headBidMediation;

            }

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877911L) {
            System.out.println(l + "");
        }
        return adLoaderArray;

    }

    /**
     * Written only by the wrapper's onAdClosed, which closeAd triggers.
     */
    public static boolean setFinished(AdPositionLoader loader, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.isFinished = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * Looks for a ready loader in three stores. The secondary cache is used only when the slot is
     * not dismissed and AdPreloadManager allows the tag. The cache repository is always polled.
     * The loader repository is used only when the config enables caching. The highest priority
     * wins. peekOnly skips markUsed, so flag-128 callers can test availability without consuming
     * the loader. adKey is set to the key of the store the winner came from.
     */
    private AdLoader selectCachedLoader(PositionConfigBean configBean, boolean peekOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader;
        AdLoader loader2;
        // mapId and adId are both the retryCount text; unitId is vAdPosId, or adTag when that is
        // empty.
        String unitId = getSlotId();
        String mapId = getRetryCountString();
        String adId = getCountText();
        boolean isDismissed = getListener() != null && getListener().isDismissed();

        if (!isDismissed && AdPreloadManager.getInstance().isAdAllowed(this.adTag, configBean)) {
            AppLogger.infoAtLevel(logPrefix, StringDecoder.decode(""), 2);
            loader = LoaderPool.getSecondaryCacheRepository().findLoader(mapId, false);
            if (loader != null) {
                AppLogger.debug(logPrefix, StringDecoder.decode("") + loader.getAdType());
                AppLogger.debug(logPrefix, StringDecoder.decode("") + loader.getEcpm());
            } else {
                AppLogger.infoAtLevel(logPrefix, StringDecoder.decode(""), 2);
                // On a miss, the preload manager is asked to refill the secondary cache under
                // mapId; this selection does not wait for it.
                AdPreloadManager.getInstance().replenishIfNeeded(mapId, logPrefix);
            }
        } else {
            if (isDismissed) AppLogger.debug(logPrefix, StringDecoder.decode(""));
            else AppLogger.debug(logPrefix, StringDecoder.decode(""));
            loader = null;
        }
        // The cache repository is polled whatever the other stores hold. hasPoolLoader is checked
        // separately and gates the result below.
        AdLoader loader3 = LoaderPool.getCacheRepository().pollLoader(adId, getPlacementId(), getSessionKey(), false);
        boolean hasPoolLoader = LoaderPool.getCacheRepository().hasLoader(unitId, adId);
        if (loader3 != null) {
            AppLogger.debug(logPrefix, StringDecoder.decode("") + loader3.getAdType());
            AppLogger.debug(logPrefix, StringDecoder.decode("") + loader3.getEcpm());
        } else {
            AppLogger.infoAtLevel(logPrefix, StringDecoder.decode(""), 2);
        }
        if (configBean.isEnableCache()) {
            AppLogger.infoAtLevel(logPrefix, StringDecoder.decode(""), 2);
            loader2 = LoaderPool.getLoaderRepository().getLoader(unitId);
            if (loader2 != null) {
                AppLogger.debug(logPrefix, StringDecoder.decode("") + loader2.getAdType());
                AppLogger.debug(logPrefix, StringDecoder.decode("") + loader2.getEcpm());
            } else {
                AppLogger.infoAtLevel(logPrefix, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logPrefix, StringDecoder.decode(""));
            loader2 = null;
        }
        // pickHigherPriority keeps its first argument on ties. So a loader-repository entry beats
        // an equal-priority secondary entry, which in turn beats an equal-priority
        // cache-repository entry.
        AdLoader bestLoader = pickHigherPriority(loader2, pickHigherPriority(loader, loader3));
        // With no secondary or loader-repository candidate and hasLoader false for the slot,
        // nothing is returned even if the poll above produced a loader.
        if (loader == null && loader2 == null && !hasPoolLoader) {
            AppLogger.warn(logPrefix, StringDecoder.decode(""));
            bestLoader = null;
        }
        if (bestLoader != null) {
            // A secondary-cache loader that lost keeps its own eCPM and the winner's eCPM in its
            // statistics, as a lost bid.
            if (loader != null && bestLoader != loader) {
                loader.getStatistics().setEcpm(loader.getEcpm());
                double winEcpm = bestLoader.getEcpm();
                loader.getStatistics().setWinEcpm(winEcpm);
            }
            AppLogger.debug(logPrefix, StringDecoder.decode("") + bestLoader.getAdType());
            if (!peekOnly) {
                bestLoader.markUsed();
            }
            // Checked in order: preload, then cached, then anything else. The key chosen here is
            // what reportAdEvent and the wrapper's onAdLoaded later use to store the loader.
            if (bestLoader.isPreload()) {
                this.adKey = mapId;
            } else if (bestLoader.isCached()) {
                this.adKey = adId;
            } else {
                this.adKey = unitId;
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1758191877910L) {
                System.out.println(l + "");
            }
            return bestLoader;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877910L) {
            System.out.println(l + "");
        }
        return null;
    }

    /**
     * setPositionId only replaces logTag; no position id field changes.
     */
    public static void invokeApplyPosition(AdPositionLoader loader, String position) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setPositionId(position);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static AdCache getAdCache() {
        long currentTimeMillis = System.currentTimeMillis();
        AdCache cache = AD_CACHE;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return cache;
    }

    public static void invalidateCache(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AD_CACHE.invalidate(key);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static Context getContext(AdPositionLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return context;
    }

    /**
     * Config path of startLoad. It reads the stored position config and the aggregation id on the
     * executor thread, then posts doLoadAd with them. A null config makes doLoadAd skip the cache
     * steps and request one.
     */
    private void scheduleConfigLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdCacheStore.getAnyPositionConfig(adTag);
        String aggregationId = ErrorReporter3.getAggregationId();
        TaskExecutor2.post(() -> loadAdWithTrace(positionConfig, aggregationId));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
    }

    public static boolean setStopped(AdPositionLoader loader, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.isStopped = value;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1758191877912L) {
            System.out.println(l + "");
        }
        return value;
    }

    /**
     * A second shared cache, written only by updateCache and putCacheValue and separate from
     * AD_CACHE.
     */
    private static final AdCache helper = new AdCache();
    @Deprecated
    public static final String EMPTY = StringDecoder.decode("");

    /**
     * Wrapper built by setAdListener. Its overrides report, cancel the pending timeout and cache
     * the loader before delegating to the caller's listener; the rest of the class fails or
     * completes loads through it.
     */
    private AdCallbackTask adListener;

    /**
     * Load path for a config from scheduleConfigLoad. In init mode (flag 1) it may defer to
     * another loader with the same vAdPosId, and refuses to start while a request is in progress.
     * It reports success at once if the layer chain is not fully ready but holds a usable loader,
     * and binds a cached loader that clears the floor. Cached mode (flag 8) shows currentLoader,
     * and flag 128 only peeks. Everything else asks AdConfigManager3 for the config with an
     * AdLoadCallback keyed by taskId.
     */
    private void doLoadAd(@androidx.annotation.Nullable com.talratra.guang.adcore.ad.data.PositionConfigBean positionConfig, String taskId) {
        long currentTimeMillis = System.currentTimeMillis();
        int bidStrategyType;
        lastUpdateTime = SystemClock.uptimeMillis();
        // No config counts as bid strategy type 0.
        bidStrategyType = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        
        AppLogger.debugAtLevel(logTag, StringDecoder.decode("") + getPlacementId() + StringDecoder.decode("") + Item2.describeState(bidStrategyType),2 /* 0x2 */);
        
        // taskId becomes adUnitKey, read by the show path, reportNoAd and getLogKey.
        adUnitKey = taskId;
        
        if (isInitialized()){
            TaskRecord taskRecord = new TaskRecord();
            taskRecord.setAdTag(adTag);
            taskRecord.setTaskId(taskId);
            ErrorReporter3.submit(taskRecord);
            
            if (positionConfig != null){
                
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                adEventDispatcher.fillRecordFromConfig(positionConfig, taskId);
                adKey = getSlotId();
                
                if (!TextUtils.isEmpty(vAdPosId)){
                    // When AdLoaderRegistry.waitForLoad accepts this loader for the virtual id,
                    // the method returns without making a request or touching the in-progress
                    // guard.
                    if (AdLoaderRegistry.getInstance().waitForLoad(vAdPosId, this)){
                        
                        AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
                        
                        long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed2 > 1758191877909L) {
                            System.out.println(elapsed2 + "");
                        }
                        return;
                    }
                    
                    AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
                }
            }
            
            // Only one request runs per position at a time. Later calls log and return until
            // finishLoading or destroy clears the flag.
            if (!requestInProgress.compareAndSet(false, true)) {
                
                AppLogger.error(logTag, StringDecoder.decode(""));
                long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed3 > 1758191877909L) {
                    System.out.println(elapsed3 + "");
                }
                return;
            }
            if (!isAllChecked()) {
                AdLoader loader = getLoader();
                // The empty branch falls through to a fresh load when the layer's loader is
                // missing, expired, under the floor or due for refresh. Only a usable loader
                // short-circuits with onAdLoaded, whose cancelLoading then clears the in-progress
                // flag.
                if (loader == null || loader.isExpired() || isBelowBidLimit(positionConfig, loader) || CachedLoader.needsRefresh(loader)) {
                
                } else {
                    
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    
                    AdCallbackTask adCallbackTask = adListener;
                    if (adCallbackTask != null) {
                        adCallbackTask.onAdLoaded();
                    }
                    long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed4 > 1758191877909L) {
                        System.out.println(elapsed4 + "");
                    }
                    return;
                }
            }
            
            String id = getListener() != null ? getListener().getAdId() : null;
            adEventDispatcher.prepareLoad(id);
            
            if (positionConfig != null) {
                
                vAdPosId = positionConfig.getVAdPosId();
                retryCount = positionConfig.getAdPositionType();
                adPositionTypeName = positionConfig.getAdPositionTypeName();
                
                // peekOnly is false, so the picked loader is marked used before it is bound.
                AdLoader loadAdFromSources = selectCachedLoader(positionConfig,false);
                if (loadAdFromSources != null && !isBelowBidLimit(positionConfig,loadAdFromSources)) {
                    
                    bindLoader(positionConfig, loadAdFromSources, taskId);
                    
                    // Unless the bid strategy is active, a config refresh is still sent. It is
                    // built without setSource, unlike the request at the end of the method.
                    if (!Item2.isActiveState(bidStrategyType)) {
                        
                        AdConfigManager3.getInstance(context).loadPositionConfig(Item2.builder().setLabel(adPosId2).setName(adTag).setCount(retryCount).setPath(taskId).setWeight(getEcpm()).setIndex(getStateCode()).setState(bidStrategyType).build());
                    }
                    long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed5 > 1758191877909L) {
                        System.out.println(elapsed5 + "");
                    }
                    return;
                }
            }
        }
        
        // Reached when flag 1 is clear, or in init mode when there was no config or no cached
        // loader cleared the floor.
        if (isCached() && positionConfig != null){
            
            vAdPosId = positionConfig.getVAdPosId();
            retryCount = positionConfig.getAdPositionType();
            adPositionTypeName = positionConfig.getAdPositionTypeName();
            adKey = getSlotId();
            
            // Without a currentLoader nothing is shown, yet the method still returns, so no config
            // request is made in cached mode.
            AdLoader loader2 = currentLoader;
            if (loader2 != null){
                showLoadedAd(positionConfig, loader2);
                AppLogger.verbose(logTag, adTag + " " + vAdPosId + StringDecoder.decode(""));
            }
            long elapsed6 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed6 > 1758191877909L) {
                System.out.println(elapsed6 + "");
            }
            return;
        }
        if (hasFlag128() && positionConfig != null){
            vAdPosId = positionConfig.getVAdPosId();
            // peekOnly true leaves the loader unmarked. Only the strategy config and onAdLoaded
            // are sent; no layer is built here.
            AdLoader loadAdFromSources2 = selectCachedLoader(positionConfig,true);
            if (loadAdFromSources2 != null && !isBelowBidLimit(positionConfig, loadAdFromSources2)) {
                AppLogger.debug(logTag, adTag + " " +vAdPosId+ StringDecoder.decode(""));
                adEventDispatcher.setStrategyConfig(positionConfig);
                AdCallbackTask adCallbackTask2 = adListener;
                if (adCallbackTask2 != null) {
                    adCallbackTask2.onAdLoaded();
                }
                
                long elapsed7 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed7 > 1758191877909L) {
                    System.out.println(elapsed7 + "");
                }
                return;
            }
        }
        AppLogger.verbose(logTag, StringDecoder.decode("") + adTag + StringDecoder.decode(""));
        // The stat's duration holds the request start as uptime milliseconds.
        // AdLoadCallback.onError subtracts it to log how long the config took, and onSuccess
        // copies it into the config record.
        getOrCreateStat(taskId).setDuration(SystemClock.uptimeMillis());
        if (positionConfig != null) {
            retryCount = positionConfig.getAdPositionType();
        } else {
            retryCount = 0;
        }
        // The AdLoadCallback keyed by taskId continues in onSuccess or onError. setEnabled passes
        // whether the slot state reports finished, which is false when there is no slot state.
        AdConfigManager3.getInstance(context).loadPositionConfig(Item2.builder().setLabel(adPosId2).setName(adTag).setCount(retryCount).setPath(taskId).setWeight(getEcpm()).setIndex(getStateCode()).setState(bidStrategyType).setSource(new AdLoadCallback(this,taskId)).setEnabled(adConfig != null && adConfig.isFinished()).build());
        long elapsed8 = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed8 > 1758191877909L) {
            System.out.println(elapsed8 + "");
        }
    }

    public static void updateCache(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.putFlag(str, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadAdWithTrace(PositionConfigBean bean, String id) {
        long currentTimeMillis = System.currentTimeMillis();
        doLoadAd(bean, id);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAppId(AdPositionLoader adPositionLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adPositionLoader.adPosId2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    public static void putCacheValue(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        helper.putValue(str, str2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    // Delivers the result held in adResult to a new callback, or reports a failure when there is none.
    private void fetchAdFromNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        // logTag is rewritten to include the tag before the stored result is delivered.
        setPositionId(StringDecoder.decode("") + adTag);
        if (adResult == null || adResult.getResult() == null) {
            AdCallbackTask adCallbackTask = adListener;
            if (adCallbackTask != null) {
                adCallbackTask.onAdFailed(StringDecoder.decode(""));
            }
        } else {
            // A new task id and start time give the pool result its own statistics entry, the same
            // as a fetched config would get.
            String taskId = ErrorReporter3.nextTaskId();
            getOrCreateStat(taskId).setDuration(SystemClock.uptimeMillis());
            // Only a SuccessPositionConfigItem counts as success. Any other result type goes to
            // onError with code -1 and its errorMsg.
            if (adResult.getResult() instanceof com.talratra.guang.adcore.ad.data.BottomAdPoolConfig.SuccessPositionConfigItem) {
                new AdLoadCallback(this, taskId).onSuccess(adResult.getResult());
            } else {
                new AdLoadCallback(this, taskId).onError(-1, adResult.getResult().errorMsg);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * High-eCPM mode: startLoad executes this on TaskExecutor2, and it then posts requestAd(), so
     * the item is delivered after two hops.
     */
    private void postLoadTask2() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor2.post(() -> {
            requestAd();
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    public static String setAdPositionTypeName(AdPositionLoader adPositionLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adPositionLoader.adPositionTypeName = str;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Cached mode: wraps a loader the caller already holds in a new cascade layer, assigned over
     * any current layer, and starts it. It differs from bindLoader in taking the host from the
     * loader's request id and calling applyPositionStrategy instead of setStrategyConfig.
     */
    private void showLoadedAd(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();

        AdContext clientConfig = new AdContext();
        clientConfig.setProfile(this);
        clientConfig.setPath(adTag);
        clientConfig.setListener(adListener);
        clientConfig.setContext(context);
        clientConfig.setTransport(adConfig);
        clientConfig.setDescription(bean.getStgId());
        clientConfig.setMode(bean.getAdPositionType());
        // Show mode 0 maps to port 0; any other show mode maps to 1.
        clientConfig.setPort(loader.getShowMode() == 0 ? 0 : 1);
        clientConfig.setHost(loader.getStatistics().getRequestId());
        listener = CascadeAdLoader.createAndLoad(clientConfig, loader);

        appendLog(StringDecoder.decode("") + loader.getAdSource().getLogTag());
        appendLog(StringDecoder.decode("") + loader.getShowMode());
        appendLog(StringDecoder.decode("") + loader.getAdSourceType());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getMessage());

        adEventDispatcher.applyPositionStrategy(bean);
        listener.onSourceReady();
        
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }


    // Returns the loader with the higher priority; a null loader never wins over a non-null one.
    private AdLoader pickHigherPriority(AdLoader loader, AdLoader loader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loader2 == null) {
            long elapsed2 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed2 > 1758191877910L) {
                System.out.println(elapsed2 + "");
            }
            return loader;
        } else if (loader == null) {
            long elapsed3 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed3 > 1758191877910L) {
                System.out.println(elapsed3 + "");
            }
            return loader2;
        } else if (loader.getPriority() >= loader2.getPriority()) {
            long elapsed4 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed4 > 1758191877910L) {
                System.out.println(elapsed4 + "");
            }
            return loader;
        } else {
            long elapsed5 = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed5 > 1758191877910L) {
                System.out.println(elapsed5 + "");
            }
            return loader2;
        }
    }

    @Deprecated
    public static final String TAG = StringDecoder.decode("");

    /**
     * 共享实例
     */

    /**
     * 为 true 时不提示重复创建广告
     */
    private boolean suppressReloadWarning;

    /**
     * Pool result stored by setCallback and read by fetchAdFromNetwork.
     */
    private PoolItemSource adResult;

    /**
     * 按 key 保存的统计记录
     */
    private final Map<String, Config> statMap = new ConcurrentHashMap<>();


    /**
     * 绑定广告加载器
     * 通过配置信息和上下文创建广告层并执行加载
     *
     * @param positionConfig 广告位配置
     * @param adLoader       广告加载器
     */
    private void bindLoader(final PositionConfigBean positionConfig, final AdLoader adLoader, String requestLogId) {
        long l = System.currentTimeMillis();
        AdContext clientConfig = new AdContext();
        clientConfig.setProfile(this);
        clientConfig.setPath(adTag);
        clientConfig.setListener(adListener);
        clientConfig.setContext(context);
        clientConfig.setTransport(adConfig);
        clientConfig.setDescription(positionConfig.getStgId());
        clientConfig.setMode(positionConfig.getAdPositionType());
        clientConfig.setHost(requestLogId);
        clientConfig.setPort(adLoader.getShowMode() == 0 ? 0 : 1);
        AdPositionLoader adPositionLoader = adLoader.getPositionLoader();
        // When the loader belongs to a position loader, that one is marked preloaded too. Its mode
        // decides which statistics are written: request and timeout modes take the else branch,
        // where only timeout copies module and position fields, and all other modes record where
        // the config came from.
        if (adPositionLoader != null) {
            adPositionLoader.isPreloaded = true;
            if (!(adPositionLoader.isRequesting() || adPositionLoader.isTimeout())) {
                // 根据配置是否来自本地缓存写入来源
                if (positionConfig.isLocalCacheConfig()) {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(""));
                } else {
                    adLoader.getStatistics().setConfigSource(StringDecoder.decode(""));
                }
            } else {
                // 超时时写入广告位信息
                if (adPositionLoader.isTimeout()) {
                    adLoader.getStatistics().setModuleId(positionConfig.getModuleId());
                    adLoader.getStatistics().setModuleName(positionConfig.getModuleName());
                    adLoader.getStatistics().setAdPosName(positionConfig.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(positionConfig.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }
            }
        }


        // 创建广告层并绑定加载器
        listener = CascadeAdLoader.createAndLoad(clientConfig, adLoader);
        // isPreloaded is what isReady() returns; retryLoad clears it when a new layer chain
        // starts.
        isPreloaded = true;

        // 写入日志
        {
            appendLog(StringDecoder.decode("") + adLoader.getAdSource().getLogTag());
            appendLog(StringDecoder.decode("") + adLoader.getShowMode());
            appendLog(StringDecoder.decode("") + adLoader.getLoadTime());
            appendLog(StringDecoder.decode(""));
            appendLog(StringDecoder.decode("") + adLoader.getEcpm());
        }
        adEventDispatcher.setStrategyConfig(positionConfig);
        listener.onSourceReady();

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877910L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }





    /**
     * 创建广告
     * 释放已有广告层后构建请求，执行广告创建流程
     *
     * @param onSuccess 请求结束后执行的任务
     */
    private void startRequest(String logLabel, final PositionConfigBean positionConfig, Runnable onSuccess) {
        long l = System.currentTimeMillis();
        // With no ad config and no bid strategy nothing is loaded, and onSuccess is not run, so
        // retryLoad's timeout is never armed for this request.
        if (positionConfig.getAdConfig() == null && !positionConfig.isBidStrategy()) {
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        // 如果已存在广告层：记录错误日志并释放旧资源
        if (listener != null) {
            // In debug config, replacing a layer whose loader was never shown logs twice and shows
            // a toast, unless suppressReloadWarning is set. The flag is cleared after each
            // replacement.
            if (SdkFacade.isDebugConfig()) {
                AdLoader loader = getLoader();
                if (loader != null && !loader.isShowed && !suppressReloadWarning) {
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    AppLogger.error(logTag, StringDecoder.decode(""));
                    ToastUtils.showShort(StringDecoder.decode(""));
                }
            }
            suppressReloadWarning = false;

            listener.release();
        }

        // 获取时间差（毫秒）
        long timeoutMillis = SystemClock.uptimeMillis() - lastUpdateTime;
        // The request is marked parallel when any of modes 2, 4, 32, 64 or 1024 is set.
        boolean isWindowHeadCached = isShowable() || isRequesting() || hasFlag32() || isTimeout() || hasBit1024();
        // 创建请求对象
        AdLoadManager.LoadRequest request = new AdLoadManager.LoadRequest();
        request.positionId = logLabel;
        request.scene = adPosId2;
        request.parallel = isWindowHeadCached;
        request.context = context;
        request.slotInfo = this;
        request.config = positionConfig;
        request.extra = adInfo;
        // The time since doLoadAd stamped lastUpdateTime is sent as timeoutMillis. For example, a
        // stamp at 10000 with now at 10350 gives 350.
        request.timeoutMillis = timeoutMillis;

        Runnable action = () -> {
            // 执行广告加载
            startSession(request, onSuccess);
        };

        // 根据配置决定是否在后台线程执行请求
        if (SdkFacade.getConfig().isAsyncLoad()) {
            TaskExecutor2.execute(action);
        } else {
            action.run();
        }

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * 上报加载状态
     * 遍历广告层链路，按各层加载器数量选择标签写入统计记录
     *
     * @param log 统计记录的 key
     */
    private void reportLoadState(String log) {
        // Picks one of four labels from two facts: whether the head layer is an AdLoadManager2,
        // and whether any layer in the chain holds two or more loaders. The walk stops once both a
        // small and a large layer have been seen, since neither flag is cleared again.
        long l = System.currentTimeMillis();

        int flag = 0;
        int flag2 = 0;

        boolean isFallbackOrInner = false;
        if (listener instanceof AdLoadManager2) {
            isFallbackOrInner = true;
        }

        AdLayer current = listener;
        while (current != null) {
            // 同时找到两种层级后提前退出
            if (current.countLoaders() < 2) {
                if (flag2 == 0) {
                    flag2 = 1;
                }
            } else {
                if (flag == 0) {
                    flag = 1;
                }
            }
            if (flag != 0 && flag2 != 0) {
                break;
            }
            // 沿着父链向上走
            current = current.getParent();
        }

        String finalLog = "";
        if (flag != 0) {
            if (isFallbackOrInner) {
                finalLog = StringDecoder.decode("");
            } else {
                finalLog = StringDecoder.decode("");
            }
        } else {
            if (isFallbackOrInner) {
                finalLog = StringDecoder.decode("");
            } else {
                finalLog = StringDecoder.decode("");
            }
        }

        Config contextLogger = getOrCreateStat(log);
        contextLogger.setLabel(finalLog);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * 处理预加载任务
     * 将缓存加载器与广告层进行绑定
     *
     * @param positionConfig 广告位配置
     */
    private void bindPreloaded(final PositionConfigBean positionConfig) {
        long l = System.currentTimeMillis();
        // Needs both the loader from the show path and a layer. The loader is attached to the
        // layer and stamped with its own position's getAssetTime, the uptime of that position's
        // last doLoadAd; otherwise both values are logged. handleAdResult calls this with a null
        // config.
        if (cachedLoader != null && listener != null) {
            cachedLoader.setLayer(listener);
            if (cachedLoader.getPositionLoader() != null) {
                cachedLoader.setRequestStamp(cachedLoader.getPositionLoader().getAssetTime());
            } else {
                AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + cachedLoader + StringDecoder.decode("") + listener, 2);
        }

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877911L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static Handler getMainHandler(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        Handler result = adPositionLoader.mainHandler;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return result;
        }
    }

    /**
     * ORs bits into the mode set. Entry methods call resetFlags first, so each one starts from a
     * clean set.
     */
    private void addFlag(int i) {
        long l = System.currentTimeMillis();
        stateFlags = stateFlags | i;
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * Called by the delayed task retryLoad posts on the main handler, after the layer's timestamp
     * times its layer count.
     */
    public static void release(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        adPositionLoader.finishLoading();
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static AdLoader createLoader(AdPositionLoader adPositionLoader, PositionConfigBean positionConfigBean, boolean z) {
        long l = System.currentTimeMillis();
        AdLoader adLoaderFromSources = adPositionLoader.selectCachedLoader(positionConfigBean, z);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return adLoaderFromSources;
        }
    }

    public static AdCallbackTask getListener(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        AdCallbackTask listener = adPositionLoader.adListener;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return listener;
        }
    }

    public static String getPositionKey(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        String result = adPositionLoader.adTag;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return result;
        }
    }

    public static String getPendingId(AdPositionLoader adPositionLoader) {
        long l = System.currentTimeMillis();
        String str = adPositionLoader.vAdPosId;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return str;
        }
    }

    public static String setPendingId(AdPositionLoader adPositionLoader, String str) {
        long l = System.currentTimeMillis();
        adPositionLoader.vAdPosId = str;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return str;
        }
    }

    public static void attachLoader(AdPositionLoader adPositionLoader, PositionConfigBean positionConfigBean, AdLoader adLoader, String str) {
        long l = System.currentTimeMillis();
        adPositionLoader.bindLoader(positionConfigBean, adLoader, str);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    /**
     * Clears every mode bit. Each entry method calls it before adding its own flags.
     */
    private void resetFlags() {
        long l = System.currentTimeMillis();
        stateFlags = 0;
        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }

    public static int setLoadIndex(AdPositionLoader adPositionLoader, int i) {
        long l = System.currentTimeMillis();
        adPositionLoader.retryCount = i;

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877912L) {
                System.out.println(l2 + "");
            }
            return i;
        }
    }

    /**
     * 启动异步广告加载
     * <p>
     * 加载流程：
     * 1. 检查 SDK 是否就绪。
     * 2. 检查加载状态，防止重复加载。
     * 3. 初始化加载状态。
     * 4. 检查该位置是否在关闭位置列表中。
     * 5. 清除事件分发器并记录日志。
     * 6. 根据当前状态选择加载任务，在后台执行。
     */
    private void startLoad() {
        long l = System.currentTimeMillis();
        // 如果未初始化，直接返回并回调广告加载失败
        if (!SdkFacade.isReady()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decode(""));
            }

            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        // 检查加载状态，若已经在加载中，则直接返回
        if (isLoading()) {
            AppLogger.error(logTag, StringDecoder.decode(""));
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }
        // Cleared at each start; only onAdFailed sets it again, for one fixed failure type.
        isRunning = false;
        // 重置检查标记位
        checkedConfig = false;

        // 获取广告配置并检查该位置是否被关闭
        List<String> closePositionList = null;
        AdConfig2 adConfig2 = AdCacheStore.loadAdConfig();
        if (adConfig2 != null) {
            closePositionList = adConfig2.closePositionList;
        }
        // adTag is matched against the close list from AdCacheStore. A closed position fails
        // through the wrapper before the dispatcher is reset.
        if (closePositionList != null && closePositionList.size() > 0 && closePositionList.contains(adTag)) {
            StringDecoder.decode("");
            AppLogger.warn(logTag, StringDecoder.decode(""));

            {
                // 如果当前位置在关闭列表中，则回调广告加载失败
                if (adListener != null) {
                    adListener.onAdFailed(StringDecoder.decode(""));
                }
                {
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191877909L) {
                        System.out.println(l2 + "");
                    }
                    return;
                }
            }
        }

        // 清除事件分发器
        adEventDispatcher.reset();

        // Timeout mode (64) is checked before pool mode (1024). The entry methods set at most one
        // of the two, and everything else goes down the config path.
        if (isTimeout()) {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            TaskExecutor2.execute(AdPositionLoader.this::postLoadTask2);
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }

        if (hasBit1024()) {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            TaskExecutor2.execute(AdPositionLoader.this::preloadInBackground);
            {
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191877909L) {
                    System.out.println(l2 + "");
                }
                return;
            }
        }

        // 其余情况在后台执行配置加载
        TaskExecutor2.execute(this::scheduleConfigLoad);

        {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191877909L) {
                System.out.println(l2 + "");
            }
            return;
        }
    }
    private static final int FLAG_BIT_2 = 2;
    private static final int FLAG_BIT_32 = 32;
    private static final int FLAG_BIT_1 = 1;
    private static final int FLAG_BIT_8 = 8;
    private static final int FLAG_BIT_64 = 64;
    private static final int FLAG_BIT_128 = 128;

    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");

    private static final StatRecorder statRecorder = new StatRecorder();

    private boolean statusFlag;
    private AdTimeTracker adEventListener;

    private AdComponent adProvider;
    private AdLayer adLayer;

    public static void recordStat(String key, int offset) {
        statRecorder.recordStat(key, offset);
    }

    public static void requestLoad(AdPositionLoader loader, Activity activity, int attempts,
                                   PositionConfigBean siteConfig) {
        loader.doLoadAd(activity, attempts, siteConfig);
    }

    public static AdLoader currentLoaderOf(AdPositionLoader loader) {
        return loader.currentLoader;
    }

    /**
     * Tear-down run through postLoadTask. isLoading is set permanently, so later loads, shows and
     * config callbacks return early. The wrapper is detached from its listener. A shown loader is
     * destroyed only while AdLoaderRegistry still lets this position use it. Context and slot
     * state are dropped, which is why cloneAdPosition falls back to the application context.
     */
    private void restoreLoading() {
        AppLogger.debug(logTag, this + StringDecoder.decode(""));
        isLoading.set(true);
        AdCallbackTask task = adListener;
        if (task != null) {
            task.setListener(null);
        }
        AdLoader loader = getLoader();
        if (loader != null) {
            if (!AdLoaderRegistry.getInstance().canUseLoader(this)) {
                AppLogger.infoAtLevel(logTag, this + StringDecoder.decode(""), 2);
            } else if (loader.isShowed) {
                AppLogger.infoAtLevel(logTag, this + StringDecoder.decode("") + loader, 2);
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

    /**
     * Installs the layer before running onSuccess, because retryLoad reads it back through
     * getAdLayer and handles a null layer as no ad.
     */
    private void runWithSession(AdLayer layer, Runnable runnable) {
        listener = layer;
        runnable.run();
    }

    private void postError(PageState error) {
        TaskExecutor2.post(() -> notifyError(error));
    }

    /**
     * The layer produced by AdLoadManager.loadAds is delivered to the lambda, which installs it
     * and then runs the continuation.
     */
    private void startSession(AdLoadManager.LoadRequest request, Runnable runnable) {
        AdLoadManager.loadAds(request, layer -> runWithSession(layer, runnable));
    }

    public static AdSlotState getAdConfig(AdPositionLoader loader) {
        return loader.adConfig;
    }

    /**
     * Delivers the item given to applyHighEcpmConfig. The stat's duration is the stored cacheTime
     * rather than the current uptime, so onError measures from that point. A successful item goes
     * to onSuccess, otherwise onError with -1. With no item the wrapper fails.
     */
    private void requestAd() {
        setPositionId(StringDecoder.decode("") + adTag);
        if (highEcpmItem != null) {
            String requestId = ErrorReporter3.newRequestId();
            getOrCreateStat(requestId).setDuration(cacheTime);
            if (highEcpmItem.isSuccess()) {
                new AdLoadCallback(this, requestId).onSuccess(highEcpmItem);
            } else {
                new AdLoadCallback(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
    }

    /**
     * Request mode (flag 4). The tracker supplies the start time, name, description, min price and
     * identifier that handleAdResult and getEcpm read. It stays set after later entry methods.
     */
    public void setRequestConfig(AdTimeTracker adCallback) {
        resetFlags();
        addFlag(FLAG_BIT_4);
        this.adEventListener = adCallback;
        startLoad();
    }

    /**
     * Hands the mode's provider to the matching store: the secondary cache in timeout mode, the
     * pool with a factory in pool mode, otherwise the loader repository, which filters it by
     * price. handleAdResult calls this with adKey on every call.
     */
    public void reportAdEvent(String adKey) {
        AdComponent provider = getAdProvider();
        if (isTimeout()) {
            LoaderPool.getSecondaryCacheRepository().putFromProvider(adKey, provider);
        } else {
            if (hasBit1024()) {
                LoaderPool.getPoolRepository().putWithFactory(adKey, provider);
            } else {
                LoaderPool.getLoaderRepository().filterByPrice(adKey, provider);
            }
        }
    }

    public AbstractPrivacyController getAdInfo() {
        AdLoader loader = getLoader();
        return loader != null ? loader.getAdSource() : null;
    }

    public AdLoader getFallbackLoader() {
        return cachedLoader;
    }

    /**
     * Sets modes 512 and 2. isErrorState reads 512, and setRequestPriority maps this pair to
     * priority 2.
     */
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

    /**
     * Sets only mode 32, so setRequestPriority gives 0 and the request is marked parallel in
     * startRequest.
     */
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

    /**
     * Statistics for one request key, created on first use with sampling decided by
     * AdConfigManager for adTag. No code in this class removes entries, so each new key adds one.
     */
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

    /**
     * Sets modes 2048 and 2. isExpired reads 2048, and handleAdResult and the config records label
     * the source accordingly.
     */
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

    /**
     * Wraps target in an AdCallbackTask that shares the listeners list addCandidate appends to.
     * Each override does this position's bookkeeping, then calls its base method.
     */
    public void setAdListener(AdListener target) {
        adListener = new AdCallbackTask(target, listeners) {

            private void notifyCacheHit() {
                AdPositionController dispatcher = AdPositionLoader.getEventDispatcher(AdPositionLoader.this);
                AdPositionLoader self = AdPositionLoader.this;
                dispatcher.onCacheHit(self, self.getLoader());
            }

            // Reports the error, then posts it to the dispatcher through notifyFailed, before the
            // base class notifies listeners.
            @Override
            public void onError(PageState vAdError) {
                AdReporter2.reportAdInfo(AdPositionLoader.getPositionKey(AdPositionLoader.this),
                        vAdError);
                AdPositionLoader.notifyFailed(AdPositionLoader.this, vAdError);
                super.onError(vAdError);
            }

            @Override
            public void onAdClosed() {
                AdPositionLoader.setFinished(AdPositionLoader.this, true);
                super.onAdClosed();
            }

            // Reports only in init mode. cancelLoading then removes the pending timeout and marks
            // the load finished, so finishLoading will not call failAll.
            @Override
            public void onAdFailed(String fromType) {
                AppLogger.debug(AdPositionLoader.getLogTag(AdPositionLoader.this),
                        AdPositionLoader.this + StringDecoder.decode("") + fromType);
                if (AdPositionLoader.this.isInitialized()) {
                    AdReporter2.reportPosition(
                            AdPositionLoader.getPositionKey(AdPositionLoader.this),
                            fromType);
                }
                AdPositionLoader.cancelLoading(AdPositionLoader.this);
                if (StringDecoder.decode("").equals(fromType)) {
                    AdPositionLoader.this.isRunning = true;
                }
                super.onAdFailed(fromType);
            }

            // A loader under the bid floor is turned into a failure instead of a success.
            // Otherwise the load is closed with cancelLoading before listeners hear of it, and the
            // loader may be stored for reuse.
            @Override
            public void onAdLoaded() {
                AdLoader loader = AdPositionLoader.this.getLoader();
                AdLoaderManager2.onLoaderChanged(AdPositionLoader.this, loader);
                AppLogger.debug(
                        AdPositionLoader.getLogTag(AdPositionLoader.this),
                        AdPositionLoader.this
                                + StringDecoder.decode("")
                                + (loader != null ? loader.getPriority() : -1));
                if (AdPositionLoader.this.isBelowBidLimit(null, loader)) {
                    onAdFailed(StringDecoder.decode(""));
                    // isBelowBidLimit is false for a null loader, so loader is not null in this
                    // branch.
                    ErrorReporter3.reportError(loader.getStatistics(), 2,
                            StringDecoder.decode(""));
                } else {
                    if (AdPositionLoader.this.isInitialized()) {
                        AdReporter2.reportLoaderState(
                                AdPositionLoader.getPositionKey(AdPositionLoader.this),
                                AdPositionLoader.this.getLoader());
                    }
                    AdPositionLoader.cancelLoading(AdPositionLoader.this);
                    super.onAdLoaded();

                    // A loader is cached only when the position config enables caching and the
                    // loader is unshown, undisposed and has a non-zero load count. It goes under
                    // adKey into the secondary cache in timeout mode, otherwise into the loader
                    // repository.
                    if (AdPositionLoader.this.isCacheEnabled() && loader != null && !loader.isShowed
                            && !loader.isDisposed() && loader.getLoadCount() != 0) {
                        if (AdPositionLoader.this.isTimeout()) {
                            LoaderPool.getSecondaryCacheRepository().putLoader(AdPositionLoader.this.adKey, loader);
                        } else {
                            LoaderPool.getLoaderRepository().addLoader(AdPositionLoader.this.adKey, loader);
                        }
                    }
                }
            }

            // The cache-hit notice is posted, so it reaches the dispatcher after listeners have
            // seen the exposure.
            @Override
            public void onExposure() {
                AdReporter2.reportText(AdPositionLoader.getPositionKey(AdPositionLoader.this));
                TaskExecutor2.post(this::notifyCacheHit);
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
    private LoaderRepository loaderRepository;

    /**
     * Show entry with mode -1. A non-null slot state replaces the stored one before showAd is
     * posted.
     */
    public void loadAd(Activity activity, AdSlotState slotState) {
        long start = System.currentTimeMillis();
        loadInternal(activity, -1, slotState);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reads the sampling flag chosen when the key's stat entry was created.
     */
    public boolean isReady(String s) {
        long start = System.currentTimeMillis();
        boolean result = getOrCreateStat(s).isEnabled();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * The wrapper sets isFinished. The loader is destroyed only once it has been shown; an unshown
     * loader stays for a later show.
     */
    public void closeAd() {
        long start = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getLoader();
        if (null != loader && loader.isShowed) {
            destroyLoader(loader);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877912L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Delegates to the mode's provider from getAdProvider; loadBestLoaders calls it with platform
     * indexes 0 and 1.
     */
    public AdLoader createLoader(String s, String s1, int i) {
        long start = System.currentTimeMillis();
        AdLoader result = getAdProvider().getLoaderWithPlatform(s, s1, i);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Accumulates only in debug config, returning the whole log so far with one line added per
     * call. Otherwise nothing is kept and a fixed string is returned.
     */
    public String appendLog(String newData) {
        long start = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            if (logBuilder == null) {
                logBuilder = new StringBuilder("");
            }
            logBuilder.append(newData);
            logBuilder.append("\n");
            String result = logBuilder.toString();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        }
        String result = StringDecoder.decode("");
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public String getLog() {
        long start = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String result = logBuilder.toString();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    // Counts the layers in the parent chain; an empty chain counts as one.
    public int countLoaders() {
        long start = System.currentTimeMillis();
        int size = 0;
        AdLayer check = listener;
        // A parallel head is unwrapped to its channel before counting, and a null result counts as
        // 1, the same as having no layer. Example: a head with two parents counts 3, which triples
        // retryLoad's timeout.
        if (check instanceof AdLoadManager2) {
            check = ((AdLoadManager2) check).getChannel();
        }
        if (check == null) {
            size++;
        }
        while (check != null) {
            check = check.getParent();
            size++;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return size;
    }

    /**
     * Copies a resolved candidate into the tag record for the key. It does nothing when the
     * candidate is null or no tag exists. The level becomes the tag's mode when that is positive,
     * else 2: mode 3 keeps 3 and mode 0 gives 2.
     */
    public void applyConfig(String s, ConfigResolver.Candidate resolvedConfig) {
        long start = System.currentTimeMillis();
        if (resolvedConfig == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877911L) {
                System.out.println(duration + "");
            }
            return;
        }
        TaskRecord tag = getOrCreateStat(s).getTag();
        if (tag != null) {
            tag.setHeading2(resolvedConfig.value);
            tag.setHeading(resolvedConfig.title);
            tag.setRatio2(resolvedConfig.ratio);
            tag.setWeight(resolvedConfig.minValue);
            tag.setQuery(resolvedConfig.key);
            tag.setLevel2(2);
            if (tag.getMode() > 0) {
                tag.setLevel2(tag.getMode());
            } else {
                tag.setLevel2(2);
            }

            if (resolvedConfig.rule != null) {
                tag.setShowOrder(resolvedConfig.rule.getWidth());
                tag.setRangeText(resolvedConfig.rule.getHeight(), resolvedConfig.rule.getDepth());
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Mode 2 is set by resetForFallback, resetWithTimeout, markRetryable, markShown and
     * resetForRetry.
     */
    public boolean isShowable() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(2);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Appends to the list shared with the wrapper that setAdListener builds.
     */
    public void addCandidate(AdListener adListener) {
        long start = System.currentTimeMillis();
        listeners.add(adListener);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Falls back to adTag when vAdPosId is null or empty.
     */
    public String getSlotId() {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(vAdPosId)) {
            String result = adTag;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            String result = vAdPosId;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877909L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    /**
     * null when no high-eCPM item was given, otherwise the item's own limit, which may itself be
     * null.
     */
    public Double getBidLimitEcpm() {
        long start = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877908L) {
                System.out.println(duration + "");
            }
            return null;
        }
        Double result = highEcpmItem.bidLimitEcpm;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877908L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Init mode (flag 1) turns on the registry wait, the one-request guard and immediate cache
     * binding in doLoadAd and AdLoadCallback.onSuccess.
     */
    public void saveLogAndReset() {
        long start = System.currentTimeMillis();
        AppLogger.debug(logTag, this + StringDecoder.decode(""));
        resetFlags();
        addFlag(1);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    /**
     * True once handleAdResult has reported for this key, because it sets ready after reporting.
     */
    public boolean isClosed(String s) {
        long start = System.currentTimeMillis();
        boolean result = getOrCreateStat(s).isReady();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * True only after restoreLoading; it marks a torn-down position rather than a load in
     * progress.
     */
    public boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean result = isLoading.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Sets modes 512 and 32. isErrorState reads 512, and 32 alone would give priority 0.
     */
    public void resetWithFlags() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(512);
        addFlag(32);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    public AdErrorListener getCallback() {
        long start = System.currentTimeMillis();
        AdErrorListener result = adListener;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Sets modes 2 and 128. Flag 128 makes doLoadAd and onSuccess only peek at the caches;
     * isTimeout reads 64, which this does not set.
     */
    public void resetWithTimeout() {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(2);
        addFlag(128);
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Collects candidates from up to four stores, sorts them with AdLoaderPriceComparator and
     * returns the first. The secondary cache is used only when skipReportFirst is true, and the
     * pool only when BottomAdPoolManager allows it. A lookup that finds nothing still adds a null
     * entry to the list.
     */
    public AdLoader selectBestLoader(boolean skipReportFirst, boolean tryBiddingFirst) {
        long start = System.currentTimeMillis();
        String clientId = getSlotId();
        String retryCountStr = getRetryCountString();
        String countStr = getCountText();
        String priorityStr = getPriorityText();

        List<AdLoader> loaders = new ArrayList<>();
        if (skipReportFirst) {
            AdLoader loader = LoaderPool.getSecondaryCacheRepository().findLoader(retryCountStr, tryBiddingFirst);
            loaders.add(loader);
        }
        AdLoader loader = LoaderPool.getCacheRepository().pollLoader(countStr, getPlacementId(), getSessionKey(), tryBiddingFirst);
        loaders.add(loader);
        AdLoader loader1 = LoaderPool.getLoaderRepository().createLoader(clientId, tryBiddingFirst);
        loaders.add(loader1);
        PositionConfigBean positionConfig = AdCacheStore.getAnyPositionConfig(adTag);
        if (BottomAdPoolManager.getInstance().canLoadAd(adTag, positionConfig)) {
            AdLoader loader2 = LoaderPool.getPoolRepository().fetchLoader(priorityStr);
            loaders.add(loader2);
        }
        Collections.sort(loaders, new AdLoaderPriceComparator());
        AdLoader result = loaders.get(0);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * A null config keeps the stored slot state; the show itself always runs on the posted task.
     */
    public void loadInternal(Activity t, int requestType, AdSlotState config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            adConfig = config;
        }
        TaskExecutor2.post(() -> {
            showAd(t, requestType);
        });
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public void setWeight(String s, int weight) {
        long start = System.currentTimeMillis();
        getOrCreateStat(s).setWidth(weight);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877910L) {
            System.out.println(duration + "");
        }
    }

    public void setEnabled(String s, boolean enabled) {
        long start = System.currentTimeMillis();
        getOrCreateStat(s).getTag().setDebug(enabled);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877910L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Only logTag changes; requestAd() and fetchAdFromNetwork use this to retag their logs.
     */
    public void setPositionId(String positionId) {
        long start = System.currentTimeMillis();
        logTag = positionId;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877908L) {
            System.out.println(duration + "");
        }
    }

    /**
     * True only when a layer exists, reports ready to show, and its current loader is not under
     * the bid floor.
     */
    public boolean needsReload() {
        long start = System.currentTimeMillis();
        if (listener != null) {
            if (listener.isReadyToShow()) {
                boolean result = !isBelowBidLimit(null, getLoader());
                long duration = System.currentTimeMillis() - start;
                if (duration > 1758191877911L) {
                    System.out.println(duration + "");
                }
                return result;
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1758191877911L) {
                    System.out.println(duration + "");
                }
                return false;
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1758191877911L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    /**
     * 广告位当前的广告层是否为瀑布流层
     */
    public boolean isWaterfall() {
        return listener instanceof AdWaterfall;
    }

    /**
     * 广告位当前的广告层是否为并行加载层
     */
    public boolean isParallel() {
        return listener instanceof AdLoadManager2;
    }

    /**
     * 广告位当前的广告层是否为按策略/竞价优先级加载的层
     */
    public boolean isPrioritized() {
        return listener instanceof BaseAdPosition;
    }

    /**
     * 广告位当前的广告层是否为顺序(级联)加载层
     */
    public boolean isSequential() {
        return listener instanceof CascadeAdLoader;
    }

    /**
     * 广告位当前的广告层是否挂在上一层之后
     */
    public boolean isPositionOffset() {
        return listener != null && listener.getParent() != null;
    }

    /**
     * 广告位本次加载的开始时间
     */
    public long getAssetTime() {
        return lastUpdateTime;
    }

    /**
     * 是否已有该请求 key 的统计记录
     */
    public boolean hasSlot(String key) {
        return adCache.containsKey(key);
    }

    /**
     * 广告位配置是否开启了缓存
     */
    public boolean isCacheEnabled() {
        PositionConfigBean config = AdCacheStore.getAnyPositionConfig(adTag);
        return config != null && config.isEnableCache();
    }

    /**
     * Mode 8, set only by setCurrentLoader.
     */
    public boolean isCached() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Timeout mode (flag 64). The item and times are stored before startLoad, which routes to
     * requestAd() through postLoadTask2. startTime becomes the deadline in failure and config
     * records; cacheTime becomes the request start.
     */
    public void applyHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long startTimeVal, long cacheTimeVal) {
        long start = System.currentTimeMillis();
        resetFlags();
        addFlag(64);
        highEcpmItem = item;
        startTime = startTimeVal;
        cacheTime = cacheTimeVal;
        startLoad();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Mode 4, the same bit hasBit4 reads, set by setRequestConfig.
     */
    public boolean isRequesting() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Same text as getCountText and getRetryCountString.
     */
    public String getPriorityText() {
        long start = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public void putLoader(String s, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        getAdProvider().putLoader(s, adLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
    }

    public long getCacheTime(String clientId) {
        long start = System.currentTimeMillis();
        long result = adEventDispatcher.getRequestTime(clientId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877911L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Mode 256, set by resetAll and resetForRetry.
     */
    public boolean isPaused() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Mode 1, set only by saveLogAndReset.
     */
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Mode 64, set only by applyHighEcpmConfig.
     */
    public boolean isTimeout() {
        long start = System.currentTimeMillis();
        boolean result = hasFlag(64);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1758191877909L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Show entry for an Activity and mode. Without a stored config it installs adCallback, which
     * AdLoadCallback forwards to: a later config runs the show path, and an error reaches the
     * wrapper. A position that is already cancelled gets error 701 at once instead.
     */
    public void requestAd(Activity activity, int positionId) {
        long t0 = System.currentTimeMillis();
        // 1、状态校验
        if (isLoading() || stateFlags == 0) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1758191877911L) {
                System.out.println((t1 - t0) + "");
            }
            return;
        }

        // 2、获取广告配置
        PositionConfigBean config = AdCacheStore.getAnyPositionConfig(adTag);

        if (config == null) {
            adCallback = new AdResultCallback() {
                @Override
                public void onError(int code, String title) {
                    long s = System.currentTimeMillis();
                    if (AdPositionLoader.getListener(AdPositionLoader.this) != null) {
                        PageState pageState = new PageState();
                        pageState.setCode(code);
                        pageState.setMessage(title);
                        AdPositionLoader.getListener(AdPositionLoader.this).onError(pageState);
                    }
                    long s2 = System.currentTimeMillis();
                    if ((s2 - s) > 1758191877902L) {
                        System.out.println((s2 - s) + "");
                    }
                }

                @Override
                public void onSuccess(PositionConfigBean cfg) {
                    long s = System.currentTimeMillis();
                    doLoadAd(activity, positionId, cfg);
                    long s2 = System.currentTimeMillis();
                    if ((s2 - s) > 1758191877902L) {
                        System.out.println((s2 - s) + "");
                    }
                }
            };

            if (cancelled) {
                AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
                adCallback.onError(701, StringDecoder.decode(""));
            } else {
                AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode("") + adTag);
            doLoadAd(activity, positionId, config);
        }
        long t2 = System.currentTimeMillis();
        if ((t2 - t0) > 1758191877911L) {
            System.out.println((t2 - t0) + "");
        }
    }

    /**
     * 是否带有错误标记。
     */
    public boolean isErrorState() {
        long t0 = System.currentTimeMillis();
        boolean r = hasFlag(512);
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * 处理广告加载结果。
     *
     * @param key 广告位标识
     */
    public synchronized void handleAdResult(String key) {
        long t0 = System.currentTimeMillis();
        Config stats = getOrCreateStat(key);
        // A ready flag marks a key already reported; it is set after reporting below, so a repeat
        // call only runs reportAdEvent. The counters are the key's height, width and depth.
        // incrementStatCount and incrementCount raise height and depth, and setWeight writes
        // width.
        boolean loadFailed = stats.isReady();
        int total = stats.getHeight();
        int success = stats.getWidth();
        int fail = stats.getDepth();

        String resultMsg = stats.getLabel();
        TaskRecord temp = stats.getTag();
        int countdown = temp.getCount3();

        boolean useLocalStg = temp.isLocalStgUsed();
        String useLocalReason = temp.getDetail();
        temp.setFormat(adEventDispatcher.getRecordKey());
        boolean needToStop = false;
        if (!loadFailed) { // 处理广告结果，发送回调
            AdLoader tempAd = getLoader();
            long ts = temp.getStamp();
            long begin = SystemClock.uptimeMillis();

            // 比较一下缓存的 成功广告 和 请求成功的广告
            if (cachedLoader != null
                    && cachedLoader.getPositionId().equals(key)
                    && (tempAd == null || tempAd.getEcpm() < cachedLoader.getEcpm())) {

                tempAd = cachedLoader;

                AppLogger.debug(StringDecoder.decode("") + adTag,
                        StringDecoder.decode("") + tempAd.logTag);
            }

            if (tempAd != null) {
                TaskRecord data;
                // A loader already picked for a different key gets no statistics of its own. The
                // key's tag record from onSuccess is reported instead, filling the request-mode
                // fields from that record's own values.
                if (tempAd.isSelected() && !tempAd.getPositionId().equals(key)) {

                    StringDecoder.decode("");
                    AppLogger.info(StringDecoder.decode("") + adTag, StringDecoder.decode(""));

                    if (isRequesting()) {
                        temp.setBody(temp.getHeading());
                        temp.setKind(temp.getHeader());
                        temp.setProgress(temp.getStgEcpm());
                        temp.setOwner2(temp.getPageUrl());
                        long realTimeMills = SystemClock.elapsedRealtime() - adEventListener.getStartTime();
                        temp.setExpiry(realTimeMills);
                    }
                    data = temp;

                } else {
                    data = tempAd.getStatistics();
                    data.setTag(tempAd.logTag);

                    if (isRequesting()) {
                        data.setBody(tempAd.logTag);
                        data.setKind(tempAd.getAdSource().getLogTag());
                        data.setProgress(tempAd.getEcpm());
                        data.setOwner2(tempAd.getStatistics().getPageUrl());
                        long exposureTime = tempAd.getLoadTime() - adEventListener.getStartTime();
                        data.setExpiry(exposureTime);
                    }
                }

                AppLogger.debug(StringDecoder.decode("") + adTag, StringDecoder.decode("") + data.getHeading()
                        + StringDecoder.decode("") + data.getSource() + StringDecoder.decode("") + data.getStgEcpm());

                // The priority comes from the mode bits; the request id comes from the
                // dispatcher's record.
                setRequestPriority(data, getAdConfig());

                if (isRequesting()) {
                    // The first set mode decides the source label, checked in the order 4, 64,
                    // 1024, 256, 512, 2048. With none of these set, the field keeps its value.
                    data.setAdSource(StringDecoder.decode(""));
                    data.setName(adEventListener.getName());
                    data.setDescription3(adEventListener.getDescription());
                    data.setMinPrice(adEventListener.getMinPrice());
                    data.setIdentifier2(adEventListener.getIdentifier());

                } else if (isTimeout()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (hasBit1024()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (isPaused()) {
                    data.setAdSource(StringDecoder.decode(""));

                } else if (isErrorState()) {
                    data.setAdSource(StringDecoder.decode(""));
                } else if (isExpired()) {
                    data.setAdSource(StringDecoder.decode(""));
                }

                // The layer's identity hash becomes the rank; with no layer the record keeps its
                // rank.
                if (tempAd.getLayer() != null) {
                    data.setRank(tempAd.getLayer().hashCode());
                }
                data.setDebug(temp.getDebug());
                data.setWeightValue(total);
                data.setShowCount(success);
                data.setRetryCount(fail);
                data.setHeader(resultMsg);
                data.setCount(countdown);
                data.setReady2(useLocalStg);
                data.setUseLocalReason(useLocalReason);

                // Sequence is the uptime stored by onSuccess just before startRequest. For
                // example, sequence 1000 and begin 1800 give a cost of 800 ms.
                long requestTime = stats.getSequence();
                long adCostTime = begin - requestTime;
                if (adCostTime <= 0) {
                    // 耗时不为正时，改用当前时间重新计算
                    adCostTime = SystemClock.uptimeMillis() - requestTime;
                }
                adEventDispatcher.setTimestamp(adCostTime);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("")
                        + data.getHeading() + StringDecoder.decode("") + adCostTime, 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);

                ErrorReporter3.report(data, requestTime, begin, adCostTime);

                // Ready stops later calls for this key from reporting again. Visible is one-shot:
                // the result is submitted to the dispatcher only the first time.
                stats.setReady(true);
                if (stats.isVisible()) {
                    stats.setVisible(false);
                    adEventDispatcher.submitResult(listener);
                }

                TaskRecord adData = tempAd.getStatistics();
                // The winner's bid is cached with the current wall-clock time, independent of the
                // uptime values used above.
                BidCache.getInstance().cacheBid(
                        true,
                        adData.getTrackId(),
                        tempAd.getAdId(),
                        adData.getSource(),
                        tempAd.logTag,
                        tempAd.getPriority(),
                        adData.getEffectiveScore(),
                        adData.getHeader(),
                        false,
                        System.currentTimeMillis());

            } else {
                // With no loader at all, the tag record is reported as a no-fill. It carries this
                // position's identity hash as rank and the record's remaining time as cost.
                setRequestPriority(temp, getAdConfig());

                if (isRequesting()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isTimeout()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (hasBit1024()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isPaused()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isErrorState()) {
                    temp.setAdSource(StringDecoder.decode(""));
                } else if (isExpired()) {
                    temp.setAdSource(StringDecoder.decode(""));
                }

                temp.setRank(this.hashCode());
                temp.setWeightValue(total);
                temp.setShowCount(success);
                temp.setRetryCount(fail);
                temp.setHeader(resultMsg);

                temp.setDeadline(SystemClock.uptimeMillis());

                ErrorReporter3.report(temp, ts, begin, temp.getRemainingTime());

                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + adTag
                        + StringDecoder.decode("") + temp.getRemainingTime(), 2);
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);

                adEventDispatcher.setTimestamp(temp.getRemainingTime());

                stats.setReady(true);
                if (stats.isVisible()) {
                    stats.setVisible(false);
                    adEventDispatcher.submitResult(listener);
                }
            }
            needToStop = true;
        } else {
            AppLogger.debug(StringDecoder.decode("") + adTag, StringDecoder.decode(""));
        }

        // Runs whether or not this call reported, so the provider is handed over on every result.
        reportAdEvent(adKey);
        if (needToStop) {
            // Only after a report; bindPreloaded attaches cachedLoader only when both it and a
            // layer exist.
            bindPreloaded(null);
        }
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877910L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * 返回预加载标记。
     *
     * @return 预加载标记的当前值
     */
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        boolean r = isPreloaded;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877908L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * 为广告回调设置广告事件监听器。
     *
     * @param listener 广告事件监听器。
     */
    public void setCallback(PoolItemSource listener) {
        // Pool mode (flag 1024). startLoad sends the stored source to fetchAdFromNetwork, and
        // getAdProvider and reportAdEvent then use the pool repository.
        long t0 = System.currentTimeMillis();
        resetFlags();
        this.adResult = listener;
        addFlag(1024);
        startLoad();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * Mode 2048, set only by markShown.
     */
    public boolean isExpired() {
        long t0 = System.currentTimeMillis();
        boolean r = hasFlag(2048);
        long t1 = System.currentTimeMillis();

        if ((t1 - t0) > 1758191877909L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * Returns the dispatcher's current record, used for request ids and no-ad reports.
     */
    public ErrorReport getAdConfig() {
        long t0 = System.currentTimeMillis();
        ErrorReport r = adEventDispatcher.getRecord();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877910L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * Posts the tear-down. Once it has run, startLoad refuses this position, and cloneAdPosition
     * gives a fresh one.
     */
    public void postLoadTask() {
        long t0 = System.currentTimeMillis();
        TaskExecutor2.post(()-> {
            restoreLoading();
        }, false);

        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877911L) {
            System.out.println((t1 - t0) + "");
        }
    }

    /**
     * getLoader runs twice here, and each call may rerun loadBestLoaders when checkedConfig is
     * set.
     */
    public boolean isCurrentLoaderValid() {
        long t0 = System.currentTimeMillis();
        boolean r = getLoader() != null && getLoader().loadSucceeded;
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877911L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }

    /**
     * Min price from the request tracker; null until setRequestConfig has supplied one.
     */
    public Double getEcpm() {
        long t0 = System.currentTimeMillis();
        if (adEventListener == null) {
            long t1 = System.currentTimeMillis();
            if ((t1 - t0) > 1758191877908L) {
                System.out.println((t1 - t0) + "");
            }
            return null;
        }
        Double r = adEventListener.getMinPrice();
        long t1 = System.currentTimeMillis();
        if ((t1 - t0) > 1758191877908L) {
            System.out.println((t1 - t0) + "");
        }
        return r;
    }
    private long lastLoadTime;

    /**
     * Binary text of the mode bits. For example, 546 (512|32|2) gives 1000100010.
     */
    public String getStateBits() {
        long __t0 = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String describeSlot(String s) {
        long __t0 = System.currentTimeMillis();
        String result = getOrCreateStat(s).getLabel();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Sets modes 256 and 32, which setRequestPriority maps to 1.
     */
    public void resetAll() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x100);
        addFlag(0x20);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Normally the layer's current loader. Once the show path has set checkedConfig, a missing or
     * expired loader is replaced by the best one from loadBestLoaders. Nothing is cached, so
     * repeated calls can rerun that selection.
     */
    public AdLoader getLoader() {
        long __t0 = System.currentTimeMillis();
        AdLoader result = null;
        result = (listener != null ? listener.takeLoader() : null);
        if (checkedConfig && (result == null || result.isExpired())) {
            result = getCurrentLoader();
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * No layer counts as all ready. Otherwise every layer up the parent chain must report
     * allLoadersReady.
     */
    public boolean isAllChecked() {
        long __t0 = System.currentTimeMillis();
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1758191877911L) {
                System.out.println(elapsed + "");
            }
            return true;
        }
        AdLayer current = listener;
        while (current != null) {
            if (!current.allLoadersReady()) {
                long elapsed = System.currentTimeMillis() - __t0;
                if (elapsed > 1758191877911L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
            current = current.getParent();
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Copies the loader's statistics into the key's tag record, and does nothing when the key has
     * no tag yet.
     */
    public void copyLoaderInfo(String s, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        Config putLoader = getOrCreateStat(s);
        TaskRecord data = loader.getStatistics();
        TaskRecord dataPutLoader = putLoader.getTag();
        if (dataPutLoader != null) {
            dataPutLoader.setLegacyName(data.getLegacyId());
            dataPutLoader.setUrl(data.getHost());
            dataPutLoader.setPath(data.getHeader());
            dataPutLoader.setTag(data.getHeading());
            dataPutLoader.setPrice(data.getStgEcpm());
            dataPutLoader.setRating(data.getEffectiveScore());
            dataPutLoader.setEnabled(data.isEnabled());
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    public int getSlotCount(String s) {
        long __t0 = System.currentTimeMillis();
        int result = getOrCreateStat(s).getDepth();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * False when no layer exists; otherwise the head layer decides.
     */
    public boolean containsLoader(AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        boolean result = false;
        result = (listener != null && listener.isCurrentLoader(loader));
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Deprecated
    public void showDebugToast() {
        long __t0 = System.currentTimeMillis();
        if (SdkFacade.isDebugConfig()) {
            Toast.makeText(
                    context,
                    StringDecoder.decode(""),
                    Toast.LENGTH_SHORT
            ).show();
        }
        adEventDispatcher.reportStatus(adConfig != null ? adConfig.getAdId() : null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sets modes 256 and 2, which setRequestPriority maps to 1.
     */
    public void resetForRetry() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x100);
        addFlag(0x2);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public void incrementCount(String s) {
        long __t0 = System.currentTimeMillis();
        Config r = getOrCreateStat(s);
        r.setDepth(r.getDepth() + 1);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adKey; the static getPositionKey(loader) returns adTag instead.
     */
    public String getPositionKey() {
        long __t0 = System.currentTimeMillis();
        String result = adKey;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Mode 1024, set only by setCallback.
     */
    public boolean hasBit1024() {
        long __t0 = System.currentTimeMillis();
        boolean result = hasFlag(0x400);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Keeps the stored slot state and shows with the given mode.
     */
    public void loadWithActivity(Activity activity, int i) {
        long __t0 = System.currentTimeMillis();
        loadInternal(activity, i, null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Created once, on the first call, from the mode and adKey at that moment. Later mode or key
     * changes do not replace it.
     */
    public AdComponent getAdProvider() {
        long __t0 = System.currentTimeMillis();
        AdComponent result = null;
        if (adProvider != null) {
            result = adProvider;
            long elapsed = System.currentTimeMillis() - __t0;
            if (elapsed > 1758191877911L) {
                System.out.println(elapsed + "");
            }
            return result;
        }
        if (isTimeout()) {
            adProvider = LoaderPool.createSecondaryCacheRepository(adKey);
        } else if (hasBit1024()) {
            adProvider = LoaderPool.createPoolRepository(adKey);
        } else {
            adProvider = LoaderPool.createLoaderRepository(adKey);
        }
        result = adProvider;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getLogTag() {
        long __t0 = System.currentTimeMillis();
        String result = logTag;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877908L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns the slot state; the static getListener(loader) returns the callback wrapper instead.
     */
    public AdSlotState getListener() {
        long __t0 = System.currentTimeMillis();
        AdSlotState result = adConfig;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public AdLayer getLoaderChain() {
        long __t0 = System.currentTimeMillis();
        AdLayer result = listener;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877910L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Adds flag 16 without clearing the others, unlike the entry methods, and does not start a
     * load.
     */
    public void resetState() {
        long __t0 = System.currentTimeMillis();
        addFlag(0x10);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Flag 4 gives 2, 256 gives 4, 512 gives 5, 1024 gives 6 and 2048 gives 7, checked in that
     * order; with none of these set the result is -1.
     */
    public int getStateCode() {
        long __t0 = System.currentTimeMillis();
        int result = -1;
        if (hasBit4()) {
            result = 0x2;
        } else if (isRequesting()) {
            result = 0x3;
        } else if (isPaused()) {
            result = 0x4;
        } else if (isErrorState()) {
            result = 0x5;
        } else if (hasBit1024()) {
            result = 0x6;
        } else if (isExpired()) {
            result = 0x7;
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Only a valid eCPM is tested; a null loader or an invalid eCPM is never below the limit.
     * Example: eCPM 2.5 against limit 3.0 gives true. With no config the limit is -1, so any
     * non-negative eCPM passes.
     */
    public boolean isBelowBidLimit(PositionConfigBean positionConfig, AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        boolean result = false;
        if (loader != null && loader.isEcpmValid()) {
            // Without a given config the stored one is used; -1 means no limit
            PositionConfigBean temp = (positionConfig != null) ? positionConfig
                    : AdCacheStore.getAnyPositionConfig(adTag);
            double limit = (temp != null) ? temp.getBidEcpmLimit() : -1.0;
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adTag + StringDecoder.decode("") +
                    loader.getSourceName() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + limit);
            if (loader.getEcpm() < limit) {
                result = true;
            }
        }
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public String getPlacementId() {
        long __t0 = System.currentTimeMillis();
        String result = adTag;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Same bit as isRequesting.
     */
    public boolean hasBit4() {
        long __t0 = System.currentTimeMillis();
        boolean result = hasFlag(0x4);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Sets only mode 2, the plain fallback; setRequestPriority gives 0 for it.
     */
    public void resetForFallback() {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x2);

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public String getLogKey() {
        long __t0 = System.currentTimeMillis();
        String result = adUnitKey;
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877912L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public void loadAd(Activity activity) {
        long __t0 = System.currentTimeMillis();
        loadInternal(activity, -1, null);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877911L) {
            System.out.println(elapsed + "");
        }
    }

    public String getCountText() {
        long __t0 = System.currentTimeMillis();
        String result = String.valueOf(retryCount);
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Cached mode (flag 8). The loader is stored before startLoad so doLoadAd and onSuccess can
     * pass it to showLoadedAd.
     */
    public void setCurrentLoader(AdLoader loader) {
        long __t0 = System.currentTimeMillis();
        resetFlags();
        addFlag(0x8);
        currentLoader = loader;

        startLoad();
        long elapsed = System.currentTimeMillis() - __t0;
        if (elapsed > 1758191877909L) {
            System.out.println(elapsed + "");
        }
    }

    public AdPositionLoader(Context src, @NonNull TokenHolder dst, AdSlotState slot) {
        this(src, dst, slot, null);
    }

    /**
     * A token that AdConfigManager knows is treated as an app-level id and mapped to a position
     * id; otherwise the token itself is the position id. requestInProgress and the dispatcher are
     * created here, before any path can reach finishLoading or destroy.
     */
    public AdPositionLoader(Context src, @NonNull TokenHolder dst,
                            AdSlotState slot, AdListener adListener) {
        context = src;
        // Bound to the main looper, so retryLoad's end-of-request task runs on the main thread.
        mainHandler = new Handler(Looper.getMainLooper());
        if (AdConfigManager.getInstance().hasPosition(dst.getValue())) {
            adPosId2 = dst.getValue();
            adTag = AdConfigManager.getInstance().getPositionId(adPosId2);
        } else {
            adPosId2 = null;
            adTag = dst.getValue();
        }
        adConfig = slot;
        setAdListener(adListener);
        adInfo = dst;
        logTag = StringDecoder.decode("") + adTag;
        requestInProgress = new AtomicBoolean(false);
        adEventDispatcher = new AdPositionController(adTag);
        isRunning = false;
    }

    // 加载状态位
    private static final int STATE_FLAG_16 = 16;
    private static final int STATE_FLAG_2048 = 2048;
    private static final int STATE_FLAG_1024 = 1024;
    private static final int STATE_FLAG_256 = 256;
    private static final int STATE_FLAG_2 = 2;
    private static final int STATE_FLAG_32 = 32;
    private static final int STATE_FLAG_1 = 1;
    private static final int STATE_FLAG_4 = 4;
    private static final int STATE_FLAG_8 = 8;
    private static final int STATE_FLAG_64 = 64;
    private static final int STATE_FLAG_128 = 128;
    private long lastRequestTime;
    private boolean preloading;
    private AdRequest adRequest;
    private String currentSourceKey;
    public String extraInfo;
    private String statusMessage;
    private long loadStartTime;
    private List<LoaderEntry> loaderEntries = new CopyOnWriteArrayList<>();
    private String positionKey;

    /**
     * Thin wrapper. Its static members reach the shared AD_CACHE, and its instance members reach
     * the wrapped position's dispatcher and statistics.
     */
    public static final class AdLoadFacade {

        private final AdPositionLoader loader;

        public AdLoadFacade(AdPositionLoader loader) {
            this.loader = loader;
        }

        public static Map<String, String> getStatistics() {
            long startTime = System.currentTimeMillis();
            Map<String, String> result = AdPositionLoader.getAdCache().getStatistics();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean result = AdPositionLoader.getAdCache().isReady();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static void setConfig(JSONObject json) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getAdCache().setConfig(json);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public void start() {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setTypeAd();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        public void pause() {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setTypeNoAd();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Returns the cancelled flag, which is true once destroy has run.
         */
        public boolean isLoadingAd() {
            long startTime = System.currentTimeMillis();
            boolean result = AdPositionLoader.isCancelled(loader);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public void addListener(ConfigResolver.Candidate candidate) {
            long startTime = System.currentTimeMillis();
            AdPositionLoader.getEventDispatcher(loader).setSourceKey(candidate);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }

        /**
         * Writes the price into two fields and the label into two fields of the key's tag. It is
         * skipped when the key has no tag yet.
         */
        public void updateAdPrice(double price, String str, String sourceKey) {
            long startTime = System.currentTimeMillis();
            TaskRecord taskRecord = loader.getOrCreateStat(sourceKey).getTag();
            if (taskRecord != null) {
                taskRecord.setWeight(price);
                taskRecord.setRatio2(price);
                taskRecord.setHeading(str);
                taskRecord.setHeading2(str);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877903L) {
                System.out.println(duration + "");
            }
        }
    }

    /**
     * 广告位加载回调类
     * 处理广告加载失败相关的回调与上报
     */
    public static class AdLoadCallback implements AdResultCallback {
        /**
         * Request key naming this request's statistics entry in the position.
         */
        private final String key;
        private final AdPositionLoader loader;

        public AdLoadCallback(AdPositionLoader loader, String key) {
            this.key = key;
            this.loader = loader;
        }

        /**
         * Runs as startRequest's continuation after runWithSession installed the layer. Without a
         * layer the request ends in handleNoAd. Otherwise it labels the stats, clears isPreloaded,
         * starts the layer and arms the end-of-request timeout.
         */
        private void retryLoad() {
            long selfStart = System.currentTimeMillis();
            if (AdPositionLoader.getAdLayer(loader) == null) {
                AppLogger.error(AdPositionLoader.getLogTag(loader), StringDecoder.decode("") + AdPositionLoader.getAppId(loader) + StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode(""));
                TaskExecutor2.post(this::handleNoAd);
                long selfDuration = System.currentTimeMillis() - selfStart;
                if (selfDuration > 1758191877905L) {
                    System.out.println(selfDuration + "");
                }
                return;
            }

            loader.reportLoadState(this.key);

            AppLogger.debug(AdPositionLoader.getLogTag(loader), StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader));
            loader.isPreloaded = false;

            AdPositionLoader.getAdLayer(loader).onSourceReady();

            int loaderCount = loader.countLoaders();

            // 延迟时间按加载器数量倍增
            AdPositionLoader.getMainHandler(loader).removeCallbacksAndMessages(null);
            Handler tempHandler = AdPositionLoader.getMainHandler(loader);
            AdPositionLoader adPositionLoader = loader;
            Objects.requireNonNull(adPositionLoader);
            // The delay is the layer's timestamp times the layer count. For example, 2000 ms with
            // three layers gives 6000 ms before finishLoading runs.
            tempHandler.postDelayed(() -> {
                long lambdaStart = System.currentTimeMillis();
                release(adPositionLoader);
                long lambdaDuration = System.currentTimeMillis() - lambdaStart;
                if (lambdaDuration > 1758191877905L) {
                    System.out.println(lambdaDuration + "");
                }
            }, AdPositionLoader.getAdLayer(loader).getTimestamp() * loaderCount);
            long selfDuration2 = System.currentTimeMillis() - selfStart;
            if (selfDuration2 > 1758191877905L) {
                System.out.println(selfDuration2 + "");
            }
        }

        /**
         * In request mode the no-fill is first reported through handleAdResult. The failure then
         * goes to the wrapper, whose onAdFailed cancels loading.
         */
        private void handleNoAd() {
            long selfStart = System.currentTimeMillis();
            if (loader.isRequesting()) {
                AppLogger.info(AdPositionLoader.getLogTag(loader), StringDecoder.decode(""));
                loader.handleAdResult(key);
            }

            // 如果外部存在监听者，则发送广告加载失败的消息
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(StringDecoder.decode("") + AdPositionLoader.getAppId(loader) + StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode(""));
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }

        private void reportFailure(String adPos) {
            long selfStart = System.currentTimeMillis();
            loader.appendLog(adPos);
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(adPos);
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }

        private void reportBeanFailure(PositionConfigBean adNode) {
            long selfStart = System.currentTimeMillis();
            loader.appendLog(adNode.getAdPosName());
            if (AdPositionLoader.getListener(loader) != null) {
                AdPositionLoader.getListener(loader).onAdFailed(adNode.getAdPosName() + StringDecoder.decode(""));
            }
            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }


        /**
         * Ignored once the position is torn down. It forwards to adCallback first, then logs the
         * config time (uptime now minus the stat's start). It builds a failure record labelled by
         * mode with the code, message and flag bits, reports it, and posts reportFailure, which
         * fails the wrapper.
         */
        @Override
        public void onError(int errorCode, String errorMessage) {
            long selfStart = System.currentTimeMillis();

            AdPositionLoader p = loader;
            if (p == null) {
                long selfDuration2 = System.currentTimeMillis() - selfStart;
                if (selfDuration2 > 1758191877905L) {
                    System.out.println(selfDuration2 + "");
                }
                return;
            }
            if (this.loader.isLoading()) {

                long selfDuration2 = System.currentTimeMillis() - selfStart;
                if (selfDuration2 > 1758191877905L) {
                    System.out.println(selfDuration2 + "");
                }
                return;
            }

            // 如果存在外部回调，则转发错误
            if (AdPositionLoader.getAdCallback(loader) != null) {
                AdPositionLoader.getAdCallback(loader).onError(errorCode, errorMessage);
            }

            long creation = this.loader.getOrCreateStat(this.key).getDuration();
            // Code -2 gets a multi-line error block; any other code gets a single line.
            if (errorCode == -2) {
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + errorCode + " " + errorMessage + StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
                AppLogger.error(null, StringDecoder.decode(""));
            } else {
                AppLogger.error(null, AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + errorCode + " " + errorMessage);
            }

            long duration = SystemClock.uptimeMillis() - creation;
            AppLogger.info(null, StringDecoder.decode("") + AdPositionLoader.getPositionKey(loader) + StringDecoder.decode("") + duration);

            TaskRecord stat = new TaskRecord();
            stat.setRank(loader.hashCode());
            stat.setKeyV(this.key);
            stat.setPositionKey(AdPositionLoader.getPositionKey(loader));
            stat.setTimestamp(creation);

            // Timeout mode uses the stored start time as the deadline; the other modes use the
            // current uptime.
            if (loader.isTimeout()) {
                stat.setDeadline(AdPositionLoader.getStartTime(loader));
            } else {
                stat.setDeadline(SystemClock.uptimeMillis());
            }

            if (loader.isRequesting()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isTimeout()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.hasBit1024()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isPaused()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isErrorState()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else if (loader.isExpired()) {
                stat.setAdSource(StringDecoder.decode(""));
            } else {
                stat.setAdSource(StringDecoder.decode(""));
            }

            stat.setLevel(errorCode);
            stat.setDomain(errorMessage);
            stat.setStateBits(loader.getStateBits());

            if (AdPositionLoader.getAdConfig(loader) != null) {
                stat.setExtraJson(AdPositionLoader.getAdConfig(loader).getExtras());
            }

            ErrorReporter3.report(stat);

            EventReporter.getInstance(AdPositionLoader.getContext(loader)).reportAdLog(3, AdPositionLoader.getPositionKey(loader), "", "", errorMessage);

            TaskExecutor2.post(() -> reportFailure(errorMessage));

            long selfDuration = System.currentTimeMillis() - selfStart;
            if (selfDuration > 1758191877905L) {
                System.out.println(selfDuration + "");
            }
        }
    
        /**
         * Main continuation of a config fetch. After updating the position fields and adKey, it
         * tries in order: in init mode, the registry wait or a cached loader bound with
         * attachLoader; in cached mode, the held currentLoader; with flag 128, a peeked loader. If
         * none applies, an empty config with a strategy id is reported as no-fill; otherwise the
         * records are reported and startRequest builds the layer chain.
         */
        @Override
        public void onSuccess(final PositionConfigBean entity) {

            final long t1 = System.currentTimeMillis();

            if (loader == null) {

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (loader.isLoading()) {

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (getAdCallback(loader) != null) {
                getAdCallback(loader).onSuccess(entity);
            }

            setPendingId(loader, entity.getVAdPosId());
            setLoadIndex(loader, entity.getAdPositionType());
            setAdPositionTypeName(loader, entity.getAdPositionTypeName());

            getEventDispatcher(loader).fillRecordFromConfig(entity, key);

            // Timeout and pool modes key storage by the position type text, which is the same text
            // as the retryCount just set; other modes use the slot id.
            if (loader.isTimeout() || loader.hasBit1024()) {
                loader.adKey = String.valueOf(entity.getAdPositionType());
            } else {
                loader.adKey = loader.getSlotId();
            }
            if (entity.isAutoStrategy() || entity.isBidStrategy()) {
                AppLogger.info(ErrorReporter3.TAG, loader.getLogTag() + StringDecoder.decode(""));
                AdConfigManager.getInstance().enableOverride();
            }
            if (loader.isInitialized()) {

                if (!TextUtils.isEmpty(getPendingId(loader))) {
                    boolean waitResult = AdLoaderRegistry.getInstance().waitForLoad(getPendingId(loader), loader);
                    if (waitResult) {
                        AppLogger.verbose(getLogTag(loader), StringDecoder.decode("") + getPositionKey(loader) + StringDecoder.decode("") + getPendingId(loader) + StringDecoder.decode(""));

                        final long t2 = System.currentTimeMillis();
                        final long r = t2 - t1;
                        if (r > 1758191877904L) {
                            System.out.println(r + "");
                        }

                        return;
                    } else {
                        AppLogger.verbose(getLogTag(loader), StringDecoder.decode("") + getPositionKey(loader) + StringDecoder.decode("") + getPendingId(loader) + StringDecoder.decode(""));
                    }
                }

                // In init mode the first cached loader found is bound and the method stops. Only
                // when none is found does it fall through to the other modes.
                AdLoader adLoader = createLoader(loader, entity, false);
                if (adLoader != null) {
                    attachLoader(loader, entity, adLoader, this.key);

                    final long t2 = System.currentTimeMillis();
                    final long r = t2 - t1;
                    if (r > 1758191877904L) {
                        System.out.println(r + "");
                    }

                    return;
                }
            }

            if (loader.isCached() && currentLoaderOf(loader) != null) {

                onLoaderReady(loader, entity, currentLoaderOf(loader));

                AppLogger.verbose(getLogTag(loader), getPositionKey(loader) + " " + getPendingId(loader) + StringDecoder.decode(""));


                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877904L) {
                    System.out.println(r + "");
                }

                return;
            }

            if (loader.hasFlag128()) {
                AdLoader adLoader = createLoader(loader, entity, true);
                if (adLoader != null) {
                    AppLogger.debug(getLogTag(loader), getPositionKey(loader) + " " + getPendingId(loader) + StringDecoder.decode(""));
                    getEventDispatcher(loader).setStrategyConfig(entity);

                    if (getListener(loader) != null) {
                        getListener(loader).onAdLoaded();
                    }

                    final long t2 = System.currentTimeMillis();
                    final long r = t2 - t1;
                    if (r > 1758191877904L) {
                        System.out.println(r + "");
                    }

                    return;
                }
            }

            getEventDispatcher(loader).applyPositionStrategy(entity);

            final int adPositionType = entity.getAdPositionType();

            // The strategy's expireTime for this position type becomes the duration in both config
            // records.
            final int duration = AdConfigManager.getInstance().getStrategy(adPositionType).expireTime;

            final Config stat = loader.getOrCreateStat(key);

            // The request start stored by doLoadAd, requestAd() or fetchAdFromNetwork; record2
            // uses it as its timestamp.
            final long secs = stat.getDuration();

            // A config with no ads but a strategy id counts as a configured no-fill. It is
            // reported with level 0 and turned into onAdFailed on the executor, and no layer is
            // built.
            if (entity.isEmpty() && !TextUtils.isEmpty(entity.getStgId())) {
                final TaskRecord record = TaskRecord.fromPositionConfig(entity);

                record.setRank(loader.hashCode());
                ErrorReporter3.fillRecord(record, entity);
                record.setRequestKey(key);
                record.setPosKey(getPositionKey(loader));
                record.setTimestamp(SystemClock.uptimeMillis());
                if (loader.isRequesting()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (loader.isTimeout()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (loader.hasBit1024()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (loader.isPaused()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (loader.isErrorState()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else if (loader.isExpired()) {
                    record.setAdSource(StringDecoder.decode(""));
                } else {
                    record.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                }

                record.setFromCache(entity.isConfigFromCache());


                if (loader.isTimeout()) {
                    record.setDeadline(getStartTime(loader));
                } else {
                    record.setDeadline(SystemClock.uptimeMillis());
                }
                record.setLevel(0);
                record.setDuration(duration);
                record.setPlacementId(loader.getPlacementId());

                if (getAdConfig(loader) != null) {
                    record.setExtraJson(getAdConfig(loader).getExtras());
                }

                ErrorReporter3.report(record);

                AppLogger.verbose(getLogTag(loader), getPositionKey(loader) + " " + getPendingId(loader) + StringDecoder.decode(""));

                TaskExecutor2.execute(new Runnable() {
                    @Override
                    public void run() {
                        reportBeanFailure(entity);
                    }
                });

                final long t2 = System.currentTimeMillis();
                final long r = t2 - t1;
                if (r > 1758191877905L) {
                    System.out.println(r + "");
                }

                return;
            }

            // This uptime is what handleAdResult later subtracts from its begin time to get the ad
            // cost.
            final long sequence = SystemClock.uptimeMillis();

            stat.setSequence(sequence);

            final TaskRecord record = TaskRecord.fromPositionConfig(entity);
            record.setRequestKey(key);
            record.setPosKey(getPositionKey(loader));
            record.setCount(entity.getFillAdTargetNum());
            record.setTimestamp(sequence);
            if (loader.isRequesting()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (loader.isTimeout()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (loader.hasBit1024()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (loader.isPaused()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (loader.isErrorState()) {
                record.setAdSource(StringDecoder.decode(""));
            } else if (loader.isExpired()) {
                record.setAdSource(StringDecoder.decode(""));
            } else {
                record.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            record.setDuration(duration);
            record.setFromCache(entity.isConfigFromCache());
            record.setUsePresetCache(entity.isUsePresetCache());
            record.setUseLocalReason(entity.getUseLocalStgReason());
            record.setPlacementId(loader.getPlacementId());

            if (getAdConfig(loader) != null) {
                record.setExtraJson(getAdConfig(loader).getExtras());
            }

            record.setRatio(loader.getEcpm());

            ErrorReporter3.fillRecord(record, entity);
            // The record stored as the key's tag is what handleAdResult, applyConfig,
            // copyLoaderInfo and updateAdPrice later read and fill.
            stat.setTag(record);

            final TaskRecord record2 = TaskRecord.fromPositionConfig(entity);
            ErrorReporter3.fillRecord(record2, entity);
            record2.setRequestKey(key);

            record2.setRank(loader.hashCode());
            record2.setPosKey(getPositionKey(loader));
            record2.setTimestamp(secs);
            if (loader.isRequesting()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (loader.isTimeout()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (loader.hasBit1024()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (loader.isPaused()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (loader.isErrorState()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else if (loader.isExpired()) {
                record2.setAdSource(StringDecoder.decode(""));
            } else {
                record2.setAdSource(entity.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
            }
            record2.setFromCache(entity.isConfigFromCache());
            record2.setUseLocalReason(entity.getUseLocalStgReason());

            if (loader.isTimeout()) {
                record2.setDeadline(getStartTime(loader));
            } else {
                record2.setDeadline(SystemClock.uptimeMillis());
            }
            record2.setLevel(0);
            record2.setDuration(duration);
            record2.setPlacementId(loader.getPlacementId());

            if (getAdConfig(loader) != null) {
                record2.setExtraJson(getAdConfig(loader).getExtras());
            }

            ErrorReporter3.report(record2);

            loader.appendLog(StringDecoder.decode("") + getAppId(loader));
            loader.appendLog(StringDecoder.decode("") + getPositionKey(loader));
            loader.appendLog(StringDecoder.decode("") + entity.getCpAdPosId());
            loader.appendLog(StringDecoder.decode("") + entity.getVAdPosId());
            loader.appendLog(StringDecoder.decode("") + entity.getAdPosName());
            loader.appendLog(StringDecoder.decode("") + entity.getStgId());

            AppLogger.debug(getLogTag(loader), StringDecoder.decode("") + getAppId(loader) + StringDecoder.decode("") + getPositionKey(loader) + StringDecoder.decode("") + entity.getVAdPosId());

            // retryLoad runs once AdLoadManager has delivered the layer and runWithSession has
            // installed it.
            loadAdInternal(loader, key, entity, new Runnable() {
                @Override
                public void run() {
                    retryLoad();
                }
            });

            final long t2 = System.currentTimeMillis();
            final long r = t2 - t1;
            if (r > 1758191877905L) {
                System.out.println(r + "");
            }

        }
    }


    // bit flags
    private static final int FLAG_512 = 512;
    private static final int FLAG_16 = 16;
    private static final int FLAG_2048 = 2048;
    private static final int FLAG_256 = 256;
    private static final int FLAG_2 = 2;
    private static final int FLAG_32 = 32;
    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private int positionType;
}
