/*
 * Counts ad loads per ad type, per source tag and per position name, holding the counters in one
 * lazily created instance and persisting them through AdCacheStore. Each counter group is read
 * from AdCacheStore on first use. Whenever its creationTime lies on a different server day than
 * now, its today maps are swapped for empty ones and creationTime is set to now, so daily counts
 * restart while the lifetime type map is kept. recordLoad and recordName increment counters and
 * save the affected group; every count method returns 0 for a key that is absent or maps to null.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdLoadStats {
    // region 成员变量
    private AdCacheStore.TypeShowCounts loaderStats;
    /**
     * These three groups stay null until their getter first loads them; from then on the same
     * objects are changed in place and saved back whole.
     */
    private AdCacheStore.SourceShowCounts sourceStats;
    private AdCacheStore.PositionShowCounts nameStats = null;

    // endregion

    // region 单例实现
    public static AdLoadStats getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadStats rlt = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return rlt;
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which the JVM does
     * once under its class-init lock, so getInstance needs no synchronisation.
     */
    public static class InstanceHolder {
        private static final AdLoadStats INSTANCE = new AdLoadStats();

        private InstanceHolder() {
        }

        public static AdLoadStats getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadStats rlt = INSTANCE;

            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877790L) {
                System.out.println(cost + "");
            }
            return rlt;
        }
    }

    private AdLoadStats() {
    }
    // endregion

    // region 数据加载逻辑
    private AdCacheStore.TypeShowCounts getLoaderStats() {
        long startTime = System.currentTimeMillis();
        // Loaded only once; later calls reuse and mutate this object, so edits from recordLoad
        // stay visible until the next save.
        if (loaderStats == null) {
            loaderStats = AdCacheStore.getTypeShowCounts();
        }
        // On a new server day only the two today maps are replaced and creationTime is stamped
        // with now; totalTypeShowCountMap is left alone, so countById keeps growing across days.
        // The reset reaches AdCacheStore only through the next recordLoad save.
        if (!ServerClock.isSameServerDay(System.currentTimeMillis(), loaderStats.creationTime)) {
            // 更新到最新
            loaderStats.creationTime = System.currentTimeMillis();
            loaderStats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            loaderStats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return loaderStats;
    }

    /**
     * Same lazy load and daily check as getLoaderStats, but this group has just one today map, so
     * a new server day clears every source count together with the running total entry that
     * recordLoad keeps in that map.
     */
    private AdCacheStore.SourceShowCounts getSourceStats() {
        long startTime = System.currentTimeMillis();
        if (sourceStats == null) {
            sourceStats = AdCacheStore.getSourceShowCounts();
        }
        if (!ServerClock.isSameServerDay(System.currentTimeMillis(), sourceStats.creationTime)) {
            // 更新到最新
            sourceStats.creationTime = System.currentTimeMillis();
            sourceStats.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return sourceStats;
    }

    /**
     * Returns the live map held by nameStats, not a copy, so puts by the caller change nameStats
     * directly; recordName depends on this when it saves nameStats after updating the map.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getNameCounts() {
        long startTime = System.currentTimeMillis();
        if (nameStats == null) {
            nameStats = (AdCacheStore.getPositionShowCounts());
        }
        long creationTime = nameStats.creationTime;
        if (!ServerClock.isSameServerDay(System.currentTimeMillis(), creationTime)) {
            nameStats.creationTime = System.currentTimeMillis();
            nameStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Covers a stored object whose map is null on the same server day, which is what lets the
        // method promise a non-null result.
        if (nameStats.adPositionCurrentShowCountMap == null) {
            nameStats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return nameStats.adPositionCurrentShowCountMap;

    }
    // endregion

    // region 核心功能方法
    /**
     * 记录广告加载
     */
    public void recordLoad(AdLoader loader) {
        // Counts one load of the loader's ad type in the today, filtered and total type maps and
        // saves that group. Then, if the loader has a source, it counts the source's tag and the
        // running total in today's source map and saves that group too.
        long startTime = System.currentTimeMillis();
        int loaderId = loader.getAdType();
        int totalCount = 0;
        int filteredCount = 0;
        int countLoader;
        Integer stored;
        // 更新广告类型统计
        AdCacheStore.TypeShowCounts counts = getLoaderStats();
        ConcurrentHashMap<Integer, Integer> todayMap = counts.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayFilteredMap = counts.todayTypeShowCountMapExcludeBingomobi;

        // An empty map, a missing key or a null value all start the count at 1; otherwise the
        // stored value is incremented, e.g. a stored 4 is put back as 5.
        if (todayMap.isEmpty() || !todayMap.containsKey(loaderId) || (stored = todayMap.get(loaderId)) == null) {
            countLoader = 1;
        } else {
            countLoader = stored;
            countLoader++;
        }
        todayMap.put(loaderId, countLoader);
        // The filtered today map skips loaders whose source log tag equals one decoded tag. A
        // loader with no source is still counted there, and the null check coming first also keeps
        // getLogTag from being called on null.
        if (loader.getAdSource() == null || !StringDecoder.decode("").equals(loader.getAdSource().getLogTag())) {
            if (todayFilteredMap.isEmpty() || !todayFilteredMap.containsKey(loaderId) || (stored = todayFilteredMap.get(loaderId)) == null) {
                filteredCount = 1;
            } else {
                filteredCount = stored;
                filteredCount++;
            }
            todayFilteredMap.put(loaderId, filteredCount);
        }
        // Unlike the two today maps, this total map is never replaced by the day check.
        ConcurrentHashMap<Integer, Integer> totalMap = counts.totalTypeShowCountMap;
        if (totalMap.isEmpty() || !totalMap.containsKey(loaderId) || (stored = totalMap.get(loaderId)) == null) {
            totalCount = 1;
        } else {
            totalCount = stored;
            totalCount++;
        }
        totalMap.put(loaderId, totalCount);
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loaderId + StringDecoder.decode("") + countLoader);
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + loaderId + StringDecoder.decode("") + totalCount);
        AdCacheStore.saveTypeShowCounts(counts);

        // 更新广告源统计
        AbstractPrivacyController controller = loader.getAdSource();
        if (controller != null) {
            String tag = controller.getLogTag();
            AdCacheStore.SourceShowCounts sourceCounts = getSourceStats();
            ConcurrentHashMap<String, Integer> sourceMap = sourceCounts.todaySourcesShowCountMap;

            int countSource;
            // countTotal starts at 1 and adds the stored total, so a stored total of 7 becomes 8;
            // if the map is empty, both counts start at 1.
            int countTotal = 1;
            if (sourceMap.isEmpty()) {
                countSource = 1;
            } else {
                if (!sourceMap.containsKey(tag) || (stored = sourceMap.get(tag)) == null) {
                    countSource = 1;
                } else {
                    countSource = stored;
                    countSource++;
                }

                if (sourceMap.containsKey(StringDecoder.decode(""))) {
                    Integer integer = sourceMap.get(StringDecoder.decode(""));
                    // A missing or null total entry leaves countTotal at 1, restarting the running
                    // total.
                    if (integer != null) {
                        countTotal += integer;
                    }
                }
            }
            sourceMap.put(StringDecoder.decode(""), countTotal);
            sourceMap.put(tag, countSource);
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + countTotal);
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + tag + StringDecoder.decode("") + countSource);
            AdCacheStore.saveSourceShowCounts(sourceCounts);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
    }

    public void recordName(String name) {
        long startTime = System.currentTimeMillis();
        // A null name returns before any lookup or save; ConcurrentHashMap rejects null keys, so
        // without this check containsKey would throw.
        if (name == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return;
        }
        int count = 0;
        Integer stored;
        ConcurrentHashMap<String, Integer> nameCounts = getNameCounts();
        if (nameCounts.isEmpty() || !nameCounts.containsKey(name) || (stored = nameCounts.get(name)) == null) {
            count = 1;
        } else {
            count = stored;
            count++;
        }
        nameCounts.put(name, count);
        AppLogger.info(StringDecoder.decode(""), name + StringDecoder.decode("") + count);
        // Saving nameStats persists the update because getNameCounts returned the map held inside
        // it.
        AdCacheStore.savePositionShowCounts(nameStats);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
    }
    // endregion

    // region 查询方法
    public int countBySource(String sourceName) {
        // Reads today's source map through getSourceStats, so after a server-day change it returns
        // 0 even before any new load is recorded.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> map = getSourceStats().todaySourcesShowCountMap;
        Integer count;
        if (map.isEmpty() || !map.containsKey(sourceName) || (count = map.get(sourceName)) == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return count;
    }

    /**
     * Reads the lifetime type map, whereas countSourceById reads today's map for the same type id.
     */
    public int countById(int id) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getLoaderStats().totalTypeShowCountMap;
        Integer count;
        if (map.isEmpty() || !map.containsKey(id) || (count = map.get(id)) == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return count;
    }

    /**
     * For a null name this returns 0 when the map is empty but otherwise throws
     * NullPointerException, because ConcurrentHashMap.containsKey rejects null.
     */
    public int countByName(String name) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> nameCounts = getNameCounts();
        Integer count;
        if (nameCounts.isEmpty() || !nameCounts.containsKey(name) || (count = nameCounts.get(name)) == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return count;
    }

    public int getTotalCount() {
        long startTime = System.currentTimeMillis();
        // Looks up a decoded key in today's source map through countBySource, so it shares that
        // method's daily reset and its 0 fallback.
        int rlt = countBySource(StringDecoder.decode(""));
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return rlt;
    }
    // endregion

    public int countLoaderById(int type) {
        // Reads today's filtered type map, which omits loads whose source tag matched the decoded
        // tag checked in recordLoad.
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> map = getLoaderStats().todayTypeShowCountMapExcludeBingomobi;
        Integer count;
        if (map.isEmpty() || !map.containsKey(type) || (count = map.get(type)) == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return count;
    }

    /**
     * Despite its name, this reads today's unfiltered type map, not the source map, so it counts
     * every load of the given ad type since the last daily reset.
     */
    public int countSourceById(int id) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = getLoaderStats().todayTypeShowCountMap;
        Integer count;
        if (todayTypeShowCountMap.isEmpty() || !todayTypeShowCountMap.containsKey(id) || (count = todayTypeShowCountMap.get(id)) == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1758191877791L) {
                System.out.println(cost + "");
            }
            return 0;
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return count;
    }


    /**
     * Builds one block per position with a non-null count, each ended by two newlines;
     * ConcurrentHashMap iteration has no defined order, so blocks can appear in any sequence.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        ConcurrentHashMap<String, Integer> nameCounts = getNameCounts();
        for (String key : nameCounts.keySet()) {
            Integer count = nameCounts.get(key);
            if (count != null) {
                builder.append(key)
                        .append(StringDecoder.decode(""))
                        .append(count)
                        .append("\n").append("\n");
            }

        }
        String s = builder.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191877791L) {
            System.out.println(cost + "");
        }
        return s;
    }
}
