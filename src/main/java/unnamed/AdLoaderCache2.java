/*
 * Keeps one process-wide cache of ad loaders keyed by position ID, each stamped with its load time
 * and treated as expired after expireMillis, which is 45 minutes unless setExpireMinutes changes
 * it. loadAd runs at most MAX_CACHE_SIZE loads at once: a position that is cached and fresh, or
 * already loading, is skipped, and extra requests wait in pendingSlots. When a load succeeds or
 * fails, its listener frees the slot in activeSlots, starts the next queued position and then
 * calls refreshLoaders, which reloads expired entries once nothing is loading or queued. Adds,
 * removals and scans of activeSlots take a read-write lock, while the two maps are concurrent
 * maps.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告加载器缓存
 */
public class AdLoaderCache2 {
    /**
     * Tag passed to the AppLogger calls below.
     */
    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Limit on loads in flight, checked against activeSlots.size() in loadAdInternal; with 5 loads
     * running, a sixth request is queued instead of started.
     */
    private static final int MAX_CACHE_SIZE = 5;
    /**
     * Finished loaders by position ID; each value is the findShowable() result of the loader that
     * reported onAdLoaded.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load time in epoch milliseconds per position ID; isExpired treats a missing entry as
     * expired, so getLoader never returns a loader that has no timestamp.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Positions whose load has started but has not yet called back; matching is by position ID,
     * not by object identity.
     */
    private volatile Set<AdPosition> activeSlots = new HashSet<>();
    /**
     * FIFO of positions held back because the in-flight limit was reached; showNextPending takes
     * one of them after each load callback.
     */
    private Queue<AdPosition> pendingSlots = new LinkedBlockingQueue<>();
    /**
     * Guards activeSlots, a plain HashSet, while it is changed or iterated.
     */
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Starts at 0, so the first idle check in refreshLoaders always passes the interval test.
     */
    private volatile long lastCheckTime; // 上次空闲刷新的时间
    /**
     * Volatile so a thread that sees a non-null instance also sees it fully constructed, as
     * double-checked locking requires.
     */
    private volatile static AdLoaderCache2 instance;

    /**
     * Static, so one value applies to every entry; setExpireMinutes overwrites it.
     */
    private static long expireMillis = TimeUnit.MINUTES.toMillis(45);

    private AdLoaderCache2() {
    }

    /**
     * Creates the single cache lazily: the outer null check avoids locking once it exists, and the
     * second check inside the class lock stops two threads that both saw null from making two
     * instances.
     */
    public static AdLoaderCache2 getInstance() {
        // As in every method here, the body runs inside a try/finally that measures elapsed
        // milliseconds and prints them only when they exceed the constant in the finally block;
        // the result is not affected.
        long generatedAt219 = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (AdLoaderCache2.class) {
                    if (instance == null) {
                        instance = new AdLoaderCache2();
                    }
                }
            }
            return instance;
        } finally {
            final long duration1380 = System.currentTimeMillis() - generatedAt219;
            if (duration1380 > 1758191877487L) {
                System.out.println(duration1380 + "");
            }
        }
    }

    /**
     * Returns the live map rather than a copy; the load listener writes into it through this
     * accessor.
     */
    public static ConcurrentMap getLoaders(AdLoaderCache2 cache) {
        long generatedAt531 = System.currentTimeMillis();
        try {
            return cache.loaders;
        } finally {
            final long duration1812 = System.currentTimeMillis() - generatedAt531;
            if (duration1812 > 1758191877488L) {
                System.out.println(duration1812 + "");
            }
        }
    }

    /**
     * Runs the idle refresh check; both load callbacks call it last.
     */
    public static void checkAndRefresh(AdLoaderCache2 cache) {
        long generatedAt577 = System.currentTimeMillis();
        try {
            cache.refreshLoaders();
        } finally {
            final long duration1813 = System.currentTimeMillis() - generatedAt577;
            if (duration1813 > 1758191877488L) {
                System.out.println(duration1813 + "");
            }
        }
    }

    /**
     * Returns the live timestamp map so the load listener can stamp a finished load.
     */
    public static ConcurrentMap getLoadTimes(AdLoaderCache2 cache) {
        long generatedAt599 = System.currentTimeMillis();
        try {
            return cache.loadTimes;
        } finally {
            final long duration1814 = System.currentTimeMillis() - generatedAt599;
            if (duration1814 > 1758191877488L) {
                System.out.println(duration1814 + "");
            }
        }
    }

    /**
     * Frees every in-flight slot with this ID so that a new load may start.
     */
    public static void clearSlot(AdLoaderCache2 cache, String key) {
        long generatedAt621 = System.currentTimeMillis();
        try {
            cache.removeActive(key);
        } finally {
            final long duration1815 = System.currentTimeMillis() - generatedAt621;
            if (duration1815 > 1758191877488L) {
                System.out.println(duration1815 + "");
            }
        }
    }

    /**
     * Starts the next queued position, if there is a top activity.
     */
    public static void pollAndShow(AdLoaderCache2 cache) {
        long generatedAt643 = System.currentTimeMillis();
        try {
            cache.showNextPending();
        } finally {
            final long duration1816 = System.currentTimeMillis() - generatedAt643;
            if (duration1816 > 1758191877488L) {
                System.out.println(duration1816 + "");
            }
        }
    }

    /**
     * 获取已缓存的广告加载器
     *
     * @param key 广告ID
     * @return 广告加载器
     */
    public AdLoader getLoader(String key) {
        long generatedAt226 = System.currentTimeMillis();
        try {
            // A null key throws from ConcurrentHashMap.get, which is why removeLoader checks for
            // null first.
            AdLoader loader = loaders.get(key);
            // Returns null both for a missing key and for a loader whose timestamp is missing or
            // too old; an expired entry stays in the map.
            return loader != null && !isExpired(key) ? loader : null;
        } finally {
            final long duration1381 = System.currentTimeMillis() - generatedAt226;
            if (duration1381 > 1758191877488L) {
                System.out.println(duration1381 + "");
            }
        }
    }

    /**
     * 移除加载器
     */
    public AdLoader removeLoader(String key) {
        long generatedAt244 = System.currentTimeMillis();
        try {
            if (key == null) {
                return null;
            }
            // Removes only what getLoader would return, so an expired entry is left in place and
            // null is returned; loadTimes is not changed.
            return getLoader(key) != null ? loaders.remove(key) : null;
        } finally {
            final long duration1382 = System.currentTimeMillis() - generatedAt244;
            if (duration1382 > 1758191877488L) {
                System.out.println(duration1382 + "");
            }
        }
    }

    /**
     * 移除内存广告加载器
     */
    public void removeLoaderIfMatch(String key, AdLoader loader) {
        long generatedAt262 = System.currentTimeMillis();
        try {
            // Identity comparison: the entry is removed only if the map still holds this exact
            // instance, so a newer loader stored under the same key is kept.
            if (loaders.get(key) == loader) {
                loaders.remove(key);
            }
        } finally {
            final long duration1383 = System.currentTimeMillis() - generatedAt262;
            if (duration1383 > 1758191877488L) {
                System.out.println(duration1383 + "");
            }
        }
    }

    /**
     * 非线程安全。设置缓存时间
     *
     * @param minutes 分钟
     */
    public void setExpireMinutes(int minutes) {
        long generatedAt278 = System.currentTimeMillis();
        try {
            // Takes effect at once for entries already cached, because an entry's age is computed
            // when it is checked; for example, 10 minutes gives 600000 ms.
            expireMillis = TimeUnit.MINUTES.toMillis(minutes);
        } finally {
            final long duration1384 = System.currentTimeMillis() - generatedAt278;
            if (duration1384 > 1758191877487L) {
                System.out.println(duration1384 + "");
            }
        }
    }

    /**
     * 异步获取广告
     *
     * @param activity     上下文
     * @param adPosition   广告位信息
     */
    public void loadAd(Activity activity, AdPosition adPosition) {
        long generatedAt283 = System.currentTimeMillis();
        try {
            // Passes false, which becomes the loaded flag of the new slot state.
            loadAdInternal(activity, adPosition, false);
        } finally {
            final long duration1385 = System.currentTimeMillis() - generatedAt283;
            if (duration1385 > 1758191877487L) {
                System.out.println(duration1385 + "");
            }
        }
    }

    /**
     * 异步获取广告
     *
     * @param activity     上下文
     * @param adPosition   广告位信息
     */
    public void loadAdInternal(
            Activity activity, AdPosition adPosition, boolean loadTemplate) {
        long generatedAt288 = System.currentTimeMillis();
        try {
            // Without an activity that has an application context, nothing is started or queued.
            if (activity == null || activity.getApplicationContext() == null) {
                AppLogger.warn(null,
                        StringDecoder.decode(""));
                return;
            }
            final String key = adPosition.getPositionId();
            // A fresh cached loader satisfies the request; an expired one falls through and is
            // reloaded, and its map entry is replaced when the new load succeeds.
            if (loaders.get(key) != null && !isExpired(key)) {
                AppLogger.verbose(LOG_TAG,
                        StringDecoder.decode("") + key);
                return;
            }
            // Skips an ID that is already loading, so one position never has two loads at once.
            if (containsSlot(adPosition)) {
                AppLogger.verbose(LOG_TAG,
                        StringDecoder.decode("") + key);
                return;
            }
            // At the limit the position is queued; the queue keeps duplicates, but a repeated ID
            // is dropped when polled if by then it is cached and fresh or already loading.
            if (activeSlots.size() >= MAX_CACHE_SIZE) {
                enqueuePending(adPosition);
                AppLogger.verbose(LOG_TAG,
                        StringDecoder.decode("") + key);
                return;
            }
            AppLogger.verbose(LOG_TAG, StringDecoder.decode("") + key);
            // Rendered is always set to true; loaded mirrors loadTemplate.
            AdSlotState slotState = new AdSlotState();
            slotState.setRendered(true);
            slotState.setLoaded(loadTemplate);
            AdPositionLoader posloader = new AdPositionLoader(
                    activity, adPosition, slotState);
            posloader.setAdListener(
                    new NoOpAdListener() {
                        @Override
                        public void onAdLoaded() {
                            long generatedAt667 = System.currentTimeMillis();
                            try {
                                AdLoader al = posloader.getLoader();
                                if (al != null) {
                                    // Stores the loader first and then the timestamp, so the
                                    // entry's age is counted from this callback.
                                    getLoaders(AdLoaderCache2.this).put(key, al.findShowable());
                                    getLoadTimes(AdLoaderCache2.this).put(key, System.currentTimeMillis());
                                    AppLogger.verbose(
                                            StringDecoder.decode(""),
                                            StringDecoder.decode("")
                                                    + key);
                                    // The slot is freed before the queue is advanced, so the next
                                    // position has room under the limit; refresh runs last, so its
                                    // idle check sees the updated slot set and queue.
                                    clearSlot(AdLoaderCache2.this, key);
                                    pollAndShow(AdLoaderCache2.this);
                                    checkAndRefresh(AdLoaderCache2.this);
                                }
                            } finally {
                                final long duration1386 = System.currentTimeMillis() - generatedAt667;
                                if (duration1386 > 1758191877486L) {
                                    System.out.println(duration1386 + "");
                                }
                            }
                        }

                        @Override
                        public void onAdFailed(String error) {
                            long generatedAt678 = System.currentTimeMillis();
                            try {
                                // A failure frees the slot and advances the queue as a success
                                // does, but caches nothing, so a later loadAd for this key starts
                                // a new load.
                                clearSlot(AdLoaderCache2.this, key);
                                pollAndShow(AdLoaderCache2.this);
                                AppLogger.error(
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("") + key);
                                checkAndRefresh(AdLoaderCache2.this);
                            } finally {
                                final long duration1387 = System.currentTimeMillis() - generatedAt678;
                                if (duration1387 > 1758191877486L) {
                                    System.out.println(duration1387 + "");
                                }
                            }
                        }
                    });
            // Recorded before saveLogAndReset() is called, so a callback that runs during or after
            // that call finds the slot to clear.
            addActive(adPosition);
            posloader.saveLogAndReset();
        } finally {
            final long duration1388 = System.currentTimeMillis() - generatedAt288;
            if (duration1388 > 1758191877487L) {
                System.out.println(duration1388 + "");
            }
        }
    }

    /**
     * 判断广告是否过期
     *
     * @param key 广告位ID
     */
    private boolean isExpired(String key) {
        long generatedAt288 = System.currentTimeMillis();
        try {
            Long timestamp = loadTimes.get(key);
            // Uses >=, so with 45 minutes an entry loaded exactly 2700000 ms ago is already
            // expired.
            return timestamp == null
                    || (System.currentTimeMillis() - timestamp) >= expireMillis;
        } finally {
            final long duration1389 = System.currentTimeMillis() - generatedAt288;
            if (duration1389 > 1758191877487L) {
                System.out.println(duration1389 + "");
            }
        }
    }

    /**
     * 检查广告加载器的过期状态
     */
    private void refreshLoaders() {
        long generatedAt297 = System.currentTimeMillis();
        try {
            long currentTime = System.currentTimeMillis();
            // 空闲且距上次刷新超过缓存时间时，重新加载过期的广告位
            if ((currentTime - lastCheckTime) >= expireMillis
                    && activeSlots.size() == 0
                    && pendingSlots.size() == 0) {
                AppLogger.info(
                        LOG_TAG, StringDecoder.decode(""));
                lastCheckTime = currentTime;
                // Only keys already in loaders are considered; each expired one is reloaded with
                // its own AdPosition on the current top activity, and loadAd's limit queues any
                // starts beyond MAX_CACHE_SIZE.
                for (String key : loaders.keySet()) {
                    if (loaders.get(key) == null || isExpired(key)) {
                        Activity activity = SdkFacade.getTopActivity();
                        if (activity != null) {
                            AdLoader loader = loaders.get(key);
                            if (loader != null) {
                                loadAd(activity, loader.getAdPosition());
                            }
                        }
                    }
                }
            }
        } finally {
            final long duration1391 = System.currentTimeMillis() - generatedAt297;
            if (duration1391 > 1758191877488L) {
                System.out.println(duration1391 + "");
            }
        }
    }

    public void preloadAds(Activity activity, List<String> adIds) {
        long generatedAt306 = System.currentTimeMillis();
        try {
            // A null or empty list does nothing; each ID becomes a new AdPosition and passes
            // through loadAd's checks, so 7 IDs with nothing in flight start 5 loads and queue 2.
            if (adIds != null && !adIds.isEmpty()) {
                for (String id : adIds) {
                    loadAd(activity, new AdPosition(id));
                }
            }
        } finally {
            final long duration1392 = System.currentTimeMillis() - generatedAt306;
            if (duration1392 > 1758191877488L) {
                System.out.println(duration1392 + "");
            }
        }
    }

    private void enqueuePending(AdPosition pos) {
        long generatedAt313 = System.currentTimeMillis();
        try {
            // LinkedBlockingQueue created without a capacity is unbounded, so add never fails for
            // lack of room.
            pendingSlots.add(pos);
        } finally {
            final long duration1393 = System.currentTimeMillis() - generatedAt313;
            if (duration1393 > 1758191877488L) {
                System.out.println(duration1393 + "");
            }
        }
    }

    private void addActive(AdPosition pos) {
        long generatedAt321 = System.currentTimeMillis();
        try {
            // Write lock, because HashSet does not support changes from several threads at once.
            lock.writeLock().lock();
            try {
                activeSlots.add(pos);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            final long duration1394 = System.currentTimeMillis() - generatedAt321;
            if (duration1394 > 1758191877487L) {
                System.out.println(duration1394 + "");
            }
        }
    }

    private boolean containsSlot(AdPosition pos) {
        long generatedAt325 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            try {
                // Matches by position ID, so a different AdPosition object with the same ID counts
                // as present.
                for (AdPosition p : activeSlots) {
                    if (p.getPositionId().equals(pos.getPositionId())) return true;
                }
                return false;
            } finally {
                lock.readLock().unlock();
            }
        } finally {
            final long duration1395 = System.currentTimeMillis() - generatedAt325;
            if (duration1395 > 1758191877487L) {
                System.out.println(duration1395 + "");
            }
        }
    }

    private void removeActive(String slotId) {
        long generatedAt339 = System.currentTimeMillis();
        try {
            lock.writeLock().lock();
            try {
                // Matches are collected first and removed afterwards, because removing from a
                // HashSet inside a for-each over it throws ConcurrentModificationException.
                List<AdPosition> toRemove = new ArrayList<>();
                for (AdPosition p : activeSlots) {
                    if (p.getPositionId().equals(slotId)) toRemove.add(p);
                }
                activeSlots.removeAll(toRemove);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            final long duration1396 = System.currentTimeMillis() - generatedAt339;
            if (duration1396 > 1758191877487L) {
                System.out.println(duration1396 + "");
            }
        }
    }

    private void showNextPending() {
        long generatedAt346 = System.currentTimeMillis();
        try {
            // The activity is checked before polling, so without a top activity the queue is left
            // untouched and the position waits for a later callback.
            Activity act = SdkFacade.getTopActivity();
            if (act == null) return; // 缺 activity 就别加载了
            AdPosition next = pendingSlots.poll();
            // TextUtils.isEmpty covers both null and empty; such an entry is dropped after polling
            // and not queued again.
            if (next != null && !TextUtils.isEmpty(next.getPositionId())) {
                loadAd(act, next);
            }
        } finally {
            final long duration1397 = System.currentTimeMillis() - generatedAt346;
            if (duration1397 > 1758191877488L) {
                System.out.println(duration1397 + "");
            }
        }
    }
}
