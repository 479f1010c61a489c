/*
 * Runs ad preloading: requestPreload fetches a PreLoadBean once, and handlePreLoadBean starts
 * loads from a private copy of its position list. Each load's finish callback takes the next head
 * of that same copy, so each loop pass or callback starts at most one new load. loadingPosIds,
 * guarded by a read-write lock, is shared by that chain and by preloadAdInfo, so a key already
 * loading is not started again by either path. When a chain step finishes with flag true and
 * pendingConfigs empty, startPreloadOnce hands off to AdPreloadManager. Three AtomicBooleans let
 * the config fetch, the hand-off and the push start each run once; only the fetch flag is ever
 * cleared, and only on fetch failure.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 * <p>
 * 核心职责：
 * 1. 协调广告配置的获取与预加载
 * 2. 管理加载队列和加载状态
 * 3. 控制自动推送和自动竞价任务
 */
public class AdPreloader {

    /**
     * Default tag for most AppLogger calls here; some calls pass their own tag or null instead.
     */
    private static final String TAG = StringDecoder.decode("");

    /**
     * 正在预加载的广告位ID集合（由读写锁保护）
     */
    private final Set<String> loadingPosIds = new HashSet<>();

    /**
     * 加载中的配置列表（线程安全）
     * 说明：存储已请求但未完成加载的广告配置（conf）
     */
    private final List<PreLoadBean.AdConfigBean> pendingConfigs = new CopyOnWriteArrayList<>();

    /**
     * 读写锁
     * 说明：使用读写锁分离读取和写入操作
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * 广告加载任务状态（防止重复启动）
     */
    private final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * 预加载流程状态（防止重复请求配置）
     */
    private final AtomicBoolean preloadStarted = new AtomicBoolean(false);

    /**
     * 自动推送任务状态（防止重复启动推送）
     */
    private final AtomicBoolean pushStarted = new AtomicBoolean(false);

    /**
     * 最近一次获取到的预加载配置
     */
    private PreLoadBean preLoadBean;

    /**
     * 广告加载队列大小
     * 说明：从配置中动态获取，默认为3
     */
    private int adLoadQueueSize = 3;

    /**
     * 单例实例持有者（静态内部类，延迟加载+线程安全）
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized; JVM class initialization ensures a
         * single instance even across threads.
         */
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {
        }

        public static AdPreloader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     */
    public static AdPreloader getInstance() {
        // Both getInstance methods return the same holder instance.
        return InstanceHolder.getInstance();
    }

    /**
     * 检查广告加载任务是否已启动
     */
    public boolean isInitialized() {
        return loadStarted.get();
    }

    /**
     * 检查预加载流程是否已开始
     */
    public boolean isPreloadStarted() {
        return preloadStarted.get();
    }

    /**
     * 触发预加载流程
     */
    public void preload() {
        // Always passes true, so a chain that ends with nothing pending goes on to
        // startPreloadOnce.
        requestPreload(true);
    }

    /**
     * 请求预加载配置，获取成功后开始加载广告
     */
    public void requestPreload(final boolean flag) {
        // CAS 确保只执行一次，防止重复请求配置
        if (preloadStarted.compareAndSet(false, true)) {
            // Only the caller that wins the CAS reports and fetches; others fall to the warning
            // branch.
            AdReporter2.reportStart();
            // 请求预加载配置
            AdConfigManager3.getInstance(SdkFacade.getApplication()).fetchPreLoadConfig(new BidCallback() {
                // Stores the bean before handling it, so getVAdPosId can search it even if
                // handlePreLoadBean returns early.
                public void onBeanReady(PreLoadBean bean) {
                    preLoadBean = bean;
                    handlePreLoadBean(bean, flag);
                }

                @Override
                public void onFail(String errorMsg) {
                    // 请求失败时允许再次请求
                    preloadStarted.set(false);
                }

                @Override
                public void onSuccess(Object result) {
                    // A result that is not a PreLoadBean throws ClassCastException here.
                    onBeanReady((PreLoadBean) result);
                }
            });
        } else {
            // 如果已经请求过配置，发出警告
            AppLogger.warn(TAG,
                    StringDecoder.decode(""));
        }
    }

    /**
     * 启动广告加载任务
     */
    public void startPreload() {
        startPreloadOnce();
    }

    /**
     * 全局仅启动一次广告加载任务
     */
    private void startPreloadOnce() {
        // CAS 确保只执行一次广告加载逻辑
        if (loadStarted.compareAndSet(false, true)) {
            AppLogger.info(TAG, StringDecoder.decode(""));
            // Uses the size last copied from a handled PreLoadBean, or 3 if none got past the
            // readiness check.
            AdPreloadManager.getInstance().refreshConfigs(adLoadQueueSize);
        }
    }

    /**
     * 处理预加载配置，按队列大小依次加载广告位
     */
    private void handlePreLoadBean(PreLoadBean preLoadBean, boolean flag) {
        // 检查SDK是否已初始化
        if (!SdkFacade.isReady()) {
            AppLogger.warn(null,
                    StringDecoder.decode(""));
            // Returns before adLoadQueueSize is updated; preloadStarted is not cleared here, so a
            // later requestPreload only logs the warning.
            return;
        }

        // 从 PreLoadBean 中动态获取加载队列大小
        adLoadQueueSize = preLoadBean.adLoadQueueSize;
        // 输出加载队列大小
        AppLogger.infoAtLevel(TAG,
                StringDecoder.decode("") + adLoadQueueSize, 2);
        // Works on a copy because loadAdConfig removes entries, while getVAdPosId still searches
        // preLoadBean.positionList.
        List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList == null ? null : new ArrayList<>(preLoadBean.positionList);
        if (AppLogger.isEnabled()) {
            AppLogger.info(TAG,
                    StringDecoder.decode("") + positionList);
        }
        // With nothing to load, notifyPendingState runs at once; with flag true and no pending
        // configs, that starts the load task directly.
        if (positionList == null || positionList.isEmpty()) {
            // 无待加载广告时，更新全局状态
            AppLogger.info(TAG, StringDecoder.decode(""));
            notifyPendingState(flag);
            return;
        }

        // 动态计算实际需要处理的广告数量
        int maxLoadCount = positionList.size() < adLoadQueueSize ? positionList.size() : adLoadQueueSize;

        // 处理队列中的前adLoadQueueSize个广告
        for (int i = 0; i < maxLoadCount; i++) {
            // The pass count is min(list size, queue size): 5 configs with queue size 3 give three
            // passes. Skipped configs are removed inside loadAdConfig, so the list can empty
            // early, hence this check. A queue size of 0 or less runs no passes and never calls
            // notifyPendingState.
            if (positionList.isEmpty()) {
                return;
            }
            // Always index 0, because loadAdConfig removes the conf it handles on every path, so
            // each pass sees a new head.
            PreLoadBean.AdConfigBean first = positionList.get(0);
            loadAdConfig(positionList, first, flag);
        }
    }

    /**
     * 加载单个广告配置
     */
    private void loadAdConfig(List<PreLoadBean.AdConfigBean> positionList,
                              PreLoadBean.AdConfigBean conf, boolean flag) {
        final String adPosId = conf.adPosId;
        final String vAdPosId = conf.vAdPosId;

        // vAdPosId wins when non-empty. With adPosId "a" and vAdPosId "v", the ready check, the
        // loading check and the loading-set key all use "v".
        final String posId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // 检查广告是否已就绪（避免重复加载）
        if (LoaderPool.getLoaderRepository().hasLoader(posId)) {
            AppLogger.info(TAG, StringDecoder.decode(
                    "") + adPosId
                    + StringDecoder.decode("") + vAdPosId);
            // 移除已处理的广告位并继续处理下一批
            positionList.remove(conf);
            // A skip recurses straight into the next head, so one call can pass several ready or
            // loading positions until it starts one load or empties the list. Skipped configs
            // never enter pendingConfigs.
            loadAdList(positionList, flag);
            return;
        }

        // 检查广告是否正在加载中（避免重复加载）
        if (isLoadingPosId(posId)) {
            AppLogger.info(TAG, StringDecoder.decode(
                    "") + adPosId
                    + StringDecoder.decode("") + vAdPosId);
            // 移除已处理的广告位并继续处理下一批
            positionList.remove(conf);
            loadAdList(positionList, flag);
            return;
        }

        // 标记广告位为加载中，写入操作加锁
        addLoadingPosId(posId);

        // The position is always built from adPosId, even when vAdPosId decided posId.
        AdPosition posIds = new AdPosition(adPosId);

        // 创建广告加载管理器
        final AdPositionLoader loader = new AdPositionLoader(SdkFacade.getApplication(),
                posIds, new AdSlotState(), new NoOpAdListener() {
            // Failure and success run the same cleanup: clear posId, drop conf from
            // pendingConfigs, start the next head of the shared list, then check whether the load
            // task may start.
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);

                // 加锁移除正在加载中的广告位ID
                removeLoadingPosId(posId);

                pendingConfigs.remove(conf);

                AppLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + adPosId + StringDecoder.decode("") + vAdPosId);
                AppLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + pendingConfigs.size() + StringDecoder.decode("")
                                + pendingConfigs.toString());

                // 继续处理剩余广告
                loadAdList(positionList, flag);

                // Runs after loadAdList, so a load it just started is already in pendingConfigs.
                // The task therefore starts only after no load from this chain is still pending.
                notifyPendingState(flag);

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // 加锁移除正在加载中的广告位ID
                removeLoadingPosId(posId);

                pendingConfigs.remove(conf);

                AppLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + adPosId + StringDecoder.decode("") + vAdPosId);
                AppLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + pendingConfigs.size() + StringDecoder.decode("")
                                + pendingConfigs.toString());

                // 继续处理剩余广告
                loadAdList(positionList, flag);

                notifyPendingState(flag);
            }
        });

        // 核心逻辑：移除当前配置，加入待处理队列
        positionList.remove(conf);
        // The conf moves from the list to pendingConfigs; only the loader callbacks remove it
        // again.
        pendingConfigs.add(conf);

        // 根据是否配置 vAdPosId 选择加载方式
        if (!TextUtils.isEmpty(vAdPosId)) {
            // 启动加载
            loader.resetAll();
        } else {
            // Which loader call is made depends only on whether vAdPosId is set: resetAll when
            // set, resetForRetry otherwise.
            loader.resetForRetry();
        }

        AppLogger.info(TAG,
                StringDecoder.decode("")
                        + adPosId + StringDecoder.decode("") + vAdPosId);

        AppLogger.info(TAG,
                StringDecoder.decode("")
                        + pendingConfigs.size()
                        + StringDecoder.decode("") + pendingConfigs.toString());
    }

    /**
     * 批量加载广告列表
     * <p>
     * 说明：从待加载列表中取下一个配置进行加载。
     * 每次加载完成/失败后调用，实现递归加载。
     *
     * @param positionList 待加载配置列表
     */
    private void loadAdList(List<PreLoadBean.AdConfigBean> positionList, boolean flag) {
        // An empty list ends the chain here; the caller's notifyPendingState decides what follows.
        if (!positionList.isEmpty()) {
            // 取出列表第一个元素
            PreLoadBean.AdConfigBean first = positionList.get(0);
            loadAdConfig(positionList, first, flag);
        }
    }

    /**
     * 启动自动推送任务
     */
    public void startPushOnce() {
        // pushStarted is never cleared, so loadPools runs at most once for the singleton.
        if (pushStarted.compareAndSet(false, true)) {
            AppLogger.info(TAG, StringDecoder.decode(""));
            BottomAdPoolManager.getInstance().loadPools();
        }
    }

    /**
     * For an auto-bidding position, finds a loader, taken first from the cache repository and
     * otherwise from the loader repository by slot id. It logs that loader's source, name and
     * eCPM, then puts an AdTimeTracker carrying them onto a clone of slave.
     */
    public void loadAutoBiddingAd(AdPositionLoader slave) {
        if (slave == null) {
            return;
        }
        String adPosId = slave.getPlacementId();
        // 仅处理开启自动竞价的广告位
        PositionConfigBean config = AdCacheStore.getAnyPositionConfig(adPosId);
        // Without a position config the method returns with nothing logged.
        if (config != null) {
            boolean isAutoBidding = config.isCacheNotEmptyAutoBidding();
            if (isAutoBidding) {
                AdLoader loader = LoaderPool.getCacheRepository().pollLoader(
                        slave.getCountText(),
                        slave.getPlacementId(),
                        slave.getSessionKey(),
                        false);
                // The loader repository is consulted only when the cache repository returned null.
                if (loader == null) {
                    loader = LoaderPool.getLoaderRepository().getLoader(slave.getSlotId());
                }
                if (loader == null) {
                    AppLogger.debug(TAG,
                            StringDecoder.decode(""));
                    return;
                }
                // rendered only selects the log text; both cases continue.
                boolean rendered = loader.isRendered();
                String positionText = StringDecoder.decode(rendered ? "" : "");
                AppLogger.info(StringDecoder.decode("") + adPosId,
                        StringDecoder.decode("") + positionText
                                + StringDecoder.decode("") + loader.getAdSource().getLogTag()
                                + StringDecoder.decode("") + loader.getSourceName()
                                + StringDecoder.decode("") + loader.getEcpm());
                // 配置Tracker
                AdPositionLoader ad = AdPositionLoader.cloneAdPosition(slave);
                // Tracker fields come from the chosen loader and are set on the clone, not on
                // slave.
                AdTimeTracker tracker = new AdTimeTracker();
                tracker.setSourceName(loader.getSourceName());
                tracker.setSourceId(loader.getAdSource().getLogTag());
                tracker.setPrice(loader.getEcpm());
                tracker.setRequestId(loader.getStatistics().getRequestId());
                tracker.setLoadTime(loader.getLoadTime());
                ad.setRequestConfig(tracker);
            } else {
                AppLogger.debug(TAG,
                        StringDecoder.decode(""));
            }
        }
    }

    /**
     * 预加载广告槽位，按缓存配置判断是否加载
     */
    public void preloadAd(AdLayer adSlot) {
        // true applies the auto-push and chain checks before loading.
        preloadAdInfo(adSlot, true);
    }

    /**
     * 加载广告槽位的广告
     * <p>
     * 说明：
     * 1. isFromInitialCache 为 true 时，先检查广告位配置和槽位状态，不满足条件则不加载
     * 2. 已在加载中的广告位不会重复加载
     * 3. 使用克隆出的加载器加载，加载结束后清除加载中标记
     *
     * @param adSlot             广告槽位
     * @param isFromInitialCache 是否按缓存配置判断是否加载
     */
    public void preloadAdInfo(AdLayer adSlot, boolean isFromInitialCache) {
        // A null slot returns before the loading set is touched.
        if (adSlot == null) {
            AppLogger.warn(TAG,
                    StringDecoder.decode(""));
            return;
        }

        // The config lookup uses getAdType(), while the loading-set key and log tags use
        // sourceName.
        String placementId = adSlot.getAdType();
        String adPosId = adSlot.sourceName;

        if (isFromInitialCache) {
            AppLogger.infoAtLevel(
                    StringDecoder.decode("") + adPosId,
                    adSlot.logPrefix + StringDecoder.decode(""),
                    2);

            PositionConfigBean positionConfig = AdCacheStore.getAnyPositionConfig(placementId);
            // With a config, loading needs both auto-push on and a valid chain. Without one, the
            // else branch only logs and loading proceeds.
            if (positionConfig != null) {
                // 检查缓存为空时是否自动推送
                boolean isFetch = positionConfig.isCacheEmptyAutoPush();

                if (!isFetch) {
                    AppLogger.info(StringDecoder.decode("") + adPosId,
                            adSlot.logPrefix + StringDecoder.decode(""));
                    return;
                }
                // 检查链有效性
                boolean isChainValid = adSlot.isChainValid();

                if (!isChainValid) {
                    AppLogger.info(StringDecoder.decode("") + adPosId,
                            adSlot.logPrefix + StringDecoder.decode(""));
                    return;
                }
            } else {
                AppLogger.info(StringDecoder.decode("") + adPosId,
                        adSlot.logPrefix + StringDecoder.decode(""));
            }
        } else {
            // When not checking cache config, all config checks are bypassed.
            AppLogger.info(StringDecoder.decode("") + adPosId,
                    adSlot.logPrefix + StringDecoder.decode(""));
        }

        // 检查是否已在加载中
        if (isLoadingPosId(adPosId)) {
            // This set is shared with loadAdConfig, so a key marked by either path blocks the
            // other.
            AppLogger.info(StringDecoder.decode("") + adPosId,
                    adSlot.logPrefix + StringDecoder.decode(
                            "")
            );
            return;
        }

        // 标记广告位为加载中，写入操作加锁
        addLoadingPosId(adPosId);

        AppLogger.info(StringDecoder.decode("") + adPosId,
                adSlot.logPrefix + StringDecoder.decode(""));

        // 获取广告加载器
        final AdPositionLoader master = adSlot.getManager();

        // Loading and the mark cleanup happen on the clone returned by cloneAdPosition.
        final AdPositionLoader slave = AdPositionLoader.cloneAdPosition(master);

        // 加载结束后移除加载中标记
        slave.setAdListener(new NoOpAdListener() {
            // The mark is cleared only in these callbacks; if neither fires, adPosId stays marked
            // and later calls for it return early.
            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);

                // 加锁移除正在加载中的广告位ID
                removeLoadingPosId(adPosId);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // 加锁移除正在加载中的广告位ID
                removeLoadingPosId(adPosId);
            }

        });

        // 选择加载模式
        if (master.isCached()) {
            // Four modes: cached with the check calls resetWithFlags, cached without it calls
            // markPaused, uncached with it calls markRetryable, uncached without it calls
            // resetForFallback.
            if (isFromInitialCache) {
                slave.resetWithFlags();
            } else {
                // 主动暂停
                slave.markPaused();
            }
        } else {
            if (isFromInitialCache) {
                // 重试
                slave.markRetryable();
            } else {
                slave.resetForFallback();
            }
        }
    }

    /**
     * 根据广告位ID获取对应VAdPosId
     * <p>
     * 说明：在PreLoadBean的positionList中查找匹配项。
     *
     * @param adPosId 广告位ID
     * @return 匹配项的VAdPosId，无匹配时返回null
     */
    public String getVAdPosId(String adPosId) {
        // 校验参数：预加载Bean和广告位ID不能为空
        if (preLoadBean != null) {
            List<PreLoadBean.AdConfigBean> positionList = preLoadBean.positionList;
            if (positionList != null && !positionList.isEmpty()) {
                // An empty id is rejected only after the bean and list are known non-empty; every
                // miss returns null. The original list is searched, so consumed positions are
                // still found, and the first match wins for duplicate ids.
                if (TextUtils.isEmpty(adPosId)) {
                    return null;
                }
                // 查找匹配的广告位配置
                for (PreLoadBean.AdConfigBean conf : preLoadBean.positionList) {
                    if (adPosId.equals(conf.adPosId)) {
                        // 返回VAdPosId
                        return conf.vAdPosId;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * 通知预加载状态
     * <p>
     * 说明：
     * - flag 为 true 且待处理列表为空时，启动广告加载任务
     * - 否则只记录日志
     *
     * @param isPreloadSuccess 是否在加载完成后启动广告加载任务
     */
    private void notifyPendingState(boolean isPreloadSuccess) {
        // Only flag true with nothing pending starts the task. With flag false this only logs, so
        // requestPreload(false) never starts the load task through this path.
        if (isPreloadSuccess && pendingConfigs.isEmpty()) {
            startPreloadOnce();
        } else if (isPreloadSuccess) {
            AppLogger.debug(TAG,
                    StringDecoder.decode(""));
        } else {
            AppLogger.debug(TAG,
                    StringDecoder.decode(""));
        }
    }

    /**
     * 添加正在预加载的广告位ID
     * <p>
     * 说明：使用写锁防止多线程并发访问。
     * 用于标记广告正在加载中。
     *
     * @param adPosId 广告位ID
     */
    private void addLoadingPosId(String adPosId) {
        // The write lock excludes readers in isLoadingPosId while the set changes.
        lock.writeLock().lock();
        try {
            loadingPosIds.add(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 从预加载列表中移除广告位ID
     * <p>
     * 说明：使用写锁防止多线程并发访问。
     * 用于清理已完成或失败的广告加载标记。
     *
     * @param adPosId 广告位ID
     */
    private void removeLoadingPosId(String adPosId) {
        // Removing an id that is not present leaves the set unchanged.
        lock.writeLock().lock();
        try {
            loadingPosIds.remove(adPosId);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 检查广告位ID是否正在预加载中
     * <p>
     * 说明：使用读锁，支持多线程并发读取。
     * 用于防止重复加载和状态判断。
     *
     * @param adPosId 广告位ID
     * @return true if loading, false otherwise
     */
    private boolean isLoadingPosId(String adPosId) {
        // The read lock lets checks run concurrently with each other but not with add or remove;
        // it is released after contains is evaluated.
        lock.readLock().lock();
        try {
            return loadingPosIds.contains(adPosId);
        } finally {
            lock.readLock().unlock();
        }
    }
}
