/*
 * Wraps a single AdLoader as a one-element chain (head and tail) and turns that loader's load
 * callbacks into asynchronous onAdLoaded or onAdFailed notifications to the layer's callback. A
 * successful dispatch sets the changed flag. fetchLoader, showAd and the replacement logic all
 * check that flag first, so nothing can be fetched or shown until some loader has reported
 * success. showAd checks the current loader's readiness, refresh need, validity and price, then
 * either shows it, swaps in another loader and shows that, or reports an error state.
 * createAndLoad is the intended entry point: it constructs the layer and then attaches the loader,
 * and later results arrive through onLoaderAttached, onLoaderStarted or onSourceReady.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CascadeAdLoader extends AdLayer {

    /**
     * No load request is issued here; the wrapper only binds the loader, and results reach it
     * later through the loader callbacks.
     */
    public static CascadeAdLoader createAndLoad(AdContext config, AdLoader loader) {
        long enterTime = System.currentTimeMillis();
        CascadeAdLoader wrapper = new CascadeAdLoader(config);
        wrapper.attachLoader(loader);
        long elapsed = System.currentTimeMillis() - enterTime;
        if (elapsed > 1758191877782L) {
            System.out.println(elapsed + "");
        }
        return wrapper;
    }

    /**
     * manager, adType and position come from the superclass, so manager must be non-null once
     * super returns or isCached throws. logPrefix is built once here and reused in every log line,
     * so a later change in the manager's cache state is not reflected in it.
     */
    public CascadeAdLoader(AdContext config) {
        super(config);
        String cachedFlag = StringDecoder.decode("");
        if (manager.isCached()) {
            cachedFlag = StringDecoder.decode("");
        }
        logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + config.getDescription()
                + StringDecoder.decode("") + position + StringDecoder.decode("") + cachedFlag
                + StringDecoder.decode("");
    }

    /**
     * head and tail both point at the loader, so the chain holds exactly that one element.
     */
    private void attachLoader(AdLoader loader) {
        long registerStartTime = System.currentTimeMillis();
        head = loader;
        tail = loader;
        // Re-attach the loader unless it already reports to a CascadeAdLoader
        if (loader.getLayer() == null || !(loader.getLayer() instanceof CascadeAdLoader)) {
            log.append(StringDecoder.decode(""));
            detachLoader(loader, false);
            // head and tail are assigned again after detachLoader, so the chain holds the loader
            // whatever that call did to them before setLayer binds it here.
            head = loader;
            tail = loader;
            loader.setLayer(this);
        }
        long registerEndTime = System.currentTimeMillis();
        long registerCost = registerEndTime - registerStartTime;
        if (registerCost > 1758191877782L) {
            System.out.println(registerCost + "");
        }
    }

    /**
     * Ignores a null loader; otherwise it logs and hands the loader to dispatchLoad. retryLoad
     * also calls this method with the current head.
     */
    @Override
    public void onLoaderAttached(AdLoader loader) {
        long loaderAttachStartTime = System.currentTimeMillis();
        if (loader == null) {
            long loaderAttachElapsed = System.currentTimeMillis() - loaderAttachStartTime;
            if (loaderAttachElapsed > 1758191877782L) {
                System.out.println(loaderAttachElapsed + "");
            }
            return;
        }
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.logTag + StringDecoder.decode(""), enabled);
        dispatchLoad(loader);
        long loaderAttachEnd = System.currentTimeMillis();
        long loaderAttachCost = loaderAttachEnd - loaderAttachStartTime;
        if (loaderAttachCost > 1758191877782L) {
            System.out.println(loaderAttachCost + "");
        }
    }

    /**
     * Same flow as onLoaderAttached but with no null guard, so a null loader throws at
     * getPositionId.
     */
    @Override
    public void onLoaderStarted(AdLoader loader) {
        long loaderStartTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + loader.getPositionId()
                + StringDecoder.decode("") + loader.logTag + StringDecoder.decode(""), enabled);
        dispatchLoad(loader);
        long loaderStartElapsed = System.currentTimeMillis() - loaderStartTime;
        if (loaderStartElapsed > 1758191877782L) {
            System.out.println(loaderStartElapsed + "");
        }
    }

    /**
     * Decides the outcome only from loader.loadSucceeded. On an empty chain it returns with no
     * callback and leaves changed untouched. Otherwise changed mirrors the success flag and the
     * matching notification is posted to TaskExecutor2, so callers receive it after this method
     * has returned.
     */
    private void dispatchLoad(AdLoader loader) {
        long dispatchStartTime = System.currentTimeMillis();
        if (isEmpty()) {
            long dispatchElapsed = System.currentTimeMillis() - dispatchStartTime;
            if (dispatchElapsed > 1758191877782L) {
                System.out.println(dispatchElapsed + "");
            }
            return;
        }
        if (loader.loadSucceeded) {
            // Setting changed before posting means fetchLoader and showAd already accept requests
            // by the time onAdLoaded runs.
            changed = true;
            // The loader taken here is used only to build log text; current may be null, in which
            // case currentInfo stays empty.
            AdLoader current = takeLoader();
            String currentInfo = "";
            if (current != null) {
                currentInfo = StringDecoder.decode("") + current.getSourceName() + StringDecoder.decode("")
                        + current.logTag + StringDecoder.decode("") + current.getEcpm()
                        + StringDecoder.decode("");
            }
            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + loader.getPositionId()
                    + StringDecoder.decode("") + loader.logTag
                    + StringDecoder.decode("") + loader.logTag, enabled);
            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + currentInfo, enabled);
            TaskExecutor2.post(() -> notifyLoaded());
        } else {
            // A failed load clears changed, so fetchLoader returns null and showAd reports -500
            // until a later success.
            changed = false;
            TaskExecutor2.post(() -> notifyFailed());
        }
        long dispatchEnd = System.currentTimeMillis();
        long dispatchCost = dispatchEnd - dispatchStartTime;
        if (dispatchCost > 1758191877782L) {
            System.out.println(dispatchCost + "");
        }
    }

    /**
     * callback is read when the posted task runs, not when it was posted, so a callback set or
     * cleared in between is the one that counts.
     */
    private void notifyLoaded() {
        long loadedStartTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
        if (callback != null) {
            callback.onAdLoaded();
        }
        long loadedEnd = System.currentTimeMillis();
        long loadedCost = loadedEnd - loadedStartTime;
        if (loadedCost > 1758191877782L) {
            System.out.println(loadedCost + "");
        }
    }

    private void notifyFailed() {
        long failedStartTime = System.currentTimeMillis();
        if (callback != null) {
            callback.onAdFailed(StringDecoder.decode(""));
        }
        long failedEnd = System.currentTimeMillis();
        long failedCost = failedEnd - failedStartTime;
        if (failedCost > 1758191877782L) {
            System.out.println(failedCost + "");
        }
    }

    /**
     * Does nothing on an empty chain. Otherwise it posts retryLoad, which dispatches again based
     * on head's current loadSucceeded value.
     */
    @Override
    public void onSourceReady() {
        long sourceStartTime = System.currentTimeMillis();
        if (isEmpty()) {
            long sourceElapsed = System.currentTimeMillis() - sourceStartTime;
            if (sourceElapsed > 1758191877782L) {
                System.out.println(sourceElapsed + "");
            }
            return;
        }
        AppLogger.info(logKey, logPrefix + StringDecoder.decode("") + head.logTag);
        TaskExecutor2.post(() -> retryLoad(), false);
        long sourceEnd = System.currentTimeMillis();
        long sourceCost = sourceEnd - sourceStartTime;
        if (sourceCost > 1758191877782L) {
            System.out.println(sourceCost + "");
        }
    }

    /**
     * head is read when the task runs; if it has become null by then, onLoaderAttached returns
     * without dispatching.
     */
    private void retryLoad() {
        long retryStartTime = System.currentTimeMillis();
        onLoaderAttached(head);
        long retryEnd = System.currentTimeMillis();
        long retryCost = retryEnd - retryStartTime;
        if (retryCost > 1758191877782L) {
            System.out.println(retryCost + "");
        }
    }

    /**
     * A failed source changes no state: changed and the chain stay as they were.
     */
    @Override
    public void onSourceFailed() {
        long failStartTime = System.currentTimeMillis();
        long failEnd = System.currentTimeMillis();
        long failCost = failEnd - failStartTime;
        if (failCost > 1758191877782L) {
            System.out.println(failCost + "");
        }
    }

    /**
     * Returns null whenever changed is false. With a head, head.findShowable decides the result.
     * Without a head, a loader is returned only when fallback is true and peekLoader(false) finds
     * one. That loader is appended and the result of takeLoader is returned, which need not be the
     * same object.
     */
    @Override
    public AdLoader fetchLoader(boolean fallback) {
        long fetchStartTime = System.currentTimeMillis();
        if (!changed) {
            long fetchElapsedFalse = System.currentTimeMillis() - fetchStartTime;
            if (fetchElapsedFalse > 1758191877782L) {
                System.out.println(fetchElapsedFalse + "");
            }
            return null;
        }
        if (head != null) {
            AdLoader next = head.findShowable();
            long fetchElapsedHead = System.currentTimeMillis() - fetchStartTime;
            if (fetchElapsedHead > 1758191877782L) {
                System.out.println(fetchElapsedHead + "");
            }
            return next;
        } else {
            if (fallback) {
                AdLoader cachedLoader = peekLoader(false);
                if (cachedLoader != null) {
                    AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + cachedLoader.logTag, enabled);
                    appendLoader(cachedLoader);
                    AdLoader result = takeLoader();
                    long fetchElapsedCached = System.currentTimeMillis() - fetchStartTime;
                    if (fetchElapsedCached > 1758191877782L) {
                        System.out.println(fetchElapsedCached + "");
                    }
                    return result;
                }
            }
            long fetchElapsedNull = System.currentTimeMillis() - fetchStartTime;
            if (fetchElapsedNull > 1758191877782L) {
                System.out.println(fetchElapsedNull + "");
            }
            return null;
        }
    }

    /**
     * Starts no load; loading is driven entirely by the loader callbacks handled above.
     */
    @Override
    public void loadAd() {
        long loadStartTime = System.currentTimeMillis();
        long loadElapsed = System.currentTimeMillis() - loadStartTime;
        if (loadElapsed > 1758191877782L) {
            System.out.println(loadElapsed + "");
        }
    }

    /**
     * Entry gate is changed. When it is false, a -500 state goes through notifyCallback. When it
     * is true, the current loader is taken, and each path below ends either in a show call, a
     * replacement attempt, or exactly one error report.
     */
    @Override
    public void showAd(Activity activity, int expectedPriority) {
        long showStartTime = System.currentTimeMillis();
        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
        if (changed) {
            AdLoader current = takeLoader();
            // With no current loader, a cached manager plus a non-null callback gives onError 506
            // directly; otherwise 509 goes through notifyCallback.
            if (current == null) {
                if (getManager() != null && getManager().isCached()) {
                    if (callback != null) {
                        callback.onError(new PageState(506, StringDecoder.decode("")));
                        long showElapsedNull = System.currentTimeMillis() - showStartTime;
                        if (showElapsedNull > 1758191877782L) {
                            System.out.println(showElapsedNull + "");
                        }
                        return;
                    }
                }
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
                PageState error = new PageState(509, StringDecoder.decode(""));
                notifyCallback(error);
                long showNullElapsed = System.currentTimeMillis() - showStartTime;
                if (showNullElapsed > 1758191877782L) {
                    System.out.println(showNullElapsed + "");
                }
                return;
            }
            // The loader is rebound to this layer before any check, so its later callbacks land
            // here even if it came from another chain.
            current.setLayer(this);
            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
            // needsReport starts as isReady and becomes true when a valid loader's price is
            // applied; whenever it or expired is true, the buildError path at the end is taken
            // instead of a show.
            boolean needsReport = current.isReady();
            boolean expired = CachedLoader.needsRefresh(current);
            if (!needsReport && !expired) {
                // The third argument is true only for a priority-0 loader.
                boolean valid = AdValidator.isValid(current.getAdSource().getLogTag(), current.getPlatform(), current.getPriority() == 0);
                if (valid) {
                    if (applyPrice(current)) {
                        needsReport = true;
                    }
                }
            }
            // Reached only when the loader is neither ready nor due for refresh and its price was
            // not applied; this is the path that actually shows something.
            if (!needsReport && !expired) {
                AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + current.logTag);
                boolean allowFallback = AdLoadCache.hasCache(current);
                AdLoader replacement = null;
                // In debugMode, collectLoaders supplies a replacement in slot 0 and a backup in
                // slot 1, so the array must hold at least two elements.
                if (debugMode) {
                    AdLoader[] replacements = collectLoaders(current, allowFallback);
                    replacement = replacements[0];
                    AdLoader backupLoader = replacements[1];
                    if (replacement != null) {
                        // Only this debug branch releases a cached current loader before dropping
                        // it; the non-debug branch at 316 drops it without releasing.
                        if (current.isCached()) {
                            current.release();
                        }
                        log.append(StringDecoder.decode(""));
                        dropLoader(current);
                        appendLoader(replacement);
                        // recordLoader and reportAdEvent run only for a non-cached loader being
                        // replaced.
                        if (!current.isCached()) {
                            recordLoader(sourceName, current);
                            getManager().reportAdEvent(sourceName);
                        }
                        if (AdLoadCache.isExpired(current)) {
                            ErrorReporter3.reportState(current.getStatistics(), 1);
                        }
                        AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + replacement.getEcpm()
                                + StringDecoder.decode("") + current.getEcpm() + StringDecoder.decode(""));
                    } else if (AdLoadCache.isExpired(current)) {
                        StringDecoder.decode("");
                        AppLogger.warn(logKey, logPrefix + StringDecoder.decode(""));
                        if (current.isCached()) {
                            AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                            current.release();
                        }
                        ErrorReporter3.reportState(current.getStatistics(), 1);
                        changed = false;
                        if (callback != null) {
                            callback.onError(new PageState(-500, StringDecoder.decode("")));
                        }
                        long showNoReplacementElapsed = System.currentTimeMillis() - showStartTime;
                        if (showNoReplacementElapsed > 1758191877782L) {
                            System.out.println(showNoReplacementElapsed + "");
                        }
                        return;
                    } else {
                        AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                        replacement = current;
                    }
                    // When this holds, requestAdWithBackup runs, and then the same check at 349
                    // passes again, so the replacement is also created and shown.
                    if (manager != null && !manager.isBelowBidLimit(null, replacement)) {
                        AdRequestHelper.requestAdWithBackup(replacement, current, backupLoader);
                    }
                } else {
                    replacement = findNextLoader(current, allowFallback);
                    if (replacement != null) {
                        log.append(StringDecoder.decode(""));
                        dropLoader(current);
                        appendLoader(replacement);
                        if (!current.isCached()) {
                            recordLoader(sourceName, current);
                            getManager().reportAdEvent(sourceName);
                        }
                        AppLogger.debug(logKey, logPrefix + StringDecoder.decode("") + replacement.getEcpm()
                                + StringDecoder.decode("") + current.getEcpm() + StringDecoder.decode(""));
                    } else if (AdLoadCache.isExpired(current)) {
                        StringDecoder.decode("");
                        AppLogger.warn(logKey, logPrefix + StringDecoder.decode(""));
                        if (current.isCached()) {
                            AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                            current.release();
                        }
                        ErrorReporter3.reportState(current.getStatistics(), 1);
                        changed = false;
                        if (callback != null) {
                            callback.onError(new PageState(-500, StringDecoder.decode("")));
                        }
                        long showNoReplacementElapsed = System.currentTimeMillis() - showStartTime;
                        if (showNoReplacementElapsed > 1758191877782L) {
                            System.out.println(showNoReplacementElapsed + "");
                        }
                        return;
                    } else {
                        AppLogger.debug(logKey, logPrefix + StringDecoder.decode(""));
                        replacement = current;
                    }
                }
                // The created loader is bound to this layer before show so its results return
                // here. Below the bid limit, or with no manager, reportFailure runs instead.
                if (manager != null && !manager.isBelowBidLimit(null, replacement)) {
                    AdLoader finalLoader = replacement;
                    AdLoader created = finalLoader.createLoader(context, getManager(), config, slotId, callback);
                    created.setLayer(this);
                    created.show(activity, expectedPriority);
                } else {
                    reportFailure(replacement);
                }
                long showFlowElapsed = System.currentTimeMillis() - showStartTime;
                if (showFlowElapsed > 1758191877782L) {
                    System.out.println(showFlowElapsed + "");
                }
                return;
            }
            // Error path: the state is built from the two flags, the current loader is dropped,
            // and the manager is asked for another loader, passing along whether the current one
            // is expired.
            PageState validError = buildError(current, needsReport, expired);
            AppLogger.infoWithFile(logKey, logPrefix + validError.getMessage() + StringDecoder.decode("") + current.logTag, enabled);
            PageState error = validError;
            dropLoader(current);
            AdLoader nextLoader = findLoaderFromManager(current.isExpired(), true);
            // Rejecting the same loader stops showAd from recursing forever on a loader that just
            // failed.
            if (nextLoader == current) {
                nextLoader = null;
            }
            if (nextLoader != null) {
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + nextLoader.logTag, enabled);
                log.append(StringDecoder.decode(""));
                detachLoader(current, false);
                appendLoader(nextLoader);
                // The recursive call runs the whole check again on the new loader; it ends when no
                // distinct loader is found or a show path returns.
                showAd(activity, expectedPriority);
                long showNextElapsed = System.currentTimeMillis() - showStartTime;
                if (showNextElapsed > 1758191877782L) {
                    System.out.println(showNextElapsed + "");
                }
                return;
            }
            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
            // The title is the numeric code, a separator string, then the message, and it is
            // reported against the manager before the callback is told.
            String errorTitle = error.getCode() + StringDecoder.decode("") + error.getMessage();
            current.reportFailure(getManager(), errorTitle);
            notifyCallback(error);
            long showFallbackElapsed = System.currentTimeMillis() - showStartTime;
            if (showFallbackElapsed > 1758191877782L) {
                System.out.println(showFallbackElapsed + "");
            }
            return;
        } else {
            AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode(""), enabled);
            PageState flagError = new PageState(-500, StringDecoder.decode(""));
            notifyCallback(flagError);
        }
        long showEnd = System.currentTimeMillis();
        long showCost = showEnd - showStartTime;
        if (showCost > 1758191877782L) {
            System.out.println(showCost + "");
        }
    }

    /**
     * Because && binds tighter than ||, a loader passes if it is not cached, not loading and not
     * expired, or if it is not ready and needs no refresh. For example, a cached loader whose
     * isReady and needsRefresh both return false still passes through the second clause.
     */
    @Override
    public boolean isReadyToShow() {
        long readyStartTime = System.currentTimeMillis();
        AdLoader cachedLoader = takeLoader();
        if (cachedLoader != null) {
            if (!cachedLoader.isCached() && !cachedLoader.isLoading() && !cachedLoader.isExpired()
                    || !cachedLoader.isReady() && !CachedLoader.needsRefresh(cachedLoader)) {
                long readyElapsedReady = System.currentTimeMillis() - readyStartTime;
                if (readyElapsedReady > 1758191877782L) {
                    System.out.println(readyElapsedReady + "");
                }
                return true;
            }
            // A failing loader is swapped for one from peekLoader, and the check repeats
            // recursively until one passes or peekLoader returns null.
            AdLoader chain = peekLoader(cachedLoader.isExpired());
            if (chain != null) {
                AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + chain.logTag, enabled);
                log.append(StringDecoder.decode(""));
                dropLoader(cachedLoader);
                appendLoader(chain);
                boolean retryResult = isReadyToShow();
                long readyElapsedRetry = System.currentTimeMillis() - readyStartTime;
                if (readyElapsedRetry > 1758191877782L) {
                    System.out.println(readyElapsedRetry + "");
                }
                return retryResult;
            }
            long readyElapsedMiss = System.currentTimeMillis() - readyStartTime;
            if (readyElapsedMiss > 1758191877782L) {
                System.out.println(readyElapsedMiss + "");
            }
            return false;
        }
        // An empty chain is never ready to show.
        long readyElapsedNone = System.currentTimeMillis() - readyStartTime;
        if (readyElapsedNone > 1758191877782L) {
            System.out.println(readyElapsedNone + "");
        }
        return false;
    }
}
