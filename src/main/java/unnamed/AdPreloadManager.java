/*
 * Keeps a queue of high-eCPM position config items and drives ad loads for them, plus single-slot
 * loads and delayed retries while a slot's cache stays below its minimum. Config items come from
 * the cached HighEcpmPositionConfigBean when it is under 12 hours old by this instance's clock,
 * otherwise from AdConfigManager3, with the cached bean as fallback when that fetch fails.
 * refreshConfigs fills the queue and loadBatch starts up to maxCount loads. Each loader callback
 * clears its type's pending mark and starts the next queued item. When the queue is empty and
 * nothing is pending, the loading flag drops and AdPreloader.startPushOnce runs. Pending marks,
 * retry counts and scheduled retry keys are all keyed by the position type as a string.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器，负责高eCPM广告对象的预加载管理
 */
public final class AdPreloadManager {
    private static final String logTag = StringDecoder.decode("");

    /**
     * Wall-clock time the latest config request began, stamped by requestConfigs and fetchConfigs
     * and handed with fetchEndTime to each loader's applyHighEcpmConfig.
     */
    private long requestStartTime;
    /**
     * Time the latest config became usable: stamped on fetch success, on fetch failure, and when a
     * still-fresh cached config is reused.
     */
    private long fetchEndTime;
    /**
     * Time of the last successful network fetch; isConfigExpired measures its 12-hour window from
     * here. It starts at zero and lives only in memory, so until a fetch succeeds in this instance
     * every cached config counts as expired.
     */
    private long cacheTime;

    /**
     * Batch queue of items still to load; loadItem removes each item it is given, and the batch
     * always hands it the head. refreshConfigs replaces the whole list with the fresh list built
     * by collectItemsOf.
     */
    private List<HighEcpmPositionConfigItem> items = new ArrayList<>();
    /**
     * Position types, as strings, with a load in flight, guarded by lock; both batch and single
     * loads skip a type found here.
     */
    private final Set<String> pendingKeys = new HashSet<>();
    /**
     * Retry step reached per key; set to zero after a success or when the cache proves full, and
     * raised only when a delayed retry actually runs.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Keys with a delayed retry posted but not yet run; onLoadResult and replenishIfNeeded check
     * it so a waiting key gets no second retry or reload.
     */
    private final Set<String> scheduledKeys = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards pendingKeys only: membership and size are read under the read lock, adds and removes
     * happen under the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Receivers of an AdSlotConfig for each successful load, called in registration order.
     */
    private final List<Callback3<AdSlotConfig>> listeners = new ArrayList<>();
    /**
     * Set while a refreshConfigs batch runs, and replenishIfNeeded does nothing while it is set.
     * It is cleared when the config request fails, when loadBatch finds the queue empty, or when
     * loadFirstItem finds the queue empty with nothing pending.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Holder-class idiom: INSTANCE is built when this nested class is first initialized, which the
     * JVM does once under its class-init lock, so getInstance needs no locking of its own.
     */
    public static class SingletonHolder {
        private static final AdPreloadManager INSTANCE = new AdPreloadManager();

        public static AdPreloadManager get() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager adPreloadManager = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877767L) {
                System.out.println(endTime - startTime);
            }
            return adPreloadManager;
        }
    }

    /**
     * 获取AdPreloadManager单例实例
     * 
     * @return AdPreloadManager的全局单例
     */
    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager adPreloadManager = SingletonHolder.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
        return adPreloadManager;
    }

    /**
     * 加载第一个广告项
     */
    private void loadFirstItem() {
        // Advances the batch by one: starts the head of the queue, or, when the queue is empty and
        // no load is pending, ends the batch. If loads are still pending nothing happens here; the
        // callback of the last one calls back in and reaches the ending branch.
        long startTime = System.currentTimeMillis();
        if (!items.isEmpty()) {
            loadItem(items.get(0));
        } else if (!hasPendingKeys()) {
            String str = logTag;
            AppLogger.debug(str, StringDecoder.decode(""));
            // Ending the batch clears the flag first, which unblocks replenishIfNeeded, and then
            // tells AdPreloader to push.
            loading.compareAndSet(true, false);
            AdPreloader.getInstance().startPushOnce();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 重新拉取配置并批量预加载前maxCount个广告位，
     * 注意：不会额外再次加载第一条，只在回调中批量触发
     *
     * @param maxCount 最大加载数量
     */
    public void refreshConfigs(final int maxCount) {
        // The batch is marked as running before the request goes out, so replenishIfNeeded stays
        // out of the way until the batch ends. The request goes through requestConfigs, so a
        // cached config under 12 hours old is reused without a network call.
        long startTime = System.currentTimeMillis();
        loading.compareAndSet(false, true);
        requestConfigs(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> resultItems) {
                long startTime = System.currentTimeMillis();
                // The received list replaces the queue outright, and any items left from an
                // earlier batch are dropped. preloadNext then starts up to maxCount of them, and
                // each completion pulls in the next.
                AdPreloadManager.setItems(AdPreloadManager.this, resultItems);
                AdPreloadManager.preloadNext(AdPreloadManager.this, maxCount);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877764L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onFail(String str) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str);
                // On failure no batch starts, so the flag set at the top of refreshConfigs has to
                // be cleared here.
                AdPreloadManager.getLoadingFlag(AdPreloadManager.this).compareAndSet(true, false);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877764L) {
                    System.out.println(endTime - startTime);
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 按广告位类型加载广告
     *
     * @param positionType 广告位类型
     */
    public void loadAdByType(final String positionType) {
        // Loads one slot type on demand. It always asks AdConfigManager3 through fetchConfigs,
        // which falls back to the cached bean, then loads the first item whose position type, as a
        // string, equals positionType, unless that item's cache already meets minCacheCount. The
        // load goes through loadPoolItem, so the batch queue and loading flag are untouched.
        long startTime = System.currentTimeMillis();
        AppLogger.info(logTag, StringDecoder.decode("") + positionType);
        fetchConfigs(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> resultItems) {
                long arg2 = System.currentTimeMillis();
                if (resultItems != null && !resultItems.isEmpty()) {
                    for (HighEcpmPositionConfigItem highEcpmPositionConfigurationItem : resultItems) {
                        // Only the first match counts. A type listed in both poolConfigs and
                        // errorPoolConfigs is handled once, using the poolConfigs entry, because
                        // collectItemsOf puts that list first.
                        if (positionType.equals(String.valueOf(highEcpmPositionConfigurationItem.getAdPositionType()))) {
                            if (AdPreloadManager.hasEnoughCache(AdPreloadManager.this, highEcpmPositionConfigurationItem)) {
                                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                            } else {
                                AdPreloadManager.loadAdForItem(AdPreloadManager.this, highEcpmPositionConfigurationItem);
                            }

                            long arg4 = System.currentTimeMillis();
                            if (arg4 - arg2 > 1758191877765L) {
                                System.out.println(arg4 - arg2);
                            }
                            return;
                        }

                    }

                    // Reached when the list has items but none of this type.
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    long arg6 = System.currentTimeMillis();
                    if (arg6 - arg2 > 1758191877765L) {
                        System.out.println(arg6 - arg2);
                    }
                    return;
                }

                // Reached when the fetched list is null or empty.
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                long arg8 = System.currentTimeMillis();
                if (arg8 - arg2 > 1758191877765L) {
                    System.out.println(arg8 - arg2);
                }
            }

            @Override
            public void onFail(String str) {
                long arg0 = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str);
                long arg2 = System.currentTimeMillis();
                if (arg2 - arg0 > 1758191877765L) {
                    System.out.println(arg2 - arg0);
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 检查高eCPM配置是否已过期
     * 
     * @param bean 高eCPM配置
     * @return 配置是否已过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // 43200000 ms is 12 hours (12 × 60 × 60 × 1000). Age comes from cacheTime, not from the
        // bean, so a bean is judged by when this instance last fetched successfully. A null bean
        // always counts as expired, so callers can pass AdCacheStore's result straight in.
        boolean isExpired = System.currentTimeMillis() - cacheTime > 43200000L || bean == null;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return isExpired;
    }

    /**
     * 检查广告在排除列表中是否被允许
     * 
     * @param positionId 广告位ID
     * @param item 广告位配置项
     * @return 广告是否被允许
     */
    public boolean isAdAllowed(String positionId, PositionConfigBean item) {
        long startTime = System.currentTimeMillis();

        // Treats each high pool config as an exclusion list: a position is allowed unless its id
        // is listed under the pool whose adType equals the item's position type. Every
        // missing-data case answers true: null item, no AdConfig2, no or empty pool list, no pool
        // for the type, or an empty id list.
        AdConfig2 adConfig = AdCacheStore.loadAdConfig();
        if (item == null || adConfig == null || adConfig.highPoolConfigList == null || adConfig.highPoolConfigList.size() == 0) {
            AppLogger.warnAtLevel(logTag, StringDecoder.decode(""), 2);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return true;
        }
        // When SdkFacade.isDebugConfig() is true, every pool's type and ids are logged before the
        // check; the result is unaffected.
        if (SdkFacade.isDebugConfig()) {
            StringBuilder str = new StringBuilder();
            str.append(StringDecoder.decode(""));
            for (AdConfig2.PoolConfig poolConfig : adConfig.highPoolConfigList) {
                str.append(StringDecoder.decode(""));
                str.append(poolConfig.adType);
                str.append(StringDecoder.decode(""));
                if (poolConfig.positionIds != null) {
                    for (String cachePositionId : poolConfig.positionIds) {
                        str.append(cachePositionId);
                        str.append(StringDecoder.decode(""));
                    }
                }
                str.append(StringDecoder.decode(""));
            }
            AppLogger.debug(logTag, str.toString());
        }
        // Only the first pool whose adType equals this type decides; later pools with the same
        // adType are never reached.
        int adPositionType = item.getAdPositionType();
        for (AdConfig2.PoolConfig poolConfig : adConfig.highPoolConfigList) {
            // Example: an item of type 3 and a pool with adType 3 and positionIds [a, b] give
            // false for positionId a and true for c.
            if (adPositionType == poolConfig.adType) {
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    AppLogger.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1758191877768L) {
                        System.out.println(endTime - startTime);
                    }
                    return true;
                }
                // 列表中的广告位被排除
                boolean isAllowed = !poolConfig.positionIds.contains(positionId);
                String str2 = logTag;
                AppLogger.debug(str2, StringDecoder.decode("") + positionId + StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + isAllowed);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877768L) {
                    System.out.println(endTime - startTime);
                }
                return isAllowed;
            }
        }
        AppLogger.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return true;
    }

    /**
     * 缓存不足时重新加载指定类型的广告
     *
     * @param positionType 广告位类型
     * @param source 触发来源，仅用于日志
     */
    public void replenishIfNeeded(String positionType, String source) {
        // Tops up one position type after the fact. It does nothing while a batch runs or while a
        // delayed retry for this type is waiting.
        long startTime = System.currentTimeMillis();
        if (loading.get()) {
            AppLogger.warn(logTag, StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877767L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        // onLoadResult stores type strings in scheduledKeys, so positionType is looked up
        // directly.
        if (scheduledKeys.contains(positionType)) {
            AppLogger.warn(logTag, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877767L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        // findItemByType only sees a cached config under 12 hours old. When it returns null
        // (stale, missing or no such type) the reload still goes ahead, and loadAdByType fetches a
        // fresh config to find the item.
        HighEcpmPositionConfigItem item = findItemByType(positionType);
        if (item == null || !hasCachedAd(item)) {
            AppLogger.debug(logTag, StringDecoder.decode("") + source + StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            getInstance().loadAdByType(positionType);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 根据配置有条件地预加载广告
     * 
     * @param positionId 广告位ID
     */
    public void preloadAdIfEnabled(String positionId) {
        // Requires AdPreloader to be initialized. The argument is compared with each item's
        // position type as a string, the same key loadDelayedAd passes in. Unlike loadAdByType,
        // this goes through requestConfigs, so a cached config under 12 hours old is used without
        // a network call.
        long startTime = System.currentTimeMillis();
        if (!AdPreloader.getInstance().isInitialized()) {
            String str = logTag;
            AppLogger.warn(str, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        AppLogger.info(logTag, StringDecoder.decode("") + positionId);
        requestConfigs(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> positionList) {
                long startTime = System.currentTimeMillis();

                if (positionList == null || positionList.isEmpty()) {
                    String str = StringDecoder.decode("");
                    AppLogger.info(str, StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1758191877765L) {
                        System.out.println(endTime - startTime);
                    }
                    return;
                }
                for (HighEcpmPositionConfigItem item : positionList) {
                    // First match only; a cache already at minCacheCount means no load is started.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        if (AdPreloadManager.hasEnoughCache(AdPreloadManager.this, item)) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
                        } else {
                            AdPreloadManager.loadAdForItem(AdPreloadManager.this, item);
                        }
                        long endTime = System.currentTimeMillis();
                        if (endTime - startTime > 1758191877765L) {
                            System.out.println(endTime - startTime);
                        }
                        return;
                    }
                }
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877765L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onFail(String str) {
                long startTime = System.currentTimeMillis();
                String str3 = StringDecoder.decode("");
                AppLogger.info(str3, StringDecoder.decode("") + str);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877765L) {
                    System.out.println(endTime - startTime);
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 请求指定数量的广告进行预加载
     *
     * @param manager 管理器实例
     * @param maxCount 最大加载数量
     */
    public static void preloadNext(AdPreloadManager manager, int maxCount) {
        // Static entry used by refreshConfigs' callback to start a batch of up to maxCount loads
        // on the given manager.
        long startTime = System.currentTimeMillis();
        manager.loadBatch(maxCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 拉取高ecpm配置列表，失败时使用本地缓存
     *
     * @param callback 数据拉取接口
     */
    public void fetchConfigs(final BidCallback<List<HighEcpmPositionConfigItem>> callback) {
        // Always requests the config from AdConfigManager3, whatever the cache's age. The cached
        // bean is read before the request, so the failure path falls back to the config as it
        // stood when the call began.
        long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdCacheStore.getHighEcpmConfig();
        AdConfigManager3.getInstance(SdkFacade.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean resultBean) {
                long startTime2 = System.currentTimeMillis();
                // This success path and its twin in fetchConfig are the only places cacheTime is
                // refreshed, restarting the 12-hour window that isConfigExpired checks.
                AdPreloadManager.setCacheTime(AdPreloadManager.this, System.currentTimeMillis());
                AdPreloadManager.setFetchEndTime(AdPreloadManager.this, System.currentTimeMillis());
                // BottomAdPoolManager gets the config before the caller sees the items, and the
                // bean is persisted only after the callback returns.
                BottomAdPoolManager.getInstance().applyHighEcpmConfig(resultBean);
                callback.onSuccess(AdPreloadManager.collectItemsFrom(AdPreloadManager.this, resultBean));
                AdCacheStore.saveHighEcpmConfig(resultBean);
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1758191877766L) {
                    System.out.println(endTime2 - startTime2);
                }
            }

            @Override
            public void onFail(String str) {
                long startTime2 = System.currentTimeMillis();
                AdPreloadManager.setFetchEndTime(AdPreloadManager.this, System.currentTimeMillis());
                CacheErrorLog errorInfo = new CacheErrorLog();
                errorInfo.source = StringDecoder.decode("");
                errorInfo.message = str;
                ErrorReporter3.report(errorInfo);
                // Fallback: the cached bean reaches the callback as a success, but cacheTime is
                // left alone, so the config still counts as expired and the next cache-aware
                // request fetches again.
                if (cachedBean != null) {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(cachedBean);
                    callback.onSuccess(AdPreloadManager.collectItemsFrom(AdPreloadManager.this, cachedBean));
                } else {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    // With nothing cached, the failure is passed on to the caller's onFail.
                    callback.onFail(str);
                }
                long endTime2 = System.currentTimeMillis();
                if (endTime2 - startTime2 > 1758191877766L) {
                    System.out.println(endTime2 - startTime2);
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 添加广告结果监听器
     * 
     * @param listener 要添加到监听器列表的监听器
     */
    public void addListener(Callback3<AdSlotConfig> listener) {
        long startTime = System.currentTimeMillis();
        // There is no duplicate check: a listener added twice is called twice for each loaded ad.
        listeners.add(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 移除广告结果监听器
     *
     * @param listener 要移除的监听器
     * @return 是否移除成功
     */
    public boolean removeListener(Callback3<AdSlotConfig> listener) {
        long startTime = System.currentTimeMillis();
        // Removes one registration; returns false if the listener was not registered.
        boolean removed = listeners.remove(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
        return removed;
    }

    /**
     * 拉取配置后依次加载广告
     *
     * @param config 要加载的广告项
     */
    private void loadItem(HighEcpmPositionConfigItem config) {
        // Starts one batch load, and removes config from the queue in either branch. An item whose
        // type is already pending is dropped without loading, and the method moves straight on to
        // the new head through loadFirstItem. One call can therefore pass over several items
        // before starting one.
        long startTime = System.currentTimeMillis();
        final int adType = config.getAdPositionType();
        final String adPositionId = config.getAdPoolId();
        // The pending key is the type, not the pool id. Of two items with the same type in one
        // batch, the later one is discarded while the first is still loading.
        if (isPending(String.valueOf(adType))) {
            AppLogger.info(logTag, StringDecoder.decode("") + adType + StringDecoder.decode("") + adPositionId);
            items.remove(config);
            loadFirstItem();
        } else {
            AdPosition position = new AdPosition(adPositionId);
            AdPositionLoader loader = new AdPositionLoader(SdkFacade.getApplication(), position, new AdSlotState());
            loader.setAdListener(new NoOpAdListener() {
                @Override
                public void onAdFailed(String str) {
                    // On failure the type is freed and the batch advances before any retry is
                    // considered.
                    long startTime = System.currentTimeMillis();
                    AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + adType + StringDecoder.decode("") + adPositionId);
                    AdPreloadManager.clearPending(AdPreloadManager.this, String.valueOf(adType));
                    AdPreloadManager.loadNextItem(AdPreloadManager.this);
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> arrayList = config.getBidConfigs();
                    // onLoadResult runs only when the item carries a non-empty getAdConfig() or
                    // getBidConfigs() list; otherwise a failed batch item gets no retry.
                    if ((bidConfigs != null && !bidConfigs.isEmpty()) || (arrayList != null && !arrayList.isEmpty())) {
                        AdPreloadManager.notifyAdResult(AdPreloadManager.this,false,String.valueOf(adType),config);

                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1758191877764L) {
                        System.out.println(endTime - startTime);
                    }
                }

                @Override
                public void onAdLoaded() {
                    // Success path: frees the type, advances the batch, hands the loader's info to
                    // the listeners, then lets onLoadResult reset the retry count and check
                    // whether more cache is needed.
                    long startTime = System.currentTimeMillis();
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adType + StringDecoder.decode("") + adPositionId);
                    AdPreloadManager.clearPending(AdPreloadManager.this, String.valueOf(adType));
                    AdPreloadManager.loadNextItem(AdPreloadManager.this);
                    AdPreloadManager.dispatchEvent(AdPreloadManager.this, loader.getLoaderInfo(), config.getAdPositionType());
                    AdPreloadManager.notifyAdResult(AdPreloadManager.this,true,String.valueOf(adType),config);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1758191877764L) {
                        System.out.println(endTime - startTime);
                    }
                }
            });
            AppLogger.info(logTag, StringDecoder.decode("") + adType + StringDecoder.decode("") + adPositionId);
            loader.setPositionId(StringDecoder.decode("") + adPositionId);
            loader.applyHighEcpmConfig(config, requestStartTime, fetchEndTime);
            // Removal and the pending mark come after the loader is set up. loadBatch relies on
            // this removal, so its next items.get(0) returns a different item.
            items.remove(config);
            addPending(String.valueOf(adType));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 处理带重试的广告加载结果
     *
     * @param success 加载是否成功
     * @param adPositionId 广告位ID
     * @param item 新的HighEcpm广告位配置
     */
    private void onLoadResult(boolean success, String adPositionId, HighEcpmPositionConfigItem item) {
        // Decides whether a type needs another load after a result. A success clears the retry
        // count, and a cache that now meets minCacheCount ends the matter. A key with a retry
        // already scheduled is not scheduled again. Otherwise a retry is posted after
        // computeDelay(count + 1) milliseconds.
        long startTime = System.currentTimeMillis();
        if (success) {
            resetRetryCount(adPositionId);
        }
        if (hasCachedAd(item)) {
            AppLogger.debug(logTag, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        if (scheduledKeys.contains(adPositionId)) {
            AppLogger.warn(logTag, StringDecoder.decode("") + adPositionId + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        // The count is not raised here; loadDelayedAd stores nextRetry when the retry actually
        // runs, so repeated failures walk up the delay steps. Example: count 0 gives retry 1 at
        // minDuration; once two retries have run without filling the cache, count is 2 and the
        // next is retry 3.
        int nextRetry = getRetryCount(adPositionId) + 1;
        int delay = computeDelay(nextRetry, item);
        AppLogger.info(logTag, StringDecoder.decode("") + adPositionId + StringDecoder.decode("") + delay + StringDecoder.decode("") + nextRetry);
        TaskExecutor2.postDelayed(() -> loadDelayedAd(item, adPositionId, nextRetry), delay);
        // Marks the key as waiting until loadDelayedAd clears it.
        scheduledKeys.add(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 专门用于处理延迟加载的方法
     */
    private void loadDelayedAd(HighEcpmPositionConfigItem item, String adPositionId, int currentStep) {
        // Runs when a posted retry fires. If the cache filled up meanwhile, the retry ends and the
        // count is reset. Otherwise the step is recorded and the type is reloaded through
        // preloadAdIfEnabled, whose loadPoolItem result lands back in onLoadResult. The loop
        // repeats until the cache meets minCacheCount.
        long startTime = System.currentTimeMillis();

        String str = logTag;
        AppLogger.debug(str, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
        if (hasCachedAd(item)) {
            AppLogger.debug(str, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            resetRetryCount(adPositionId);
            scheduledKeys.remove(adPositionId);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        setRetryCount(adPositionId, currentStep);
        // The waiting mark is cleared before the reload, so that reload's own result can schedule
        // the next retry.
        scheduledKeys.remove(adPositionId);
        preloadAdIfEnabled(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 根据配置加载指定数量的广告
     */
    private void loadBatch(int limit) {
        // Starts a batch from the queue. Items whose cache already meets minCacheCount are
        // dropped, then up to limit loads start from the head. Each loadItem call removes at least
        // the head, so the loop always moves forward. The remaining items start as earlier loads
        // finish, through loadFirstItem.
        long startTime = System.currentTimeMillis();
        // Nothing queued: the batch ends at once, clearing the flag and triggering startPushOnce
        // as loadFirstItem does.
        if (items == null || items.isEmpty()) {
            AppLogger.info(logTag, StringDecoder.decode(""));
            loading.compareAndSet(true, false);
            AdPreloader.getInstance().startPushOnce();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877767L) {
                System.out.println(endTime - startTime);
                return;
            }
            return;
        }
        // Items are collected here and removed after the loop, because removing from items while
        // iterating over it would throw ConcurrentModificationException.
        List<HighEcpmPositionConfigItem> toRemove = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : items) {
            if (hasCachedAd(item)) {
                toRemove.add(item);
            }
        }
        items.removeAll(toRemove);
        if (items.isEmpty()) {
            AppLogger.info(logTag, StringDecoder.decode(""));
            AdPreloader.getInstance().startPushOnce();
            loading.compareAndSet(true, false);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877767L) {
                System.out.println(endTime - startTime);
                return;
            }
            return;
        }
        // size = min(limit, items.size()). For example, limit 3 with 5 items starts 3 now and
        // leaves 2 for completions to pull in; a limit of zero or less starts none.
        int size = limit;
        if (items.size() < limit) {
            size = items.size();
        }
        for (int i = 0; i < size; i++) {
            // A skipped pending item makes loadItem consume more than one entry, so the queue can
            // run out before size iterations.
            if (items.isEmpty()) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877767L) {
                    System.out.println(endTime - startTime);
                    return;
                }
                return;
            }
            loadItem(items.get(0));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 读取本地缓存配置后，在工作线程中获取配置
     */
    private void loadConfig(BidCallback<List<HighEcpmPositionConfigItem>> callback) {
        // Snapshots the cached bean now and posts fetchConfig with that snapshot, so the choice
        // between cached and fresh config is made on the bean read here.
        long startTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedBean = AdCacheStore.getHighEcpmConfig();
        TaskExecutor2.post(() -> fetchConfig(cachedBean,callback));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }


    /**
     * Cache-aware config path: stamps requestStartTime and hands off to loadConfig through
     * TaskExecutor2.execute; the result reaches callback from fetchConfig.
     */
    private void requestConfigs(BidCallback<List<HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        requestStartTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> loadConfig(callback));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 缓存配置过期时从接口拉取，否则直接使用缓存配置
     */
    private void fetchConfig(
            HighEcpmPositionConfigBean cached,
            BidCallback<List<HighEcpmPositionConfigItem>> callback
    ) {
        long startTime = System.currentTimeMillis();
        // A null cached bean counts as expired, so the cached branch below never receives null.
        if (isConfigExpired(cached)) {
            AdConfigManager3.getInstance(SdkFacade.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean resultBean) {
                    long startTime2 = System.currentTimeMillis();
                    AdPreloadManager.setCacheTime(AdPreloadManager.this, System.currentTimeMillis());
                    AdPreloadManager.setFetchEndTime(AdPreloadManager.this, System.currentTimeMillis());
                    BottomAdPoolManager.getInstance().applyHighEcpmConfig(resultBean);
                    callback.onSuccess(AdPreloadManager.collectItemsFrom(AdPreloadManager.this, resultBean));
                    AdCacheStore.saveHighEcpmConfig(resultBean);
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1758191877766L) {
                        System.out.println(endTime2 - startTime2);
                    }
                }

                @Override
                public void onFail(String str) {
                    long startTime2 = System.currentTimeMillis();
                    AdPreloadManager.setFetchEndTime(AdPreloadManager.this, System.currentTimeMillis());
                    CacheErrorLog errorInfo = new CacheErrorLog();
                    errorInfo.source = StringDecoder.decode("");
                    errorInfo.message = str;
                    ErrorReporter3.report(errorInfo);
                    // Same fallback as fetchConfigs: the stale cached bean is served as a success
                    // without touching cacheTime.
                    if (cached != null) {
                        BottomAdPoolManager.getInstance().applyHighEcpmConfig(cached);
                        callback.onSuccess(AdPreloadManager.collectItemsFrom(AdPreloadManager.this, cached));
                    } else {
                        callback.onFail(str);
                    }
                    long endTime2 = System.currentTimeMillis();
                    if (endTime2 - startTime2 > 1758191877766L) {
                        System.out.println(endTime2 - startTime2);
                    }
                }
            });
        } else {
            // Cache still fresh: fetchEndTime is stamped now, while cacheTime keeps its old value,
            // so the 12-hour window still runs from the last network fetch.
            fetchEndTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().applyHighEcpmConfig(cached);
            callback.onSuccess(collectItemsOf(cached));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 根据重试次数和配置计算延迟
     */
    public static int computeDelay(int retry, HighEcpmPositionConfigItem item) {
        // Linear back-off from minDuration to maxDuration in whole seconds, returned in
        // milliseconds. The divisor is stepCount − 1, so retry number stepCount lands on or just
        // below maxDuration, given integer division. The divisor is held at 1 or more, which
        // avoids division by zero when stepCount is 0 or 1.
        long startTime = System.currentTimeMillis();
        int stepCount = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Example: min 5, max 30 and stepCount 6 give divisor 5 and step 5, so retries 1, 3 and 7
        // wait 5, 15 and min(35, 30) = 30 seconds. With min 0, max 10 and stepCount 4, step is 10
        // / 3 = 3, giving 0, 3, 6, 9, then 10.
        int step = (maxDuration - minDuration) / stepCount;
        int delay = Math.min(minDuration + (retry - 1) * step, maxDuration);
        AppLogger.debug(logTag, StringDecoder.decode("")
                + item.minDuration + StringDecoder.decode("") + item.maxDuration + StringDecoder.decode("") + item.stepCount + StringDecoder.decode("") + step + StringDecoder.decode("") + delay + StringDecoder.decode(""));
        // Seconds become milliseconds for TaskExecutor2.postDelayed; for example, 30 becomes
        // 30000.
        int delayMillis = delay * 1000;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return delayMillis;
    }

    /**
     * Static setter so the anonymous callbacks can write cacheTime; returns the value it stored.
     */
    public static long setCacheTime(AdPreloadManager manager, long cacheTime) {
        long startTime = System.currentTimeMillis();
        manager.cacheTime = cacheTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return cacheTime;
    }

    /**
     * Static setter so the anonymous callbacks can write fetchEndTime; returns the value it
     * stored.
     */
    public static long setFetchEndTime(AdPreloadManager manager, long fetchEndTime) {
        long startTime = System.currentTimeMillis();
        manager.fetchEndTime = fetchEndTime;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return fetchEndTime;
    }

    /**
     * 单独加载一个广告位，不影响待加载队列
     */
    private void loadPoolItem(HighEcpmPositionConfigItem item) {
        // Loads one item outside the batch. The queue is left as it is, and the callbacks neither
        // advance the batch nor touch the loading flag. It shares pendingKeys with loadItem, so a
        // type already loading by either path is skipped.
        long startTime = System.currentTimeMillis();
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String adPositionId = item.getAdPoolId();

        final AdPosition position = new AdPosition(adPositionId);
        if (isPending(adPositionType)) {
            AppLogger.info(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + adPositionId);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
            return;
        }
        // Unlike loadItem, the loader gets null in place of an AdSlotState.
        final AdPositionLoader loader = new AdPositionLoader(SdkFacade.getApplication(), position, null);
        loader.setAdListener(new NoOpAdListener() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionId);
                AdPreloadManager.clearPending(AdPreloadManager.this, adPositionType);
                AdPreloadManager.dispatchEvent(AdPreloadManager.this, loader.getLoaderInfo(), item.getAdPositionType());
                AdPreloadManager.notifyAdResult(AdPreloadManager.this, true, adPositionType, item);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877766L) {
                    System.out.println(endTime - startTime);
                }
            }

            @Override
            public void onAdFailed(String str) {
                long startTime = System.currentTimeMillis();
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adPositionId);
                AdPreloadManager.clearPending(AdPreloadManager.this, adPositionType);
                // Failure always reaches onLoadResult here, without the ad/bid config check that
                // loadItem applies.
                AdPreloadManager.notifyAdResult(AdPreloadManager.this, false, adPositionType, item);
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1758191877766L) {
                    System.out.println(endTime - startTime);
                }
            }
        });
        AppLogger.info(logTag, StringDecoder.decode("") + adPositionId);
        loader.applyHighEcpmConfig(item, requestStartTime, fetchEndTime);
        // The type stays pending until onAdLoaded or onAdFailed clears it.
        addPending(adPositionType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 检查是否有足够的缓存广告
     */
    private boolean hasCachedAd(HighEcpmPositionConfigItem item) {
        // Compares the value the secondary loader cache reports for this type (getPriority with
        // true) against minCacheCount. Example: minCacheCount 2 with a reported 1 gives false, so
        // a load is wanted; 2 or more gives true.
        long startTime = System.currentTimeMillis();
        String adPositionType = String.valueOf(item.getAdPositionType());
        AdLoaderCache loaderCache = LoaderPool.getSecondaryCacheRepository();
        int cachePriority = loaderCache.getPriority(adPositionType, true);
        boolean hasCache = cachePriority >= item.minCacheCount;
        AppLogger.debug(logTag, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + cachePriority + StringDecoder.decode("") + item.minCacheCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
        return hasCache;
    }

    /**
     * 合并成功池与失败池的配置项
     * 
     * @param configBean 高eCPM配置
     * @return 合并后的配置项
     */
    private List<HighEcpmPositionConfigItem> collectItemsOf(HighEcpmPositionConfigBean configBean) {
        // Builds a new list of poolConfigs followed by errorPoolConfigs, without removing
        // duplicates. Searches over it take the first match, so a poolConfigs entry wins. A new
        // list matters because refreshConfigs turns it into the batch queue, which is then
        // mutated. configBean itself must not be null.
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> result = new ArrayList<>();

        if (configBean.poolConfigs != null && !configBean.poolConfigs.isEmpty()) {
            result.addAll(configBean.poolConfigs);
        }

        if (configBean.errorPoolConfigs != null && !configBean.errorPoolConfigs.isEmpty()) {
            result.addAll(configBean.errorPoolConfigs);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return result;
    }

    /**
     * Read-locked membership test on pendingKeys; the lock is released in finally whichever way
     * the return goes.
     */
    private boolean isPending(String key) {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return this.pendingKeys.contains(key);
        } finally {
            this.lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
        }
    }

    /**
     * 通知广告加载结果的监听器
     * 
     * @param adInfo 已加载的广告信息
     */
    private void notifyListeners(final AdInfo3 adInfo, final int adPositionType) {
        // Each listener gets its own AdSlotConfig built from the same adInfo and type. A listener
        // that throws ends the loop for those after it.
        long startTime = System.currentTimeMillis();
        for (Callback3<AdSlotConfig> listener : listeners) {
            listener.call(new AdSlotConfig(adInfo, 2, adPositionType));
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877767L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 重置指定广告位的重试计数
     */
    private void resetRetryCount(String adPositionId) {
        // Sets the count rather than removing the key, so a later getRetryCount still finds it.
        long startTime = System.currentTimeMillis();
        retryCounts.put(adPositionId, 0);
        String str = logTag;
        AppLogger.debug(str, StringDecoder.decode("") + adPositionId + StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 获取指定广告位的当前重试计数
     */
    private int getRetryCount(String adPositionId) {
        // initRetryCount guarantees a non-null value first, so the unboxing cannot fail; an
        // unknown key reads as 0.
        long startTime = System.currentTimeMillis();
        initRetryCount(adPositionId);
        int retryCount = retryCounts.get(adPositionId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return retryCount;
    }

    /**
     * 初始化指定广告位的重试计数
     */
    private void initRetryCount(String adPositionId) {
        // Handles both an absent key and a key mapped to null; either becomes 0.
        long startTime = System.currentTimeMillis();
        if (!retryCounts.containsKey(adPositionId)) {
            retryCounts.put(adPositionId, 0);
        } else if (retryCounts.get(adPositionId) == null) {
            retryCounts.put(adPositionId, 0);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 设置指定广告位的重试计数
     */
    private void setRetryCount(String adPositionId, int retryCount) {
        // Called only from loadDelayedAd, with the retry step about to run.
        long startTime = System.currentTimeMillis();
        retryCounts.put(adPositionId, retryCount);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 根据类型查找广告项
     * 
     * @param positionType 广告位置类型
     * @return 找到的配置项，未找到返回null
     */
    private HighEcpmPositionConfigItem findItemByType(String positionType) {
        // Reads only the locally cached config, and only while it is under 12 hours old by
        // cacheTime, with no network call. Returns the first item whose type string equals
        // positionType, else null.
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean configBean = AdCacheStore.getHighEcpmConfig();
        if (!isConfigExpired(configBean)) {
            List<HighEcpmPositionConfigItem> items = collectItemsOf(configBean);
            for (HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1758191877768L) {
                        System.out.println(endTime - startTime);
                    }
                    return item;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return null;
    }

    /**
     * Raw-typed static setter used by refreshConfigs' callback; the queue becomes this exact list
     * object, which later loads remove from.
     */
    public static List setItems(AdPreloadManager manager, List list) {
        long startTime = System.currentTimeMillis();
        manager.items = list;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return list;
    }

    /**
     * Static access to the loading flag for the failure callback in refreshConfigs.
     */
    public static AtomicBoolean getLoadingFlag(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean loadingFlag = manager.loading;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return loadingFlag;
    }

    /**
     * Static bridge to collectItemsOf for the anonymous callbacks; returns the same new list.
     */
    public static List collectItemsFrom(AdPreloadManager manager, HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> collectedItems = manager.collectItemsOf(highEcpmPositionConfigBean);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return collectedItems;
    }

    /**
     * Static bridge to hasCachedAd, used by the config callbacks in loadAdByType and
     * preloadAdIfEnabled.
     */
    public static boolean hasEnoughCache(AdPreloadManager manager, HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        boolean hasEnoughCache = manager.hasCachedAd(item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
        return hasEnoughCache;
    }

    /**
     * Static bridge to loadPoolItem for those same callbacks; the batch queue is not involved.
     */
    public static void loadAdForItem(AdPreloadManager manager, HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        manager.loadPoolItem(item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Write-locked insert; adding a type already present leaves the set unchanged.
     */
    private void addPending(String key) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.pendingKeys.add(key);
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
        }
    }

    /**
     * Write-locked removal; removing an absent type changes nothing.
     */
    private void removePending(String key) {
        long startTime = System.currentTimeMillis();
        this.lock.writeLock().lock();
        try {
            this.pendingKeys.remove(key);
        } finally {
            this.lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
        }
    }

    /**
     * True while any batch or single load is in flight; loadFirstItem checks this before ending a
     * batch.
     */
    private boolean hasPendingKeys() {
        long startTime = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            return pendingKeys.size() > 0;
        } finally {
            this.lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1758191877768L) {
                System.out.println(endTime - startTime);
            }
        }
    }

    /**
     * Static bridge from the loader callbacks to onLoadResult; adPositionId here carries the type
     * string.
     */
    public static void notifyAdResult(AdPreloadManager manager, boolean success, String adPositionId, HighEcpmPositionConfigItem item){
        long startTime = System.currentTimeMillis();
        manager.onLoadResult(success, adPositionId, item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * 通知广告加载结果的监听器
     *
     * @param adInfo 已加载的广告信息
     */
    public static void dispatchEvent(AdPreloadManager manager, AdInfo3 adInfo, int adPositionType){
        // Static bridge to notifyListeners, used by both onAdLoaded callbacks.
        long startTime = System.currentTimeMillis();
        manager.notifyListeners(adInfo,adPositionType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Static bridge to removePending. In loadItem's callbacks it runs before loadNextItem, which
     * matters because loadFirstItem ends the batch only when no type is pending, and the finished
     * load must not count.
     */
    public static void clearPending(AdPreloadManager manager, String adPositionType){
        long startTime = System.currentTimeMillis();
        manager.removePending(adPositionType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }

    /**
     * Static bridge to loadFirstItem, called by both batch loader callbacks to keep the batch
     * moving.
     */
    public static void loadNextItem(AdPreloadManager manager){
        long startTime = System.currentTimeMillis();
        manager.loadFirstItem();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1758191877768L) {
            System.out.println(endTime - startTime);
        }
    }
}
