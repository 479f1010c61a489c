/*
 * Runs one level of an ad waterfall. Each level starts its chain of ad loaders, either one by one
 * through main-thread posts or all in a single loop, and routes every loader result through
 * onAdResult. A successful result is shown at once, held for a later pick, or kept as the
 * highest-eCPM candidate, depending on the shared bidConfig, the reportEnabled and fallbackUsed
 * flags, and whether the head chain is ready. A delayed tryLoad retry on mainHandler2 acts as a
 * timeout, and every path that accepts a loader cancels it. When a level has nothing to show,
 * loadAd hands control to the parent's onSourceReady, or at the root shows whatever is present.
 * When observers are attached, several steps publish an AdEvent instead of acting locally.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdWaterfall extends AdLayer {
    /**
     * Holds the primary and secondary loaders. buildLoaderChain fills it from the finished head
     * chain, and onSourceReady resets the secondary to head. getLoaderState may return a parent's
     * holder instead of this one.
     */
    public final AdLoaderHolder loaderState = new AdLoaderHolder();
    /**
     * The best successful loader seen but not yet shown. A later success replaces it only when it
     * has a strictly higher eCPM, and tryNextLoader shows it once the head chain is ready up to
     * it.
     */
    public AdLoader currentLoader;
    /**
     * Stays null until the first addObserver call, so hasObservers must check for null before
     * counting observers.
     */
    public AdObservable observable;
    /**
     * Used in this class only for the delayed tryLoad from scheduleRetry. Each
     * removeCallbacksAndMessages(null) on it cancels that pending timeout, while posts on the
     * inherited mainHandler are left alone.
     */
    public final Handler mainHandler2 = new Handler(Looper.getMainLooper());
    /**
     * Becomes true once this level has shown a loader through the head-ready path, tryNextLoader
     * or loadAd at the root. After that, onAdResult and tryNextLoader stop showing new results
     * immediately.
     */
    public boolean fallbackUsed;
    /**
     * A value of -1 means no chain has finished starting yet. It is set to the eCPM of the last
     * loader in the chain, and loadAd forwards it to observers only when it is zero or more.
     */
    public double bestPrice = -1;
    public volatile boolean cancelled = false;

    public AdWaterfall(AdContext context) {
        super(context);
    }

    /**
     * Tries pollCachedLoader first, then asks the parent level with the same flag, and returns
     * null only at the root when nothing is cached.
     */
    @Override
    public AdLoader fetchLoader(boolean z) {
        long start = System.currentTimeMillis();
        AdLoader cached = pollCachedLoader(z);
        if (cached != null) {
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return cached;
        }
        AdLayer parent = this.parent;
        if (parent != null) {
            AdLoader loader = parent.fetchLoader(z);
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return loader;
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
        return null;
    }

    /**
     * True when a bid code is set and does not exceed this level's position. For example, code 3
     * at position 5 gives true, code 6 at position 5 gives false, and code 0 always gives false.
     * onSourceReady schedules the timeout only when this is false.
     */
    private boolean hasLoaderWithinLimit() {
        long start = System.currentTimeMillis();
        boolean flag = bidConfig.getCode() > 0 && bidConfig.getCode() <= this.position;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
        return flag;
    }

    /**
     * Runs through TaskExecutor2 after showAd. It calls takeLoader again, once for the manager log
     * and once for the tag name, and passes the possibly-null loader to refreshLoader before
     * notifying the listener.
     */
    private void notifyLoaded() {
        long start = System.currentTimeMillis();
        if (this.manager != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                this.manager.appendLog(StringDecoder.decode("") + loader.getAdSource().getLogTag());
                this.manager.appendLog(StringDecoder.decode("") + this.position);
                this.manager.appendLog(StringDecoder.decode("") + loader.getEcpm());
                this.manager.appendLog(StringDecoder.decode("") + this.manager.isReady());
                this.manager.appendLog(StringDecoder.decode("") + loader.logTag);
            }
        }
        AdLoader loader = takeLoader();
        String name = "";
        if (loader != null) {
            name = loader.logTag;
        }
        AppLogger.info(this.logKey
                , this.logPrefix + StringDecoder.decode("") + name + StringDecoder.decode(""));
        refreshLoader(loader);
        AdListener listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Runs when the scheduleRetry timeout fires. reportEnabled is set first, so any result that
     * arrives afterwards goes to holdLoader instead of the showing branches. changed is cleared so
     * that the last step can tell whether anything was shown.
     */
    private void tryLoad() {
        long start = System.currentTimeMillis();
        this.reportEnabled = true;
        this.changed = false;
        AdLoader selectedLoader = findLoader(this.sourceName, 0);
        // The manager's fallback loader takes the place of the findLoader result only when its
        // position id equals this slot.
        AdLoader fallbackLoader = this.manager.getFallbackLoader();
        if (fallbackLoader != null && fallbackLoader.getPositionId().equals(this.slotId)) {
            AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode(""), this.enabled);
            selectedLoader = fallbackLoader;
        }
        if (selectedLoader != null) {
            AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode("") + selectedLoader.logTag, this.enabled);
            appendLoader(selectedLoader);
            this.changed = true;
            showAd(selectedLoader);
            AppLogger.debug(this.logKey, this.logPrefix + StringDecoder.decode(""));
            // After showing, onSourceFailed decides whether the manager should handle the slot
            // result now.
            onSourceFailed();
        } else {
            AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode(""), this.enabled);
            // Only the root level searches other levels. It walks from the manager's loader chain
            // upward through getParent and takes the best pending loader from the first level
            // where pickBest returns one.
            if (this.parent == null) {
                for (AdLayer current = getManager().getLoaderChain(); current != null; current = current.getParent()) {
                    if (current.pending.size() > 0) {
                        AdLoader fallback = pickBest(current.pending);
                        if (fallback != null) {
                            AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode("") + fallback.logTag, this.enabled);
                            appendLoader(fallback);
                            this.changed = true;
                            this.pending.clear();
                            showAd(fallback);
                            break;
                        }
                    }
                }
                AppLogger.debug(this.logKey, this.logPrefix + StringDecoder.decode(""));
                // This runs whether or not the search found a loader, so the manager is still
                // consulted when the whole waterfall is empty.
                onSourceFailed();
            }
        }
        // Keeps loading when nothing was shown, or when fewer bids than sortOrder were counted.
        // For example, changed true with count 1 and sortOrder 2 still calls loadAd.
        if (!this.changed || bidConfig.getCount() < this.sortOrder) {
            loadAd();
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }

    }

    /**
     * Posted by startLoading when takeLoader returns no loader. It appends to the manager log and
     * reports the failure to the listener.
     */
    private void notifyFailed() {
        long start = System.currentTimeMillis();
        AdPositionLoader positionLoader = this.manager;
        if (positionLoader != null) {
            positionLoader.appendLog(StringDecoder.decode(""));
        }
        AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
        AdListener listener = callback;
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(""));
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Posted by onSourceReady in async mode. It starts the chain at head, and showLoader then
     * posts each following loader in turn.
     */
    private void showHeadLoader() {
        long start = System.currentTimeMillis();
        showLoader(this.head);
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Posted by startLoading with the loader it already took, so the loader is not looked up a
     * second time.
     */
    private void notifyLoadedAd(AdLoader position) {
        long start  = System.currentTimeMillis();
        AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + position.logTag + StringDecoder.decode(""));
        AdListener listener = this.callback;
        if (listener != null) {
            listener.onAdLoaded();
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Target of showLoader's posts. Each next loader therefore starts in its own main-thread
     * message instead of by recursion.
     */
    private void dispatchLoader(AdLoader position) {
        long start = System.currentTimeMillis();
        showLoader(position);
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    // Starts the given loader and, unless released, the rest of its chain one by one on the main handler.
    private void showLoader(AdLoader position) {
        long start = System.currentTimeMillis();
        AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + position.getPositionId() + StringDecoder.decode("") + position.logTag + StringDecoder.decode("") + position.getAdSource().getLogTag() + StringDecoder.decode(""));
        this.log.append(StringDecoder.decode("")).append(getPosition()).append(StringDecoder.decode(""));
        position.load();
        getManager().incrementStatCount(this.slotId);
        AdLoader next = position.getNext();
        // When the chain ends, its last loader's eCPM becomes bestPrice. If the level is released
        // while loaders remain, the chain stops and bestPrice is left as it was.
        if (next == null || this.released) {
            if (next == null) {
                bestPrice = position.getEcpm();
            }
        } else {
            mainHandler.post(() -> dispatchLoader(next));
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Handles one loader result. The checks run in a fixed order, and each branch decides whether
     * the loader is shown now, held, or kept as a candidate.
     */
    public void onAdResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        // An empty level records only a fresh successful load, meaning one that succeeded and was
        // not cached. It never shows anything or continues the waterfall.
        if (isEmpty()) {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
            if (loader.loadSucceeded && !loader.isCached()) {
                dropLoader(loader);
                recordLoader(this.sourceName, loader);
                if (isManagerReady()) {
                    this.manager.reportAdEvent(this.sourceName);
                }
            }
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return;
        }
        // Runs before the branches below so that loaderState reflects this result for the report.
        buildLoaderChain();
        this.log.append(StringDecoder.decode(""));
        this.log.append(loader.logTag);
        this.log.append(StringDecoder.decode(""));
        this.log.append(loader.getEcpm());
        this.log.append(StringDecoder.decode(""));
        if (loader.loadSucceeded) {
            // Every success is added and counted in bidConfig before a branch is chosen.
            // handleLoaderResult compares that count with sortOrder.
            addLoader(loader);
            bidConfig.increment();
            // After tryLoad has run, successes are only held for a later pick, and
            // handleLoaderResult is skipped.
            if (reportEnabled) {
                holdLoader(loader);
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877754L) {
                    System.out.println(delta + "");
                }
                return;
            } else if (hasAlternativeLoader()) {
                if (this.sortOrder > 1) {
                    AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + this.sortOrder + StringDecoder.decode("") + bidConfig.getCount());
                }
                this.mainHandler2.removeCallbacksAndMessages(null);
                this.changed = true;
                dropLoader(loader);
                recordLoader(this.sourceName, loader);
                appendLoader(loader);
                this.currentLoader = loader;
                if (isManagerReady()) {
                    this.manager.reportAdEvent(this.sourceName);
                }
            } else if (this.fallbackUsed || !isHeadReadyUpTo(loader)) {
                AdLoader previousLoader = this.currentLoader;
                if (previousLoader == null || isHigherPrice(loader, previousLoader)) {
                    this.currentLoader = loader;
                }
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.logTag);
                this.log.append(StringDecoder.decode(""));
                dropLoader(loader);
                recordLoader(this.sourceName, loader);
            } else {
                this.mainHandler2.removeCallbacksAndMessages(null);
                this.changed = true;
                this.log.append(StringDecoder.decode(""));
                dropLoader(loader);
                recordLoader(this.sourceName, loader);
                appendLoader(loader);
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.logTag);
                this.currentLoader = loader;
                showAd(loader);
                this.fallbackUsed = true;
                bidConfig.setCode(this.position);
            }
            handleLoaderResult(loader);
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return;
        } else {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.logTag);
            if (this.sortOrder > 1) {
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + this.sortOrder + StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + bidConfig.getCount());
            }
            // Once tryLoad has run, failures are ignored. Before that, tryNextLoader decides
            // whether a held candidate can now be shown.
            if (reportEnabled) {
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877754L) {
                    System.out.println(delta + "");
                }
                return;
            } else {
                tryNextLoader(loader);
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877754L) {
                    System.out.println(delta + "");
                }

            }
            return;
        }

    }

    /**
     * When this is true, showAd, startLoading, loadAd and onSourceFailed publish an AdEvent
     * instead of acting on their own.
     */
    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        boolean flag = this.observable != null && this.observable.countObservers() > 0;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
        return flag;
    }

    /**
     * An empty hook that tryNextLoader calls just before clearLoaders.
     */
    public void onFinished() {
        long start = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Routes the loader through onAdResult first. Unless tryLoad has run, it then either tells
     * observers (when there is no head chain) or calls onSourceFailed.
     */
    @Override
    public void onLoaderAttached(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger.infoAtLevel(this.logKey, this.logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getEcpm(), 2);
        this.log.append(StringDecoder.decode("")).append(loader.getPriority()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(loader.logTag).append(StringDecoder.decode("")).append(loader.getEcpm()).append(StringDecoder.decode(""));
        onAdResult(loader);
        if (!this.reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    this.observable.notifyObservers(event);
                }
            } else {
                onSourceFailed();
            }
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    /**
     * With observers attached, only an event carrying this level as its source is published.
     * Otherwise the taken loader is marked used and presented, and the listener callback is posted
     * so that it runs after this method returns.
     */
    public void showAd(AdLoader position) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (this.sortOrder > 1) {
                AppLogger.debug(this.logKey, this.logPrefix + StringDecoder.decode("") + this.sortOrder + StringDecoder.decode("") + bidConfig.getCount());
            }
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.source = this;
            this.observable.notifyObservers(event);
        } else {
            AdLoader loader = takeLoader();
            if (loader != null) {
                loader.markUsed();
            }
            tryPresent(loader);
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
            TaskExecutor2.post(() -> notifyLoaded());
            AdPositionLoader positionLoader = this.manager;
            if (positionLoader != null) {
                positionLoader.reportAdEvent(this.sourceName);
            }
        }
        onIdle();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns the same holder that getLoaderState picks.
     */
    @Override
    public AdLoaderHolder getReport() {
        long start = System.currentTimeMillis();
        AdLoaderHolder state = getLoaderState();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
        return state;
    }

    // Prefers the parent waterfall's state once it holds a primary loader.
    public AdLoaderHolder getLoaderState() {
        long start = System.currentTimeMillis();
        // Each ancestor applies the same rule, so the outermost AdWaterfall ancestor whose holder
        // has a primary loader wins. For example, if the root has a primary and the middle level
        // does not, the root's holder is returned. A parent that is not an AdWaterfall stops the
        // climb.
        if (this.parent != null && (this.parent instanceof AdWaterfall)) {
            AdWaterfall parentWaterfall = (AdWaterfall) this.parent;
            AdLoaderHolder parentState = parentWaterfall.getLoaderState();
            if (parentState.primaryLoader != null) {
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877755L) {
                    System.out.println(delta + "");
                }
                return parentState;
            }
        }
        AdLoaderHolder state = this.loaderState;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
        return state;
    }

    /**
     * Called when this level is finished or needs more bids. It first passes bestPrice to
     * observers, if that price is set.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        if (hasObservers() && bestPrice >= 0) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            event.weight = bestPrice;
            observable.notifyObservers(event);
        }
        // A child level clears its log and hands over to the parent's onSourceReady, which starts
        // the parent's own chain.
        if (this.parent != null) {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
            this.log.setLength(0);
            this.parent.onSourceReady();
        } else {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
            // The root level presents whatever is available. fallbackUsed then keeps later
            // successes from being shown over it.
            startLoading();
            this.fallbackUsed = true;
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * True when a bid code is set and belongs to a different position. For example, code 2 at
     * position 3 gives true, code 2 at position 2 gives false, and code 0 gives false.
     */
    public boolean hasAlternativeLoader() {
        long start = System.currentTimeMillis();
        boolean flag = this.bidConfig.getCode() > 0 && this.bidConfig.getCode() != this.position;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
        return flag;
    }

    /**
     * An empty hook, called at the end of showAd and startLoading on both of their paths.
     */
    public void onIdle() {
        long start = System.currentTimeMillis();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Follows the same steps as onLoaderAttached and differs only in the log line it writes.
     */
    @Override
    public void onLoaderStarted(AdLoader position) {
        long start = System.currentTimeMillis();
        AppLogger.infoAtLevel(this.logKey, this.logPrefix + StringDecoder.decode("") + position.getPositionId() + StringDecoder.decode("") + position.logTag + StringDecoder.decode(""), 2);
        this.log.append(StringDecoder.decode("")).append(position.getPriority()).append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(position.logTag).append(StringDecoder.decode("")).append(position.getEcpm()).append(StringDecoder.decode(""));
        onAdResult(position);
        if (!reportEnabled) {
            if (this.head == null) {
                if (hasObservers()) {
                    AdEvent event = new AdEvent(StringDecoder.decode(""));
                    observable.notifyObservers(event);
                }
            } else {
                onSourceFailed();
            }
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Acts as the level's timeout. If no loader is accepted within timeoutMillis, tryLoad runs.
     * Accepting a loader in onAdResult or tryNextLoader, or calling release, removes the pending
     * post.
     */
    public void scheduleRetry() {
        long start = System.currentTimeMillis();
        this.mainHandler2.postDelayed(() -> tryLoad(), this.timeoutMillis);
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Used at the root level by loadAd. Without observers, it takes a loader, posts either a
     * loaded or a failed callback, and reports the event either way.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            this.observable.notifyObservers(event);
        } else {
            // changed becomes true when tryPresent succeeds, even if takeLoader then finds
            // nothing.
            if (tryPresent(null)) {
                this.changed = true;
            }
            AdLoader loader = takeLoader();
            if (loader != null) {
                this.requested = true;
                this.changed = true;
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
                TaskExecutor2.post(() -> notifyLoadedAd(loader));
            } else {
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
                TaskExecutor2.post(() -> notifyFailed());
            }
            AdPositionLoader positionLoader = this.manager;
            if (positionLoader != null) {
                positionLoader.reportAdEvent(this.sourceName);
            }
        }
        onIdle();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Returns the live buffer itself, so callers see later appends. loadAd empties it when it
     * hands over to the parent.
     */
    public StringBuffer getLog() {
        long start = System.currentTimeMillis();
        StringBuffer buffer = this.log;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
        return buffer;
    }

    /**
     * Called after a failed result. The failure may leave the chain ready up to the held
     * candidate, and in that case the candidate is shown now and the bid code is stamped.
     */
    public void tryNextLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (this.currentLoader != null && !this.fallbackUsed && isHeadReadyUpTo(this.currentLoader)) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.changed = true;
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + this.currentLoader.getPositionId() + StringDecoder.decode("") + this.currentLoader.logTag + StringDecoder.decode("") + this.currentLoader.logTag);
            appendLoader(this.currentLoader);
            showAd(this.currentLoader);
            this.fallbackUsed = true;
            this.bidConfig.setCode(this.position);
            handleLoaderResult(loader);
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return;

        }
        // Every loader has finished and none succeeded. The timeout is cancelled and the loaders
        // are cleared, and unless tryLoad has already run, loadAd moves the waterfall on.
        if (allLoadersReady() && this.currentLoader == null) {
            this.mainHandler2.removeCallbacksAndMessages(null);
            this.changed = false;
            onFinished();
            clearLoaders(true);
            if (!this.reportEnabled) {
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode(""));
                loadAd();
            }
        }
        // Runs on both non-returning paths, including when neither condition above was met.
        refillIfEmpty();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }

    }

    /**
     * Only looks for a loader when changed is set. A head chain is asked through findShowable.
     * Without a head, null is returned unless z allows a peeked loader.
     */
    public AdLoader pollCachedLoader(boolean z) {
        long start = System.currentTimeMillis();
        if (this.changed) {
            if (this.head != null) {
                AdLoader position = this.head.findShowable();
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877754L) {
                    System.out.println(delta + "");
                }
                return position;
            } else if (!z) {
                long delta = System.currentTimeMillis() - start;
                if(delta > 1758191877754L) {
                    System.out.println(delta + "");
                }
                return null;
            } else {
                AdLoader candidate = peekLoader(false);
                if (candidate != null) {
                    AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + candidate.logTag);
                    this.changed = true;
                    appendLoader(candidate);
                    // After appending the peeked loader, the lookup runs again with z still true
                    // to fetch it.
                    AdLoader loader = pollCachedLoader(true);
                    long delta = System.currentTimeMillis() - start;
                    if(delta > 1758191877754L) {
                        System.out.println(delta + "");
                    }
                    return loader;
                }
            }
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
        return null;
    }

    /**
     * Compares eCPM strictly, so a tie returns false and keeps the earlier loader.
     */
    public boolean isHigherPrice(AdLoader loader1, AdLoader loader2) {
        long start = System.currentTimeMillis();
        boolean flag = loader1.getEcpm() > loader2.getEcpm();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
        return flag;
    }

    // Picks the primary loader from the head chain and the loader that follows it.
    public void buildLoaderChain() {
        long start = System.currentTimeMillis();
        AdLoader current = this.head;
        // Walks finished loaders from head and stops at the first unfinished one. The first
        // finished loader becomes primary, and a later one replaces it only if the primary did not
        // succeed and the later one has not failed. For example, with A finished and failed, B
        // finished and succeeded, and C unfinished, the primary goes A, then B, and the walk stops
        // at C.
        while (current != null && current.loadFinished) {
            if (loaderState.primaryLoader != null) {
                if (!loaderState.primaryLoader.loadSucceeded && !current.isFailed()) {
                    loaderState.primaryLoader = current;
                }
            } else {
                loaderState.primaryLoader = current;
            }
            current = current.getNext();
        }
        // The secondary loader is currentLoader if there is one, otherwise the loader after the
        // primary, otherwise the parent's head.
        if (loaderState.primaryLoader != null) {
            if (this.currentLoader != null) {
                loaderState.secondaryLoader = this.currentLoader;
            } else {
                AdLoader primaryLoader = loaderState.primaryLoader;
                AdLoader nextLoader = primaryLoader.getNext();
                if (nextLoader != null) {
                    loaderState.secondaryLoader = nextLoader;
                } else if (this.parent != null && this.parent.head != null) {
                    loaderState.secondaryLoader = this.parent.head;
                }
            }
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }


    /**
     * Creates the observable on first use. After this, hasObservers returns true and the
     * observer-event paths take over.
     */
    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        if (this.observable == null) {
            this.observable = new AdObservable();
        }
        this.observable.addObserver(observer);
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    @Override
    public void release() {
        long start = System.currentTimeMillis();
        mainHandler2.removeCallbacksAndMessages(null);
        if (this.observable != null) {
            this.observable.deleteObservers();
        }
        super.release();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877755L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Reached from a child's loadAd or directly. pending is cleared first so that holdLoader
     * starts collecting afresh for this run.
     */
    @Override
    public void onSourceReady() {
        long start = System.currentTimeMillis();
        this.pending.clear();
        // An empty level passes straight on through loadAd and schedules no timeout.
        if (isEmpty()) {
            loadAd();
            long delta = System.currentTimeMillis() - start;
            if(delta > 1758191877754L) {
                System.out.println(delta + "");
            }
            return;
        } else if (SdkFacade.getConfig().isAsyncLoad()) {
            mainHandler.post(() -> showHeadLoader());
        } else {
            // In sync mode every loader starts in this one loop, without checking released, and
            // bestPrice comes from the last loader.
            AdLoader position = this.head;
            while (position != null) {
                AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + position.getPositionId() + StringDecoder.decode("") + position.logTag + StringDecoder.decode("") + position.getAdSource().getLogTag() + StringDecoder.decode(""));
                this.log.append(StringDecoder.decode("")).append(getPosition()).append(StringDecoder.decode(""));
                position.load();
                getManager().incrementStatCount(this.slotId);
                AdLoader next = position.getNext();
                if (next == null) {
                    this.bestPrice = position.getEcpm();
                }
                position = next;
            }
        }
        // The timeout is scheduled only when the bid code does not already place a loader at or
        // before this position.
        if (!hasLoaderWithinLimit()) {
            scheduleRetry();
        }
        loaderState.secondaryLoader = this.head;
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }
    }

    /**
     * Decides whether the manager should handle this slot's result. With observers, only an event
     * is published. All loaders being ready, or a valid chain where nothing changed, reports only
     * at the root. After tryLoad, a taken loader reports at any level, and otherwise only the root
     * reports. Finally, a valid chain reports at any level, and if none of these hold nothing
     * happens.
     */
    @Override
    public  void onSourceFailed() {
        long startTime = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent event = new AdEvent(StringDecoder.decode(""));
            observable.notifyObservers(event);
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1758191877755L) {
                System.out.println(costTime + "");
            }
            return;
        }

        if (allLoadersReady()) {
            if (parent == null) {
                getManager().handleAdResult(slotId);
            }
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1758191877755L) {
                System.out.println(costTime + "");
            }
            return;
        }
        if (isChainValid() && !changed) {
            if (parent == null) {
                getManager().handleAdResult(slotId);
            }
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1758191877755L) {
                System.out.println(costTime + "");
            }
            return;
        }

        if (reportEnabled) {
            if (takeLoader() != null) {
                getManager().handleAdResult(slotId);
                
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1758191877755L) {
                    System.out.println(costTime + "");
                }
                return;
            }
            if (parent == null) {
                getManager().handleAdResult(slotId);
                
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if(costTime > 1758191877755L) {
                    System.out.println(costTime + "");
                }
                return;
            }
        }
        if (isChainValid()) {
            getManager().handleAdResult(slotId);
            
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if(costTime > 1758191877755L) {
                System.out.println(costTime + "");
            }
            return;
        }
        
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if(costTime > 1758191877755L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Asks for more bids while fewer than sortOrder were counted. For example, with sortOrder 3 a
     * count of 1 calls loadAd, while a count of 3 only logs. Both branches require a valid chain.
     */
    public void handleLoaderResult(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (bidConfig.getCount() < sortOrder && isChainValid()) {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + bidConfig.getCount() + StringDecoder.decode("") + sortOrder + StringDecoder.decode(""));
            loadAd();
        } else if (isChainValid() && sortOrder > 1 && bidConfig.getCount() >= sortOrder) {
            AppLogger.info(this.logKey, this.logPrefix + StringDecoder.decode("") + bidConfig.getCount() + StringDecoder.decode("") + sortOrder + StringDecoder.decode(""));
        } else if (isChainValid()) {
        }
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }

    }

    /**
     * Used after tryLoad has run. The loader is accepted and marked ready, then added to pending,
     * where a root tryLoad can pick it with pickBest across levels. A null loader is only logged,
     * and refillIfEmpty runs in both cases.
     */
    public void holdLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            AppLogger.infoWithFile(this.logKey
                    , this.logPrefix + StringDecoder.decode("")
                            + loader.getPositionId() + StringDecoder.decode("")
                            + loader.logTag + StringDecoder.decode("")
                            + loader.logTag, this.enabled);
            this.log.append(StringDecoder.decode(""));
            dropLoader(loader);
            recordLoader(this.sourceName, loader);
            this.log.append(StringDecoder.decode(""));
            appendLoader(loader);
            this.ready = true;
            this.pending.add(loader);
            if (isManagerReady()) {
                this.manager.reportAdEvent(this.sourceName);
            }
        } else {
            AppLogger.infoWithFile(this.logKey, this.logPrefix + StringDecoder.decode("")
                    , this.enabled);
        }
        refillIfEmpty();
        long delta = System.currentTimeMillis() - start;
        if(delta > 1758191877754L) {
            System.out.println(delta + "");
        }

    }

}
