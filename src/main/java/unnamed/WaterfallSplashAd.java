/*
 * Runs a splash-ad waterfall on top of AdLoadManager2 by keeping an ordered list of AdLoader
 * instances, deciding whether one can be shown, and then showing it or reporting why not. showAd
 * takes the current loader, or asks AdLoaderSelector for one, and compares it with the first
 * usable entry from pollValidLoader. It may swap that loader for a next or collected one, then
 * creates and shows a concrete loader once the manager's bid limit allows. When the loader is
 * unusable it falls back to another candidate and calls itself again, and it reports code 503 when
 * none remains. isReadyToShow and prepareShow reorder the same list through dropLoader and
 * appendLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class WaterfallSplashAd extends AdLoadManager2 {

    /**
     * adType and position are read after super(context) returns, so the prefix holds whatever the
     * superclass set; it is built once and reused by every log call below.
     */
    public WaterfallSplashAd(AdContext context) {
        super(context);
        this.logPrefix = StringDecoder.decode("") + this.adType + StringDecoder.decode("") +
                context.getDescription() + StringDecoder.decode("") + this.position +
                StringDecoder.decode("");
    }

    /**
     * Walks the pending list from its head, removing each loader for which isReady() or
     * CachedLoader.needsRefresh() is true, and stops at the first loader where both are false,
     * returning it while leaving it in the list. For example, with pending [A ready, B needs
     * refresh, C neither], A and B are removed and C is returned. A null or empty list yields null
     * and is left unchanged.
     */
    private AdLoader pollValidLoader() {
        AdLoader chosen = null;
        long start = System.currentTimeMillis();
        if (this.pending == null || this.pending.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877780L) {
                System.out.println(elapsed + "");
            }
            return null;
        }

        Iterator<AdLoader> iterator = this.pending.iterator();

        try {
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                AdLoader candidate = iterator.next();
                if (!candidate.isReady() && !CachedLoader.needsRefresh(candidate)) {
                    chosen = candidate;
                    break;
                }
                // Removing through the iterator lets the list be pruned during the walk without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        } catch (Exception e) {
            // a failing check ends the search without a loader
            chosen = null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877780L) {
            System.out.println(elapsed + "");
        }
        return chosen;
    }

    /**
     * Answers true unless the current loader is cached, loading or expired and also reports
     * isReady() or needs a refresh; a loader that is none of cached, loading or expired counts as
     * showable at once. In the failing case it asks peekLoader for a replacement, passing whether
     * the current loader is expired, and rechecks by recursion.
     */
    @Override
    public boolean isReadyToShow() {
        long start = System.currentTimeMillis();
        AdLoader chosen = takeLoader();
        if (chosen == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877780L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        if (chosen.isCached() || chosen.isLoading() || chosen.isExpired()) {
            if (chosen.isReady() || CachedLoader.needsRefresh(chosen)) {
                AdLoader next = peekLoader(chosen.isExpired());
                if (next != null) {
                    AppLogger.infoWithFile(this.logKey, this.logPrefix +
                            StringDecoder.decode("") + next.logTag, this.enabled);
                    this.log.append(StringDecoder.decode(""));
                    // The old loader leaves the list before the replacement is added, so the
                    // recursive call runs the whole check on the updated list.
                    dropLoader(chosen);
                    appendLoader(next);
                    boolean result = isReadyToShow();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1758191877780L) {
                        System.out.println(elapsed + "");
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191877780L) {
                    System.out.println(elapsed + "");
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877780L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Ends in one of three ways: it shows a loader, swaps in another loader and retries, or passes
     * an error code to the callback; mode is only forwarded to the final show and to recursive
     * calls.
     */
    @Override
    public void showAd(Activity activity, int mode) {
        long start = System.currentTimeMillis();
        AppLogger.infoWithFile(this.logKey, this.logPrefix +
                StringDecoder.decode(""), this.enabled);
        AdLoader best = takeLoader();
        // With no current loader, only the first loader from the selector is used; a found loader
        // is appended and changed is set, while an empty result leaves best null and leads to the
        // 509/500 branch at the end.
        if (best == null) {
            AdLoader[] selection = AdLoaderSelector.selectLoaders(this.adType,
                    this.manager, null, true, false);
            if (selection.length > 0) {
                best = selection[0];
            }
            if (best != null) {
                this.changed = true;
                appendLoader(best);
            } else {
                AppLogger.info(this.logKey, this.logPrefix +
                        StringDecoder.decode(""));
            }
        }
        // Polled after any append above; the result may be null and is used both for ranking
        // against best and as the first fallback on failure.
        AdLoader candidate = pollValidLoader();
        if (best != null) {
            best.setLayer(this);
            AppLogger.infoWithFile(this.logKey, this.logPrefix +
                    StringDecoder.decode(""), this.enabled);
            boolean ready = best.isReady();
            boolean needsRefresh = CachedLoader.needsRefresh(best);
            // applyPrice is reached only when best is neither ready nor needing refresh and
            // AdValidator accepts its source tag, platform and zero-priority flag; a true result
            // sets ready, which sends best to the failure branch below rather than the show path.
            if (!ready && !needsRefresh && AdValidator.isValid(best.getAdSource().getLogTag(),
                    best.getPlatform(), best.getPriority() == 0) && applyPrice(best)) {
                ready = true;
            }
            // hasCache is computed once and passed to whichever selection helper the debug flag
            // picks.
            if (!ready && !needsRefresh) {
                AppLogger.debug(this.logKey, this.logPrefix +
                        StringDecoder.decode("") + best.logTag);
                boolean hasCache = AdLoadCache.hasCache(best);
                if (!this.debugMode) {
                    AdLoader chosen = null;
                    AdLoader next;
                    // A negative comparison means the polled candidate ranks ahead of best, so it
                    // is moved in the list and becomes best before the next loader is looked up.
                    if (compareLoaders(best, candidate) < 0) {
                        this.log.append(StringDecoder.decode(""));
                        dropLoader(candidate);
                        appendLoader(candidate);
                        best = candidate;
                    }
                    // A next loader replaces best in the list; a best that is not cached is first
                    // recorded under sourceName and reported to the manager.
                    next = findNextLoader(best, hasCache);
                    if (next != null) {
                        this.log.append(StringDecoder.decode(""));
                        dropLoader(best);
                        appendLoader(next);
                        if (!best.isCached()) {
                            recordLoader(this.sourceName, best);
                            getManager().reportAdEvent(this.sourceName);
                        }
                        AppLogger.debug(this.logKey, this.logPrefix +
                                StringDecoder.decode("") +
                                next.getPlatform() + StringDecoder.decode("") +
                                best.getPlatform() + StringDecoder.decode(""));
                        chosen = next;
                    } else if (AdLoadCache.isExpired(best)) {
                        StringDecoder.decode("");
                        AppLogger.warn(this.logKey, this.logPrefix +
                                StringDecoder.decode(""));
                        this.changed = false;
                        ErrorReporter3.reportState(best.getStatistics(), 1);
                        AdErrorListener adErrorListener;
                        if (!best.isCached()) {
                            recordLoader(this.sourceName, best);
                            getManager().reportAdEvent(this.sourceName);
                        } else {
                            AppLogger.debug(this.logKey, this.logPrefix +
                                    StringDecoder.decode(""));
                            best.release();
                        }
                        adErrorListener = this.callback;
                        if (adErrorListener != null) {
                            PageState state = new
                                    PageState(-500, StringDecoder.decode(""));
                            adErrorListener.onError(state);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191877780L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        AppLogger.debug(this.logKey, this.logPrefix +
                                StringDecoder.decode(""));
                        chosen = best;
                    }
                    best = chosen;
                } else {
                    // Index 0 holds the loader to use and may be null; index 1 is a backup used
                    // only for the bid request below.
                    AdLoader[] fallbackChoice = collectLoaders(best, hasCache);
                    AdLoader chosen = fallbackChoice[0];
                    AdLoader backup = fallbackChoice[1];
                    if (chosen != null) {
                        // A cached best is released as it is replaced, whereas a non-cached one is
                        // recorded and reported instead.
                        if (best.isCached()) {
                            best.release();
                        }
                        this.log.append(StringDecoder.decode(""));
                        dropLoader(best);
                        appendLoader(chosen);
                        if (!best.isCached()) {
                            recordLoader(this.sourceName, best);
                            getManager().reportAdEvent(this.sourceName);
                        }
                        // Unlike the non-debug path, an expired best is reported with state 1 even
                        // though a replacement was found.
                        if (AdLoadCache.isExpired(best)) {
                            ErrorReporter3.reportState(best.getStatistics(), 1);
                        }
                        AppLogger.debug(this.logKey, this.logPrefix +
                                StringDecoder.decode("") +
                                chosen.getPlatform() + StringDecoder.decode("") +
                                best.getPlatform() + StringDecoder.decode(""));
                    } else if (AdLoadCache.isExpired(best)) {
                        StringDecoder.decode("");
                        AppLogger.warn(this.logKey, this.logPrefix +
                                StringDecoder.decode(""));
                        this.changed = false;
                        ErrorReporter3.reportState(best.getStatistics(), 1);
                        AdErrorListener adErrorListener;
                        if (!best.isCached()) {
                            recordLoader(this.sourceName, best);
                            getManager().reportAdEvent(this.sourceName);
                        } else {
                            AppLogger.debug(this.logKey, this.logPrefix +
                                    StringDecoder.decode(""));
                            best.release();
                        }
                        adErrorListener = this.callback;
                        if (adErrorListener != null) {
                            PageState state = new
                                    PageState(-500, StringDecoder.decode(""));
                            adErrorListener.onError(state);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1758191877780L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        AppLogger.debug(this.logKey, this.logPrefix +
                                StringDecoder.decode(""));
                        chosen = best;
                    }
                    // When a manager exists and chosen is not below the bid limit, a request
                    // starts with chosen, the original best and the backup.
                    AdPositionLoader positionLoader = this.manager;
                    if (positionLoader != null &&
                            !positionLoader.isBelowBidLimit(null, chosen)) {
                        AdRequestHelper.requestAdWithBackup(chosen, best, backup);
                    }
                    best = chosen;
                }
                // Both selection paths meet here: a missing manager or a best below the bid limit
                // ends in reportFailure with nothing shown.
                if ((this.manager == null ||
                        this.manager.isBelowBidLimit(null, best))) {
                    reportFailure(best);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1758191877780L) {
                        System.out.println(elapsed +
                                "");
                    }
                    return;
                }
                // best becomes the loader its createLoader call returns, built from this layer's
                // context, config, slot and callback; that loader gets this layer and is shown.
                best = best.createLoader(this.context, getManager(),
                        this.config, this.slotId, this.callback);
                best.setLayer(this);
                best.show(activity, mode);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1758191877780L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Failure path for a best that is ready or needs refresh; the error is built from both
            // flags, and a replacement is sought from pollValidLoader's candidate or else from the
            // manager after best is dropped.
            PageState state = buildError(best, ready, needsRefresh);
            AppLogger.infoWithFile(this.logKey, this.logPrefix +
                    state.getMessage() + StringDecoder.decode("") +
                    best.logTag, this.enabled);
            if (candidate != null) {
                AppLogger.infoWithFile(this.logKey, this.logPrefix +
                        StringDecoder.decode("") +
                        candidate.logTag, this.enabled);
            } else {
                dropLoader(best);
                AdLoader fallback = findLoaderFromManager(best.isExpired(), true);
                // A fallback equal to best is ignored so the retry cannot pick the same loader
                // again.
                candidate = fallback == best ? null : fallback;
                if (candidate != null) {
                    AppLogger.infoWithFile(this.logKey, this.logPrefix +
                            StringDecoder.decode("") +
                            candidate.logTag, this.enabled);
                }
            }
            // With a replacement, best is detached, the replacement appended and showAd runs again
            // from the top; without one, best reports the error's code and message and the
            // callback gets 503 with that message.
            if (candidate != null) {
                this.log.append(StringDecoder.decode(""));
                detachLoader(best, false);
                appendLoader(candidate);
                showAd(activity, mode);
            } else {
                AppLogger.infoWithFile(this.logKey, this.logPrefix +
                        StringDecoder.decode(""), this.enabled);
                best.reportFailure(getManager(), state.getCode() +
                        StringDecoder.decode("") + state.getMessage());
                PageState next = new PageState(503, state.getMessage());
                notifyCallback(next);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191877780L) {
                System.out.println(elapsed + "");
            }
            return;
        } else {
            // No loader at all: changed is cleared and the callback receives 509 if the manager
            // reports this slot closed, otherwise 500.
            AppLogger.infoWithFile(this.logKey, this.logPrefix +
                    StringDecoder.decode(""), this.enabled);
            this.changed = false;
            int closed;
            String message;
            if (getManager().isClosed(this.slotId)) {
                closed = 509;
                message = StringDecoder.decode("");
            } else {
                closed = 500;
                message = StringDecoder.decode("");
            }
            PageState state = new PageState(closed, message);
            notifyCallback(state);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877780L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * A non-null candidate is removed from whichever layer owns it and recorded if not cached; a
     * non-cached chosen is dropped, recorded and appended again to this layer, while a cached one
     * is untouched. chosen must not be null, since it is dereferenced unconditionally.
     */
    @Override
    public void prepareShow(AdLoader chosen, AdLoader candidate) {
        long start = System.currentTimeMillis();
        if (candidate != null) {
            if (candidate.getLayer() != null) {
                this.log.append(StringDecoder.decode(""));
                candidate.getLayer().dropLoader(candidate);
            }
            if (!candidate.isCached()) {
                recordLoader(this.sourceName, candidate);
            }
        }
        if (!chosen.isCached()) {
            this.log.append(StringDecoder.decode(""));
            dropLoader(chosen);
            recordLoader(this.sourceName, chosen);
            appendLoader(chosen);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191877780L) {
            System.out.println(elapsed + "");
        }
    }
}
