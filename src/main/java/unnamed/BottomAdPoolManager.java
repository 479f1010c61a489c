/*
 * Keeps a shared set of bottom ad pools topped up with cached ads by loading them one at a time
 * and retrying later while any position is still short. A pass starts at loadPools, which builds a
 * list of pool items from the current config and hands it to processPoolItems. loadFirstItem takes
 * the head of that list and either starts a load or skips the item. Each load's callback continues
 * with the rest of the list, so loads run in sequence. When the list runs out, checkPositions
 * compares cached counts with the configured minimums and may schedule a delayed refreshConfig
 * that starts a new pass.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

// Loads ads for the bottom ad pools one pool after another and retries after a delay
// while configured positions still have fewer cached ads than their minimum.
public class BottomAdPoolManager
{
    private static final int DEFAULT_LOG_LEVEL = 2;
    private static final String TAG = StringDecoder.decode("");
    public static final int DEFAULT_MIN_COUNT = 2;
    /**
     * Delay of 30 seconds between a pass that left some position short and the next pass.
     */
    private static final int RETRY_DELAY_MILLIS = 30000;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Set by updateConfig or applyHighEcpmConfig; while it is null, loadPools returns without
     * doing anything.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * True from scheduleResume until resumeLoading runs, and loadPools refuses to start a pass
     * while it is set.
     */
    private boolean waitingResume = false;
    /**
     * Counts consecutive passes that ended with some position still short; it is reset to zero
     * when all positions are full or when the retry limit is reached.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards only loadCounts; every other field is read and written without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds only the position types from the success pool list, rebuilt by registerPositionTypes,
     * and checkPositions goes through these after each pass.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Starts at 2 and can only grow, through applyHighEcpmConfig, which never lowers it.
     */
    private int maxRetryCount = 2;
    // number of loads started per position type
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while a pass is walking its pool list, so a second loadPools call cannot start another
     * pass at the same time.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private BottomAdPoolManager()
    {
    }

    /**
     * Static bridge the anonymous listener in loadFirstItem uses to reach the private decrement.
     */
    public static void decrementLoadCountFor(BottomAdPoolManager manager, String key)
    {
        manager.decrementLoadCount(key);
    }

    private int getCachedAdCount(final int positionType)
    {
        // Counts cached ads stored under the position type's string form, the same key that
        // loadCounts uses.
        return LoaderPool.getPoolRepository().countCached(String.valueOf(positionType), false);
    }

    private void scheduleResume(final long delayMillis)
    {
        // The flag is raised before the task is posted, so any loadPools call during the delay is
        // turned away.
        waitingResume = true;
        TaskExecutor2.postDelayed(() -> resumeLoading(), delayMillis);
        AppLogger.debug(TAG,
                StringDecoder.decode("") + delayMillis / 1000L
                + StringDecoder.decode(""));
    }

    private void resumeLoading()
    {
        // Clears the flag before refreshConfig, otherwise loadPools would see a pending resume and
        // stop the new pass.
        waitingResume = false;
        AppLogger.debug(TAG, StringDecoder.decode(""));
        refreshConfig();
    }

    /**
     * Handles only the head of the list; the list is shared with the callbacks and shrinks by one
     * item on each step, which is how the pass moves forward.
     */
    private void loadFirstItem(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools)
    {
        BottomAdPoolConfig.BottomAdPoolConfigItem item = pools.get(0);
        final int positionType = item.getAdPositionType();
        final String poolId = item.getAdPoolId();
        AppLogger.debug(TAG,
                StringDecoder.decode("") + poolId
                + StringDecoder.decode("") + positionType);
        final String key = String.valueOf(positionType);
        boolean needsLoading = needsLoading(positionType);
        // A load starts only when the cache is below its minimum and the loads already started for
        // this type have not reached that minimum.
        if (needsLoading && !isCacheFull(key, positionType)) {
            // Counted before the load starts, so isCacheFull already sees this load if the same
            // type comes up again while it is still running.
            incrementLoadCount(key);
            TokenHolder request = new TokenHolder(poolId);
            // Both outcomes undo the increment and pass the same list on, so the next item starts
            // only after this load reports back.
            AdPositionLoader entity = new AdPositionLoader(SdkFacade.getApplication(), request, new AdSlotState(), new NoOpAdListener()
            {
                @Override
                public void onAdFailed(String message)
                {
                    super.onAdFailed(message);
                    decrementLoadCountFor(BottomAdPoolManager.this, key);
                    AppLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + poolId + StringDecoder.decode("") + positionType);
                    processItemsFor(BottomAdPoolManager.this, pools);
                }

                @Override
                public void onAdLoaded()
                {
                    super.onAdLoaded();
                    decrementLoadCountFor(BottomAdPoolManager.this, key);
                    AppLogger.info(StringDecoder.decode(""),
                            StringDecoder.decode("")
                            + poolId + StringDecoder.decode("") + positionType);
                    processItemsFor(BottomAdPoolManager.this, pools);
                }
            });
            entity.setCallback(new PoolItemSource(item));
            // Removed after the loader is set up so the next processPoolItems call starts with the
            // following item.
            pools.remove(item);
            AppLogger.info(TAG,
                    StringDecoder.decode("") + poolId
                    + StringDecoder.decode("") + positionType);
        } else {
            String reason = StringDecoder.decode(!needsLoading ? "" : "");
            AppLogger.info(TAG,
                    StringDecoder.decode("") + reason
                    + StringDecoder.decode("") + poolId
                    + StringDecoder.decode("") + positionType);
            pools.remove(item);
            // A skipped item moves straight on to the next one, by recursion rather than by
            // callback.
            processPoolItems(pools);
        }
    }

    /**
     * Compares loads started for the type, not cached ads, with the minimum; for example, a
     * minimum of 2 with 2 loads started returns true and the item is skipped.
     */
    private boolean isCacheFull(final String key, final int positionType)
    {
        lock.readLock().lock();
        try {
            Integer count = loadCounts.get(key);
            // A type with no entry yet counts as zero loads.
            int current = count != null ? count.intValue() : 0;
            int minCount = getMinCacheCount(positionType);
            return current >= minCount;
        } finally {
            lock.readLock().unlock();
        }
    }

    private void processPoolItems(final List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools)
    {
        // A null or empty list ends the pass, which is the normal end once every item has been
        // removed.
        if (pools != null && !pools.isEmpty()) {
            loading.set(true);
            loadFirstItem(pools);
            return;
        }
        loading.set(false);
        AppLogger.debug(TAG, StringDecoder.decode(""));
        checkPositions();
    }

    /**
     * For example, 1 cached ad with a minimum of 2 returns true. Types found only in the error
     * pools, or in no pool at all, get a minimum of 0, and a count is never below 0, so they never
     * need loading.
     */
    private boolean needsLoading(final int positionType)
    {
        int cachedCount = getCachedAdCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean needs = cachedCount < minCount;
        AppLogger.debug(TAG,
                StringDecoder.decode("") + positionType
                + StringDecoder.decode("") + cachedCount
                + StringDecoder.decode("") + minCount
                + StringDecoder.decode("") + needs);
        return needs;
    }

    /**
     * The high-eCPM path is taken only when the stored config has not expired by the preload
     * manager's rule.
     */
    private boolean isHighEcpmEnabled()
    {
        HighEcpmPositionConfigBean highEcpmConfig = AdCacheStore.getHighEcpmConfig();
        return !AdPreloadManager.getInstance().isConfigExpired(highEcpmConfig);
    }

    private void decrementLoadCount(final String key)
    {
        lock.writeLock().lock();
        try {
            // Clamped so the count never drops below zero.
            int count = Math.max(0, loadCounts.get(key).intValue() - 1);
            loadCounts.put(key, count);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean hasPendingItems()
    {
        return loading.get();
    }

    private void checkPositions()
    {
        AppLogger.debug(TAG, StringDecoder.decode(""));
        boolean anyNeedsLoading = false;
        // The loop does not stop at the first short position, so needsLoading logs counts for
        // every type.
        for (Integer positionType : positionTypes) {
            if (needsLoading(positionType)) {
                anyNeedsLoading = true;
            }
        }
        if (anyNeedsLoading) {
            retryLoading();
        } else {
            AppLogger.info(TAG, StringDecoder.decode(""));
            // Everything is full, so the next shortfall starts again with a fresh retry budget.
            retryCount.set(0);
        }
    }

    private void incrementLoadCount(final String key)
    {
        lock.writeLock().lock();
        try {
            Integer count = loadCounts.get(key);
            // A missing entry starts at 1.
            int updated = count != null ? 1 + count.intValue() : 1;
            loadCounts.put(key, updated);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public static BottomAdPoolManager getInstance()
    {
        return INSTANCE;
    }

    /**
     * Takes a raw List so the anonymous listener can pass the pool list back in without generics.
     */
    public static void processItemsFor(BottomAdPoolManager manager, List items)
    {
        manager.processPoolItems(items);
    }

    private void retryLoading()
    {
        // With the default limit of 2, the first short pass gets attempt 1 and schedules a retry;
        // the second gets attempt 2, logs a warning and resets, so there is one delayed retry.
        int attempt = retryCount.incrementAndGet();
        if (attempt >= maxRetryCount) {
            AppLogger.warn(TAG,
                    StringDecoder.decode("")
                    + maxRetryCount + StringDecoder.decode(""));
            retryCount.set(0);
        } else {
            scheduleResume(RETRY_DELAY_MILLIS);
            AppLogger.debug(TAG,
                    StringDecoder.decode("")
                    + attempt + StringDecoder.decode("") + maxRetryCount);
        }
    }

    private void registerPositionTypes(final BottomAdPoolConfig poolConfig)
    {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = poolConfig.poolConfigs;
        // Cleared first, so types from an earlier config do not carry over; error pool types are
        // never added.
        positionTypes.clear();
        if (successPools != null) {
            for (PositionConfigBean config : successPools) {
                int positionType = config.getAdPositionType();
                positionTypes.add(positionType);
                AppLogger.debugAtLevel(TAG, StringDecoder.decode("") + positionType, DEFAULT_LOG_LEVEL);
            }
        }
    }

    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(final BottomAdPoolConfig poolConfig)
    {
        // Success pools come before error pools. A LinkedList suits the repeated removal of the
        // head item.
        List items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = poolConfig.poolConfigs;
        if (successPools != null && !successPools.isEmpty()) {
            items.addAll(successPools);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPools = poolConfig.errorPoolConfigs;
        if (errorPools != null && !errorPools.isEmpty()) {
            items.addAll(errorPools);
        }
        return items;
    }

    private int getMinCacheCount(final int positionType)
    {
        // Reads the field, not a passed config, so the result follows whichever config was set
        // last. The first matching success item wins.
        BottomAdPoolConfig config = poolConfig;
        if (config != null) {
            List<BottomAdPoolConfig.SuccessPositionConfigItem> successPools = config.poolConfigs;
            if (successPools != null) {
                for (BottomAdPoolConfig.SuccessPositionConfigItem item : successPools) {
                    if (positionType == item.getAdPositionType()) {
                        int minCacheAdCount = item.minCacheAdCount;
                        AppLogger.debugAtLevel(TAG,
                                StringDecoder.decode("") + positionType
                                + StringDecoder.decode("")
                                + minCacheAdCount, DEFAULT_LOG_LEVEL);
                        return minCacheAdCount;
                    }
                }
            }
        }
        BottomAdPoolConfig errorConfig = poolConfig;
        if (errorConfig != null) {
            List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPools = errorConfig.errorPoolConfigs;
            if (errorPools != null) {
                for (BottomAdPoolConfig.ErrorPositionConfigItem item : errorPools) {
                    if (positionType == item.getAdPositionType()) {
                        AppLogger.warn(TAG,
                                StringDecoder.decode("") + item.getAdPoolId()
                                + StringDecoder.decode("") + item.errorMsg
                                + StringDecoder.decode(""));
                        // A type listed as an error pool has a minimum of zero, so it is never
                        // loaded.
                        return 0;
                    }
                }
            }
        }
        AppLogger.debug(TAG,
                StringDecoder.decode("") + positionType
                + StringDecoder.decode(""));
        // An unknown type also falls back to zero.
        return 0;
    }

    private boolean isWaitingResume()
    {
        return waitingResume;
    }

    /**
     * Returns false only when the position type is blocked with a non-empty pool ID list that
     * contains adPoolId. A null position config, no block config, or an empty block list all allow
     * the load.
     */
    public boolean canLoadAd(final String adPoolId, final PositionConfigBean bottomAdPoolConfig)
    {
        PositionBlockConfig blockConfig = AdConfigCenter.getBlockConfig();
        if (bottomAdPoolConfig != null && blockConfig != null) {
            List<PositionBlockConfig.BlockedPosition> blockedPositions = blockConfig.blockedPositions;
            if (blockedPositions != null && blockedPositions.size() != 0) {
                // The full block list is built into a log line only when the debug config is on.
                if (SdkFacade.isDebugConfig()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    for (PositionBlockConfig.BlockedPosition blocked : blockConfig.blockedPositions) {
                        builder.append(StringDecoder.decode(""));
                        builder.append(blocked.positionType);
                        builder.append(StringDecoder.decode(""));
                        List<String> poolIds = blocked.poolIds;
                        if (poolIds != null) {
                            for (String poolId : poolIds) {
                                builder.append(poolId);
                                builder.append(StringDecoder.decode(""));
                            }
                        }
                        builder.append(StringDecoder.decode(""));
                    }
                    AppLogger.debug(TAG, builder.toString());
                }
                int positionType = bottomAdPoolConfig.getAdPositionType();
                // Only the first blocked entry that matches the position type decides the result.
                for (PositionBlockConfig.BlockedPosition blocked : blockConfig.blockedPositions) {
                    if (positionType == blocked.positionType) {
                        List<String> poolIds = blocked.poolIds;
                        if (poolIds != null && !poolIds.isEmpty()) {
                            boolean allowed = !blocked.poolIds.contains(adPoolId);
                            AppLogger.debug(TAG,
                                    StringDecoder.decode("") + adPoolId
                                    + StringDecoder.decode("") + positionType
                                    + StringDecoder.decode("") + allowed);
                            return allowed;
                        }
                        AppLogger.debug(TAG,
                                StringDecoder.decode("") + positionType
                                + StringDecoder.decode(""));
                        // A blocked type with no pool IDs allows every pool.
                        return true;
                    }
                }
                AppLogger.debug(TAG,
                        StringDecoder.decode("") + positionType
                        + StringDecoder.decode(""));
                return true;
            }
        }
        AppLogger.warn(TAG, StringDecoder.decode(""));
        return true;
    }

    public void applyHighEcpmConfig(final HighEcpmPositionConfigBean highEcpmConfig)
    {
        if (highEcpmConfig == null) {
            return;
        }
        // Builds a new pool config from the high-eCPM bean's two lists, replacing whatever config
        // was set before.
        poolConfig = new BottomAdPoolConfig(highEcpmConfig.bottomAdPoolConfigs, highEcpmConfig.errorBottomAdPoolConfigs);
        AppLogger.debugAtLevel(TAG, StringDecoder.decode(""), DEFAULT_LOG_LEVEL);
        registerPositionTypes(poolConfig);
        // the retry limit grows with the largest minimum cache count
        for (Integer positionType : positionTypes) {
            int limit = getMinCacheCount(positionType) + 2;
            maxRetryCount = Math.max(maxRetryCount, limit);
        }
    }

    public void refreshConfig()
    {
        // When the high-eCPM config has not expired, configs are fetched first; success and
        // failure both go on to loadPools, so a failed fetch still starts a pass.
        if (isHighEcpmEnabled()) {
            AppLogger.warn(TAG, StringDecoder.decode(""));
            AdPreloadManager.getInstance().fetchConfigs(new BidCallback()
            {
                public void onConfigsLoaded(final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items)
                {
                    BottomAdPoolManager.this.loadPools();
                }

                @Override
                public void onFail(final String message)
                {
                    BottomAdPoolManager.this.loadPools();
                }

                @Override
                public void onSuccess(final Object result)
                {
                    // The result is cast to a raw List and passed on; the items themselves are not
                    // used.
                    onConfigsLoaded((List) result);
                }
            });
        } else {
            loadPools();
        }
    }

    /**
     * Unlike applyHighEcpmConfig, this leaves maxRetryCount unchanged and does not start a pass.
     */
    public void updateConfig(final BottomAdPoolConfig config)
    {
        if (config == null) {
            return;
        }
        poolConfig = config;
        AppLogger.debug(TAG, StringDecoder.decode(""));
        registerPositionTypes(config);
    }

    /**
     * Three checks come first: a config must be set, no pass may be running, and no delayed resume
     * may be pending. Only then is a fresh list built from the current config.
     */
    public void loadPools()
    {
        if (poolConfig == null) {
            AppLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        if (hasPendingItems()) {
            AppLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        if (isWaitingResume()) {
            AppLogger.warn(TAG, StringDecoder.decode(""));
            return;
        }

        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools = collectPoolItems(poolConfig);
        if (!pools.isEmpty()) {
            processPoolItems(pools);
        } else {
            AppLogger.warn(TAG, StringDecoder.decode(""));
        }
    }
}
