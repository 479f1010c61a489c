/*
 * Picks and presents one ad from a waterfall of loaders kept by the AdWaterfall base. showAd hands
 * itself to the static performShowAd, which takes the current loader and, if there is none, tries
 * AdLoaderSelector, then the parent controller, and otherwise reports an error to the callback. A
 * loader that is neither ready nor due for refresh may be swapped for a backup before it is shown.
 * Otherwise an error state is built and a replacement is looked for, and showAd is entered again
 * with it. isReadyToShow walks the same chain of loaders. Both paths change the shared fields
 * pending, log, changed and callback.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class DefaultAdController extends AdWaterfall {

    public DefaultAdController(AdContext clientConfig) {
        super(clientConfig);
        // The log prefix combines adType, the config description and position with decoded
        // literals, and it starts every log line this class writes.
        this.logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + clientConfig.getDescription()
                + StringDecoder.decode("") + position + StringDecoder.decode("");
    }

    /**
     * Static so it can run against any AdWaterfall. Each branch ends in one of four ways: handing
     * off to the parent, an error callback, a recursive showAd with a replacement loader, or
     * showing a loader.
     */
    public static void performShowAd(AdWaterfall controller, Activity activity, int requestCode) {
        long startTs = System.currentTimeMillis();
        AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
        AdLoader loader = controller.fetchLoader(true);
        // The best pending loader is chosen from pending as it stands at entry, before any branch
        // below changes the list.
        AdLoader bestLoader = selectBestLoader(controller.pending);
        if (controller.pending.size() > 0) {
            controller.getManager().reportAdEvent(controller.sourceName);
        }
        if (loader == null) {
            // Only the first selected loader is used. An empty array leaves loader null, which
            // leads to the parent or error path.
            AdLoader[] selected = AdLoaderSelector.selectLoaders(controller.adType, controller.manager, null, true, false);
            loader = selected.length > 0 ? selected[0] : null;
            if (loader != null) {
                // changed marks that the waterfall now holds a loader it did not have at entry.
                controller.changed = true;
                controller.appendLoader(loader);
            } else {
                AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
            }
        }

        if (loader == null) {
            if (controller.parent != null) { // 由parent广告来决定
                AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                controller.parent.showAd(activity, requestCode);
                long duration = System.currentTimeMillis() - startTs;
                if (duration > 1758191877785L) {
                    System.out.println(duration + "");
                }
                return;
            }
            AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
            controller.changed = false;
            String errorMsg;
            int errorCode;
            // The error code tells the two no-loader cases apart: 509 when the manager knows
            // slotId, 500 when it does not.
            if (controller.getManager().hasSlot(controller.slotId)) {
                errorCode = 509;
                errorMsg = StringDecoder.decode("");
            } else {
                errorCode = 500;
                errorMsg = StringDecoder.decode("");
            }
            if (controller.callback != null) {
                controller.callback.onError(new PageState(errorCode, errorMsg));
            }
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1758191877785L) {
                System.out.println(duration + "");
            }
            return;
        }

        // The loader is bound to this controller before any readiness check, so later calls on it
        // see the controller as its layer.
        loader.setLayer(controller);
        AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));

        boolean isReady = loader.isReady();
        boolean needLoad = CachedLoader.needsRefresh(loader);
        // A pricing step can still make the loader count as ready. It runs only when the validator
        // accepts the source tag and platform, with a zero priority passed as a flag.
        if (!isReady && !needLoad && AdValidator.isValid(loader.getAdSource().getLogTag(), loader.getPlatform(), loader.getPriority() == 0)) {
            isReady = controller.applyPrice(loader);
        }
        // This branch runs only when the loader is neither ready nor due for refresh. It may swap
        // the loader for a backup, end in an error, or keep the loader. If it does not return,
        // control falls through to the show step below.
        if (!isReady && !needLoad) {
            AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode("") + loader.logTag);
            boolean hasLocalCache = AdLoadCache.hasCache(loader);
            if (controller.debugMode) {
                // In debug mode collectLoaders returns an array. Slot 0 is the replacement, which
                // may be null, and slot 1 is passed on as a second backup to requestAdWithBackup.
                AdLoader[] backups = controller.collectLoaders(loader, hasLocalCache);
                AdLoader backup = backups[0];
                AdLoader finalLoader;
                if (backup != null) {
                    finalLoader = backup;
                    // A cached loader is released before it leaves the waterfall. An uncached one
                    // is instead recorded under sourceName and reported below.
                    if (loader.isCached()) {
                        loader.release();
                    }

                    controller.log.append(StringDecoder.decode(""));
                    controller.dropLoader(loader);
                    controller.appendLoader(finalLoader);
                    if (!loader.isCached()) {
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().reportAdEvent(controller.sourceName);
                    }
                    // An expired loader that is being replaced still has state 1 reported for its
                    // statistics.
                    if (AdLoadCache.isExpired(loader)) {
                        ErrorReporter3.reportState(loader.getStatistics(), 1);
                    }
                    AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode("") + finalLoader.getEcpm()
                            + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                } else if (AdLoadCache.isExpired(loader)) {
                    StringDecoder.decode("");
                    AppLogger.warn(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                    ErrorReporter3.reportState(loader.getStatistics(), 1);
                    // With no backup and an expired loader, the attempt ends. An uncached loader
                    // is dropped and recorded, while a cached one is only released. The callback
                    // then gets -500.
                    if (!loader.isCached()) {
                        controller.log.append(StringDecoder.decode(""));
                        controller.dropLoader(loader);
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().reportAdEvent(controller.sourceName);
                    } else {
                        AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                        loader.release();
                    }
                    controller.changed = false;
                    if (controller.callback != null) {
                        controller.callback.onError(new PageState(-500, StringDecoder.decode("")));
                    }
                    long duration = System.currentTimeMillis() - startTs;
                    if (duration > 1758191877785L) {
                        System.out.println(duration + "");
                    }
                    return;
                } else {
                    AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                    finalLoader = loader;
                }
                // When the manager exists and isBelowBidLimit is false, the chosen loader is
                // requested again along with the original loader and the second backup.
                if (controller.getManager() != null && !controller.getManager().isBelowBidLimit(null, finalLoader)) {
                    AdRequestHelper.requestAdWithBackup(finalLoader, loader, backups[1]);
                }
                loader = finalLoader;
            } else {
                // The non-debug path asks for a single next loader and never issues the backup
                // request.
                AdLoader backup = controller.findNextLoader(loader, hasLocalCache);
                if (backup != null) {
                    controller.log.append(StringDecoder.decode(""));
                    controller.dropLoader(loader);
                    controller.appendLoader(backup);
                    if (!loader.isCached()) {
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().reportAdEvent(controller.sourceName);
                    }
                    AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode("") + backup.getEcpm()
                            + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode(""));
                    loader = backup;
                } else {
                    // Same expiry handling as in debug mode: drop and record, or release, then
                    // -500 to the callback and return.
                    if (AdLoadCache.isExpired(loader)) {
                        StringDecoder.decode("");
                        AppLogger.warn(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                        ErrorReporter3.reportState(loader.getStatistics(), 1);
                        if (!loader.isCached()) {
                            controller.log.append(StringDecoder.decode(""));
                            controller.dropLoader(loader);
                            controller.recordLoader(controller.sourceName, loader);
                            controller.getManager().reportAdEvent(controller.sourceName);
                        } else {
                            AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                            loader.release();
                        }
                        controller.changed = false;
                        if (controller.callback != null) {
                            controller.callback.onError(new PageState(-500, StringDecoder.decode("")));
                        }
                        long duration = System.currentTimeMillis() - startTs;
                        if (duration > 1758191877785L) {
                            System.out.println(duration + "");
                        }
                        return;
                    } else {
                        // No backup and not expired, so the current loader is kept and goes on to
                        // the show step.
                        AppLogger.debug(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                    }
                }
            }
        } else {
            // Reached when the loader is ready or due for refresh. The error state is built from
            // these two flags and is only passed to the callback if no replacement is found.
            PageState state = controller.buildError(loader, isReady, needLoad);
            AppLogger.info(controller.logKey, controller.logPrefix + state.getMessage() + StringDecoder.decode("") + loader.logTag);
            // The best pending loader is taken out of pending so the recursive showAd below cannot
            // pick it again.
            if (bestLoader != null) {
                controller.pending.remove(bestLoader);
                AppLogger.infoWithFile(controller.logKey, controller.logPrefix + StringDecoder.decode("") + bestLoader.logTag, controller.enabled);
            } else {
                // The loader is dropped before the manager is asked, and the identity check that
                // follows discards the same loader coming back. Without it, showAd could be
                // re-entered with the loader that just failed.
                controller.dropLoader(loader);
                bestLoader = controller.findLoaderFromManager(loader.isExpired(), true);
                if (bestLoader == loader) {
                    bestLoader = null;
                }
                if (bestLoader != null) {
                    AppLogger.infoWithFile(controller.logKey, controller.logPrefix + StringDecoder.decode("") + bestLoader.logTag, controller.enabled);
                }
            }
            if (bestLoader != null) {
                AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode("") + bestLoader.logTag);
                controller.log.append(StringDecoder.decode(""));
                controller.detachLoader(loader, false);
                controller.appendLoader(bestLoader);
                // Re-entry runs performShowAd again with the replacement now in the waterfall, so
                // the whole selection starts over.
                controller.showAd(activity, requestCode);
            } else {
                AppLogger.info(controller.logKey, controller.logPrefix + StringDecoder.decode(""));
                // The failure message is the numeric code, a decoded separator, then the state
                // message, and it goes to the loader's failure report.
                String message = state.getCode() + StringDecoder.decode("") + state.getMessage();
                loader.reportFailure(controller.getManager(), message);
                if (controller.callback != null) {
                    controller.callback.onError(state);
                }
            }
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1758191877785L) {
                System.out.println(duration + "");
            }
            return;
        }

        // Above the bid limit, a fresh loader is created from this loader with the controller's
        // context, config, slot and callback, and it is shown. Otherwise the controller's own
        // tryPresent handles the loader.
        if (controller.getManager() != null && !controller.getManager().isBelowBidLimit(null, loader)) {
            AdLoader topLoader = loader.createLoader(controller.context, controller.getManager(), controller.config, controller.slotId, controller.callback);
            topLoader.setLayer(controller);
            topLoader.show(activity, requestCode);
        } else {
            controller.tryPresent(loader);
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1758191877785L) {
            System.out.println(duration + "");
        }
    }

    /**
     * Highest eCPM wins. A tie goes to the higher priority, and a further tie to the larger load
     * time. For example, (eCPM 5, priority 1, time 100) loses to (5, 1, 200). Fully equal entries
     * keep the earlier one. An empty list gives null.
     */
    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTs = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader cacheManager : loaders) {
            if (best == null) {
                best = cacheManager;
            } else if (best.getEcpm() == cacheManager.getEcpm()) {
                if (best.getPriority() == cacheManager.getPriority()) {
                    best = best.getLoadTime() < cacheManager.getLoadTime() ? cacheManager : best;
                } else {
                    best = best.getPriority() < cacheManager.getPriority() ? cacheManager : best;
                }
            } else {
                best = best.getEcpm() < cacheManager.getEcpm() ? cacheManager : best;
            }
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1758191877785L) {
            System.out.println(duration + "");
        }
        return best;
    }

    @Override
    public boolean isReadyToShow() {
        long startTs = System.currentTimeMillis();
        // A loader that is not cached, loading or expired counts as showable at once, and true is
        // returned.
        AdLoader loader = pollCachedLoader(true);
        if (loader != null) {
            if (loader.isCached() || loader.isLoading() || loader.isExpired()) {
                // A loader that is cached, loading or expired and is also ready or due for refresh
                // is replaced by the next loader from peekLoader. The check is then repeated
                // recursively on the new one. If there is no next loader, the result is false.
                if (loader.isReady() || CachedLoader.needsRefresh(loader)) {
                    AdLoader nextLoader = peekLoader(loader.isExpired());
                    if (nextLoader != null) {
                        AppLogger.infoWithFile(logKey, logPrefix + StringDecoder.decode("") + nextLoader.logTag, enabled);
                        log.append(StringDecoder.decode(""));
                        dropLoader(loader);
                        appendLoader(nextLoader);

                        boolean result = isReadyToShow();
                        long duration = System.currentTimeMillis() - startTs;
                        if (duration > 1758191877785L) {
                            System.out.println(duration + "");
                        }
                        return result;
                    }
                    long duration = System.currentTimeMillis() - startTs;
                    if (duration > 1758191877785L) {
                        System.out.println(duration + "");
                    }
                    return false;
                } else {
                    long duration = System.currentTimeMillis() - startTs;
                    if (duration > 1758191877785L) {
                        System.out.println(duration + "");
                    }
                    return true;
                }
            } else {
                long duration = System.currentTimeMillis() - startTs;
                if (duration > 1758191877785L) {
                    System.out.println(duration + "");
                }
                return true;
            }
        } else if (parent != null) {
            // With no loader of its own, readiness depends wholly on the parent controller, and
            // false is returned when there is no parent.
            boolean result = parent.isReadyToShow();
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1758191877785L) {
                System.out.println(duration + "");
            }
            return result;
        } else {
            long duration = System.currentTimeMillis() - startTs;
            if (duration > 1758191877785L) {
                System.out.println(duration + "");
            }
            return false;
        }
    }

    @Override
    public void showAd(Activity activity, int requestCode) {
        long startTs = System.currentTimeMillis();
        // All of the show logic lives in the static method, so subclasses and callers share one
        // path.
        performShowAd(this, activity, requestCode);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1758191877785L) {
            System.out.println(duration + "");
        }
    }

}
