/*
 * Gathers cached ad loaders from four separate pools for one ad position and decides whether any
 * of them should replace the loader the caller already holds. Each pool is read only when its own
 * gate passes, and it is looked up by its own key taken from the AdPositionLoader. selectLoaders
 * and chooseBestLoader share one decision flow. The best pool candidate loses if its ECPM is below
 * the caller's loader, and on an exact ECPM tie it also loses unless getLoaderScore ranks it
 * higher. selectLoaders also returns a backup loader, chooseBestLoader returns the winner alone,
 * and getLoaderList returns every cached loader of the enabled pools, sorted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds no fields, so each call depends only on its arguments and on the singletons and static
 * pool accessors it queries at call time.
 */
public class AdLoaderSelector {

    /**
     * Wraps each non-null loader and adds it to the collection.
     */
    private static void addLoaders(Collection<LoaderEntry> output, AdLoader... loaders) {
        long startTs = System.currentTimeMillis();
        // A pool that returned no array passes null here, and addLoaders(tempSet,
        // defaultReportLoader) passes a one-element array whose element may be null, so both
        // levels are checked.
        if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    // When the output is a TreeSet, an entry that compares equal to one already
                    // present is not added, so the pool added first keeps its loader.
                    output.add(new LoaderEntry(loader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Picks the best cached loader from the four pools and compares its ECPM with the caller's loader.
     *
     * @param vAdPosId                ad position id
     * @param positionBean            supplies the pool keys and the log tag
     * @param defaultReportLoader     loader held by the caller, may be null
     * @param preReportLoaderUnverify passed on to the pools and used to skip the ECPM comparison
     * @param preReportLoaderExCash   when false, the chosen loader is marked as used
     * @return two slots: the chosen loader (or null) and a backup loader (or null)
     */
    public static AdLoader[] selectLoaders(String vAdPosId, AdPositionLoader positionBean, AdLoader defaultReportLoader,
                                           boolean preReportLoaderUnverify, boolean preReportLoaderExCash) {
        long startTs = System.currentTimeMillis();
        // -1 stands for "no caller loader" in the ECPM comparisons below, e.g. a pool pick at 0.5
        // beats it by the normal "not lower" path.
        double reportEcpm = defaultReportLoader != null ? defaultReportLoader.getEcpm() : -1;
        // May be null; every gate below receives it, and the Zw pool is skipped outright when it
        // is null.
        PositionConfigBean anyPositionConfig = AdCacheStore.getAnyPositionConfig(vAdPosId);
        // Each of the four pools is addressed by a different string from positionBean, so the same
        // call can hit different entries in each pool.
        String keyZw = positionBean.getSlotId();
        String keyAx = positionBean.getRetryCountString();
        String keyWw = positionBean.getCountText();
        String keyXw = positionBean.getPriorityText();
        String logTag = positionBean.getLogTag();
        AdLoader[] candidateLoaderAx = null;
        AdLoader[] candidateLoaderWw = null;
        AdLoader[] candidateLoaderZw = null;
        AdLoader[] candidateLoaderXw = null;

        // Each pool returns an array whose slot 0 is only logged here; every non-null slot of
        // every array is merged into tempSet later.
        if (AdPreloadManager.getInstance().isAdAllowed(vAdPosId, anyPositionConfig)) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderAx = LoaderPool.getSecondaryCacheRepository()
                    .getLoaders(keyAx, defaultReportLoader, preReportLoaderUnverify);
            if (candidateLoaderAx != null && candidateLoaderAx[0] != null) {
                AdLoader loader = candidateLoaderAx[0];
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }

        if (AdConfigManager.isSwitchOn()) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderWw = LoaderPool.getCacheRepository().getLoaders(keyWw, vAdPosId, positionBean.getSessionKey(),
                    defaultReportLoader, preReportLoaderUnverify);
            if (candidateLoaderWw != null && candidateLoaderWw[0] != null) {
                AdLoader loader = candidateLoaderWw[0];
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }


        // Unlike the other three gates, this one reads the position config directly, so a missing
        // config disables this pool.
        if (anyPositionConfig != null && anyPositionConfig.isEnableCache()) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderZw = LoaderPool.getLoaderRepository().getLoaderArray(keyZw,
                    defaultReportLoader, preReportLoaderUnverify);
            if (candidateLoaderZw != null && candidateLoaderZw[0] != null) {
                AdLoader loader = candidateLoaderZw[0];
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag,
                    StringDecoder.decode(""));
        }

        if (BottomAdPoolManager.getInstance().canLoadAd(vAdPosId, anyPositionConfig)) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderXw = LoaderPool.getPoolRepository().getLoaders(keyXw, defaultReportLoader,
                    preReportLoaderUnverify);
            if (candidateLoaderXw != null && candidateLoaderXw[0] != null) {
                AdLoader loader = candidateLoaderXw[0];
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + loader.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }

        // The winner is decided by LoaderEntry's own ordering, not by an explicit ECPM comparison
        // in this method.
        NavigableSet<LoaderEntry> tempSet = new TreeSet<>();

        // Insertion order Zw, Ax, Xw, Ww decides which pool's loader survives when two entries
        // compare equal in the TreeSet.
        addLoaders(tempSet, candidateLoaderZw);
        addLoaders(tempSet, candidateLoaderAx);
        addLoaders(tempSet, candidateLoaderXw);
        addLoaders(tempSet, candidateLoaderWw);

        LoaderEntry maxEntry = null;
        if (!tempSet.isEmpty()) {
            // The first entry in the set's ordering becomes the pool pick.
            maxEntry = tempSet.first();
        }
        AdLoader maxLoader = null;
        if (maxEntry != null) {
            maxLoader = maxEntry.loader;
        }

        // The caller's loader joins only after the pick is fixed, so it can become the backup but
        // never the pool pick.
        addLoaders(tempSet, defaultReportLoader);

        // Backup: first other entry that is not priced above the best one and not rejected by the status check
        AdLoader backupLoader = null;
        // Size over 1 means at least one entry besides the pick exists to serve as backup.
        if (maxEntry != null && tempSet.size() > 1) {
            for (LoaderEntry item : tempSet) {
                if (item == null || maxEntry.equals(item)) {
                    continue;
                }
                // && binds tighter than ||, so an item is skipped either when both loaders are
                // non-null and the item's ECPM exceeds the pick's, or whenever isBothEligible
                // returns true.
                if (maxEntry.loader != null && item.loader != null
                        && maxEntry.loader.getEcpm() < item.loader.getEcpm()
                        || AdLoaderManager2.isBothEligible(logTag, maxEntry.loader, item.loader)) {
                    continue;
                }
                backupLoader = item.loader;
                break;
            }
        }

        // Slot 0 is filled only on the path that accepts the pool pick; slot 1 carries the backup
        // and may be overwritten below.
        AdLoader[] resultLoaders = new AdLoader[2];
        resultLoaders[0] = null;
        resultLoaders[1] = backupLoader;

        // A null pick means no pool contributed a loader, so the backup loop did not run and both
        // slots are null.
        if (maxLoader == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return resultLoaders;
        }

        // A pool handed back the caller's own loader, so there is nothing to swap in; only the
        // backup is returned.
        if (maxLoader == defaultReportLoader) {
            AppLogger.debug(logTag,
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return resultLoaders;
        }

        double maxEcpm = maxLoader.getEcpm();
        AppLogger.debug(logTag,
                StringDecoder.decode("") + maxLoader.getPositionId()
                        + StringDecoder.decode("") + maxLoader.getSourceName() + StringDecoder.decode("") + maxEcpm);

        // When the caller's loader is unverified and expired, the price checks are skipped and the
        // pool pick is accepted whatever its ECPM.
        if (preReportLoaderUnverify && defaultReportLoader != null && AdLoadCache.isExpired(defaultReportLoader)) {

            AppLogger.debug(logTag,
                    StringDecoder.decode("") + maxEcpm);
        } else if (maxEcpm < reportEcpm) {

            // Example: caller ECPM 5.0 and pick 3.0 give slot 0 null, and the pick replaces the
            // earlier backup unless isBothEligible returns true for the two loaders.
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + maxEcpm + StringDecoder.decode("") + reportEcpm + StringDecoder.decode(""));
            if (!AdLoaderManager2.isBothEligible(logTag, defaultReportLoader, maxLoader)) {
                resultLoaders[1] = maxLoader;
            }
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return resultLoaders;
        } else if (maxEcpm == reportEcpm) {

            // Reached only on exact double equality; getLoaderScore breaks the tie, so even a tiny
            // price difference bypasses the scores.
            int maxScore = getLoaderScore(maxLoader);
            int reportScore = getLoaderScore(defaultReportLoader);

            // A null caller loader scores -1 and a non-null pick scores at least 6, so this
            // branch, which dereferences defaultReportLoader, is reached only when it is non-null.
            // Equal scores favour the caller.
            if (reportScore >= maxScore) {

                AppLogger.debug(logTag,
                        StringDecoder.decode("") + maxEcpm + StringDecoder.decode("") + maxLoader.getSourceName() + StringDecoder.decode("")
                                + defaultReportLoader.getSourceName() + StringDecoder.decode(""));
                if (!AdLoaderManager2.isBothEligible(logTag, defaultReportLoader, maxLoader)) {
                    resultLoaders[1] = maxLoader;
                }
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1758191877807L) {
                    System.out.println(elapsed + "");
                }
                return resultLoaders;
            }
        }

        // Only the accepted loader is marked, and only when preReportLoaderExCash is false; every
        // rejection path returns before this.
        if (!preReportLoaderExCash) {
            maxLoader.markUsed();
        }
        resultLoaders[0] = maxLoader;
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
        return resultLoaders;
    }

    /**
     * Tie-break score for loaders with equal ECPM; -1 for null.
     */
    private static int getLoaderScore(@Nullable AdLoader loader) {
        // Scores a non-null loader from 6 to 10, with non-fullscreen highest. The checks are tried
        // in order, so the first flag that matches sets the score.
        long startTs = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return -1;
        }
        boolean isPureAd = loader.isPureAd();
        boolean isSingleAd = loader.isSingleAd();
        boolean isReserveAd = loader.isReserveAd();
        boolean isFullScreen = loader.isFullScreen();
        // True only for a fullscreen loader with none of the three ad-type flags, which scores 9.
        boolean isRenderOnly = isFullScreen && !isPureAd && !isSingleAd && !isReserveAd;

        int score = 0;
        // Example: a fullscreen loader that is both pure and single scores 8, because the pure
        // check comes before the single check.
        if (!loader.isFullScreen()) {

            score = 10;
        } else if (isRenderOnly) {

            score = 9;
        } else if (isPureAd) {

            score = 8;
        } else if (isSingleAd) {

            score = 7;
        } else if (isReserveAd) {

            score = 6;
        }
        // With every flag checked, a non-null loader cannot keep the initial 0: fullscreen with no
        // flags hits the render-only branch.
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
        return score;
    }


    /**
     * Appends one AdSlotConfig per cached entry, in the set's iteration order; a null or empty set
     * adds nothing.
     */
    private static void addWrappers(List<AdSlotConfig> target, Set<CachedLoader> loadersZw) {
        long startTs = System.currentTimeMillis();
        if (loadersZw == null || loadersZw.size() == 0) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        Iterator<CachedLoader> it = loadersZw.iterator();
        CachedLoader timedLoader;
        while (it.hasNext()) {
            timedLoader = it.next();
            // Only the wrapped AdLoader is carried over; the rest of the CachedLoader entry is
            // dropped.
            AdSlotConfig newWrapper = new AdSlotConfig(timedLoader.loader);
            target.add(newWrapper);
        }
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Compare ECPM values and return the higher-priced loader.
     */
    private static AdLoader pickHigherPrice(AdLoader first, AdLoader second) {
        long startTs = System.currentTimeMillis();
        // Either argument may be null; the other one is returned, and two nulls give null.
        if (second == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return first;
        }
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return second;
        }
        // Uses >= so that on equal ECPM the first argument wins, which the nested call in
        // chooseBestLoader relies on for pool priority.
        if (first.getEcpm() >= second.getEcpm()) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return first;
        } else {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return second;
        }
    }

    /**
     * Runs chooseBestLoader with preReportLoaderExCash false, so any loader it returns has already
     * been marked used.
     */
    public static AdLoader chooseLoader(String vAdPosId, AdPositionLoader positionBean,
                                        AdLoader defaultReportLoader, boolean preReportLoaderUnverify) {
        long startTs = System.currentTimeMillis();
        AdLoader adLoader = chooseBestLoader(vAdPosId, positionBean, defaultReportLoader, preReportLoaderUnverify, false);
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
        return adLoader;
    }

    /**
     * Chooses the highest-priced loader from the four pools and compares it with the caller's loader.
     *
     * @param vAdPosId                ad position id
     * @param positionBean            supplies the pool keys and the log tag
     * @param defaultReportLoader     loader held by the caller, may be null
     * @param preReportLoaderUnverify passed on to the pools and used to skip the ECPM comparison
     * @param preReportLoaderExCash   when false, the chosen loader is marked as used
     * @return final selected loader, or null if none
     */
    public static AdLoader chooseBestLoader(String vAdPosId, AdPositionLoader positionBean, AdLoader defaultReportLoader,
                                            boolean preReportLoaderUnverify, boolean preReportLoaderExCash) {
        // Same gates, keys and price rules as selectLoaders, but each pool yields one loader,
        // pickHigherPrice replaces the TreeSet, and no backup is tracked.
        long startTs = System.currentTimeMillis();
        double reportEcpm = defaultReportLoader != null ? defaultReportLoader.getEcpm() : -1;

        PositionConfigBean anyPositionConfig = AdCacheStore.getAnyPositionConfig(vAdPosId);
        String keyZw = positionBean.getSlotId();
        String keyAx = positionBean.getRetryCountString();
        String keyWw = positionBean.getCountText();
        String keyXw = positionBean.getPriorityText();
        String logTag = positionBean.getLogTag();
        AdLoader candidateLoaderAx = null;
        AdLoader candidateLoaderWw = null;
        AdLoader candidateLoaderZw = null;
        AdLoader candidateLoaderXw = null;

        if (AdPreloadManager.getInstance().isAdAllowed(vAdPosId, anyPositionConfig)) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            // The extra true argument is passed to three of the four single-loader pool calls; the
            // Xw call takes only three arguments.
            candidateLoaderAx = LoaderPool.getSecondaryCacheRepository().getOrCreate(keyAx, defaultReportLoader,
                    preReportLoaderUnverify, true);
            if (candidateLoaderAx != null) {
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderAx.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderAx.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }

        if (AdConfigManager.isSwitchOn()) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderWw = LoaderPool.getCacheRepository().obtainLoader(keyWw, vAdPosId, positionBean.getSessionKey(),
                    defaultReportLoader, preReportLoaderUnverify, true);
            if (candidateLoaderWw != null) {
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderWw.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderWw.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }

        if (anyPositionConfig != null && anyPositionConfig.isEnableCache()) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);

            candidateLoaderZw = LoaderPool.getLoaderRepository().getLoader(keyZw,
                    defaultReportLoader, preReportLoaderUnverify, true);

            if (candidateLoaderZw != null) {
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderZw.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderZw.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag,
                    StringDecoder.decode(""));
        }

        if (BottomAdPoolManager.getInstance().canLoadAd(vAdPosId, anyPositionConfig)) {
            AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            candidateLoaderXw = LoaderPool.getPoolRepository().getLoader(keyXw, defaultReportLoader,
                    preReportLoaderUnverify);
            if (candidateLoaderXw != null) {
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderXw.getSourceName());
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + candidateLoaderXw.getEcpm());
            } else {
                AppLogger.debugAtLevel(logTag, StringDecoder.decode(""), 2);
            }
        } else {
            AppLogger.debug(logTag, StringDecoder.decode(""));
        }

        // Ties go to the outer argument, so the priority is Zw, then Ax, then Xw, then Ww.
        // Example: Zw 2.0, Ax 3.0, Xw 3.0 and Ww null give Xw, then Ax on the tie, and Ax beats
        // Zw.
        AdLoader topLoader = pickHigherPrice(candidateLoaderZw, pickHigherPrice(candidateLoaderAx, pickHigherPrice(candidateLoaderXw, candidateLoaderWw)));
        if (topLoader == null) {
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // Null here means "keep the caller's loader", the same result as when no pool had
        // anything.
        if (topLoader == defaultReportLoader) {
            AppLogger.debug(logTag,
                    StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        double maxEcpm = topLoader.getEcpm();
        AppLogger.debug(logTag,
                StringDecoder.decode("") + topLoader.getPositionId()
                        + StringDecoder.decode("") + topLoader.getSourceName() + StringDecoder.decode("") + maxEcpm);

        // Unverified and expired caller loader: skip every price check and accept topLoader.
        if (preReportLoaderUnverify && defaultReportLoader != null
                && AdLoadCache.isExpired(defaultReportLoader)) {
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + maxEcpm);
        } else if (maxEcpm < reportEcpm) {
            // Returns null rather than a backup, unlike the matching branch in selectLoaders.
            AppLogger.debug(logTag,
                    StringDecoder.decode("") + maxEcpm + StringDecoder.decode("") + reportEcpm + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTs;
            if (elapsed > 1758191877807L) {
                System.out.println(elapsed + "");
            }
            return null;
        } else if (maxEcpm == reportEcpm) {
            // Same tie-break as selectLoaders: the caller's loader keeps its place when its score
            // is equal or higher.
            int maxScore = getLoaderScore(topLoader);
            int reportScore = getLoaderScore(defaultReportLoader);
            if (reportScore >= maxScore) {
                AppLogger.debug(logTag,
                        StringDecoder.decode("") + maxEcpm + StringDecoder.decode("") + topLoader.getSourceName() + StringDecoder.decode("")
                                + defaultReportLoader.getSourceName() + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTs;
                if (elapsed > 1758191877807L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
        }

        // The mark happens only on the path that returns topLoader.
        if (!preReportLoaderExCash) {
            topLoader.markUsed();
        }

        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
        return topLoader;
    }


    /**
     * Collects the cached loaders of all enabled pools for the position, sorted.
     *
     * @param positionId current position id
     * @param preload    value used as the key for the ax, ww and xw pools
     */
    public static List<AdSlotConfig> getLoaderList(@NonNull String positionId, int preload) {
        long startTs = System.currentTimeMillis();
        // A null config leaves vAdPosId null, which makes the fallback lookup below run.
        PositionConfigBean anyPositionConfig = AdCacheStore.getAnyPositionConfig(positionId);
        String vAdPosId = null;
        if (anyPositionConfig != null) {
            vAdPosId = anyPositionConfig.getVAdPosId();
        }

        // Since vAdPosId can only be empty here when the config is null, a config whose own
        // virtual id is empty gets no fallback and keyZw falls back to positionId.
        if (anyPositionConfig == null && TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = AdPreloader.getInstance().getVAdPosId(positionId);
        }

        // The Zw pool is keyed by the virtual position id when one exists, otherwise by the raw
        // positionId.
        String keyZw = TextUtils.isEmpty(vAdPosId) ? positionId : vAdPosId;
        // The other three pools all share the preload number as text, e.g. preload 3 gives the key
        // "3".
        String keyWw = String.valueOf(preload);
        String keyAx = String.valueOf(preload);
        String keyXw = String.valueOf(preload);
        List<AdSlotConfig> loaderList = new ArrayList<>();

        // The gates use positionId, whereas selectLoaders and chooseBestLoader pass vAdPosId to
        // the same checks.
        boolean isAdAllowed = AdPreloadManager.getInstance().isAdAllowed(positionId, anyPositionConfig);
        boolean isOneySwitch = AdConfigManager.isSwitchOn();
        boolean enableCache = anyPositionConfig != null && anyPositionConfig.isEnableCache();
        boolean canLoadBottomAd = BottomAdPoolManager.getInstance().canLoadAd(positionId, anyPositionConfig);

        Set<CachedLoader> allLoadersZw = null;
        // Pools are appended in the order Zw, Ax, Xw, Ww; the stable sort at the end keeps this
        // order among entries that SlotComparator ranks equal.
        if (enableCache) {
            allLoadersZw = LoaderPool.getLoaderRepository().getLoaders(keyZw, true);
            addWrappers(loaderList, allLoadersZw);
        }

        Set<CachedLoader> allLoadersAx = null;
        if (isAdAllowed) {
            allLoadersAx = LoaderPool.getSecondaryCacheRepository().getEntries(keyAx, true);
            addWrappers(loaderList, allLoadersAx);
        }

        Set<CachedLoader> allLoadersXw = null;
        if (canLoadBottomAd) {
            allLoadersXw = LoaderPool.getPoolRepository().getEntries(keyXw, true);
            addWrappers(loaderList, allLoadersXw);
        }

        Set<CachedLoader> allLoadersWw = null;
        if (isOneySwitch) {
            allLoadersWw = LoaderPool.getCacheRepository().loadCacheItems(keyWw, true);
            // Filtering applies only to the Ww pool and only for whitelisted positions; other
            // positions get every Ww entry.
            if (allLoadersWw != null && AdConfigManager.getInstance().isWhiteListed(positionId)) {
                // Keep only loaders that belong to this position or its virtual position
                Iterator<CachedLoader> it = allLoadersWw.iterator();
                CachedLoader timedLoader;
                while (it.hasNext()) {
                    timedLoader = it.next();
                    AdLoader loader = timedLoader.loader;
                    // A loader is kept when its non-empty position id matches positionId or a
                    // non-empty vAdPosId; a loader with an empty position id is always removed.
                    boolean isCurrentPosIdSupported = (!TextUtils.isEmpty(loader.getPositionId())
                            && loader.getPositionId().equals(positionId)) ||
                            (!TextUtils.isEmpty(vAdPosId)
                                    && !TextUtils.isEmpty(loader.getPositionId())
                                    && loader.getPositionId().equals(vAdPosId));
                    if (!isCurrentPosIdSupported) {
                        // Removing through the iterator deletes from the returned set itself while
                        // it is being iterated.
                        it.remove();
                    }
                }
            }
            addWrappers(loaderList, allLoadersWw);
        }

        // The final order comes from SlotComparator; the list is new for each call, so the caller
        // may modify it.
        Collections.sort(loaderList, new SlotComparator());
        long elapsed = System.currentTimeMillis() - startTs;
        if (elapsed > 1758191877807L) {
            System.out.println(elapsed + "");
        }
        return loaderList;
    }
}
