/*
 * Picks at most one cached ad loader per position type from two loader pools. Each candidate goes
 * through a chain of filters on failure, per-position price floor and cache age, and the picks
 * from the two pools are merged by eCPM. deliverAll collects in deliver mode, which keeps busy
 * loaders through the merge and then drops them, and hands the map to the listener. fetch collects
 * in normal mode and posts the entry for one position type, or null, to a callback through
 * TaskExecutor2. The class keeps no cache of its own, so every call rescans both pools.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds only final references set in the constructor; every collection pass reads the pools fresh.
 */
public class AdCacheManager3 {

    private static final String TAG = StringDecoder.decode("");
    /**
     * Receives the map from deliverAll; when null, deliverAll still runs the collection but passes
     * the result nowhere.
     */
    private final AdResultListener listener;
    private final Filter filter;
    private final CacheSource source;


    /**
     * Returns true when a cached loader may be served; implementations here are chained through
     * BaseFilter.next.
     */
    public interface Filter {
        boolean accept(CachedLoader cl);
    }

    /**
     * Chain node: each subclass calls next first and applies its own rule only if next passed, so
     * the tail filter's rule is checked first and a null next means only the node's own rule
     * applies.
     */
    public abstract static class BaseFilter implements Filter {
        public Filter next;

        public BaseFilter(Filter next) {
            this.next = next;
        }

        /**
         * Returns null when AdCacheStore has no config loaded, and callers then fall back to
         * defaults or reject; the store is read twice per call.
         */
        public AdConfig2.AdReqFreqConfig getConfig() {
            long buttonTimelyStartTime = System.currentTimeMillis();
            AdConfig2.AdReqFreqConfig config = (AdCacheStore.loadAdConfig() != null) ? AdCacheStore.loadAdConfig().adReqFreqConfig : null;
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877503L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return config;
        }
    }

    public interface CacheSource {
        /**
         * Returns a map from position type to the single loader chosen for it; isDeliver switches
         * between delivery and fetch behaviour in every implementation.
         */
        HashMap<Integer, CachedLoader> collect(Filter filter, boolean isDeliver);
    }

    /**
     * Combines several sources into one map, resolving position types that appear in more than one
     * source by eCPM and then by mode-specific tie rules.
     */
    public static final class MergingSource implements CacheSource {

        /**
         * Order matters: entries from later sources are compared against those already merged from
         * earlier ones, so ties can depend on which source comes first.
         */
        private final List<CacheSource> sources; // 数据源列表

        private MergingSource(CacheSource... sources) {
            this.sources = Arrays.asList(sources);
        }

        /**
         * Drops every entry whose loader is busy and logs each removal. Keys are gathered first
         * because removing from a HashMap while iterating its entrySet would throw
         * ConcurrentModificationException.
         */
        private void removeExpired(HashMap<Integer, CachedLoader> cache) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            if (cache != null && cache.size() > 0) {
                List<Integer> removeKeys = new ArrayList<>();
                // 收集被标记的广告
                for (Map.Entry<Integer, CachedLoader> entry : cache.entrySet()) {
                    if (entry.getValue().isBusy()) {
                        removeKeys.add(entry.getKey());
                    }
                }

                if (!removeKeys.isEmpty()) {
                    for (Integer key : removeKeys) {
                        CachedLoader oldCl = cache.remove(key);
                        if (oldCl != null) {
                            AdLoader ad = oldCl.loader;
                            String adType = StringDecoder.decode(ad.isBidding() ? "" : (ad.isServerBidding() ? "" : ""));
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adType + StringDecoder.decode("") + key + StringDecoder.decode("") + ad.getPositionId() + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getEcpm() + StringDecoder.decode(""));
                        }
                    }
                }
            }
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877504L) {
                System.out.println(buttonTimelyCostTime + "");
            }
        }

        /**
         * Higher eCPM always wins. Example: stored 5.0 and incoming 8.0 replaces it, while
         * incoming 3.0 is ignored. On an exact tie, deliver mode keeps the stored loader but marks
         * it busy if either copy is busy, and fetch mode keeps whichever was loaded later.
         */
        private void mergeEntry(HashMap<Integer, CachedLoader> cache, Integer key, CachedLoader newCl, boolean isDeliver) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            if (!cache.containsKey(key)) {
                // 直接添加新条目
                cache.put(key, newCl);
            } else {
                // 存在相同key时进行价格比较
                CachedLoader oldCl = cache.get(key);
                // A missing stored loader counts as price 0.0, so any positive incoming eCPM
                // replaces it.
                double oldPrice = (oldCl != null && oldCl.loader != null) ? oldCl.loader.getEcpm() : 0.0;

                int priceCompare = Double.compare(newCl.loader.getEcpm(), oldPrice);
                if (priceCompare > 0) {
                    // 新价格更高，直接替换
                    cache.put(key, newCl);
                } else if (priceCompare == 0) {
                    // Marking the kept entry busy makes removeExpired drop the whole position type
                    // later, even when only the discarded copy was busy.
                    if (isDeliver) {
                        if (oldCl.isBusy() || newCl.isBusy()) {
                            // 如果任一Busy为true，设置为true
                            oldCl.setBusy(true);
                        }
                    } else {
                        // A larger load time means loaded later, since load times are compared
                        // against SystemClock.elapsedRealtime elsewhere; equal times keep the
                        // stored entry.
                        if (oldCl.getLoadTime() < newCl.getLoadTime()) {
                            cache.put(key, newCl);
                        }
                    }
                }
            }
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877504L) {
                System.out.println(buttonTimelyCostTime + "");
            }
        }

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean isDeliver) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            HashMap<Integer, CachedLoader> result = new HashMap<>();
            for (CacheSource source : sources) {
                HashMap<Integer, CachedLoader> tmp = source.collect(filter, isDeliver);
                if (tmp != null) {
                    for (Map.Entry<Integer, CachedLoader> entry : tmp.entrySet()) {
                        mergeEntry(result, entry.getKey(), entry.getValue(), isDeliver);
                    }
                }
            }
            // Removal runs only after all sources are merged, so a busy flag carried over by
            // mergeEntry from either source is honoured.
            if (isDeliver) {
                removeExpired(result);
            }
            // Logs the final map on every call, in both modes.
            printCache(result);
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877504L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return result;
        }
    }

    /**
     * Public entry point for logging a map; the map must be non-null because logCache calls size
     * on it.
     */
    public static void printCache(HashMap<Integer, CachedLoader> cache) {
        long buttonTimelyStartTime = System.currentTimeMillis();
        logCache(cache);

        long buttonTimelyEndTime = System.currentTimeMillis();
        long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
        if (buttonTimelyCostTime > 1758191877509L) {
            System.out.println(buttonTimelyCostTime + "");
        }
    }

    /**
     * Logs one line per entry that has a loader, or a single line when the map is empty.
     */
    private static void logCache(HashMap<Integer, CachedLoader> cache) {
        long buttonTimelyStartTime = System.currentTimeMillis();
        if (cache.size() > 0) {
            for (Integer key : cache.keySet()) {
                CachedLoader tmpCl = cache.get(key);
                AdLoader tmpAd = null;
                if (tmpCl != null) {
                    tmpAd = tmpCl.loader;
                }
                if (tmpAd != null) {
                    String adType = StringDecoder.decode(tmpAd.isBidding() ? "" : (tmpAd.isServerBidding() ? "" : ""));
                    AppLogger.debug(TAG, StringDecoder.decode("") + adType + StringDecoder.decode("") + key + StringDecoder.decode("") + tmpAd.getPositionId() + StringDecoder.decode("") + tmpAd.getSourceName() + StringDecoder.decode("") + tmpAd.getEcpm());
                }
            }
        } else {
            AppLogger.debug(TAG, StringDecoder.decode(""));
        }

        long buttonTimelyEndTime = System.currentTimeMillis();
        long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
        if (buttonTimelyCostTime > 1758191877508L) {
            System.out.println(buttonTimelyCostTime + "");
        }
    }

    /**
     * Reads the loader repository of LoaderPool; its selection logic matches BackupPoolSource line
     * for line.
     */
    public static final class PoolSource implements CacheSource {
        private PoolSource() {}

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean isDeliver) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            // Each sorted set is scanned in its own sort order, so the first accepted loader in
            // each set is the preferred one.
            Collection<? extends SortedSet<CachedLoader>> loaders = LoaderPool.getLoaderRepository().getAllLoaders();

            if (loaders.size() == 0) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, CachedLoader> tmpCache = new HashMap<>();
            for (SortedSet<CachedLoader> ads : loaders) {
                // At most one loader per set is taken: both branches below break after the first
                // loader the filter accepts, and rejected loaders let the scan continue.
                for (CachedLoader cl : ads) {
                    // 应用过滤器
                    if (filter.accept(cl)) {
                        AdLoader ad = cl.loader;
                        int positionType = ad.getPositionType();
                        // In deliver mode a busy accepted loader overwrites whatever an earlier
                        // set stored for the same position type, so it reaches the merge and is
                        // dropped there.
                        if (isDeliver && cl.isBusy()) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getPositionType() + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getEcpm() + StringDecoder.decode(""));
                            tmpCache.put(positionType, cl);
                            break;
                        }
                        // Otherwise the first set to supply a position type keeps it. Example: if
                        // sets A and B both yield type 3, A's loader stays and B's is ignored
                        // unless B's is busy in deliver mode.
                        if (tmpCache.get(positionType) == null) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getPositionType() + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getEcpm());
                            tmpCache.put(positionType, cl);
                        }
                        break;
                    }
                }
            }
            // Logging only; the map is returned unchanged.
            if (tmpCache.size() > 0) {
                for (Integer key : tmpCache.keySet()) {
                    CachedLoader tmpCl = tmpCache.get(key);
                    AdLoader tmpAd = null;
                    if (tmpCl != null) {
                        tmpAd = tmpCl.loader;
                    }
                    if (tmpAd != null) {
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + tmpAd.getSourceName() + StringDecoder.decode("") + tmpAd.getEcpm());
                    }
                }
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877507L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return tmpCache;
        }
    }

    /**
     * Same selection as PoolSource but over LoaderPool's pool repository; this source is listed
     * first in the merge.
     */
    public static final class BackupPoolSource implements CacheSource {
        private BackupPoolSource() {}

        @Override
        public HashMap<Integer, CachedLoader> collect(Filter filter, boolean isDeliver) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            Collection<? extends SortedSet<CachedLoader>> loaders = LoaderPool.getPoolRepository().getAllLoaders();

            if (loaders.size() == 0) {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            HashMap<Integer, CachedLoader> tmpCache = new HashMap<>();
            for (SortedSet<CachedLoader> ads : loaders) {
                for (CachedLoader cl : ads) {
                    // 应用过滤器
                    if (filter.accept(cl)) {
                        AdLoader ad = cl.loader;
                        int positionType = ad.getPositionType();
                        if (isDeliver && cl.isBusy()) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getPositionType() + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getEcpm() + StringDecoder.decode(""));
                            tmpCache.put(positionType, cl);
                            break;
                        }
                        if (tmpCache.get(positionType) == null) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ad.getPositionType() + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ad.getEcpm());
                            tmpCache.put(positionType, cl);
                        }
                        break;
                    }
                }
            }
            if (tmpCache.size() > 0) {
                for (Integer key : tmpCache.keySet()) {
                    CachedLoader tmpCl = tmpCache.get(key);
                    AdLoader tmpAd = null;
                    if (tmpCl != null) {
                        tmpAd = tmpCl.loader;
                    }
                    if (tmpAd != null) {
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key + StringDecoder.decode("") + tmpAd.getSourceName() + StringDecoder.decode("") + tmpAd.getEcpm());
                    }
                }
            } else {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877506L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return tmpCache;
        }
    }

    public static final class ErrorFilter extends BaseFilter {
        public ErrorFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader cl) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            // Delegating first means this check and its log line only run for loaders the later
            // filters already accepted.
            boolean passed = (next == null || next.accept(cl));
            if (passed) {
                // 出错的广告不通过
                boolean noErr = !cl.loader.isFailed();
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + cl.loader.getPositionType() + StringDecoder.decode("") + cl.loader.getSourceName() + StringDecoder.decode("") + cl.loader.isFailed() + StringDecoder.decode("") + StringDecoder.decode(noErr ? "" : ""));
                passed = noErr;
            }
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877505L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return passed;
        }
    }

    public static final class TimeoutFilter extends BaseFilter {
        public TimeoutFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader cl) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            boolean passed = (next == null || next.accept(cl));
            if (passed) {
                // 需要刷新的不通过，否则缓存时长达到配置的分钟数才通过
                int highPriceCacheTime = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long loadTime = cl.getLoadTime();
                // The load time must be in the elapsedRealtime clock, which keeps counting through
                // deep sleep and ignores wall-clock changes.
                long elapsed = SystemClock.elapsedRealtime() - loadTime;
                int pt = cl.loader.getPositionType();
                String adn = cl.loader.getSourceName();
                // The refresh flag overrides age: a flagged loader is rejected however long it has
                // been cached.
                if (cl.shouldRefresh()) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + pt + StringDecoder.decode("") + adn + StringDecoder.decode("") + elapsed / ONE_SECOND_MS + StringDecoder.decode(""));
                    passed = false;
                } else {
                    // The cast to long before multiplying keeps large configured minute values
                    // from overflowing int. For example, anything above about 35791 minutes times
                    // 60000 would exceed Integer.MAX_VALUE.
                    boolean noTimeout = elapsed >= highPriceCacheTime * (long) ONE_MINUTE_MS;
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + pt + StringDecoder.decode("") + adn + StringDecoder.decode("") + elapsed / ONE_SECOND_MS + StringDecoder.decode("") + highPriceCacheTime + StringDecoder.decode("") + StringDecoder.decode(noTimeout ? "" : ""));
                    passed = noTimeout;
                }
            }
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877507L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return passed;
        }
    }

    public static final class ThresholdFilter extends BaseFilter {
        public ThresholdFilter(Filter next) {
            super(next);
        }

        @Override
        public boolean accept(CachedLoader cl) {
            long buttonTimelyStartTime = System.currentTimeMillis();
            boolean passed = (next == null || next.accept(cl));
            if (passed) {
                // 自身比较规则
                AdLoader ad = cl.loader;
                int positionType = ad.getPositionType();
                double ecpm = ad.getEcpm();
                // A missing config or missing field list leaves ruleFlaag false, so every loader
                // is then rejected.
                List<AdConfig2.RecycleField> highPriceUnShowRecycleFields = getConfig() != null ? getConfig().highPriceUnShowRecycleFields : null;
                boolean ruleFlaag = false;
                if (highPriceUnShowRecycleFields != null) {
                    for (AdConfig2.RecycleField field : highPriceUnShowRecycleFields) {
                        // 优先找到相同代码位对应的对象
                        if (positionType == field.positionType) {
                            // 有配置的规则不大于就不通过
                            boolean compOk = ecpm >= field.ecpm;
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ecpm + StringDecoder.decode("") + field.ecpm + StringDecoder.decode("") + StringDecoder.decode(compOk ? "" : ""));
                            passed = compOk;
                            ruleFlaag = true;
                            break;
                        }
                    }
                }
                // 没有规则直接不通过
                if (!ruleFlaag) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + ad.getSourceName() + StringDecoder.decode("") + ecpm + StringDecoder.decode(""));
                    passed = false;
                }
            }
            long buttonTimelyEndTime = System.currentTimeMillis();
            long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
            if (buttonTimelyCostTime > 1758191877503L) {
                System.out.println(buttonTimelyCostTime + "");
            }
            return passed;
        }
    }

    /**
     * Converts configured minutes to milliseconds in TimeoutFilter.
     */
    public static final int ONE_MINUTE_MS = 60000;
    /**
     * Used only to print elapsed time in seconds in TimeoutFilter logs.
     */
    public static final int ONE_SECOND_MS = 1000;
    /**
     * Fallback cache age in minutes when no request-frequency config is loaded.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;

    /**
     * Builds the filter chain and source once; both are reused by every later deliverAll and fetch
     * call.
     */
    public AdCacheManager3(AdResultListener listener) {
        this.listener = listener;
        // 构建过滤器链：错误 -> 高价展示规则 -> 过期
        Filter err = new ErrorFilter(new ThresholdFilter(new TimeoutFilter(null)));
        this.filter = err;
        // BackupPoolSource goes first, so on equal eCPM in deliver mode its loader is the one
        // kept.
        this.source = new MergingSource(new BackupPoolSource(), new PoolSource());
    }

    @WorkerThread
    public void deliverAll() {
        long buttonTimelyStartTime = System.currentTimeMillis();

        HashMap<Integer, CachedLoader> cache = source.collect(filter, true);
        if (listener != null) {
            if (cache == null) {
                cache = new HashMap<>();
            }
            listener.setViewMap(cache);
        }

        long buttonTimelyEndTime = System.currentTimeMillis();
        long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
        if (buttonTimelyCostTime > 1758191877508L) {
            System.out.println(buttonTimelyCostTime + "");
        }
    }

    @WorkerThread
    public void fetch(int type, ResultCallback2<CacheResult> callback) {
        long buttonTimelyStartTime = System.currentTimeMillis();

        // The whole collection across both pools and all filters runs even though only one type is
        // read.
        CachedLoader cached = source.collect(filter, false).get(type);
        if (cached == null) {
            AppLogger.debug(TAG, StringDecoder.decode("") + type + StringDecoder.decode(""));
            TaskExecutor2.post(() -> {
                long buttonTimelyStartTime1 = System.currentTimeMillis();
                callback.onResult(null);
                long buttonTimelyEndTime1 = System.currentTimeMillis();
                long buttonTimelyCostTime1 = buttonTimelyEndTime1 - buttonTimelyStartTime1;
                if (buttonTimelyCostTime1 > 1758191877508L) {
                    System.out.println(buttonTimelyCostTime1 + "");
                }
            });
        } else {
            TaskExecutor2.post(() -> {
                long buttonTimelyStartTime1 = System.currentTimeMillis();
                // Remaining time is computed when the posted task runs, not when the loader was
                // selected, so it reflects any delay in the executor.
                callback.onResult(new CacheResult(cached.loader.getPositionType(), cached.loader.getEcpm(), cached.getRemainingMillis()));
                long buttonTimelyEndTime1 = System.currentTimeMillis();
                long buttonTimelyCostTime1 = buttonTimelyEndTime1 - buttonTimelyStartTime1;
                if (buttonTimelyCostTime1 > 1758191877508L) {
                    System.out.println(buttonTimelyCostTime1 + "");
                }
            });
        }

        long buttonTimelyEndTime = System.currentTimeMillis();
        long buttonTimelyCostTime = buttonTimelyEndTime - buttonTimelyStartTime;
        if (buttonTimelyCostTime > 1758191877508L) {
            System.out.println(buttonTimelyCostTime + "");
        }
    }
}
