/*
 * Keeps cached ad loaders grouped by title on top of the inherited LoaderPool. Nearly every public
 * method passes its arguments to one pool method and times the call. The main logic is in
 * filterByPrice. It takes a title's loader set from an AdComponent and drops expired loaders.
 * Loaded loaders whose eCPM meets the configured tier price move into the shared cache repository
 * under their ad type. It then preloads that cache set and passes the result to mergeLoaders.
 * Lookups build an AdCarrier request with the cached flag set and give it to selectLoader or
 * fetchLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class AdLoaderManager extends LoaderPool implements LoaderRepository
{
    public AdLoaderManager()
    {
        super();
        // Adds the result of StringDecoder.decode to the log tag inherited from LoaderPool; every
        // log call in this class uses this.logTag.
        this.logTag += StringDecoder.decode("");
    }

    /**
     * Builds an AdCarrier request with the cached flag always true. The loader argument becomes
     * the request's loader, current becomes its active flag and newReq its debug flag.
     * selectLoader then chooses the result.
     */
    @Override
    public AdLoader getLoader(String title, @Nullable AdLoader loader, boolean current, boolean newReq)
    {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selected = selectLoader(AdCarrier.Builder.of(title)
            .withCached(true)
            .withLoader(loader)
            .withActive(current)
            .withDebug(newReq)
            .build());
        // Elapsed wall-clock milliseconds for the call. It is printed to standard output only when
        // it exceeds the fixed bound. The same timing block wraps each method in this class.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return selected;
    }

    /**
     * 按梯度价格筛选广告
     */
    @Override
    public void filterByPrice(String title, AdComponent executeRanking)
    {
        long currentTimeMillis = System.currentTimeMillis();
        // The set comes from executeRanking, not from this pool. A null set and an empty set are
        // treated alike: both are only logged, and mergeLoaders is not reached.
        Set<CachedLoader> execute = executeRanking.getLoaderSet(title);
        // EXCEPTION: 集合为空，不做执行
        if (execute == null || execute.isEmpty())
        {
            AppLogger.infoAtLevel(this.logTag, StringDecoder.decode("") + title + StringDecoder.decode(""), 2);
        } else {
            // Collects both expired loaders and loaders moved to the cache. It stays empty when
            // the switch is off or no eCPM is configured, so mergeLoaders then receives an empty
            // removal set.
            Set<CachedLoader> removal = new HashSet<>();
            if (AdConfigManager.isSwitchOn())
            {
                Double ecpm = AdConfigManager.getEcpmValue();
                // EXCEPTION: 梯度价格为空，不做执行
                if (ecpm == null) {
                    AppLogger.debug(this.logTag, StringDecoder.decode(""));
                }else{
                    double threshold = ecpm; //梯度价格
                    // The log is skipped when the threshold is zero or below, but the loop still
                    // runs. With a threshold of 0, every loaded loader whose eCPM is at least 0 is
                    // moved.
                    if (threshold > 0) AppLogger.debug(this.logTag, StringDecoder.decode("")+threshold);
                    // Each loader that is not expired overwrites id, so after the loop it holds
                    // the ad type of the last one visited. If every loader was expired, id stays
                    // -1.
                    int id = -1; // 默认的队列
                    for (CachedLoader obj : execute)
                    {
                        AdLoader loader = obj.loader;
                        // Expired loaders are marked for removal before any price check, whether
                        // or not they loaded.
                        if (loader.isExpired()) {
                            removal.add(obj);
                            continue;
                        }
                        id = loader.getAdType();

                        // Example with threshold 5.0: a loaded loader at eCPM 6.2 is added to the
                        // cache repository under its ad type as a string, such as "3", and marked
                        // for removal. A loaded loader at 4.8 stays in the set. A loader that has
                        // not loaded stays and is only logged.
                        if (loader.loadSucceeded && loader.getEcpm()>= threshold) {
                            if (threshold > 0) AppLogger.debug(this.logTag, loader.getSourceName()+StringDecoder.decode("")+loader.getEcpm()+StringDecoder.decode("")+threshold);
                            LoaderPool.getCacheRepository().addLoader(String.valueOf(id),obj.loader);
                            removal.add(obj);
                            // 广告对象未加载成功
                        } else if (!loader.loadSucceeded) {
                            AppLogger.debug(this.logTag, StringDecoder.decode("")+loader.getPlatform()+StringDecoder.decode("")+loader.getSourceName()+StringDecoder.decode(""));
                        }
                    }
                    if (!removal.isEmpty()) {
                        // removeAll returns false when the set did not change. In that case the
                        // entries are removed again one at a time before the preload.
                        if (!execute.removeAll(removal)) {
                            for (CachedLoader r : removal) {
                                execute.remove(r);
                            }
                        }
                        // Preloads the cache repository's set stored under String.valueOf(id),
                        // which is the type of the last loader visited, passing true as the second
                        // argument.
                        AdLoaderManager2.preload(LoaderPool.getCacheRepository().getLoaderSet(String.valueOf(id)), true);
                    }

                    // Logs how many loaders remain in the set after removal.
                    AppLogger.debugAtLevel(this.logTag, StringDecoder.decode("")+execute.size()+StringDecoder.decode(""), 2);
                }
            }else{
                // 开关为关闭
                AppLogger.debug(this.logTag, StringDecoder.decode(""));
            }

            // 更新容器
            mergeLoaders(title, execute, removal);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only calls removeLoader2 with the title and loader; nothing is inserted here.
     */
    @Override
    public void updateLoader(String title, AdLoader loader)
    {
        long currentTimeMillis = System.currentTimeMillis();
        removeLoader2(title, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the inherited filterSet result unchanged; the override adds only timing.
     */
    @Override
    public ConcurrentSkipListSet<CachedLoader> filterSet(ConcurrentSkipListSet<CachedLoader> set) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentSkipListSet<CachedLoader> result = super.filterSet(set);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public Set<CachedLoader> getLoaderSet(String title){
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedLoader> set = getSet(title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return set;
    }

    /**
     * Calls the inherited two-argument getLoaderSet, not the one-argument override above.
     */
    @Override
    public Set<CachedLoader> getLoaders(String title, boolean needAttr)
    {
        long currentTimeMillis = System.currentTimeMillis();
        Set<CachedLoader> set = getLoaderSet(title, needAttr);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return set;
    }

    /**
     * Unlike getLoader, this request sets title and tag to null and always sets the debug flag.
     * fetchLoaders then returns an array instead of one loader.
     */
    @Override
    public AdLoader[] getLoaderArray(String title, @Nullable AdLoader loader, boolean current) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loaders = fetchLoaders(AdCarrier.Builder.of(title).withCached(true).withTitle(null).withTag(null).withLoader(loader).withActive(current).withDebug(true).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return loaders;
    }

    /**
     * Clears the whole set held for the title through clearSet.
     */
    @Override
    public void removeLoaders(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        clearSet(title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shorthand for the four-argument getLoader with no preferred loader and both flags false, so
     * the call is timed twice: once here and once inside.
     */
    @Override
    public AdLoader getLoader(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = getLoader(title, null, false, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    /**
     * Passes the title, tag and type straight to the inherited pollLoader.
     */
    @Override
    public AdLoader getLoaderWithPlatform(String title, String tag, int type) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = pollLoader(title, tag, type);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    /**
     * Sends selectLoader the same request as getLoader(title, null, false, newReq): cached true,
     * no loader, active false, debug newReq.
     */
    @Override
    public AdLoader createLoader(String title, boolean newReq){
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = selectLoader(AdCarrier.Builder.of(title).withCached(true).withLoader(null).withActive(false).withDebug(newReq).build());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    @Override
    public Collection<? extends SortedSet<CachedLoader>> getAllLoaders(){
        long currentTimeMillis = System.currentTimeMillis();
        // getAllSets is returned through a raw Collection, so the element type is not checked at
        // compile time.
        Collection collection = getAllSets();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return collection;
    }

    @Override
    public boolean hasLoader(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports the inherited isLoaderReady result for the title.
        boolean ready = isLoaderReady(title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
        return ready;
    }

    /**
     * addLoader calls putLoader, and putLoader calls addLoader5, so both entry points end in the
     * same insertion and each level is timed.
     */
    @Override
    public void addLoader(String title, AdLoader loader){
        long currentTimeMillis = System.currentTimeMillis();
        putLoader(title, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void putLoader(String title, AdLoader loader){
        long currentTimeMillis = System.currentTimeMillis();
        addLoader5(title, loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191877815L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Uses the given tag as it is; unlike the no-argument constructor, it adds no decoded suffix.
     */
    public AdLoaderManager(String logTag)
    {
        super(logTag);
    }

    /**
     * Same as the one-argument constructor, then stores sharedMode in the inherited closed field.
     */
    public AdLoaderManager(String logTag, boolean sharedMode)
    {
        super(logTag);
        this.closed = sharedMode;
    }

}
