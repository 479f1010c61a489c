/*
 * Keeps a sorted pool of cached ad loaders for each string key, and decides which loaders may be
 * handed out, dropped or replaced. Loaders enter through addLoader5 or mergeLoaders, which add
 * them to the key's ConcurrentSkipListSet and may trim it with sortAndTrim. Readers such as
 * selectLoader, fetchLoaders, hasMatchingLoader and countLoaders first run the set through
 * filterSet, which strips refresh-due, flagged and consumed loaders, reports each removal and may
 * request a replacement. Selection walks the filtered set in its natural order; when a platform or
 * source name is wanted, selectBestCandidate re-ranks loaders of equal priority. Shared state is
 * the loaderSets map, the closed flag and logTag, and the nested Instances class holds
 * process-wide singletons of the repository types.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Declared abstract although it has no abstract method, so it can only be instantiated through a
 * subclass.
 */
public abstract class LoaderPool {

    /**
     * When true, sortAndTrim returns at once, so added and merged loaders are kept without
     * trimming.
     */
    public boolean closed;
    /**
     * Tag that every AppLogger call in this pool uses; the instance initializer builds it and the
     * suffix constructor extends it.
     */
    public String logTag;
    /**
     * Maps a cache key to the loaders cached for it. A ConcurrentSkipListSet built without a
     * comparator keeps entries in CachedLoader's natural order and drops entries that compare
     * equal, and both the map and the sets allow concurrent use without locking. The first element
     * of a set is treated as its preferred loader, for example by findReplacement and sortAndTrim.
     * removeFromSet can replace a value with a new set, so a set reference taken earlier may no
     * longer be the one in the map.
     */
    public final Map<String, ConcurrentSkipListSet<CachedLoader>> loaderSets;

    {
        logTag = StringDecoder.decode("");
        closed = false;
        loaderSets = new ConcurrentHashMap<>();
    }

    public LoaderPool() {
    }

    /**
     * The instance initializer runs before this body, so the suffix is appended to the base tag it
     * already built.
     */
    public LoaderPool(String suffix) {
        logTag = logTag + StringDecoder.decode("") + suffix;
    }

    /**
     * Filters pollLoader's candidates by bidding kind. Flag 1 accepts a loader that does client or
     * server bidding; any other value accepts only a loader that does neither.
     */
    private boolean isLoaderAvailable(AdLoader adLoader, int availabilityFlag) {
        long startTime = System.currentTimeMillis();

        if (availabilityFlag == 1) {
            boolean result = adLoader.isClientBidding() || adLoader.isServerBidding();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            boolean result = !adLoader.isClientBidding() && !adLoader.isServerBidding();
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    /**
     * Keeps a key's set from growing past the retry count read from AdConfigManager. Loaders for
     * which isExpired is false always stay. Expired ones are either removed at once, kept, or
     * ranked, and ranked ones beyond the limit are dropped unless something still holds them. The
     * adLoader argument, or the set's first loader when it is null, supplies the position loader
     * that is checked for such holds.
     */
    private void sortAndTrim(ConcurrentSkipListSet<CachedLoader> sortedSet, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        // A closed pool is never trimmed.
        if (closed) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (sortedSet == null ||
                sortedSet.size() < 1) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        AdLoader adLoader2;
        // The hint loader is only used to ask its position loader whether a ranked loader that is
        // over the limit is still held.
        if (adLoader == null) {
            adLoader2 = sortedSet.first().loader;
        } else {
            adLoader2 = adLoader;
        }

        int maxCount = AdConfigManager.getInstance().getRetryCount();
        // Example: with a retry count of 3, a set of 3 loaders returns untouched, and only a
        // fourth entry starts the pass.
        if (sortedSet.size() <= maxCount) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        // Survivors are gathered here, and the set is rebuilt from them only if the count changed.
        ConcurrentSkipListSet<CachedLoader> tempList = new ConcurrentSkipListSet<>();
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + maxCount + StringDecoder.decode("") + sortedSet.size());
        // Captured before any removal, so every reportLoaderSwap in this pass offers the same
        // loader as the replacement.
        CachedLoader firstLoader = sortedSet.first();
        ArrayList<CachedLoader> arrayList = new ArrayList<>();
        // Three cases for each loader. If isExpired is false it is kept. If it is expired but not
        // due for refresh, it is ranked when it was never shown and is not consumed, and kept
        // otherwise. If it is expired and due for refresh, it is removed now and reported.
        // Removing from a ConcurrentSkipListSet while iterating over it is allowed because its
        // iterator is weakly consistent.
        for (CachedLoader temp : sortedSet) {
            AdLoader second = temp.loader;
            if (!second.isExpired()) {
                tempList.add(temp);
            } else if (!temp.shouldRefresh()) {
                if (second.getShowCount() == 0 && !second.isConsumed()) {
                    arrayList.add(temp);
                    continue;
                }
                tempList.add(temp);
            } else {
                boolean remove = sortedSet.remove(temp);
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + second.getPlatform() + StringDecoder.decode("") + second.getSourceId() + StringDecoder.decode("") + second.getPriority() + StringDecoder.decode("") + remove + StringDecoder.decode("") + Integer.toHexString(temp.hashCode()));
                reportLoaderSwap(second, firstLoader.loader);
            }
        }
        // higher ecpm first, then the later loaded one first
        Collections.sort(arrayList, (left, right) -> {
            long startTime3 = System.currentTimeMillis();
            if (left.loader.getEcpm() > right.loader.getEcpm()) {
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime3;
                if (duration2 > 1758191877819L) {
                    System.out.println(duration2 + "");
                }
                return -1;
            }
            if (left.loader.getEcpm() < right.loader.getEcpm()) {
                long endTime3 = System.currentTimeMillis();
                long duration3 = endTime3 - startTime3;
                if (duration3 > 1758191877819L) {
                    System.out.println(duration3 + "");
                }
                return 1;
            }
            // The comparator never returns 0: with equal ecpm and equal load time, left sorts
            // after right.
            int result = left.getLoadTime() > right.getLoadTime() ? -1 : 1;
            long endTime4 = System.currentTimeMillis();
            long duration4 = endTime4 - startTime3;
            if (duration4 > 1758191877820L) {
                System.out.println(duration4 + "");
            }
            return result;
        });
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + arrayList.size());
        // Example: with a retry count of 2 and four ranked loaders with ecpm 9, 7, 5 and 3, the 9
        // and the 7 go straight into the survivors. The 5 and the 3 are removed and reported
        // unless the hint's position loader or their own position loader contains them, or their
        // share count is above zero; in those cases they are kept even though this exceeds the
        // limit.
        if (arrayList.size() > maxCount) {
            int index = 0;
            for (CachedLoader cachedLoader4 : arrayList) {
                index++;
                if (index <= maxCount) {
                    tempList.add(cachedLoader4);
                } else {
                    AdLoader loader4 = cachedLoader4.loader;
                    boolean inPosition = adLoader2.getPositionLoader() != null && adLoader2.getPositionLoader().containsLoader(loader4);
                    boolean inParent = loader4.getPositionLoader() != null && loader4.getPositionLoader().containsLoader(loader4);
                    if (!inPosition && !inParent && loader4.getShareCount() <= 0) {
                        boolean removed = sortedSet.remove(cachedLoader4);
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader4.getPlatform() + StringDecoder.decode("") + loader4.getSourceId() + StringDecoder.decode("") + loader4.getPriority() + StringDecoder.decode("") + removed + StringDecoder.decode("") + Integer.toHexString(cachedLoader4.hashCode()));
                        reportLoaderSwap(loader4, firstLoader.loader);
                    } else {
                        tempList.add(cachedLoader4);
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader4.getPlatform() + StringDecoder.decode("") + loader4.getSourceId() + StringDecoder.decode("") + loader4.getPriority() + StringDecoder.decode("") + Integer.toHexString(cachedLoader4.hashCode()));
                    }
                }
            }
        } else {
            tempList.addAll(arrayList);
        }
        // Rebuilt only when at least one survivor exists and the sizes differ. An empty survivor
        // list leaves the set as the removals above left it.
        if (tempList.size() > 0 &&
                tempList.size() != sortedSet.size()) {
            sortedSet.clear();
            sortedSet.addAll(tempList);
        }
        // The logged age is SystemClock.elapsedRealtime minus the entry's load time, divided down
        // to whole seconds.
        if (SdkFacade.isDebugConfig()) {
            for (CachedLoader temp : sortedSet) {
                AdLoader adLoader5 = temp.loader;
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader5.getPlatform() + StringDecoder.decode("") + adLoader5.getSourceId() + StringDecoder.decode("") + Integer.toHexString(temp.hashCode()) + StringDecoder.decode("") + (adLoader5.getShowCount() == 0) + StringDecoder.decode("") + ((SystemClock.elapsedRealtime() - temp.getLoadTime()) / 1000L) + StringDecoder.decode("") + adLoader5.getEcpm());
            }
        }
        long endTime4 = System.currentTimeMillis();
        long duration4 = endTime4 - startTime;
        if (duration4 > 1758191877819L) {
            System.out.println(duration4 + "");
        }
    }

    /**
     * Sends a status event for a loader that filterSet dropped, through
     * ErrorReporter3.commonParams. It includes the loader's position key and, when that key is
     * non-empty, describeSet's listing of the pool stored under that key.
     */
    private void reportLoaderStatus(AdLoader adLoader, int status, int reason) {
        long startTime = System.currentTimeMillis();

        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return;
        }
        TaskRecord taskRecord = adLoader.getStatistics();
        String str = null;
        if (adLoader.getPositionLoader() != null) {
            str = adLoader.getPositionLoader().getPositionKey();
        }
        if (!TextUtils.isEmpty(str)) {
            taskRecord.setUrl2(describeSet(str));
        }
        String str2 = null;
        // Only status 3 carries a message. Reasons 4 and 8 share one message, 2 and 16 each have
        // their own, and every other combination sends null.
        if (status == 3) {
            if (reason == 4 || reason == 8) {
                str2 = StringDecoder.decode("");
            } else if (reason == 2) {
                str2 = StringDecoder.decode("");
            } else if (reason == 16) {
                str2 = StringDecoder.decode("");
            }
        }
        ErrorReporter3.commonParams(taskRecord, str, status, adLoader.getSourceId(), str2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Looks for a loader that could stand in for one being dropped. It checks the pools keyed by
     * the loader's prefixed placement id, its prefixed count text or its slot id, and keeps the
     * head of whichever non-empty pool has the highest ecpm; on a tie the pool found first wins.
     * It returns that head if its ecpm is at least the given loader's, returns the given loader
     * itself if the head is cheaper, and returns null when no pool matched. Example: pool heads at
     * 4.0 and 6.0 with a loader at 5.0 return the 6.0 head; a loader at 7.0 is returned itself.
     */
    private AdLoader findReplacement(AdLoader adLoader) {
        AdLoader adLoader2;
        long startTime = System.currentTimeMillis();

        String str = "";
        String str2 = "";
        String str3 = "";
        if (adLoader.getPositionLoader() != null) {
            str3 = StringDecoder.decode("") + adLoader.getPositionLoader().getPlacementId();
        }
        if (adLoader.getPositionLoader() != null) {
            str2 = StringDecoder.decode("") + adLoader.getPositionLoader().getCountText();
        }
        if (adLoader.getPositionLoader() != null) {
            str = adLoader.getPositionLoader().getSlotId();
        }
        CachedLoader cachedLoader = null;
        // first() throws NoSuchElementException when another thread empties a set between the size
        // check and the call. The exception ends the scan, and the best head found so far is used.
        try {
            Set<String> keySet = this.loaderSets.keySet();
            for (String str4 : keySet) {
                if (str4.equals(str3) ||
                        str4.equals(str2) ||
                        str4.equals(str)) {

                    ConcurrentSkipListSet<CachedLoader> candidates = this.loaderSets.get(str4);
                    if (candidates != null) {
                        if (candidates.size() != 0) {
                            if (cachedLoader == null) {
                                cachedLoader = candidates.first();
                            } else if (cachedLoader.loader.getEcpm() < candidates.first().loader.getEcpm()) {
                                cachedLoader = candidates.first();
                            }
                        }
                    }
                }
            }
        } catch (NoSuchElementException noElement) {
        }
        if (cachedLoader == null ||
                !(cachedLoader.loader.getEcpm() < adLoader.getEcpm())) {
            if (cachedLoader != null) {
                adLoader2 = cachedLoader.loader;
            } else {
                adLoader2 = null;
            }
        } else {
            adLoader2 = adLoader;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return adLoader2;
    }

    /**
     * Removes every entry whose loader has the same session id and the same source id as some
     * loader in the list, by clearing the set and refilling it with the survivors. Example: a set
     * holding A(session s1, source x) and B(s2, x) with a list [C(s1, x)] keeps only B, although C
     * is a different object from A. A null or empty list returns the set unchanged, and a null set
     * returns null.
     */
    private ConcurrentSkipListSet<CachedLoader> removeLoaders(ConcurrentSkipListSet<CachedLoader> sortedSet, List<AdLoader> list) {
        long startTime = System.currentTimeMillis();

        if (list == null ||
                list.size() == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return sortedSet;
        }
        if (sortedSet == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return null;
        }
        if (sortedSet.size() == 0) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return sortedSet;
        }
        List<CachedLoader> arrayList = new ArrayList<>();
        for (CachedLoader cachedLoader : sortedSet) {
            boolean matched = false;
            for (AdLoader adLoader : list) {
                if (cachedLoader.loader.getStatistics().getSessionId().equals(adLoader.getStatistics().getSessionId()) && cachedLoader.loader.getSourceId().equals(adLoader.getSourceId())) {
                    matched = true;
                    AppLogger.warn(this.logTag, StringDecoder.decode("") + adLoader.getSourceId());
                    break;
                }
            }
            if (!matched) {
                arrayList.add(cachedLoader);
            }
        }
        sortedSet.clear();
        sortedSet.addAll(arrayList);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return sortedSet;
    }

    /**
     * Writes consecutive indexes into the loaders in set order, starting from i. For three loaders
     * and i = 1 they receive 1, 2 and 3.
     */
    private void updatePositions(ConcurrentSkipListSet<CachedLoader> sortedSet, int i) {
        long startTime = System.currentTimeMillis();

        if (sortedSet == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        int index = i;
        Iterator<CachedLoader> it = sortedSet.iterator();
        while (it.hasNext()) {
            it.next().loader.setIndex(index);
            index++;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Builds a new AdLoaderManager on each call, separate from the shared one that Instances
     * holds.
     */
    public static LoaderRepository createLoaderRepository(String str) {
        long startTime = System.currentTimeMillis();
        LoaderRepository result = new AdLoaderManager(str, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns the single shared instance from Instances; the other static getters below work the
     * same way for their types.
     */
    public static LoaderRepository getLoaderRepository() {
        long startTime = System.currentTimeMillis();
        LoaderRepository result = Instances.getLoaderRepository();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static CacheRepository getCacheRepository() {
        long startTime = System.currentTimeMillis();
        CacheRepository result = Instances.getCacheRepository();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Static holder whose four repositories are built once, when the class is first initialized.
     * The JVM does this lazily and under its class-initialization lock, and each getter then
     * returns the same object every time.
     */
    public static class Instances {
        private static final AdLoaderCache secondaryCacheRepository;
        private static final LoaderRepository loaderRepository;
        private static final CacheRepository cacheRepository;
        private static final PoolRepository poolRepository;

        static {
            secondaryCacheRepository = new AdCacheManager2();
            loaderRepository = new AdLoaderManager();
            cacheRepository = new AdCacheManager();
            poolRepository = new AdLoaderPool();
        }

        private Instances() {
        }

        public static LoaderRepository getLoaderRepository() {
            long startTime = System.currentTimeMillis();
            LoaderRepository result = loaderRepository;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877817L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static CacheRepository getCacheRepository() {
            long startTime = System.currentTimeMillis();
            CacheRepository result = cacheRepository;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877817L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static AdLoaderCache getSecondaryCacheRepository() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache result = secondaryCacheRepository;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877817L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static PoolRepository getPoolRepository() {
            long startTime = System.currentTimeMillis();
            PoolRepository result = poolRepository;
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877817L) {
                System.out.println(duration + "");
            }
            return result;
        }
    }

    /**
     * Returns whichever loader has the higher ecpm, or the non-null one when the other is null. On
     * a tie the first argument wins: two loaders at 3.0 return adLoader.
     */
    private AdLoader pickHigherPrice(AdLoader adLoader, AdLoader adLoader2) {
        AdLoader adLoader3;
        long startTime = System.currentTimeMillis();

        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return adLoader2;
        }
        if (adLoader2 == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return adLoader;
        }
        if (adLoader.getEcpm() >= adLoader2.getEcpm()) {
            adLoader3 = adLoader;
        } else {
            adLoader3 = adLoader2;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return adLoader3;
    }

    /**
     * Like the other create methods, this returns a fresh object named by a prefix plus str rather
     * than the shared instance.
     */
    public static AdLoaderCache createSecondaryCacheRepository(String str) {
        long startTime = System.currentTimeMillis();
        AdLoaderCache result = new AdCacheManager2(StringDecoder.decode("") + str);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    public static AdLoaderCache getSecondaryCacheRepository() {
        long startTime = System.currentTimeMillis();
        AdLoaderCache result = Instances.getSecondaryCacheRepository();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * True when the filtered pool for str holds at least one loader shown at least once. It runs
     * filterSet, so the call can remove entries and send reports as a side effect.
     */
    private boolean hasReadyLoaders(String str) {
        long startTime = System.currentTimeMillis();

        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return false;
        }
        if (!this.loaderSets.containsKey(str)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return false;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
        if (loaders != null && !loaders.isEmpty()) {
            loaders = filterSet(loaders);
        }
        List<CachedLoader> arrayList = new ArrayList<>();
        if (loaders != null) {
            for (CachedLoader cachedLoader : loaders) {
                AdLoader loader = cachedLoader.loader;
                if (loader != null &&
                        loader.getShowCount() > 0) {
                    arrayList.add(cachedLoader);
                }
            }
        }
        boolean result = !arrayList.isEmpty();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Called when a loader leaves a pool, together with a possible replacement. With caching off
     * it only logs. With caching on, a loader that has already been shown is only logged.
     * Otherwise AdRequestHelper.requestAd receives the dropped loader and the replacement, but
     * only when the dropped loader has a position loader; without one, a warning is logged.
     */
    private void reportLoaderSwap(AdLoader adLoader, AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();

        if (!AdConfigManager.getInstance().isCacheEnabled()) {
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getAdStyle() + StringDecoder.decode("") + adLoader.getPlatform() + " " + adLoader.getSourceId() + " " + adLoader.getPriority() + StringDecoder.decode(""));
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getPlatform() + " " + adLoader.getSourceId() + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        if (adLoader == null ||
                adLoader.getShowCount() != 0) {
            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getAdStyle() + StringDecoder.decode("") + adLoader.getPlatform() + " " + adLoader.getSourceId() + " " + adLoader.getPriority() + StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getAdStyle() + StringDecoder.decode("") + adLoader.getPlatform() + " " + adLoader.getSourceId() + " " + adLoader.getPriority() + StringDecoder.decode(""));
        if (adLoader.getPositionLoader() != null) {
            AdRequestHelper.requestAd(adLoader, adLoader2);
        } else {
            AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + adLoader.getAdStyle() + StringDecoder.decode("") + adLoader.getPlatform() + " " + adLoader.getSourceId() + " " + adLoader.getPriority() + StringDecoder.decode(""));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Writes one info line listing the ranked candidates for a cache key and the wanted platform
     * and source name. For each candidate it gives the platform, source name, source id, ad style,
     * ecpm and load time.
     */
    private void logSortedList(List<CachedLoader> list, String str, String str2, String str3) {
        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append((StringDecoder.decode("") + str) + StringDecoder.decode("") + StringDecoder.decode("") + str2 + StringDecoder.decode("") + str3 + StringDecoder.decode("") + StringDecoder.decode(""));
        new SimpleDateFormat(StringDecoder.decode(""), Locale.CHINA);
        for (CachedLoader cachedLoader : list) {
            sb.append((((StringDecoder.decode("") + StringDecoder.decode("")) + cachedLoader.loader.getPlatform()) + StringDecoder.decode("")) + cachedLoader.loader.getSourceName() + StringDecoder.decode("") + cachedLoader.loader.getSourceId() + StringDecoder.decode("") + cachedLoader.loader.getAdStyle() + StringDecoder.decode("") + cachedLoader.loader.getEcpm() + StringDecoder.decode("") + cachedLoader.getLoadTime() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
        sb.append(StringDecoder.decode(""));
        AppLogger.info(this.logTag, sb.toString());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * When the carrier asks for a platform (title) or a source name (tag), gathers the loaders
     * that share cachedLoader's priority, seeded with cachedLoader itself, and returns the best
     * one under the sort below. With neither asked for, or when no peer qualifies, it returns
     * cachedLoader unchanged.
     */
    private CachedLoader selectBestCandidate(AdCarrier carrier, CachedLoader cachedLoader, ConcurrentSkipListSet<CachedLoader> sortedSet) {
        long startTime = System.currentTimeMillis();

        String cacheKey = carrier.getAdCode();
        String providerType = carrier.getTitle();
        String market = carrier.getTag();
        boolean idleAllowed = carrier.isActive();
        boolean checkExpired = carrier.isDebug();
        if (!TextUtils.isEmpty(providerType) || !TextUtils.isEmpty(market)) {
            List<CachedLoader> candidates = new ArrayList<>();
            double tier = cachedLoader.loader.getPriority();
            // Skips entries that are due for refresh or consumed, and the given entry itself
            // (compared by reference). An idle peer is skipped when the carrier is not active and
            // caching is on, and an expired peer is skipped when the carrier's isDebug is true.
            // The first remaining peer with a different priority ends the walk. Example: for a
            // loader of priority 2 and later entries of priority 2, 2 and 1, both 2s join and the
            // 1 stops the scan.
            for (CachedLoader cachedLoader2 : sortedSet) {
                AdLoader loader7 = cachedLoader2.loader;
                if (loader7 != null &&
                        !cachedLoader2.shouldRefresh() &&
                        !loader7.isConsumed() && cachedLoader2 != cachedLoader) {
                    if (!idleAllowed && isFlagEnabled() && isIdleLoader(loader7)) {
                        String str9 = "";
                        if (loader7.getPositionLoader() != null) {
                            str9 = loader7.getPositionLoader().getSlotId();
                        }
                        AppLogger.info(this.logTag, (((StringDecoder.decode("") + cacheKey) + StringDecoder.decode("") + loader7.getSourceId()) + StringDecoder.decode("") + str9) + StringDecoder.decode(""));
                    } else if (checkExpired && AdLoadCache.isExpired(loader7)) {
                    } else {
                        if (tier == loader7.getPriority()) {
                            // The seed is added only when the first peer arrives, so a loader
                            // without peers leaves the list empty and the else branch logs
                            // instead.
                            if (candidates.size() == 0) {
                                candidates.add(cachedLoader);
                            }
                            candidates.add(cachedLoader2);
                        } else {
                            // only loaders of the same tier are compared
                            break;
                        }
                    }
                }
            }
            if (candidates.size() > 0) {
                // matching provider first, then matching market, then the earlier loaded one
                Collections.sort(candidates, (left, right) -> {
                    long startTime2 = System.currentTimeMillis();

                    boolean z = left.loader.getPlatform().equals(providerType);
                    boolean z2 = right.loader.getPlatform().equals(providerType);
                    boolean z3 = left.loader.getSourceName() != null && left.loader.getSourceName().equals(market);
                    boolean z4 = right.loader.getSourceName() != null && right.loader.getSourceName().equals(market);
                    if (z && z2) {
                        int result = left.getLoadTime() >= right.getLoadTime() ? 1 : -1;
                        long endTime2 = System.currentTimeMillis();
                        long duration2 = endTime2 - startTime2;
                        if (duration2 > 1758191877820L) {
                            System.out.println(duration2 + "");
                        }
                        return result;
                    } else if (z) {
                        long endTime3 = System.currentTimeMillis();
                        long duration3 = endTime3 - startTime2;
                        if (duration3 > 1758191877820L) {
                            System.out.println(duration3 + "");
                        }
                        return -1;
                    } else if (z2) {
                        long endTime4 = System.currentTimeMillis();
                        long duration4 = endTime4 - startTime2;
                        if (duration4 > 1758191877820L) {
                            System.out.println(duration4 + "");
                        }
                        return 1;
                    } else if (z3 && z4) {
                        int result2 = left.getLoadTime() >= right.getLoadTime() ? 1 : -1;
                        long endTime5 = System.currentTimeMillis();
                        long duration5 = endTime5 - startTime2;
                        if (duration5 > 1758191877820L) {
                            System.out.println(duration5 + "");
                        }
                        return result2;
                    } else if (z3) {
                        long endTime6 = System.currentTimeMillis();
                        long duration6 = endTime6 - startTime2;
                        if (duration6 > 1758191877820L) {
                            System.out.println(duration6 + "");
                        }
                        return -1;
                    } else if (z4) {
                        long endTime7 = System.currentTimeMillis();
                        long duration7 = endTime7 - startTime2;
                        if (duration7 > 1758191877820L) {
                            System.out.println(duration7 + "");
                        }
                        return 1;
                    } else {
                        int result3 = left.getLoadTime() >= right.getLoadTime() ? 1 : -1;
                        long endTime8 = System.currentTimeMillis();
                        long duration8 = endTime8 - startTime2;
                        if (duration8 > 1758191877820L) {
                            System.out.println(duration8 + "");
                        }
                        return result3;
                    }
                }
                );
                logSortedList(candidates, cacheKey, providerType, market);
                // The head of the sorted list replaces the given entry.
                cachedLoader = candidates.get(0);
                AppLogger.info(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + cachedLoader.loader.getPlatform() + StringDecoder.decode("") + cachedLoader.loader.getSourceId());
            } else {
                AppLogger.info(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + cachedLoader.loader.getSourceId());
            }
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1758191877819L) {
            System.out.println(duration2 + "");
        }
        return cachedLoader;
    }

    public static PoolRepository getPoolRepository() {
        long startTime = System.currentTimeMillis();
        PoolRepository result = Instances.getPoolRepository();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Builds a fresh pool named by a prefix plus str, separate from the shared one.
     */
    public static PoolRepository createPoolRepository(String str) {
        long startTime = System.currentTimeMillis();
        PoolRepository result = new AdLoaderPool(StringDecoder.decode("") + str);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Counts the loaders left after filterSet. With z true every non-null loader counts; with z
     * false, idle loaders (never shown and not preloaded) are excluded. Example: three loaders,
     * one of them idle, give 3 or 2. A null or missing key gives 0. Filtering can remove entries
     * first.
     */
    public int countLoaders(String str, boolean z) {
        long startTime = System.currentTimeMillis();

        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        if (!this.loaderSets.containsKey(str)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return 0;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
        if (loaders != null && !loaders.isEmpty()) {
            loaders = filterSet(loaders);
        }
        List<CachedLoader> arrayList = new ArrayList<>();
        if (loaders != null) {
            for (CachedLoader cachedLoader : loaders) {
                AdLoader loader = cachedLoader.loader;
                if (loader != null) {
                    if (z) {
                        arrayList.add(cachedLoader);
                    } else if (!isIdleLoader(loader)) {
                        arrayList.add(cachedLoader);
                    }
                }
            }
        }
        int size = arrayList.size();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return size;
    }

    /**
     * Returns the map's live values view, so sets added or replaced later show through it.
     */
    public Collection<? extends SortedSet<CachedLoader>> getAllSets() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<CachedLoader>> values = this.loaderSets.values();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return values;
    }

    /**
     * Idle means the loader was never shown and is not marked preload. Readers skip such loaders
     * when caching is on and the caller does not allow them.
     */
    public boolean isIdleLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = loader != null &&
                loader.getShowCount() == 0 &&
                !loader.isPreload();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return result;
    }

    /**
     * Returns the first loader in set order that is not due for refresh, not consumed, has code id
     * str2 and passes isLoaderAvailable for i. Unlike the other readers it neither filters the set
     * nor marks the loader used. A null str2, a missing key or no match gives null.
     */
    public AdLoader pollLoader(String str, String str2, int i) {
        long startTime = System.currentTimeMillis();

        if (str2 == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return null;
        }
        if (!this.loaderSets.containsKey(str)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
        if (loaders == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return null;
        }
        for (CachedLoader cachedLoader : loaders) {
            if (!cachedLoader.shouldRefresh()) {
                AdLoader loader = cachedLoader.loader;
                if (loader != null &&
                        !loader.isConsumed() &&
                        str2.equals(loader.getCodeId()) &&
                        isLoaderAvailable(loader, i)) {
                    long endTime2 = System.currentTimeMillis();
                    long duration2 = endTime2 - startTime;
                    if (duration2 > 1758191877818L) {
                        System.out.println(duration2 + "");
                    }
                    return loader;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return null;
    }

    /**
     * Returns a two-slot array with up to two loaders for the carrier's ad code, taken in set
     * order after filterSet; slots that are not filled stay null. When a platform or source name
     * is wanted, the picks are then re-ranked with selectBestCandidate. The returned loaders are
     * marked used unless the carrier's isCached is false, which makes the call a peek.
     */
    public AdLoader[] fetchLoaders(AdCarrier context) {
        long startTime = System.currentTimeMillis();

        String cacheKey = context.getAdCode();
        boolean peekOnly = !context.isCached();
        String providerType = context.getTitle();
        String market = context.getTag();
        AdLoader previousLoader = context.getLoader();
        boolean checkExpired = context.isDebug();
        AdLoader[] adLoaderArr = new AdLoader[2];
        if (!this.loaderSets.containsKey(cacheKey)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return adLoaderArr;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(cacheKey);
        CachedLoader lastPicked = null;
        int count;
        if (loaders != null && !loaders.isEmpty()) {
            loaders = filterSet(loaders);
            if (loaders.isEmpty()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1758191877819L) {
                    System.out.println(duration + "");
                }
                return adLoaderArr;
            }
            Iterator<CachedLoader> it = loaders.iterator();
            AppLogger.info(this.logTag, StringDecoder.decode(""));
            // In match-only mode (a key with the prefix, and a platform that AdConfigManager
            // lists), only loaders whose platform equals the title or whose source name equals the
            // tag are accepted.
            boolean matchOnly = cacheKey.startsWith(StringDecoder.decode("")) &&
                    AdConfigManager.getInstance().isInList(providerType);
            int index = 0;
            count = 0;
            // index advances only when a loader is picked, so rejected loaders take no slot and
            // the loop reads on until two are picked or the set ends.
            while (it.hasNext() && index < 2) {
                AppLogger.info(this.logTag, StringDecoder.decode("") + index);
                CachedLoader cachedLoader4 = it.next();
                AdLoader loader2 = cachedLoader4.loader;
                if (!matchOnly ||
                        (!TextUtils.isEmpty(loader2.getPlatform()) && loader2.getPlatform().equals(providerType)) ||
                        (!TextUtils.isEmpty(loader2.getSourceName()) && loader2.getSourceName().equals(market))) {
                    if (checkExpired && AdLoadCache.isExpired(loader2)) {
                        AppLogger.debug(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + loader2.getSourceId() + StringDecoder.decode("") + loader2.getIndex() + StringDecoder.decode("") + loader2.getCodeId() + StringDecoder.decode(""));
                        // When the expired loader is the carrier's own previous loader, it is only
                        // logged and no state report is sent.
                        if (previousLoader != null && loader2 == previousLoader) {
                            AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + loader2.getPlatform() + StringDecoder.decode("") + loader2.getSourceId() + StringDecoder.decode(""));
                        } else {
                            ErrorReporter3.reportState(loader2.getStatistics(), 1);
                        }
                    } else {
                        if (SdkFacade.isDebugConfig()) {
                            if (peekOnly) {
                                StringBuilder sb = new StringBuilder();
                                sb.append((StringDecoder.decode("") + cacheKey) + StringDecoder.decode(""));
                                sb.append(loader2.getSourceId());
                                sb.append(StringDecoder.decode(""));
                                sb.append(loader2.getPositionLoader() == null ? "" : loader2.getPositionLoader().getSlotId());
                                sb.append(StringDecoder.decode(""));
                                AppLogger.info(this.logTag, sb.toString());
                            } else {
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append((StringDecoder.decode("") + cacheKey) + StringDecoder.decode(""));
                                sb2.append(loader2.getSourceId());
                                sb2.append(StringDecoder.decode(""));
                                sb2.append(loader2.getPositionLoader() == null ? "" : loader2.getPositionLoader().getSlotId());
                                sb2.append(StringDecoder.decode(""));
                                AppLogger.info(this.logTag, sb2.toString());
                            }
                        }
                        if (SdkFacade.isDebugConfig()) {
                            AppLogger.info(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + loaders.toString());
                        }
                        // The check gets the first slot (still null on the first pick) and the
                        // candidate. A picked loader gets ratio -1, and lastPicked keeps its entry
                        // as the seed for re-ranking; count always equals the number picked so
                        // far.
                        if (!AdLoaderManager2.isBothEligible(this.logTag, adLoaderArr[0], loader2)) {
                            loader2.getStatistics().setRatio(-1.0);
                            count = index + 1;
                            adLoaderArr[index] = loader2;
                            index = count;
                            lastPicked = cachedLoader4;
                        }
                    }
                }
            }
        } else {
            count = 0;
        }
        // Example with picks A and B of equal priority: a best loader C gives [C, A] and drops B;
        // if B's priority differs, C replaces B, giving [A, C]; if the best is B itself, the slots
        // swap to [B, A]. With a single pick, the best simply replaces it.
        if (count > 0 && (!TextUtils.isEmpty(providerType) || !TextUtils.isEmpty(market))) {
            AdLoader adLoader3 = selectBestCandidate(context, lastPicked, loaders).loader;
            if (count == 2) {
                AdLoader first = adLoaderArr[0];
                AdLoader second = adLoaderArr[1];
                if (adLoader3 != first && adLoader3 != second) {
                    if (first.getPriority() == second.getPriority()) {
                        adLoaderArr[0] = adLoader3;
                        adLoaderArr[1] = first;
                    } else {
                        adLoaderArr[1] = adLoader3;
                    }
                } else if (first.getPriority() == second.getPriority() &&
                        second == adLoader3) {
                    AdLoader adLoader4 = adLoaderArr[0];
                    adLoaderArr[0] = adLoaderArr[1];
                    adLoaderArr[1] = adLoader4;
                }
            } else {
                adLoaderArr[0] = adLoader3;
            }
        }
        // Only loaders actually returned are marked used; rejected and expired ones are left as
        // they were.
        if (!peekOnly) {
            for (int i = 0; i < 2; i++) {
                AdLoader adLoader5 = adLoaderArr[i];
                if (adLoader5 != null) {
                    adLoader5.markUsed();
                }
            }
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1758191877819L) {
            System.out.println(duration2 + "");
        }
        return adLoaderArr;
    }

    /**
     * Does nothing here. filterSet calls it with the index of the last loader it looked at
     * whenever its pass leaves the set empty, and a subclass can override it because it is public
     * and not final.
     */
    public void onEmptyQueue(int i) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Dumps each pool whose key starts with the prefix as its key, the set's text and a blank
     * line; dumpOtherSets dumps the remaining keys the same way.
     */
    public String dumpPrefixedSets() {
        long startTime = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        for (String str : this.loaderSets.keySet()) {
            if (str.startsWith(StringDecoder.decode(""))) {
                SortedSet<CachedLoader> sortedSet = this.loaderSets.get(str);
                if (sortedSet != null) {
                    stringBuffer.append(str);
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(sortedSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String string = stringBuffer.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return string;
    }

    /**
     * Moves a batch of loaders into the pool for str. Consumed entries of the batch are first
     * recorded in set2, and every entry found in set2 is then left out with a warning. The pool is
     * created on first use, trimmed with sortAndTrim using the batch's first loader as the hint,
     * and preloaded. A null or empty batch is only logged. The caller's set is cleared before
     * return.
     */
    public void mergeLoaders(String str, Set<CachedLoader> set, Set<CachedLoader> set2) {
        long startTime = System.currentTimeMillis();

        AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode(""));
        if (set == null || set.isEmpty()) {
            AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode(""), 2);
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        for (CachedLoader cachedLoader : set) {
            if (cachedLoader != null &&
                    cachedLoader.loader.isConsumed()) {
                set2.add(cachedLoader);
            }
        }
        AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + set.toString());
        ConcurrentSkipListSet<CachedLoader> sortedSet = this.loaderSets.get(str);
        if (sortedSet == null) {
            sortedSet = new ConcurrentSkipListSet<>();
            this.loaderSets.put(str, sortedSet);
        }
        // When set2 is empty, nothing is excluded and the whole batch is added in one call.
        if (set2 == null ||
                set2.size() == 0) {
            sortedSet.addAll(set);
        } else {
            for (CachedLoader cachedLoader2 : set) {
                if (!set2.contains(cachedLoader2)) {
                    sortedSet.add(cachedLoader2);
                } else {
                    AppLogger.warn(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + cachedLoader2.loader.getSourceId() + StringDecoder.decode(""));
                }
            }
        }
        // next() cannot fail because an empty batch returned early, and the batch is only cleared
        // further down.
        sortAndTrim(sortedSet, set.iterator().next().loader);
        if (AppLogger.isEnabled()) {
            AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + sortedSet.toString());
        }
        // Clearing hands the entries over to the pool; callers must not expect their set to keep
        // them.
        set.clear();
        if (AppLogger.isEnabled()) {
            AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + set.toString());
        }
        AdLoaderManager2.preload(sortedSet, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Reads AdConfigManager's cache switch on every call. It gates the idle-loader skips and
     * supplies the negated z argument for the readiness checks.
     */
    public boolean isFlagEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = AdConfigManager.getInstance().isCacheEnabled();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return enabled;
    }

    public String dumpOtherSets() {
        long startTime = System.currentTimeMillis();

        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(""));
        for (String str : this.loaderSets.keySet()) {
            if (!str.startsWith(StringDecoder.decode(""))) {
                SortedSet<CachedLoader> sortedSet = this.loaderSets.get(str);
                if (sortedSet != null) {
                    stringBuffer.append(str);
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(sortedSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String string = stringBuffer.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return string;
    }

    /**
     * Passes the negation of the cache switch as z. With caching off, any loader left after
     * filtering makes the pool ready; with it on, outside match-only mode a loader must have been
     * shown at least once.
     */
    public boolean isLoaderReady(String str) {
        long startTime = System.currentTimeMillis();
        boolean z = hasMatchingLoader(str, null, null, !isFlagEnabled());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return z;
    }

    /**
     * Returns one loader for the carrier, or null. It walks the filtered set and, for each allowed
     * entry, asks selectBestCandidate for the best peer of equal priority; the first result that
     * passes the expiry check is returned with ratio -1 and is marked used unless the call is a
     * peek. Expired results are reported with state 1, except the carrier's own loader, whose
     * report waits: fallbackSkipped is set, and the fallback is reported only if a different
     * loader is returned later.
     */
    public AdLoader selectLoader(AdCarrier carrier) {
        long startTime = System.currentTimeMillis();

        String cacheKey = carrier.getAdCode();
        boolean peekOnly = !carrier.isCached();
        String providerType = carrier.getTitle();
        String market = carrier.getTag();
        AdLoader fallback = carrier.getLoader();
        boolean checkExpired = carrier.isDebug();
        boolean idleAllowed = carrier.isActive();
        if (!this.loaderSets.containsKey(cacheKey)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(cacheKey);
        if (loaders != null && !loaders.isEmpty()) {
            ConcurrentSkipListSet<CachedLoader> filtered = filterSet(loaders);
            if (filtered.isEmpty()) {
                long endTime2 = System.currentTimeMillis();
                long duration2 = endTime2 - startTime;
                if (duration2 > 1758191877819L) {
                    System.out.println(duration2 + "");
                }
                return null;
            }
            // Match-only mode follows the same rule as in fetchLoaders: both the key prefix and
            // the listed platform are required.
            boolean matchOnly = cacheKey.startsWith(StringDecoder.decode("")) &&
                    AdConfigManager.getInstance().isInList(providerType);
            boolean fallbackSkipped = false;
            for (CachedLoader cachedLoader : filtered) {
                AdLoader loader4 = cachedLoader.loader;
                int loadIndex = loader4.getIndex();
                if (matchOnly &&
                        !((!TextUtils.isEmpty(loader4.getPlatform()) && loader4.getPlatform().equals(providerType)) ||
                        (!TextUtils.isEmpty(loader4.getSourceName()) && loader4.getSourceName().equals(market)))) {
                    continue;
                }
                AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + providerType + StringDecoder.decode("") + market, 2);
                // Idle loaders are passed over only when the carrier is not active and caching is
                // on; they are logged with their slot id.
                if (!idleAllowed && isFlagEnabled() && isIdleLoader(loader4)) {
                    String str = "";
                    if (loader4.getPositionLoader() != null) {
                        str = loader4.getPositionLoader().getSlotId();
                    }
                    AppLogger.info(this.logTag, (((StringDecoder.decode("") + cacheKey) + StringDecoder.decode("") + loader4.getSourceId()) + StringDecoder.decode("") + loader4.getPriority()) + StringDecoder.decode("") + str + StringDecoder.decode(""));
                } else {
                    AdLoader candidate = selectBestCandidate(carrier, cachedLoader, filtered).loader;
                    if (!checkExpired || !AdLoadCache.isExpired(candidate)) {
                        if (fallbackSkipped &&
                                candidate != fallback) {
                            ErrorReporter3.reportState(fallback.getStatistics(), 1);
                        }
                        if (SdkFacade.isDebugConfig()) {
                            if (peekOnly) {
                                AppLogger.info(this.logTag, ((((StringDecoder.decode("") + cacheKey) + StringDecoder.decode("")) + candidate.getSourceId()) + StringDecoder.decode("")) + (candidate.getPositionLoader() == null ? "" : candidate.getPositionLoader().getSlotId()) + StringDecoder.decode(""));
                            } else {
                                AppLogger.info(this.logTag, ((((StringDecoder.decode("") + cacheKey) + StringDecoder.decode("")) + candidate.getSourceId()) + StringDecoder.decode("")) + (candidate.getPositionLoader() == null ? "" : candidate.getPositionLoader().getSlotId()) + StringDecoder.decode(""));
                            }
                        }
                        if (SdkFacade.isDebugConfig()) {
                            AppLogger.info(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + filtered.toString());
                        }
                        if (!peekOnly) {
                            candidate.markUsed();
                        }
                        candidate.getStatistics().setRatio(-1.0);
                        long endTime3 = System.currentTimeMillis();
                        long duration3 = endTime3 - startTime;
                        if (duration3 > 1758191877819L) {
                            System.out.println(duration3 + "");
                        }
                        return candidate;
                    }
                    AppLogger.debug(this.logTag, StringDecoder.decode("") + cacheKey + StringDecoder.decode("") + candidate.getSourceId() + StringDecoder.decode("") + loadIndex + StringDecoder.decode("") + candidate.getCodeId() + StringDecoder.decode(""));
                    if (fallback != null &&
                            candidate == fallback) {
                        fallbackSkipped = true;
                        continue;
                    }
                    ErrorReporter3.reportState(candidate.getStatistics(), 1);
                }
            }
        }
        long endTime4 = System.currentTimeMillis();
        long duration4 = endTime4 - startTime;
        if (duration4 > 1758191877819L) {
            System.out.println(duration4 + "");
        }
        return null;
    }

    /**
     * Delegates to mergeLoaders with a null exclusion set; the caller's set is emptied afterwards.
     */
    public void putLoaders(String cacheKey, Set<CachedLoader> loadersToCache) {
        long startTime = System.currentTimeMillis();
        mergeLoaders(cacheKey, loadersToCache, null);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Lists the source id of each loader in the pool under cacheKey after a header. A missing key
     * gives only the header.
     */
    public String describeSet(String cacheKey) {
        long startTime = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder(StringDecoder.decode(""));
        Set<CachedLoader> set = this.loaderSets.get(cacheKey);
        if (set != null) {
            sb.append(StringDecoder.decode(""));
            sb.append(cacheKey);
            sb.append(StringDecoder.decode(""));
            for (CachedLoader cachedLoader : set) {
                sb.append(cachedLoader.loader.getSourceId());
                sb.append(StringDecoder.decode(""));
            }
        }
        String sb2 = sb.toString();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return sb2;
    }

    /**
     * Removes unusable loaders from the given set in place and returns it, or returns null for
     * null input. The checks run in this order: due for refresh (status 1); flags 4, 8, 2 and 16
     * (status 3 with the flag as reason); consumed (status 2). The first match wins, so a consumed
     * loader that also has flag 4 is reported under flag 4.
     */
    public ConcurrentSkipListSet<CachedLoader> filterSet(ConcurrentSkipListSet<CachedLoader> cachedLoaders) {
        long startTime = System.currentTimeMillis();

        if (cachedLoaders == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877818L) {
                System.out.println(duration + "");
            }
            return null;
        }
        boolean changed = false;
        int loadIndex = -1;
        List<AdLoader> arrayList = new ArrayList<>();
        for (CachedLoader cachedLoader : cachedLoaders) {
            AdLoader loader2 = cachedLoader.loader;
            // Captured before the checks. The consumed branch clears it so that a consumed loader
            // never triggers a replacement request.
            boolean unshown = loader2.getShowCount() == 0;
            loadIndex = loader2.getIndex();
            boolean removed;
            if (cachedLoader.shouldRefresh()) {
                reportLoaderStatus(loader2, 1, 0);
                removed = cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), (((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("")) + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode("") + removed);
                changed = true;
            } else if (loader2.hasFlag(4)) {
                reportLoaderStatus(loader2, 3, 4);
                removed = cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), ((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("") + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode(""));
                changed = true;
            } else if (loader2.hasFlag(8)) {
                reportLoaderStatus(loader2, 3, 8);
                removed = cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), ((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("") + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode(""));
                changed = true;
            } else if (loader2.hasFlag(2)) {
                reportLoaderStatus(loader2, 3, 2);
                removed = cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), ((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("") + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode(""));
                changed = true;
            } else if (loader2.hasFlag(16)) {
                // The return value of this removal is ignored and removed is forced to false, so a
                // flag-16 loader is always queued for the second removal by session id and source
                // id.
                reportLoaderStatus(loader2, 3, 16);
                cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), ((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("") + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode(""));
                changed = true;
                removed = false;
            } else if (loader2.isConsumed()) {
                reportLoaderStatus(loader2, 2, 0);
                removed = cachedLoaders.remove(cachedLoader);
                AppLogger.debug(StringDecoder.decode(""), ((StringDecoder.decode("") + loader2.getPlatform()) + StringDecoder.decode("") + loader2.getSourceId()) + StringDecoder.decode("") + loader2.getPriority() + StringDecoder.decode(""));
                changed = true;
                unshown = false;
            } else {
                removed = false;
            }
            if (changed && unshown) {
                AdLoader replacement = findReplacement(loader2);
                reportLoaderSwap(cachedLoader.loader, replacement);
            }
            if (changed && !removed) {
                arrayList.add(loader2);
            }
        }
        // Queued loaders are removed again by session id and source id, which also catches entries
        // that an ordering-based remove did not find.
        if (arrayList.size() != 0) {
            cachedLoaders = removeLoaders(cachedLoaders, arrayList);
            arrayList.clear();
        }
        // After any change, an emptied set triggers onEmptyQueue with the last index seen, and the
        // pool is preloaded with the false flag.
        if (changed) {
            if (cachedLoaders == null ||
                    cachedLoaders.size() == 0) {
                onEmptyQueue(loadIndex);
            }
            AdLoaderManager2.preload(cachedLoaders, false);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877818L) {
            System.out.println(duration + "");
        }
        return cachedLoaders;
    }

    /**
     * Empties the pool but keeps its key, so containsKey still succeeds and readers find an empty
     * set.
     */
    public void clearSet(String str) {
        long startTime = System.currentTimeMillis();

        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode(""));
        if (this.loaderSets.containsKey(str)) {
            SortedSet<CachedLoader> loaders = this.loaderSets.get(str);
            if (loaders != null) {
                loaders.clear();
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.info(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + loaders.toString());
                }
            }
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1758191877819L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Like isLoaderReady, but it also passes a platform and a source name, which matter only in
     * match-only mode.
     */
    public boolean isLoaderReadyFor(String cacheKey, String providerType, String market) {
        long startTime = System.currentTimeMillis();
        boolean z = hasMatchingLoader(cacheKey, providerType, market, !isFlagEnabled());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return z;
    }

    /**
     * Removes adLoader's entry from the pool under str. It first tries remove with a fresh
     * CachedLoader.createNow(adLoader); a ConcurrentSkipListSet finds elements by comparison, so
     * this succeeds only if CachedLoader's ordering treats the new entry as equal to the stored
     * one. Otherwise removeFromSet looks for the entry by loader identity.
     */
    public void removeLoader2(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str, 2);
        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (this.loaderSets.containsKey(str)) {
            ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
            if (SdkFacade.isDebugConfig()) {
                AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + loaders.toString(), 2);
            }
            if (!loaders.isEmpty()) {
                CachedLoader createNow = CachedLoader.createNow(adLoader);
                boolean removed = loaders.remove(createNow);
                AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + removed, 2);
                if (removed) {
                    AppLogger.info(this.logTag, ((((StringDecoder.decode("") + str) + StringDecoder.decode("")) + adLoader.getSourceId()) + StringDecoder.decode("")) + (adLoader.getPositionLoader() == null ? "" : adLoader.getPositionLoader().getSlotId()) + StringDecoder.decode(""));
                    if (SdkFacade.isDebugConfig()) {
                        AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + loaders.toString(), 2);
                    }
                } else {
                    removeFromSet(str, loaders, createNow);
                    if (SdkFacade.isDebugConfig()) {
                        AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + this.loaderSets.get(str).toString(), 2);
                    }
                }
                AdLoaderManager2.preload(loaders, false);
            }
        }
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1758191877819L) {
            System.out.println(duration2 + "");
        }
    }

    /**
     * Returns the raw pool without filtering, or null when the key is absent.
     */
    public Set<CachedLoader> getSet(String str) {
        long startTime = System.currentTimeMillis();
        Set<CachedLoader> loaders = getLoaderSet(str, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return loaders;
    }

    /**
     * Decides whether the pool under str can serve a request, after filterSet. In match-only mode,
     * it is true for the first loader whose platform equals str2 or whose source name equals str3,
     * provided that loader is not idle or z is true. Otherwise, z true accepts any remaining
     * loader, while z false needs one shown at least once. Example: a pool holding one idle loader
     * outside match-only mode gives false for z false and true for z true.
     */
    public boolean hasMatchingLoader(String str, String str2, String str3, boolean z) {
        long startTime = System.currentTimeMillis();

        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return false;
        }
        if (!this.loaderSets.containsKey(str)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return false;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
        if (loaders != null && !loaders.isEmpty()) {
            loaders = filterSet(loaders);
        }
        if (loaders == null ||
                loaders.isEmpty()) {
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1758191877819L) {
                System.out.println(duration2 + "");
            }
            return false;
        }
        boolean matchOnly = str.startsWith(StringDecoder.decode("")) &&
                AdConfigManager.getInstance().isInList(str2);
        if (matchOnly) {
            for (CachedLoader cachedLoader : loaders) {
                AdLoader adLoader = cachedLoader.loader;
                if (((z || !isIdleLoader(adLoader)) &&
                        ((!TextUtils.isEmpty(adLoader.getPlatform()) && adLoader.getPlatform().equals(str2)) || (!TextUtils.isEmpty(adLoader.getSourceName()) && adLoader.getSourceName().equals(str3))))) {
                    long endTime3 = System.currentTimeMillis();
                    long duration3 = endTime3 - startTime;
                    if (duration3 > 1758191877819L) {
                        System.out.println(duration3 + "");
                    }
                    return true;
                }
            }
        } else {
            if (z) {
                long endTime4 = System.currentTimeMillis();
                long duration4 = endTime4 - startTime;
                if (duration4 > 1758191877819L) {
                    System.out.println(duration4 + "");
                }
                return true;
            }
            for (CachedLoader cachedLoader2 : loaders) {
                if (cachedLoader2.loader.getShowCount() > 0) {
                    long endTime5 = System.currentTimeMillis();
                    long duration5 = endTime5 - startTime;
                    if (duration5 > 1758191877819L) {
                        System.out.println(duration5 + "");
                    }
                    return true;
                }
            }
        }
        long endTime6 = System.currentTimeMillis();
        long duration6 = endTime6 - startTime;
        if (duration6 > 1758191877819L) {
            System.out.println(duration6 + "");
        }
        return false;
    }

    /**
     * Readiness check without a platform or source name; the caller chooses z directly.
     */
    public boolean hasLoaders(String str, boolean z) {
        long startTime = System.currentTimeMillis();
        boolean z2 = hasMatchingLoader(str, null, null, z);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1758191877819L) {
            System.out.println(duration + "");
        }
        return z2;
    }

    /**
     * Adds a loaded, unconsumed loader to the pool for str. A null loader, one whose loadSucceeded
     * is false, or a consumed loader is ignored; the latter two are logged in debug builds. The
     * object stored is the one that prepareForCache returns, so the pool holds that result rather
     * than necessarily the argument itself.
     */
    public void addLoader5(String str, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        ConcurrentSkipListSet<CachedLoader> sortedSet;
        if (adLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        if (!adLoader.loadSucceeded) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(this.logTag, ((((StringDecoder.decode("") + str) + StringDecoder.decode("")) + adLoader.getSourceId()) + StringDecoder.decode("")) + (adLoader.getPositionLoader() != null ? adLoader.getPositionLoader().getSlotId() : "") + StringDecoder.decode(""));
            }
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1758191877819L) {
                System.out.println(duration2 + "");
            }
            return;
        } else if (adLoader.isConsumed()) {
            if (SdkFacade.isDebugConfig()) {
                AppLogger.info(this.logTag, ((((StringDecoder.decode("") + str) + StringDecoder.decode("")) + adLoader.getSourceId()) + StringDecoder.decode("")) + (adLoader.getPositionLoader() != null ? adLoader.getPositionLoader().getSlotId() : "") + StringDecoder.decode(""));
            }
            long endTime3 = System.currentTimeMillis();
            long duration3 = endTime3 - startTime;
            if (duration3 > 1758191877819L) {
                System.out.println(duration3 + "");
            }
            return;
        } else {
            boolean sortNeeded = true;
            AdPositionLoader positionLoader = adLoader.getPositionLoader();
            // Position mode decides trimming: waterfall and parallel leave sortAndTrim on, while
            // prioritized and sequential turn it off.
            if (positionLoader != null) {
                if (positionLoader.isWaterfall() ||
                        positionLoader.isParallel()) {
                    adLoader.prepareForCache();
                } else if (positionLoader.isPrioritized()) {
                    adLoader.prepareForCache();
                    sortNeeded = false;
                } else if (positionLoader.isSequential()) {
                    adLoader.prepareForCache();
                    sortNeeded = false;
                }
            }
            // The earlier branches also call prepareForCache, but only this call's result goes
            // into the pool.
            AdLoader cachedCopy = adLoader.prepareForCache();
            if (this.loaderSets.containsKey(str)) {
                sortedSet = this.loaderSets.get(str);
                // A key mapped to null gets a new set here, which the put below then stores.
                if (sortedSet == null) {
                    sortedSet = new ConcurrentSkipListSet<>();
                }
            } else {
                sortedSet = new ConcurrentSkipListSet<>();
                this.loaderSets.put(str, sortedSet);
            }

            // The entry is stamped with the current time by createNow, and that time is the load
            // time that sortAndTrim and selectBestCandidate compare.
            sortedSet.add(CachedLoader.createNow(cachedCopy));
            if (SdkFacade.isDebugConfig()) {
                AppLogger.infoAtLevel(this.logTag, ((((((StringDecoder.decode("") + str) + StringDecoder.decode("")) + cachedCopy.getSourceId()) + StringDecoder.decode("")) + cachedCopy.getPriority()) + StringDecoder.decode("")) + (cachedCopy.getPositionLoader() != null ? cachedCopy.getPositionLoader().getSlotId() : "") + StringDecoder.decode(""), 2);
            }
            if (sortNeeded) {
                sortAndTrim(sortedSet, adLoader);
            }
            // With a position offset and a following loader, indexes start at 1 instead of 0.
            updatePositions(sortedSet, (positionLoader != null && positionLoader.isPositionOffset() && adLoader.getNext() != null) ? 1 : 0);
            // Needed for a set created for a null mapping; for a set already in the map, this just
            // stores the same set again.
            this.loaderSets.put(str, sortedSet);
            if (SdkFacade.isDebugConfig()) {
                AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + str + StringDecoder.decode("") + sortedSet.toString(), 2);
            }
            long endTime4 = System.currentTimeMillis();
            long duration4 = endTime4 - startTime;
            if (duration4 > 1758191877819L) {
                System.out.println(duration4 + "");
            }
        }
    }

    /**
     * With z true, a non-empty pool is filtered first, which removes entries and sends reports;
     * with z false, or for an empty pool, the raw set is returned. A null or missing key gives
     * null.
     */
    public Set<CachedLoader> getLoaderSet(String str, boolean z) {
        long startTime = System.currentTimeMillis();

        if (str == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return null;
        }
        if (!this.loaderSets.containsKey(str)) {
            long endTime2 = System.currentTimeMillis();
            long duration2 = endTime2 - startTime;
            if (duration2 > 1758191877819L) {
                System.out.println(duration2 + "");
            }
            return null;
        }
        ConcurrentSkipListSet<CachedLoader> loaders = this.loaderSets.get(str);
        if (!z || loaders == null || loaders.size() <= 0) {
            long endTime3 = System.currentTimeMillis();
            long duration3 = endTime3 - startTime;
            if (duration3 > 1758191877819L) {
                System.out.println(duration3 + "");
            }
            return loaders;
        }
        ConcurrentSkipListSet<CachedLoader> filtered = filterSet(loaders);
        long endTime4 = System.currentTimeMillis();
        long duration4 = endTime4 - startTime;
        if (duration4 > 1758191877819L) {
            System.out.println(duration4 + "");
        }
        return filtered;
    }

    /**
     * Copies the pool, drops the first entry whose loader is the same object as cachedLoader's,
     * and stores a new set built from the copy under str. Code still holding the old set keeps
     * seeing its old contents.
     */
    private void removeFromSet(String str, ConcurrentSkipListSet<CachedLoader> sortedSet, CachedLoader cachedLoader) {
        long startTime = System.currentTimeMillis();

        if (cachedLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1758191877819L) {
                System.out.println(duration + "");
            }
            return;
        }
        AppLogger.warn(this.logTag, StringDecoder.decode("") + cachedLoader.loader.getSourceId());
        List<CachedLoader> arrayList = new ArrayList<>(sortedSet);
        CachedLoader temp = null;
        for (CachedLoader cachedLoader2 : arrayList) {
            if (cachedLoader2.loader == cachedLoader.loader) {
                temp = cachedLoader2;
                break;
            }
        }
        if (temp != null) {
            arrayList.remove(temp);
        }
        this.loaderSets.put(str, new ConcurrentSkipListSet<>(arrayList));
        long endTime2 = System.currentTimeMillis();
        long duration2 = endTime2 - startTime;
        if (duration2 > 1758191877819L) {
            System.out.println(duration2 + "");
        }
    }
}
