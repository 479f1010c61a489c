package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class DefaultAdController extends AdWaterfall {

    public DefaultAdController(AdContext clientConfig) {
        super(clientConfig);
        this.logPrefix = StringDecoder.decode("") + adType + StringDecoder.decode("") + clientConfig.getDescription()
                + StringDecoder.decode("") + position + StringDecoder.decode("");
    }

    public static void performShowAd(AdWaterfall controller, Activity activity, int requestCode) {
        long startTs = System.currentTimeMillis();
        AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
        AdLoader loader = controller.fetchLoader(true);
        AdLoader bestLoader = selectBestLoader(controller.pending);
        if (controller.pending.size() > 0) {
            controller.getManager().updateSource(controller.sourceName);
        }
        if (loader == null) {
            AdLoader[] selected = AdLoaderSelector.selectLoaders(controller.adType, controller.sizeSelector, null, true, false);
            loader = selected.length > 0 ? selected[0] : null;
            if (loader != null) {
                controller.loading = true;
                controller.appendLoader(loader);
            } else {
                AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
            }
        }

        if (loader == null) {
            if (controller.parent != null) { // 由parent广告来决定
                AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                controller.parent.showAd(activity, requestCode);
                long duration = System.currentTimeMillis() - startTs;
                if (duration > 1758191877785L) {
                    System.out.println(duration + "");
                }
                return;
            }
            AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
            controller.loading = false;
            String errorMsg;
            int errorCode;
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

        loader.attach(controller);
        AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));

        boolean isReady = loader.isReady();
        boolean needLoad = CachedLoader.needsRefresh(loader);
        if (!isReady && !needLoad && AdValidator.validate(loader.getConfig().getName(), loader.getKey(), loader.getLevel() == 0)) {
            isReady = controller.applyPrice(loader);
        }
        if (!isReady && !needLoad) {
            AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode("") + loader.getName());
            boolean hasLocalCache = AdLoadCache.hasCache(loader);
            if (controller.debugMode) {
                AdLoader[] backups = controller.collectLoaders(loader, hasLocalCache);
                AdLoader backup = backups[0];
                AdLoader finalLoader;
                if (backup != null) {
                    finalLoader = backup;
                    if (loader.isPersistent()) {
                        loader.release();
                    }

                    controller.log.append(StringDecoder.decode(""));
                    controller.dropLoader(loader);
                    controller.appendLoader(finalLoader);
                    if (!loader.isPersistent()) {
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().updateSource(controller.sourceName);
                    }
                    if (AdLoadCache.isExpired(loader)) {
                        ErrorReporter3.reportState(loader.getReportId(), 1);
                    }
                    AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode("") + finalLoader.getPrice()
                            + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                } else if (AdLoadCache.isExpired(loader)) {
                    StringDecoder.decode("");
                    AppLogger.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                    ErrorReporter3.reportState(loader.getReportId(), 1);
                    if (!loader.isPersistent()) {
                        controller.log.append(StringDecoder.decode(""));
                        controller.dropLoader(loader);
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().updateSource(controller.sourceName);
                    } else {
                        AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                        loader.release();
                    }
                    controller.loading = false;
                    if (controller.callback != null) {
                        controller.callback.onError(new PageState(-500, StringDecoder.decode("")));
                    }
                    long duration = System.currentTimeMillis() - startTs;
                    if (duration > 1758191877785L) {
                        System.out.println(duration + "");
                    }
                    return;
                } else {
                    AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                    finalLoader = loader;
                }
                if (controller.getManager() != null && !controller.getManager().shouldReplace(null, finalLoader)) {
                    AdRequestHelper.requestAdWithBackup(finalLoader, loader, backups[1]);
                }
                loader = finalLoader;
            } else {
                AdLoader backup = controller.findNextLoader(loader, hasLocalCache);
                if (backup != null) {
                    controller.log.append(StringDecoder.decode(""));
                    controller.dropLoader(loader);
                    controller.appendLoader(backup);
                    if (!loader.isPersistent()) {
                        controller.recordLoader(controller.sourceName, loader);
                        controller.getManager().updateSource(controller.sourceName);
                    }
                    AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode("") + backup.getPrice()
                            + StringDecoder.decode("") + loader.getPrice() + StringDecoder.decode(""));
                    loader = backup;
                } else {
                    if (AdLoadCache.isExpired(loader)) {
                        StringDecoder.decode("");
                        AppLogger.warn(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                        ErrorReporter3.reportState(loader.getReportId(), 1);
                        if (!loader.isPersistent()) {
                            controller.log.append(StringDecoder.decode(""));
                            controller.dropLoader(loader);
                            controller.recordLoader(controller.sourceName, loader);
                            controller.getManager().updateSource(controller.sourceName);
                        } else {
                            AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                            loader.release();
                        }
                        controller.loading = false;
                        if (controller.callback != null) {
                            controller.callback.onError(new PageState(-500, StringDecoder.decode("")));
                        }
                        long duration = System.currentTimeMillis() - startTs;
                        if (duration > 1758191877785L) {
                            System.out.println(duration + "");
                        }
                        return;
                    } else {
                        AppLogger.debug(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
                    }
                }
            }
        } else {
            PageState state = controller.createErrorState(loader, isReady, needLoad);
            AppLogger.info(controller.logTag, controller.logPrefix + state.getMessage() + StringDecoder.decode("") + loader.getName());
            if (bestLoader != null) {
                controller.pending.remove(bestLoader);
                AppLogger.infoWithFile(controller.logTag, controller.logPrefix + StringDecoder.decode("") + bestLoader.getName(), controller.enabled);
            } else {
                controller.dropLoader(loader);
                bestLoader = controller.pickReplacement(loader.isStale(), true);
                if (bestLoader == loader) {
                    bestLoader = null;
                }
                if (bestLoader != null) {
                    AppLogger.infoWithFile(controller.logTag, controller.logPrefix + StringDecoder.decode("") + bestLoader.getName(), controller.enabled);
                }
            }
            if (bestLoader != null) {
                AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode("") + bestLoader.getName());
                controller.log.append(StringDecoder.decode(""));
                controller.releaseLoader(loader, false);
                controller.appendLoader(bestLoader);
                controller.showAd(activity, requestCode);
            } else {
                AppLogger.info(controller.logTag, controller.logPrefix + StringDecoder.decode(""));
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

        if (controller.getManager() != null && !controller.getManager().shouldReplace(null, loader)) {
            AdLoader topLoader = loader.createLoader(controller.context, controller.getManager(), controller.config, controller.slotId, controller.callback);
            topLoader.attach(controller);
            topLoader.load(activity, requestCode);
        } else {
            controller.presentLoader(loader);
        }
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1758191877785L) {
            System.out.println(duration + "");
        }
    }

    private static AdLoader selectBestLoader(List<AdLoader> loaders) {
        long startTs = System.currentTimeMillis();
        AdLoader best = null;
        for (AdLoader cacheManager : loaders) {
            if (best == null) {
                best = cacheManager;
            } else if (best.getPrice() == cacheManager.getPrice()) {
                if (best.getLevel() == cacheManager.getLevel()) {
                    best = best.getTimestamp() < cacheManager.getTimestamp() ? cacheManager : best;
                } else {
                    best = best.getLevel() < cacheManager.getLevel() ? cacheManager : best;
                }
            } else {
                best = best.getPrice() < cacheManager.getPrice() ? cacheManager : best;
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
        AdLoader loader = pollCachedLoader(true);
        if (loader != null) {
            if (loader.isPersistent() || loader.isLoading() || loader.isStale()) {
                if (loader.isReady() || CachedLoader.needsRefresh(loader)) {
                    AdLoader nextLoader = peekLoader(loader.isStale());
                    if (nextLoader != null) {
                        AppLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode("") + nextLoader.getName(), enabled);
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
        performShowAd(this, activity, requestCode);
        long duration = System.currentTimeMillis() - startTs;
        if (duration > 1758191877785L) {
            System.out.println(duration + "");
        }
    }

}
