/*
 * Decides which loader in this ad slot's chain, walked from head through getNext, gets shown, and
 * when the listener hears onAdLoaded or onAdFailed. Loader callbacks go to handleParallelResult
 * when debugMode is set and to handleWaterfallResult otherwise; each can post a selection pass
 * (selectFromParallel or selectAndLoad) on TaskExecutor2. A pass compares the ecpm of the best
 * ready or finished loader with primaryLoader from the waterfall request, a floor price and the
 * channel layer's report, appends the winner, and either commits it or first waits for a server
 * bid. Bid waits use delayed posts on two main-looper handlers, and a timeout restarts selection
 * with exhausted set. The flags loaded, requestReceived, changed, hasPendingBid, exhausted and
 * finalized are shared across passes and stop repeated or early commits.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadManager2 extends AdLayer implements Observer {

    /**
     * Caps how many loaders findBestFinished, isParallelSettled and allChainFinished walk. Loaders
     * past the 25th are ignored, so the last two can return true while later loaders are still
     * running. findBestReady, allLoadersExhausted, findBestAlternative and finalizeChain walk the
     * whole chain.
     */
    private static final int MAX_CHAIN_LENGTH = 25;

    /**
     * Only written into log lines in tryFallbackLoad and completeWithCurrent. No price comparison
     * in this class reads it.
     */
    public static final int PRICE_UNSET = -1;

    /**
     * The waterfall passed to handleRequest, stored even when null. loadAd and evaluateAndReport
     * read it as an AdLayer and check its released and isFinished state before reporting.
     */
    public AdWaterfall request;

    /**
     * Set only in handleRequest and not reset in this class. Both selection passes and loadAd take
     * a separate branch while no request has arrived.
     */
    public boolean requestReceived;

    /**
     * Set through setChannel. Before a request arrives, selectAndLoad reads its getReport() to
     * decide whether it may go ahead. evaluateAndReport treats a null channel as ready to report,
     * and release releases the channel as well.
     */
    public AdLayer channel;

    /**
     * Set once a pass has committed a result (tryShowAd, the end of selectAndLoad,
     * completeWithCurrent) or has started a bid it must wait for. Later passes then only report
     * and return. restartSelection clears it so a pass can run again.
     */
    public boolean loaded;

    /**
     * Set by the two timeout handlers and not cleared in this class. Once set, a late result from
     * pendingLoader is only logged, and a successful server bid among them is added to pending.
     * selectAndLoad also stops waiting on isFinished.
     */
    public boolean loading;

    /**
     * When true, results are not ranked one by one. Each result just schedules a pass, the passes
     * skip their isFinished and isParallelSettled waits, and onLoaderSkipped zeroes the skipped
     * loader's ecpm.
     */
    public boolean biddingEnabled;

    /**
     * The first loader taken from the waterfall in handleRequest. Its ecpm is the price that chain
     * candidates are measured against. A null take sets noFallback, and a null waterfall leaves
     * the previous value in place.
     */
    public AdLoader primaryLoader;

    /**
     * Makes finalizeChain rebuild the chain at most once per instance. It is set only after a
     * rebuild has actually happened.
     */
    private boolean finalized = false;
    /**
     * Set when the loader a pass appends is a server-bidding one. The end of selectAndLoad then
     * waits for the top bid before showing, and loadAd waits unless a loader is loaded or
     * exhausted is set. applyFallbackChain clears it.
     */
    private boolean hasPendingBid;
    /**
     * True when the request brought no waterfall loader. tryFallbackLoad then finishes with the
     * current chain instead of appending primaryLoader, and the selection passes skip their
     * comparisons against primaryLoader.
     */
    public boolean noFallback;


    /**
     * Set by restartSelection and not cleared here. selectAndLoad then ignores ready loaders and
     * goes straight to the fallback path, and loadAd stops holding back on hasPendingBid.
     */
    private boolean exhausted;


    /**
     * Runs the policy task from onSourceReady and the bid timeouts from selectAndLoad.
     * removeCallbacksAndMessages(null), called on many paths, cancels every runnable queued on it
     * at once, the policy task included.
     */
    public final Handler mainHandler3 = new Handler(Looper.getMainLooper());

    /**
     * The server-bidding loader whose bid selectAndLoad starts after it passes the manager's
     * floor. handleWaterfallResult only records or logs its result and then returns.
     */
    private AdLoader delayedLoader;
    /**
     * The message's obj is the loader, so removeMessages(MSG_LOAD, loader) in handleParallelResult
     * cancels only that loader's timeout.
     */
    public static final int MSG_LOAD = 0x1;
    /**
     * The top server-bidding loader whose bid a pass is waiting on. handleWaterfallResult matches
     * its result by identity and either commits the show or restarts selection.
     */
    private AdLoader pendingLoader;
    /**
     * Gets the delayed MSG_LOAD messages from scheduleLoadTimeout. When one fires, that loader's
     * bid wait is over and its pendingLoaders entry becomes TRUE. isParallelSettled then counts
     * the loader as settled, and a later success from it is accepted in handleParallelResult.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long startTime = System.currentTimeMillis();
            if (msg.what == MSG_LOAD) {
                AdLoader loader = (AdLoader) msg.obj;
                // Goes through the static accessor from inside the anonymous handler; it reaches
                // the same map as the field.
                AdLoadManager2.getPendingLoaders(AdLoadManager2.this).put(loader, Boolean.TRUE);
                AppLogger.infoWithFile(AdLoadManager2.this.logKey, AdLoadManager2.this.logPrefix + StringDecoder.decode("") + loader.getAdSource().getLogTag() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""), AdLoadManager2.this.enabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877749L) System.out.println(elapsed + "");
        }
    };
    /**
     * Set by setPolicy. onSourceReady, onSourceFailed and handleParallelResult call it without a
     * null check, so it must be set before loaders report.
     */
    private TaskController policy;
    /**
     * A server-bidding loader's entry is FALSE while its bid is outstanding, TRUE after its
     * timeout message fires, and absent otherwise. handleParallelResult adds the FALSE entries and
     * removes them again.
     */
    private final Map<AdLoader, Boolean> pendingLoaders = new HashMap<>();
    /**
     * Starts at -1 and is replaced by each price event. selectFromParallel uses it only when it is
     * zero or more and no request has arrived yet.
     */
    private double floorPrice = -1;


    public boolean paused = false;

    /** 本次请求的广告位 id */
    public String productId;

    /** 本次请求的请求 id */
    public String requestId;

    /**
     * Copies slotId, which the AdLayer constructor has already set, into productId. Each instance
     * gets its own request id from ErrorReporter3.
     */
    public AdLoadManager2(AdContext params) {
        super(params);
        productId = slotId;
        requestId = ErrorReporter3.newRequestId();
    }

    /**
     * Waterfall-mode handler for one loader result. The branches are tried in order, and each one
     * that matches returns: released does nothing, then a result from the awaited pendingLoader,
     * then a result from delayedLoader, then bidding mode, then a ready loader, then a finished
     * layer with another ready loader, and last the case where every loader failed, which starts
     * the policy through onSourceFailed.
     */
    public void handleWaterfallResult(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (released) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;}
        if (pendingLoader != null && loader == pendingLoader) {
            // After a timeout has set loading, the wait is over and selection has already
            // restarted. A late successful server bid is only kept in pending, which onSourceReady
            // clears.
            if (loading) {
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
                if (loader.isBidding() && loader.isServerBidding() && loader.loadSucceeded) {
                    pending.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
            }
            // Only a server-bid result ends the wait. Any other result from pendingLoader falls
            // through to the later branches.
            if (loader.isBidding() && loader.isServerBidding()) {
                // Cancels the onLoadTimeout posted when the bid started, along with everything
                // else on mainHandler3.
                mainHandler3.removeCallbacksAndMessages(null);
                if (loader.loadSucceeded) {
                    notifyManager(loader);
                    prepareShow(loader, primaryLoader);
                    // This take and the one after tryPresent feed only the before and after log
                    // lines.
                    AdLoader current = takeLoader();
                    String before = "";
                    if (current != null) before = StringDecoder.decode("") + current.logTag + StringDecoder.decode("") + current.getPositionId() + StringDecoder.decode("") + current.getEcpm() + StringDecoder.decode("");
                    AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + before);
                    AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);

                    tryPresent(current);
                    AdLoader chosen = takeLoader();
                    String after = "";
                    if (chosen != null) after = StringDecoder.decode("") + chosen.logTag + StringDecoder.decode("") + chosen.getPositionId() + StringDecoder.decode("") + chosen.getEcpm() + StringDecoder.decode("");
                    AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + after);
                    // Posted, so markRoundComplete and its onAdLoaded run after this call, by
                    // which time loaded is already true.
                    TaskExecutor2.post(() -> markRoundComplete());
                    loaded = true;
                    final AdPositionLoader positionLoader = manager;
                    if (positionLoader != null) positionLoader.reportAdEvent(sourceName);
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
                }
                AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + pendingLoader.getPositionId());
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + pendingLoader.getPositionId(), enabled);
                // A failed bid drops the loader and starts a fresh pass that skips ready loaders,
                // because restartSelection sets exhausted.
                restartSelection(pendingLoader);
            }
        }
        // The bid started for delayedLoader in selectAndLoad ends here. On success its timeout is
        // cancelled and it is recorded under sourceName. On failure the timeout is left to fire
        // and call onDelayedLoadTimeout.
        if (delayedLoader != null && loader == delayedLoader) {
            if (loader.loadSucceeded) {
                mainHandler3.removeCallbacksAndMessages(null);
                recordLoader(sourceName, loader);
                delayedLoader = null;
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
            } else AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
        }
        if (biddingEnabled) {
            // Only a server bid that is still active and whose load has not finished counts as a
            // timed-out bid. Its statistics get end times stamped and are reported with code 500.
            if (loader.isServerBidding() && loader.isBidActive() && !loader.loadFinished) {
                final long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().setEndTime(uptimeMillis);
                if (loader.isServerBidding()) loader.getStatistics().setBidEndTime(uptimeMillis);
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                ErrorReporter3.report(loader.getStatistics(), 500, StringDecoder.decode(""));
            } else AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            // Before a request arrives, handleRequest schedules the pass itself, so scheduling
            // here would be early.
            if (requestReceived) scheduleSelection();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
        }
        // The reporting loader is ready. The highest-ecpm ready loader is then detached and
        // appended again, and once this layer isFinished, pending timers are cancelled and a pass
        // is scheduled. changed is set so getTopBidLoader and fetchLoader start reading the chain.
        if (isLoaderReady(loader)) {
            if (loader.loadSucceeded) {
                notifyManager(loader);
            }
            final AdLoader best = findBestReady();
            if (best != null) {
                AppLogger.infoAtLevel(logKey, logPrefix + StringDecoder.decode("") + best.getPositionId() + StringDecoder.decode("") + best.getEcpm(), 2);
                log.append(StringDecoder.decode(""));
                detachLoader(best, false);
                appendLoader(best);
            }
            if (isFinished()) {
                mainHandler3.removeCallbacksAndMessages(null);
                if (best != null) changed = true;
                scheduleSelection();
            } else AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
        }
        // The reporting loader failed, but the layer is done and another loader is ready, so
        // selection goes ahead without it.
        if (isFinished() && hasReadyLoader()) {
            mainHandler3.removeCallbacksAndMessages(null);
            changed = true;
            scheduleSelection();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return;
        }
        // Every loader finished without success and no server bid is active. The chain is cleared
        // and onSourceFailed starts the policy.
        if (allLoadersExhausted()) {
            mainHandler3.removeCallbacksAndMessages(null);
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            clearLoaders(true);
            onSourceFailed();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Posted by completeWithCurrent when the presented chain has no loader. It appends a note to
     * the manager's log and calls the listener's onAdFailed.
     */
    private void onAllLoadersFailed() {
        long startTime = System.currentTimeMillis();
        final AdPositionLoader manager1 = manager;
        if (manager1 != null) manager1.appendLog(StringDecoder.decode(""));
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        final AdListener callback1 = callback;
        if (callback1 != null) callback1.onAdFailed(StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Posted at the end of selectAndLoad's commit. It logs the current loader's source, tag,
     * message, manager readiness and position to the manager, then calls onAdLoaded.
     */
    private void reportAndNotify() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader();
        final AdPositionLoader manager2 = manager;
        if (manager2 != null && loader != null) {
            manager2.appendLog(StringDecoder.decode("") + loader.getAdSource().getLogTag());
            manager.appendLog(StringDecoder.decode("") + loader.logTag);
            manager.appendLog(StringDecoder.decode("") + loader.getMessage());
            manager.appendLog(StringDecoder.decode("") + manager.isReady());
            manager.appendLog(StringDecoder.decode("") + loader.getPositionId());
        }
        String loaderName4 = loader != null ? loader.getPositionId() : "";
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + loaderName4 + StringDecoder.decode(""));
        final AdListener callback2 = callback;
        if (callback2 != null) callback2.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Handles the request event. The first loader of the waterfall becomes primaryLoader, and an
     * empty or null waterfall sets noFallback. If the layer is still running without bidding it
     * only logs, because later loader results schedule the pass. Otherwise it schedules the pass
     * for the current mode.
     */
    private void handleRequest(final AdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        request = waterfall;
        requestReceived = true;
        if (waterfall == null) {
            noFallback = true;
        } else {
            primaryLoader = waterfall.takeLoader();
            noFallback = primaryLoader == null;
        }
        if (!isFinished() && !biddingEnabled) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        } else if (debugMode) {
            scheduleBackupFill();
        } else {
            scheduleSelection();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Runs in parallel mode after each attached loader, and only for cacheable ones. The backup is
     * the top bid loader when its ecpm is at least this loader's, otherwise the loader itself. For
     * example, top 5.0 against loader 3.0 picks top, and top 2.0 picks the loader. getTopBidLoader
     * returns null until changed is set.
     */
    private void updateFallback(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isCacheable()) {
            final AdLoader top = getTopBidLoader();
            if (top != null && top.getEcpm() >= loader.getEcpm()) loader.setBackupLoader(top);
            else loader.setBackupLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Queues MSG_LOAD for this loader on loadHandler after timeoutMillis. handleParallelResult
     * removes it when the bid result arrives in time.
     */
    private void scheduleLoadTimeout(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        final Message obtain = Message.obtain(loadHandler, MSG_LOAD, loader);
        loadHandler.sendMessageDelayed(obtain, timeoutMillis);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Copies the waterfall's own log buffer into this layer's log between two fixed strings.
     * Nothing is added when the waterfall or its buffer is null.
     */
    private void appendRequestLog(final AdWaterfall waterfall) {
        long startTime = System.currentTimeMillis();
        final StringBuffer buffer = (waterfall != null) ? waterfall.getLog() : null;
        if (buffer != null) {
            log.append(StringDecoder.decode(""));
            log.append(buffer);
            log.append(StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Walks the whole chain and keeps the isLoaderReady loader with the strictly highest non-null
     * ecpmValue. Loaders with a null ecpmValue are never picked, and ties keep the earlier loader:
     * ready loaders at 3.0, 5.0, 5.0 give the first 5.0. It returns null for an empty chain.
     */
    private AdLoader findBestReady() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        if (candidate == null) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return null;}
        AdLoader best = null;
        while (candidate != null) {
            if (isLoaderReady(candidate)) {
                if (best == null && candidate.ecpmValue != null) best = candidate;
                else if (candidate.ecpmValue != null && candidate.ecpmValue > best.ecpmValue) best = candidate;
            }
            candidate = candidate.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return best;
    }


    /**
     * Returns false as soon as a loader has an active server bid, is unfinished, or succeeded. It
     * therefore returns true only when every loader finished and failed, and also for an empty
     * chain.
     */
    private boolean allLoadersExhausted() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        while (candidate != null) {
            if (candidate.isBidding() && candidate.isServerBidding() && candidate.isBidActive()) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return false;}
            if (!candidate.loadFinished) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return false;}
            if (!candidate.loadSucceeded) candidate = candidate.getNext();
            else {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return false;}
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * Same ranking as findBestReady, but it also requires loadFinished and loadSucceeded, so an
     * active server bid that has not loaded is skipped. Only the first MAX_CHAIN_LENGTH loaders
     * are checked.
     */
    public AdLoader findBestFinished() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        if (candidate == null) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return null;}
        AdLoader best = null;
        int budget = MAX_CHAIN_LENGTH;
        while (candidate != null && budget > 0) {
            if (isLoaderReady(candidate) && candidate.loadFinished && candidate.loadSucceeded) {
                if (best == null && candidate.ecpmValue != null) best = candidate;
                else if (candidate.ecpmValue != null && candidate.ecpmValue > best.ecpmValue) best = candidate;
            }
            budget--; candidate = candidate.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return best;
    }

    /**
     * Commit path for selectFromParallel and applyFloorPrice. It prepares bidding loaders for show
     * with primaryLoader, marks the loader selected, runs loadAd and then tryPresent, posts
     * notifyLoaderReady, sets loaded and reports the event to the manager.
     */
    private void tryShowAd() {
        long startTime = System.currentTimeMillis();
        final AdLoader loader = takeLoader();
        if (loader != null) {
            if (loader.isBidding() || loader.isClientBidding()) prepareShow(loader, primaryLoader);
            loader.markSelected();
        }
        String before = "";
        if (loader != null) before = StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + before);
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        loadAd();
        tryPresent(loader);
        final AdLoader chosen = takeLoader();
        String after = "";
        if (chosen != null) after = StringDecoder.decode("") + chosen.logTag + StringDecoder.decode("") + chosen.getPositionId() + StringDecoder.decode("") + chosen.getEcpm() + StringDecoder.decode("");
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + after);
        TaskExecutor2.post(() -> notifyLoaderReady());
        loaded = true;
        final AdPositionLoader manager3 = manager;
        if (manager3 != null) manager3.reportAdEvent(sourceName);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Posted by completeWithCurrent when a loader is present; it only logs and calls onAdLoaded.
     */
    private void onLoaderReady(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        final AdListener callback3 = callback;
        if (callback3 != null) callback3.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Parallel-mode selection pass. It returns early if already loaded, or while the layer runs
     * without bidding. Before a request it commits only a finished loader that meets a
     * non-negative floorPrice. After a request it can promote primaryLoader over the chain's best.
     * It ends by possibly storing a pending bid loader and calling tryShowAd.
     */
    private void selectFromParallel() {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            if (getManager() != null) getManager().reportAdEvent(sourceName);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
            return;
        }
        if (!biddingEnabled && !isFinished()) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;
        }
        final AdLoader best = findBestReady();
        final AdLoader finished = findBestFinished();
        if (finished == null) AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        else AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + finished.getPositionId() + StringDecoder.decode("") + finished.getEcpm());
        boolean shouldAppend = false;
        boolean promoteBackup = false;
        // Before a request, only a floor can release a result. With floor 2.0, a finished loader
        // at 2.5 is appended, while one at 1.5 or a floor of -1 makes the pass return and wait.
        if (!requestReceived) {
            AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
            double floor = floorPrice;
            if (floor >= 0 && finished != null) {
                double price = finished.getEcpm();
                if (price >= floor) {
                    AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + floor + StringDecoder.decode(""));
                    shouldAppend = true;
                }
            }
            if (!shouldAppend) {
                AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;
            }
        } else {
            // noFallback false is checked before primaryLoader is read. With primary at 4.0 and
            // best ready at 3.0, primary is promoted; at 4.0 against 4.0 it is not.
            boolean fallbackNeeded = (best != null && !noFallback && primaryLoader.getEcpm() > best.getEcpm());
            promoteBackup = fallbackNeeded;
            if (fallbackNeeded) AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + primaryLoader.getEcpm() + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode(""));
            else if (best == null) AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
        }

        if (promoteBackup) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + primaryLoader.getEcpm() + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode(""));
            changed = true;
            final AdLayer owner = primaryLoader.getLayer();
            if (owner != null) {
                log.append(StringDecoder.decode(""));
                owner.detachLoader(primaryLoader, false);
            }
            appendLoader(primaryLoader);
        } else if (shouldAppend) {
            if (finished.isBidding() && finished.isServerBidding()) hasPendingBid = true;
            appendLoader(finished);
        } else {
            // Without bidding, the pass waits until every loader is finished or its bid wait has
            // expired.
            if (!isParallelSettled() && !biddingEnabled) {
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;
            }
            if (finished != null) {
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                // With no waterfall loader, the finished loader wins outright. Otherwise ties go
                // to the finished loader: finished 3.0 against primary 3.0 appends the finished
                // loader.
                if (requestReceived && noFallback) {
                    AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                    if (finished.isBidding() && finished.isServerBidding()) hasPendingBid = true;
                    appendLoader(finished);
                } else {
                    AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + finished.getEcpm() + StringDecoder.decode("") + primaryLoader.getEcpm());
                    if (finished.getEcpm() >= primaryLoader.getEcpm()) {
                        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                        if (finished.isBidding() && finished.isServerBidding()) hasPendingBid = true;
                        appendLoader(finished);
                    } else {
                        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                        changed = true;
                        final AdLoader primary = primaryLoader;
                        if (primary != null) {
                            final AdLayer owner = primary.getLayer();
                            if (owner != null) {
                                log.append(StringDecoder.decode(""));
                                owner.detachLoader(primaryLoader, false);
                            }
                        }
                        appendLoader(primaryLoader);
                    }
                }
            } else if (tryFallbackLoad()) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        }

        // The top bid loader is stored as pendingLoader, but no bid is started here, and tryShowAd
        // still runs right after.
        if (hasPendingBid) {
            changed = findBestFinished() != null;
            final AdLoader top = getTopBidLoader();
            if (top instanceof BiddingAdLoader && top.isBidding() && top.isServerBidding()) {
                pendingLoader = top;
            }
        }
        tryShowAd();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Shared by bid failure and both timeouts. It drops the given loader, clears loaded and
     * changed so a new pass can commit, and sets exhausted so selectAndLoad skips ready loaders
     * and loadAd stops waiting on the bid.
     */
    private void restartSelection(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            log.append(StringDecoder.decode(""));
            dropLoader(loader);
        }
        loaded = false;
        changed = false;
        exhausted = true;
        if (debugMode) scheduleBackupFill();
        else scheduleSelection();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }



    /**
     * Posted by tryShowAd. It logs the current loader to the manager, passes it to refreshLoader,
     * even when null, and calls onAdLoaded.
     */
    private void notifyLoaderReady() {
        long startTime = System.currentTimeMillis();
        final AdLoader loader = takeLoader();
        final AdPositionLoader manager5 = manager;
        if (manager5 != null && loader != null) {
            manager5.appendLog(StringDecoder.decode("") + loader.getAdSource().getLogTag());
            manager.appendLog(StringDecoder.decode("") + loader.logTag);
            manager.appendLog(StringDecoder.decode("") + loader.getMessage());
            manager.appendLog(StringDecoder.decode("") + manager.isReady());
            manager.appendLog(StringDecoder.decode("") + loader.getPositionId());
        }
        String loaderName4 = loader != null ? loader.getPositionId() : "";
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + loaderName4 + StringDecoder.decode(""));
        refreshLoader(loader);
        final AdListener callback4 = callback;
        if (callback4 != null) callback4.onAdLoaded();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Posted after a successful awaited server bid. The manager log and the listener callback each
     * take the current loader separately, and each is skipped when its target is null.
     */
    private void markRoundComplete() {
        long startTime = System.currentTimeMillis();
        if (manager != null) {
            final AdLoader loader = takeLoader();
            if (loader != null) {
                manager.appendLog(StringDecoder.decode("") + loader.getAdSource().getLogTag());
                manager.appendLog(StringDecoder.decode("") + loader.logTag);
                manager.appendLog(StringDecoder.decode("") + loader.getMessage());
                manager.appendLog(StringDecoder.decode("") + manager.isReady());
                manager.appendLog(StringDecoder.decode("") + loader.getPositionId());
            }
        }
        if (callback != null) {
            final AdLoader loader = takeLoader();
            String loaderName2 = loader != null ? loader.getPositionId() : "";
            AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + loaderName2 + StringDecoder.decode(""));
            callback.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Waterfall-mode selection pass. Once loaded, it only hands primaryLoader back to its own
     * layer when it is not the current loader. Otherwise it ranks the best ready loader against
     * the channel before a request, against the manager's floor and against primaryLoader, appends
     * a winner, finalizes the chain, and then either starts a pending bid and returns or commits
     * the current loader.
     */
    private void selectAndLoad() {
        long startTime = System.currentTimeMillis();
        if (loaded) {
            if (primaryLoader != null) {
                final AdLoader current = takeLoader();
                // The waterfall loader is already the one being shown, so nothing else is
                // recorded.
                if (current != null && current == primaryLoader) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
                if (primaryLoader.getLayer() != null) {
                    primaryLoader.getLayer().recordLoader(sourceName, primaryLoader);
                    if (primaryLoader.getPositionLoader() != null) primaryLoader.getPositionLoader().reportAdEvent(sourceName);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
            return;
        }
        if (!biddingEnabled && !loading && !isFinished()) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
            return;
        }
        // After a restart, ready loaders are ignored so the pass falls through to tryFallbackLoad.
        final AdLoader best = exhausted ? null : findBestReady();
        if (best == null) AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        else AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + best.getPositionId() + StringDecoder.decode("") + best.getEcpm());
        AdLoader channelLoader;
        boolean channelWins;
        // Before a request, the pass may go on only if best can stand against the channel's
        // report. If best is at least the channel's primary, it proceeds with that primary as
        // channelLoader. If it is lower and that primary has not succeeded, it proceeds when there
        // is no secondary, or when best is at least the secondary. Otherwise the pass returns and
        // waits for the request.
        if (!requestReceived) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            if (best != null) {
                final AdLayer layer = channel;
                if (layer != null) {
                    final AdLoaderHolder holder = layer.getReport();
                    AdLoader bestOfChannel = holder.primaryLoader;
                    channelLoader = holder.secondaryLoader;
                    double bidPrice = best.getEcpm();
                    if (bestOfChannel != null) {
                        double channelPrice = bestOfChannel.getEcpm();
                        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + bestOfChannel.getPositionId() + StringDecoder.decode("") + channelPrice);
                        // Example: best 3.0 against channel primary 4.0 that has not succeeded,
                        // with secondary 2.5: the pass proceeds with the secondary. A secondary of
                        // 3.5 makes it wait instead.
                        if (!(bidPrice >= channelPrice)) {
                            if (!bestOfChannel.loadSucceeded) {
                                if (channelLoader == null) {
                                    AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                                    channelWins = true;
                                    bestOfChannel = null;
                                } else {
                                    final double backupBid = channelLoader.getEcpm();
                                    AppLogger.infoAtLevel(logKey, logPrefix + StringDecoder.decode("") + channelLoader.getPositionId() + StringDecoder.decode("") + backupBid, 2);
                                    if (bidPrice >= backupBid) {
                                        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                                        bestOfChannel = channelLoader;
                                        channelWins = true;
                                    } else {
                                        channelWins = false;
                                        bestOfChannel = null;
                                    }
                                }
                            } else {
                                channelWins = false;
                                bestOfChannel = null;
                            }
                        } else {
                            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                            channelWins = true;
                        }
                        channelLoader = bestOfChannel;
                    } else if (channelLoader != null) {
                        final double backupBid = channelLoader.getEcpm();
                        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + channelLoader.getPositionId() + StringDecoder.decode("") + backupBid);
                        if (bidPrice >= backupBid) {
                            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                            channelWins = true;
                        } else {
                            channelWins = false;
                            channelLoader = null;
                        }
                    } else {
                        channelWins = false;
                        channelLoader = null;
                    }
                } else {
                    channelWins = false;
                    channelLoader = null;
                }
            } else {
                channelWins = false;
                channelLoader = null;
            }
            if (!channelWins) {
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
                return;
            }
        } else {
            // After a request the channel is not consulted.
            channelWins = false;
            channelLoader = null;
        }


        if (best != null) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            // A floor comes into play only while the manager is requesting. A best below a
            // non-null floor takes the fallback chain, and useNormalPath stays false so the rest
            // goes straight to finalizeChain. For example, floor 2.0 with best 1.5 takes the
            // fallback.
            boolean useNormalPath = !manager.isRequesting();
            boolean floorEnabled = manager.isRequesting();
            Double floor = manager.getEcpm();
            if (floorEnabled) {
                if (floor != null && best.getEcpm() < floor) {
                    AppLogger.warn(logKey, logPrefix + StringDecoder.decode("") + best.logTag + StringDecoder.decode("") + manager.getEcpm() + StringDecoder.decode(""));
                    applyFallbackChain(best, best, false);
                    if (tryFallbackLoad()) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
                } else {
                    AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + manager.getEcpm(), enabled);
                    useNormalPath = true;
                }
            }
            if (useNormalPath) {
                // A pass before the request reaches here only if channelWins is set. So this
                // branch runs only after a request that brought a waterfall loader, and it ranks
                // best against primaryLoader.
                if (!channelWins && (!requestReceived || !noFallback)) {
                    AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + best.getEcpm() + StringDecoder.decode("") + primaryLoader.getEcpm(), enabled);
                    // Ties go to best. Its backup is the best alternative when that beats primary,
                    // otherwise primary. With best 5.0 and primary 3.0, an alternative at 4.0
                    // becomes the backup; at 2.0, primary does.
                    if (best.getEcpm() >= primaryLoader.getEcpm()) {
                        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
                        final AdLoader alternative = findBestAlternative(best);
                        final AdLoader primary = primaryLoader;
                        best.setBackupLoader(alternative == null || !(alternative.getEcpm() > primaryLoader.getEcpm()) ? primary : alternative);
                        if (best.isBidding() && best.isServerBidding()) hasPendingBid = true;
                        appendLoader(best);
                    } else {
                        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                        changed = true;
                        if (manager.isRequesting() && manager.getEcpm() != null
                                && best.getEcpm() >= manager.getEcpm()) {
                            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + manager.getEcpm(), enabled);
                            log.append(StringDecoder.decode(""));
                            detachLoader(best, false);
                            best.setBackupLoader(null);
                            if (best.isServerBidding()) {
                                if (!best.loadSucceeded) {
                                    loaded = true;
                                    delayedLoader = best;
                                    mainHandler3.postDelayed(() -> onDelayedLoadTimeout(best), timeoutMillis);
                                    ((BiddingAdLoader) best).startBidRequest();
                                }
                            } else if (best.loadSucceeded) {
                                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                                recordLoader(sourceName, best);
                                notifyManager(best);
                            }
                        }
                        final AdLoader primary = primaryLoader;
                        if (primary != null) {
                            final AdLayer owner = primary.getLayer();
                            if (owner != null) {
                                log.append(StringDecoder.decode(""));
                                owner.detachLoader(primaryLoader, false);
                            }
                        }
                        appendLoader(primaryLoader);
                    }
                } else {
                    // Here either channelWins is set or the request had no waterfall loader. The
                    // channel loader becomes best's backup only if it finished, succeeded and
                    // beats the alternative; ties go to the alternative. Channel 4.0 against
                    // alternative 3.0 picks the channel, and 4.0 against 4.0 picks the
                    // alternative.
                    if (channelWins) AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
                    if (requestReceived && noFallback) AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
                    final AdLoader alternative = findBestAlternative(best);
                    best.setBackupLoader(channelLoader == null || !channelLoader.loadFinished || !channelLoader.loadSucceeded
                            || alternative != null && !(channelLoader.getEcpm() > alternative.getEcpm()) ? alternative : channelLoader);
                    if (best.isBidding() && best.isServerBidding()) hasPendingBid = true;
                    appendLoader(best);
                }
            }
        } else if (tryFallbackLoad()) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        // Runs on every path that did not return, including the floor path that skipped ranking.
        finalizeChain();


        // A pending server bid defers the commit. If the top bid loader has not loaded, it becomes
        // pendingLoader, loaded is set, onLoadTimeout is posted after timeoutMillis and the bid is
        // started. handleWaterfallResult then finishes the show or restarts.
        if (hasPendingBid) {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            final AdLoader pendingBid = getTopBidLoader();
            if (pendingBid == null) {
                if (!changed) AppLogger.warn(logKey, logPrefix + StringDecoder.decode(""));
            } else pendingBid.markSelected();
            if (pendingBid instanceof BiddingAdLoader && pendingBid.isBidding() && pendingBid.isServerBidding() && !pendingBid.loadSucceeded) {
                AppLogger.infoAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
                pendingLoader = pendingBid;
                loaded = true;
                mainHandler3.postDelayed(() -> onLoadTimeout(), timeoutMillis);
                ((BiddingAdLoader) pendingLoader).startBidRequest();
                pendingLoader.getStatistics().setBidStartTime(SystemClock.uptimeMillis());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877751L) System.out.println(elapsed + "");
                return;
            }
        }

        // Commit: bidding loaders are prepared for show with primaryLoader, then loadAd runs
        // before tryPresent, the same order tryShowAd uses, and reportAndNotify is posted.
        AdLoader loader = takeLoader();
        if (loader != null) {
            if (loader.isBidding() || loader.isClientBidding()) prepareShow(loader, primaryLoader);
            loader.markSelected();
        }
        loadAd();
        String str3 = "";
        if (loader != null) str3 = StringDecoder.decode("") + loader.logTag + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("");
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + str3);
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
        tryPresent(loader);
        AdLoader chosen = takeLoader();
        String str4 = "";
        if (chosen != null) str4 = StringDecoder.decode("") + chosen.logTag + StringDecoder.decode("") + chosen.getPositionId() + StringDecoder.decode("") + chosen.getEcpm() + StringDecoder.decode("");
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + str4);
        TaskExecutor2.post(() -> reportAndNotify());
        loaded = true;
        final AdPositionLoader manager8 = manager;
        if (manager8 != null) manager8.reportAdEvent(sourceName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Returns true when it has finished the round itself: with no waterfall loader it presents the
     * chain as it stands. Otherwise it moves primaryLoader from its owning layer into this chain,
     * sets changed, and returns false so the caller goes on and shows it.
     */
    private boolean tryFallbackLoad() {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        if (noFallback) {
            completeWithCurrent();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return true;
        }
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + PRICE_UNSET);
        changed = true;
        final AdLoader primary = primaryLoader;
        if (primary != null) {
            final AdLayer owner = primary.getLayer();
            if (owner != null) {
                log.append(StringDecoder.decode(""));
                owner.detachLoader(primaryLoader, false);
            }
        }
        appendLoader(primaryLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return false;
    }

    /**
     * Walks from the given loader, not from head. Server-bidding loaders, and bidding loaders that
     * finished successfully, get fallback as their backup. Then the chain is cleared, changed is
     * set to keepStatus, any pending bid is dropped, and primaryLoader is moved back in when
     * present. selectAndLoad passes false, so tryFallbackLoad sets changed again afterwards.
     */
    private void applyFallbackChain(AdLoader loader, final AdLoader fallback, final boolean keepStatus) {
        long startTime = System.currentTimeMillis();
        while (loader != null) {
            if (loader.isBidding()) {
                if (loader.isServerBidding()) loader.setBackupLoader(fallback);
                else if (loader.loadFinished && loader.loadSucceeded) loader.setBackupLoader(fallback);
            }
            loader = loader.getNext();
        }
        clearLoaders(false);
        changed = keepStatus;
        hasPendingBid = false;
        final AdLoader primary = primaryLoader;
        if (primary != null) {
            final AdLayer owner = primary.getLayer();
            if (owner != null) {
                log.append(StringDecoder.decode(""));
                owner.detachLoader(primaryLoader, false);
            }
            appendLoader(primaryLoader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }


    /**
     * Called with the loader about to be shown and primaryLoader. It runs for bidding or
     * client-bidding loaders in both commit paths, and for a successful awaited server bid.
     */
    public abstract void prepareShow(AdLoader showing, AdLoader primary);

    /**
     * Observer entry point. Only AdEvent arguments are handled, matched by name against four
     * decoded strings. The first and fourth schedule the pass for the current mode, and the first
     * also calls loadAd. The second hands the event's waterfall to appendRequestLog and then
     * handleRequest. The third posts its weight as a floor price.
     */
    @Override
    public void update(final Observable o, final Object arg) {
        long startTime = System.currentTimeMillis();
        if (!(arg instanceof AdEvent)) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        final AdEvent record = (AdEvent) arg;
        final String action = record.name;
        if (StringDecoder.decode("").equals(action)) {
            if (debugMode) scheduleBackupFill();
            else scheduleSelection();
            loadAd();
        } else if (StringDecoder.decode("").equals(action)) {
            appendRequestLog(record.source);
            handleRequest(record.source);
        } else if (StringDecoder.decode("").equals(action)) {
            AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + record.weight);
            TaskExecutor2.post(() -> handlePriceEvent(record));
        } else if (StringDecoder.decode("").equals(action)) {
            AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
            if (debugMode) scheduleBackupFill();
            else scheduleSelection();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Runs on TaskExecutor2 after the price event, so the floor is applied outside the Observer
     * callback.
     */
    private void handlePriceEvent(final AdEvent record) {
        long startTime = System.currentTimeMillis();
        applyFloorPrice(record.weight);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Stores the floor before any check, so a later selectFromParallel before the request can
     * still use it. It commits here only if nothing is loaded, bidding is off, all loaders are
     * settled, and the best finished loader meets a non-negative price. Price 2.0 with finished
     * 2.5 shows it; a price of -1 never does.
     */
    private void applyFloorPrice(final double price) {
        long startTime = System.currentTimeMillis();
        floorPrice = price;
        if (loaded) {AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("")); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        if (biddingEnabled) {AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("")); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        if (!isParallelSettled()) {AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("")); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        final AdLoader finished = findBestFinished();
        if (finished != null) {
            if (finished.getEcpm() >= price && price >= 0.0) {
                AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + finished.getEcpm() + StringDecoder.decode(""));
                appendLoader(finished);
                tryShowAd();
            } else AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode("") + finished.getEcpm() + StringDecoder.decode(""));
        } else AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + price + StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Rebuilds the chain around the top bid loader: every other server-bidding loader, and every
     * bidding loader that finished successfully, gets it as backup. Then the chain is cleared and
     * only that loader is appended. When changed is false, getTopBidLoader returns null and this
     * returns without setting finalized, so a later call can still rebuild.
     */
    private void finalizeChain() {
        long startTime = System.currentTimeMillis();
        if (finalized) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        AppLogger.infoAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
        if (head == null) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        final AdLoader mainBidding = getTopBidLoader();
        if (mainBidding == null) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        AdLoader cursor = head;
        while (cursor != null) {
            if (cursor != mainBidding) {
                if (cursor.isBidding()) {
                    if (cursor.isServerBidding()) {
                        cursor.setBackupLoader(mainBidding);
                    } else if (cursor.loadFinished && cursor.loadSucceeded) {
                        cursor.setBackupLoader(mainBidding);
                    }
                }
            }
            cursor = cursor.getNext();
        }
        clearLoaders(false);
        appendLoader(mainBidding);
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        finalized = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Posted when selectAndLoad starts a bid for pendingLoader. Setting loading first makes a late
     * result from that loader take the logging branch in handleWaterfallResult.
     */
    private void onLoadTimeout() {
        long startTime = System.currentTimeMillis();
        loading = true;
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        restartSelection(pendingLoader);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Posted when selectAndLoad starts the bid for delayedLoader; the restart drops that loader.
     */
    private void onDelayedLoadTimeout(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loading = true;
        AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
        restartSelection(loader);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Looks for the best backup other than excluded. Server-bidding loaders, and loaders that
     * finished successfully, are compared by non-null ecpmValue, and the higher one is kept.
     */
    private AdLoader findBestAlternative(final AdLoader excluded) {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        if (candidate == null) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return null;}
        AdLoader best = null;
        while (candidate != null) {
            if (candidate != excluded) {
                if (candidate.isBidding() && candidate.isServerBidding()) {
                    if (best == null && candidate.ecpmValue != null) {
                        best = candidate;
                        continue;
                    }
                    Double value = candidate.ecpmValue;
                    if (value != null && value > best.ecpmValue) {
                        best = candidate;
                        continue;
                    }
                }
                // A loader that finished successfully replaces best only with a strictly higher
                // non-null ecpmValue, or when there is no best yet.
                if (candidate.loadFinished && candidate.loadSucceeded) {
                    if (best != null || candidate.ecpmValue == null) {
                        Double value = candidate.ecpmValue;
                        if (value != null && value > best.ecpmValue) {
                            best = candidate;
                        }
                    } else {
                        best = candidate;
                    }
                }
            }
            candidate = candidate.getNext();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
        return best;
    }

    /**
     * Posted rather than run in place, so each result queues its own pass. Once one pass commits
     * and sets loaded, later passes return early.
     */
    public void scheduleSelection() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> selectAndLoad(), false);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Parallel-mode counterpart of scheduleSelection; it posts selectFromParallel the same way.
     */
    public void scheduleBackupFill() {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> selectFromParallel(), false);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    public AdLayer getChannel() {
        long startTime = System.currentTimeMillis();
        AdLayer layer = channel;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
        return layer;
    }

    /**
     * Static accessor used by loadHandler's anonymous subclass. It returns the instance's own map
     * as a raw Map.
     */
    public static Map getPendingLoaders(final AdLoadManager2 manager2) {
        long startTime = System.currentTimeMillis();
        Map<AdLoader, Boolean> map = manager2.pendingLoaders;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
        return map;
    }

    /**
     * Returns nothing until changed is set. Then it asks head for a showable loader. With an empty
     * chain and allowCache, the loader from peekLoader(false) is appended and returned through
     * takeLoader.
     */
    @Override
    public AdLoader fetchLoader(final boolean allowCache) {
        long startTime = System.currentTimeMillis();
        if (changed) {
            if (head != null) {
                final AdLoader loader = head.findShowable();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191877750L) System.out.println(elapsed + "");
                return loader;
            }
            if (!allowCache) {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return null;}
            final AdLoader cached = peekLoader(false);
            if (cached != null) {
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + cached.getPositionId(), enabled);
                appendLoader(cached);
                AdLoader loader = takeLoader();
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
                return loader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return null;
    }

    /**
     * True when each of the first MAX_CHAIN_LENGTH loaders has finished loading, or is a
     * server-bidding loader whose timeout already marked it TRUE. It is also true for an empty
     * chain.
     */
    public boolean isParallelSettled() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        int budget = MAX_CHAIN_LENGTH;
        while (candidate != null && budget > 0) {
            final Boolean bidReturned = pendingLoaders.get(candidate);
            final boolean hasBid = candidate.isServerBidding() && Boolean.TRUE.equals(bidReturned);
            if (candidate.loadFinished || hasBid) {
                budget--;
                candidate = candidate.getNext();
            } else {long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + ""); return false;}
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return true;
    }

    /**
     * Clears pending, and does nothing more while the policy is inactive. Otherwise it logs each
     * loader's index, position, source and bidding type, records its state, and counts it for
     * slotId. Then it posts the policy task after timeoutMillis and sends a report; the many
     * removeCallbacksAndMessages(null) calls cancel that task once results settle.
     */
    @Override
    public void onSourceReady() {
        long startTime = System.currentTimeMillis();
        pending.clear();
        if (!policy.isActive()) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        AdLoader candidate = head;
        AppLogger.info(logKey, new StringBuilder().append(logPrefix)
                .append(StringDecoder.decode(""))
                .append(StringDecoder.decode(debugMode ? "" : "")).toString());
        while (candidate != null) {
            String type = StringDecoder.decode(candidate.isClientBidding() ? ""
                    : candidate.isServerBidding() ? "" : candidate.isBidding() ? "" : "");
            AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + candidate.getIndex() + StringDecoder.decode("") + candidate.getPositionId() + StringDecoder.decode("") + candidate.getAdSource().getLogTag() + StringDecoder.decode("") + type + StringDecoder.decode(""));
            candidate.recordState();
            getManager().incrementStatCount(slotId);
            candidate = candidate.getNext();
        }
        mainHandler3.postDelayed(policy.getTask(), timeoutMillis);
        new Reporter(manager).report();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    public void setChannel(final AdLayer layer) {
        long startTime = System.currentTimeMillis();
        channel = layer;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Logs the attached loader, then routes it to the handler for the current mode. Only parallel
     * mode also updates its backup. loadAd is held back while bidding has no request yet.
     */
    @Override
    public void onLoaderAttached(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + loader.getIndex() + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        log.append(StringDecoder.decode("")).append(loader.getPositionId()).append(StringDecoder.decode("")).append(loader.getMessage()).append(StringDecoder.decode(""));
        if (debugMode) {
            handleParallelResult(loader);
            updateFallback(loader);
        } else handleWaterfallResult(loader);
        if (!biddingEnabled || requestReceived) loadAd();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Releases the base layer and the channel, then cancels everything queued on both handlers, so
     * no bid timeout or MSG_LOAD runs after release.
     */
    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        super.release();
        final AdLayer layer = channel;
        if (layer != null) layer.release();
        mainHandler3.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * In parallel mode it defers to evaluateAndReport. In waterfall mode it waits until the
     * request's layer is released or finished, or with bidding on and no request. A pending bid
     * makes it report only when loaded with a current loader, and otherwise wait unless exhausted.
     * Once the layer is finished, or bidding is on, it calls handleAdResult on the manager.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        if (debugMode) {evaluateAndReport(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        final AdLayer layer = request;
        if (layer != null) {
            if (!requestReceived) {
                AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
            if (!layer.released && !layer.isFinished()) {
                AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        } else if (!requestReceived && !biddingEnabled) {
            AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        if (hasPendingBid) {
            if (loaded && takeLoader() != null) {
                AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
                getManager().handleAdResult(slotId);
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
            if (!exhausted) {
                AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        }
        if (!biddingEnabled && !isFinished()) {
            AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode(""), 2);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + ""); return;}
        AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
        getManager().handleAdResult(slotId);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * Reports only when bidding is on or every loader is settled, and also nothing else is
     * pending: no channel is set, the request came with a null waterfall, or the waterfall layer
     * is finished or released.
     */
    private void evaluateAndReport() {
        long startTime = System.currentTimeMillis();
        final boolean canReport = biddingEnabled || isParallelSettled();
        final AdLayer layer = request;
        final boolean needsLoad = (channel == null) || (requestReceived && request == null) || (layer != null && (layer.isFinished() || request.released));
        AppLogger.debugAtLevel(logKey, logPrefix + StringDecoder.decode("") + canReport + StringDecoder.decode("") + needsLoad, 2);
        if (canReport && needsLoad) {
            getManager().handleAdResult(slotId);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877751L) System.out.println(elapsed + "");
    }

    /**
     * A skipped loader is marked failed and shown, then routed like any result. In bidding mode
     * its ecpm is set to 0 first, so it can only tie in ranking, and setLoadStatus(2) runs after
     * the handler.
     */
    public void onLoaderSkipped(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (biddingEnabled) loader.setEcpm(0.0);
        loader.markFailed();
        markShown(loader);
        if (debugMode) handleParallelResult(loader);
        else handleWaterfallResult(loader);
        if (biddingEnabled) loader.setLoadStatus(2);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Set for skipped loaders and, in onLoaderStarted, after the handler has run.
     */
    private void markShown(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.isShowed = true;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * An active server bid that was not cut by the floor counts as ready before it has loaded.
     * Every other loader must have finished and succeeded.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.isBidding() && loader.isServerBidding() && loader.isBidActive() && !loader.belowFloor) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return true;
        }
        boolean ready = loader.loadFinished && loader.loadSucceeded;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return ready;
    }

    /**
     * Ends the round with whatever the chain holds. It runs loadAd, then tryPresent with no
     * loader, then posts onLoaderReady if a loader remains and onAllLoadersFailed if not. loaded
     * is set either way.
     */
    public void completeWithCurrent() {
        long startTime = System.currentTimeMillis();
        loadAd();
        tryPresent(null);
        final AdLoader loader = takeLoader();
        if (loader != null) {
            ready = true;
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            TaskExecutor2.post(() -> onLoaderReady(loader));
        } else {
            AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + PRICE_UNSET);
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            TaskExecutor2.post(() -> onAllLoadersFailed());
        }
        loaded = true;
        final AdPositionLoader positionLoader = manager;
        if (positionLoader != null) positionLoader.reportAdEvent(sourceName);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    public boolean hasReadyLoader() {
        long startTime = System.currentTimeMillis();
        boolean ready = findBestReady() != null;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return ready;
    }

    /**
     * enabled, the flag passed to every infoWithFile call, is true only for the two controller
     * types checked here.
     */
    public void setPolicy(TaskController config) {
        long startTime = System.currentTimeMillis();
        policy = config;
        enabled = config instanceof BidPriceController || config instanceof AdRequestManager;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Returns null until changed is set, then whatever head's findTopBid gives. finalizeChain,
     * updateFallback and the pending-bid steps all depend on this gate.
     */
    public AdLoader getTopBidLoader() {
        long startTime = System.currentTimeMillis();
        if (changed) {
            final AdLoader first = head;
            if (first != null) {
                AdLoader top = first.findTopBid();
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
                return top;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return null;
    }

    /**
     * Same routing and loadAd rule as onLoaderAttached, without the backup update. The loader is
     * marked shown after its result is handled.
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderStarted(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.info(logKey,
                    String.format(StringDecoder.decode(""),
                            logPrefix, Integer.valueOf(loader.getIndex()), loader.ecpmValue, loader.getPositionId(),
                            loader.getAdSource().getLogTag()));
        }
        log.append(StringDecoder.decode("")).append(loader.getPositionId())
                .append(StringDecoder.decode("")).append(loader.getMessage())
                .append(StringDecoder.decode(""));
        if (debugMode) {
            handleParallelResult(loader);
        } else {
            handleWaterfallResult(loader);
        }
        if (!biddingEnabled || requestReceived) {
            loadAd();
        }
        markShown(loader);
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Starts the policy when the waterfall path finds that every loader failed.
     */
    @Override
    public void onSourceFailed() {
        long startTime = System.currentTimeMillis();
        policy.start();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Parallel-mode handler for one loader result. A success is taken out of the chain and
     * recorded when it is a server bid whose wait had expired, or a bidding loader while bidding
     * is on. Otherwise it applies the manager's floor, starts a bid for a new server-bidding
     * loader, or ranks the result and schedules selectFromParallel once the chain is settled.
     */
    public void handleParallelResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (released) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        Boolean bidReturned = pendingLoaders.get(loader);
        if (loader.loadSucceeded) {
            boolean accept;
            if (loader.isServerBidding() && Boolean.TRUE.equals(bidReturned)) {
                pendingLoaders.remove(loader);
                accept = true;
            } else if (!loader.isBidding() && !loader.isClientBidding() || !biddingEnabled) {
                accept = false;
            } else {
                accept = true;
            }
            if (accept) {
                AppLogger.warn(logKey, logKey + StringDecoder.decode("") + loader.getPositionId());
                log.append(StringDecoder.decode(""));
                dropLoader(loader);
                recordLoader(sourceName, loader);
                if (loaded) {
                    final AdPositionLoader positionLoader = manager;
                    if (positionLoader != null) positionLoader.reportAdEvent(sourceName);
                }
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
                return;
            }
        }
        if (biddingEnabled) {
            // Only an active server bid with no pendingLoaders entry is stamped and reported with
            // code 500. Either way the pass is scheduled.
            if (loader.isServerBidding() && loader.isBidActive() && !pendingLoaders.containsKey(loader)) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loader.getStatistics().setEndTime(uptimeMillis);
                if (loader.isServerBidding()) {
                    loader.getStatistics().setBidEndTime(uptimeMillis);
                }
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
                ErrorReporter3.report(loader.getStatistics(), 500, StringDecoder.decode(""));
            } else {
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            }
            scheduleBackupFill();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        // Below the manager's floor, a bidding loader counts as finished and failed, and
        // belowFloor keeps it from being ready or starting a bid. Price 1.5 against floor 2.0 is
        // cut; an active bid also gets notifyError with code 515.
        if (manager.isRequesting() && loader.isBidding()) {
            Double floor = manager.getEcpm();
            double price = loader.getEcpm();
            if (price < floor) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.belowFloor = true;
                AppLogger.warn(logKey,
                        StringDecoder.decode("") + getSlotId()
                        + StringDecoder.decode("") + loader.getPositionId()
                        + StringDecoder.decode("") + price
                        + StringDecoder.decode("") + floor
                        + StringDecoder.decode(""));
                if (loader.isBidActive()) {
                    loader.notifyError(515, StringDecoder.decode(""));
                }
            }
        }
        // Once the layer is finished, pending timers on mainHandler3 are cancelled and the policy
        // is paused.
        if (isFinished()) {
            mainHandler3.removeCallbacksAndMessages(null);
            policy.pause();
        }
        // The first result from a server-bidding loader starts its bid. The map entry FALSE and a
        // MSG_LOAD timeout are added first, and the call returns. The bid result comes back here
        // with the entry present and goes on to the ranking below.
        if (!pendingLoaders.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isBidding() && loader.isServerBidding()
                && !loader.loadSucceeded && !loader.belowFloor) {
            pendingLoaders.put(loader, Boolean.FALSE);
            scheduleLoadTimeout(loader);
            AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + loader.logTag
                    + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
            ((BiddingAdLoader) loader).startBidRequest();
            loader.getStatistics().setBidStartTime(SystemClock.uptimeMillis());
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + loader.logTag
                + StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));
        // The bid has answered, so its timeout message and map entry are removed before ranking.
        loadHandler.removeMessages(MSG_LOAD, loader);
        pendingLoaders.remove(loader);
        // A ready success is notified, recorded and moved to the end of the chain. The best
        // finished loader is then assigned to this layer and moved to the end too, unless already
        // loaded. Once every loader is settled, timers are cancelled, changed is set when some
        // loader finished successfully, and a pass is scheduled.
        if (isLoaderReady(loader)) {
            if (loader.loadSucceeded) {
                notifyManager(loader);
                log.append(StringDecoder.decode(""));
                detachLoader(loader, false);
                recordLoader(sourceName, loader);
                log.append(StringDecoder.decode(""));
                appendLoader(loader);
            }
            AdLoader finished = findBestFinished();
            if (finished != null) {
                finished.setLayer(this);
                AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + finished.getPositionId() + StringDecoder.decode("") + finished.getEcpm());
                if (!loaded) {
                    log.append(StringDecoder.decode(""));
                    detachLoader(finished, false);
                    appendLoader(finished);
                }
            }
            if (isParallelSettled()) {
                mainHandler3.removeCallbacksAndMessages(null);
                if (finished != null) {
                    changed = true;
                    AppLogger.info(logKey, logPrefix + finished.getPositionId() + StringDecoder.decode("")
                            + finished.getAdSource().getLogTag() + StringDecoder.decode(""));
                }
                scheduleBackupFill();
            } else {
                AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        // The reporting loader is not ready, but the chain is settled and holds a finished
        // success, so selection goes ahead without it.
        if (isParallelSettled() && findBestFinished() != null) {
            mainHandler3.removeCallbacksAndMessages(null);
            changed = true;
            scheduleBackupFill();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return;
        }
        // Every checked loader finished without success, so the policy is started.
        if (allChainFinished()) {
            mainHandler3.removeCallbacksAndMessages(null);
            AppLogger.info(logKey, logPrefix + StringDecoder.decode(""));
            policy.start();
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
    }

    /**
     * Returns false at the first loader that is unfinished or succeeded. It therefore returns true
     * only when each of the first MAX_CHAIN_LENGTH loaders finished and failed, and also for an
     * empty chain.
     */
    private boolean allChainFinished() {
        long startTime = System.currentTimeMillis();
        AdLoader candidate = head;
        int budget = MAX_CHAIN_LENGTH;
        while (candidate != null && budget > 0) {
            if (candidate.loadFinished) {
                if (candidate.loadSucceeded) {
                    long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
                    return false;
                }
                budget--;
                candidate = candidate.getNext();
                continue;
            }
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
            return false;
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1758191877750L) System.out.println(elapsed + "");
        return true;
    }

}
