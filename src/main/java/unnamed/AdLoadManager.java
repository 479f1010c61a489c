/*
 * Turns an ad position's configuration into a ready-to-run chain of ad loaders. loadAds reads a
 * LoadRequest and builds a loader for each config item through createPositionLoader, which finds
 * the platform's source and then uses createLoader's factory cascade. Bidding items go into one
 * lazily created waterfall manager. Ordinary items go into AdLayer links grouped by priority, and
 * the finished manager or chain head is handed to the callback. buildLoadResult runs the per-item
 * checks of manual mode: filtering, ecpm skipping, multi-ad support and show-count caps. The
 * parallel flag of the request decides between the splash and video variants all the way through.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static helpers and keeps no instance state, so each call works from its arguments and
 * the singletons it reads.
 */
public class AdLoadManager {

    /**
     * Returns the first non-null loader from AdLoaderFactory4, then AdLoaderFactory2, then
     * AdLoaderFactory, and falls back to a WaterfallSplashLogAd. It therefore never returns null,
     * which lets createPositionLoader call setters on the result without a null check.
     */
    public static AdLoader createLoader(Context context, AbstractPrivacyController provider, PositionConfigBean.PositionConfigItem ad, AdListener adListener, AdSlotState callback, String placementId) {
        long timestamps = System.currentTimeMillis();

        // The order of the factories is the precedence: if several factories could build a loader
        // for the same platform, the earliest one wins.
        AdLoader adLoader = AdLoaderFactory4.createLoader(context, provider, ad, adListener, callback, placementId);
        if (adLoader != null) {

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return adLoader;
        }

        adLoader = AdLoaderFactory2.loadAd(context, provider, ad, adListener, callback, placementId);
        if (adLoader != null) {

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return adLoader;
        }
        adLoader = AdLoaderFactory.loadAd(context, provider, ad, adListener, callback, placementId);
        if (adLoader != null) {

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return adLoader;
        }
        // Reached only when every factory returned null. createPositionLoader recognises this type
        // and turns it into a null result with report code 502.
        WaterfallSplashLogAd logSplashAd = new WaterfallSplashLogAd(context, provider, ad, adListener, callback, placementId);

        long consumeTime = System.currentTimeMillis() - timestamps;
        if (consumeTime > 1758191877784L) {
            System.out.println(consumeTime + "");
        }
        return logSplashAd;
    }

    /**
     * 按配置项创建广告加载结果
     */
    public static LoadResult buildLoadResult(LoadRequest loadRequest, PositionConfigBean.PositionConfigItem ad, AdConfig2.PositionAdTypeConfig config, @Nullable PositionFilter filter) {
        // Gives back a LoadResult whose loader is set only when the item passes every check.
        // Otherwise the loader stays null, message holds the reason and skipped is true only for
        // items the filter removed.
        long timestamps = System.currentTimeMillis();

        LoadResult result = new LoadResult();
        final String positionId = loadRequest.positionId;
        final boolean multiAd = loadRequest.parallel;
        final Context context = loadRequest.context;
        final PositionConfigBean configBean = loadRequest.config;
        final AdPositionLoader slotInfo = loadRequest.slotInfo;
        final String placementId = slotInfo.getPlacementId();
        final AdErrorListener callback = slotInfo.getCallback();
        final AdSlotState listener = slotInfo.getListener();
        final TokenHolder payload = loadRequest.extra;
        final long stamp = loadRequest.timeoutMillis;
        final int expireTime = config.expireTime;
        final int overTime = config.overTime;

        // 过滤广告
        if (filter != null && filter.matchesItem(ad)) {
            // Only the filter branch sets skipped. loadAds ORs it into hasFilterBid to decide
            // whether to show the filter toast.
            result.skipped = true;
            result.message = StringDecoder.decode("");

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return result;
        }

        // 正在请求的广告ecpm不低于当前广告ecpm时跳过
        Double thirdEcpm = ad.getThirdEcpm();
        // Skips the item when the slot is already requesting at an ecpm at least as high as this
        // item's. For example, slot 12.0 against item 10.0 is skipped, while slot 9.0 goes on. A
        // null ecpm on either side never skips, and skipped stays false here.
        if (slotInfo.isRequesting() && slotInfo.getEcpm() != null && thirdEcpm != null && slotInfo.getEcpm() >= thirdEcpm) {
            result.message = StringDecoder.decode("")
                    + ad.getAdId()
                    + StringDecoder.decode("")
                    + thirdEcpm
                    + StringDecoder.decode("")
                    + slotInfo.getEcpm()
                    + StringDecoder.decode("");

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return result;
        }

        // Null means the platform has no registered source or only the log fallback could be
        // built. Both cases were already reported inside createPositionLoader.
        AdLoader adLoader = createPositionLoader(positionId, context, ad, callback, listener, payload, stamp, placementId, slotInfo, expireTime);

        if (adLoader == null) {
            result.message = StringDecoder.decode("") + ad.getAdPlatform();
            AppLogger.error(null, result.message);

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return result;
        }
        adLoader.setPositionConfig(configBean);

        // A parallel request needs a loader that supports multiple ads. Otherwise the loader is
        // marked unusable, reported with code 508 and not returned.
        if (multiAd && !adLoader.supportsMultiAd()) {
            adLoader.setUsable(false);
            ErrorReporter3.report(adLoader.getStatistics(), 508, StringDecoder.decode(""));
            result.message = StringDecoder.decode("") + ad.getAdPlatform();
            AppLogger.error(null, result.message);

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return result;
        }
        // Reset first, so the flag is true only when the ecpm branch below actually applies a
        // show-count cap.
        adLoader.setShowCountLimited(false);

        //处理ecpm及超限制逻辑
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // The cap applies only when the item has a record key, the position's ecpm limit is not
        // Integer.MAX_VALUE (which means no limit), and the item's ecpm is non-null and at least
        // the limit. Example: limit 50, ecpm 60, max 3. A count of 3 drops the loader with code 4,
        // while a count of 2 keeps it with showCountLimited set.
        String recordShowCountKey = ad.getRecordShowCountKey();
        if (recordShowCountKey == null) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + recordShowCountKey);
            int ecpmLimit = configBean.getEcpmLimit();
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + ecpmLimit);

            if (ecpmLimit == Integer.MAX_VALUE) {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + thirdEcpm);

                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        int maxShowCount = ad.getMaxShowCount();
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + maxShowCount);
                        // The show count comes from the AdLoadStats singleton and is looked up by
                        // the item's record key, so items that share a key share one count.
                        int count = AdLoadStats.getInstance().countByName(recordShowCountKey);
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + count);
                        adLoader.setShowCountLimited(true);
                        if (count >= maxShowCount) {
                            ErrorReporter3.reportCode(adLoader.getStatistics(), 4);
                            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                            result.message = StringDecoder.decode("");

                            long consumeTime = System.currentTimeMillis() - timestamps;
                            if (consumeTime > 1758191877784L) {
                                System.out.println(consumeTime + "");
                            }
                            return result;
                        }
                    } else {
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                } else {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));

        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // Only loaders that passed every check get the strategy's overTime as their request
        // timeout and are placed in the result.
        adLoader.getStatistics().setRequestTimeout(overTime);
        result.loader = adLoader;

        long consumeTime = System.currentTimeMillis() - timestamps;
        if (consumeTime > 1758191877784L) {
            System.out.println(consumeTime + "");
        }
        return result;
    }

    /**
     * Does the whole build on a worker thread and delivers the result through callback2, which is
     * always called once. The value passed can be null when no item produced a layer or a bidding
     * manager.
     */
    @WorkerThread
    public static void loadAds(LoadRequest loadRequest, ResultCallback2<AdLayer> callback2) {
        long timestamps = System.currentTimeMillis();

        final String positionId = loadRequest.positionId;
        final boolean multiAd = loadRequest.parallel;
        final Context context = loadRequest.context;
        final PositionConfigBean configBean = loadRequest.config;
        final AdPositionLoader slotInfo = loadRequest.slotInfo;
        final String placementId = slotInfo.getPlacementId();
        final String scene = loadRequest.scene;
        final AdErrorListener callback = slotInfo.getCallback();
        final AdSlotState listener = slotInfo.getListener();
        final TokenHolder payload = loadRequest.extra;
        final long stamp = loadRequest.timeoutMillis;

        int autoType = configBean.getAutoStrategyType();
        boolean autoSwitch = configBean.isAutoStrategy();
        boolean bidSwitch = configBean.isBidStrategy();
        // Bidding mode needs the bid switch, a non-empty bid list and a config that did not come
        // from cache. A cached bid config falls back to the ordinary list, and a warning is logged
        // when logging is enabled.
        boolean bidConfig = bidSwitch && configBean.getBidConfigs() != null && configBean.getBidConfigs().size() > 0 && !configBean.isConfigFromCache();
        if (AppLogger.isEnabled()) {
            if (bidSwitch && !bidConfig) {
                if (configBean.isConfigFromCache())
                    AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + placementId + StringDecoder.decode(""));
                else
                    AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + placementId + StringDecoder.decode(""));
            }
        }
        final String autoStrategyId = configBean.getAutoStrategyId();
        LoadTracker record = new LoadTracker(placementId);

        int adType = configBean.getAdPositionType();
        // The ad type's strategy supplies expireTime, which becomes each loader's cache minutes,
        // and overTime, which becomes the timeout of the layers and managers.
        AdConfig2.PositionAdTypeConfig adTypeConfig = AdConfigManager.getInstance().getStrategy(adType);
        int expireTime = adTypeConfig.expireTime;
        int overTime = adTypeConfig.overTime;

        // 竞价配置
        ArrayList<PositionConfigBean.PositionConfigItem> floorConfigs = configBean.getBidConfigs() != null ? configBean.getBidConfigs() : new ArrayList<>();
        // 普通配置
        ArrayList<PositionConfigBean.PositionConfigItem> priceConfigs = configBean.getAdConfig() != null ? configBean.getAdConfig() : new ArrayList<>();
        // 竞价配置时用一个空配置项代替普通配置
        if (bidConfig) {
            // In bidding mode the ordinary list is replaced by one empty item. The second loop
            // then builds exactly one BidLayer or BidRewardLayer without creating any loader from
            // that item.
            priceConfigs = new ArrayList<>();
            priceConfigs.add(new PositionConfigBean.PositionConfigItem());
        }

        PositionFilter filter = null;//广告源过滤器
        // The manual source filter exists only under a debug config. Without it, no item is ever
        // filtered and the toast never shows.
        if (SdkFacade.isDebugConfig()) {
            filter = new AdPlatformFilter();
        }

        // One Envelope with the request's payload and stamp is shared by every AdContext built in
        // this call.
        AdContext.Envelope enveloper = new AdContext.Envelope();
        enveloper.setPayload(payload);
        enveloper.setStamp(stamp);

        // ---------------- 竞价流程 -----------
        WaterfallSplashAd waterfallSplash = null;
        WaterfallVideoAd waterfallVideo = null;
        boolean hasFilterBid = false;
        // For each bid item, filtered items only set the flag, and items with no loader or a
        // non-bidding loader are dropped. Each remaining loader joins one waterfall manager of the
        // kind the parallel flag selects.
        for (PositionConfigBean.PositionConfigItem ad : floorConfigs) {
            // 启用手动广告源过滤策略
            if (filter != null && filter.matchesItem(ad)) {
                hasFilterBid = true;
                continue;
            }
            AdLoader adLoader = createPositionLoader(positionId, context, ad, callback, listener, payload, stamp, placementId, slotInfo, expireTime);
            if (adLoader == null) {
                String adPlatform = ad.getAdPlatform();
                AppLogger.error(null, StringDecoder.decode("") + adPlatform);
                AppLogger.error(null, adPlatform + StringDecoder.decode(""));
                continue;
            }
            adLoader.setPositionConfig(configBean);
            boolean isAdd = adLoader.isBidding();
            if (!isAdd) {
                continue;
            }
            AdContext adParams = new AdContext();
            adParams.setProfile(slotInfo);
            // The bidding manager uses port 0, while chain layers below use their item's priority
            // as the port.
            adParams.setPort(0);
            adParams.setPath(placementId);
            adParams.setName(scene);
            adParams.setListener(callback);
            adParams.setContext(context);
            adParams.setTransport(listener);
            adParams.setDescription(configBean.getStgId());
            adParams.setMode(adType);
            adParams.setHost(positionId);
            adParams.setRetries(configBean.getFillAdTargetNum());
            adParams.setState(enveloper);
            adParams.setActive(autoSwitch);
            adParams.setTimeout(autoType);
            adParams.setToken(autoStrategyId);
            adParams.setVerified(bidSwitch);
            if (!multiAd) {
                // The manager is created only when the first bidding loader arrives. If no item
                // qualifies it stays null, and loadAds then returns the plain chain.
                if (waterfallSplash == null) {
                    waterfallSplash = new WaterfallSplashAd(adParams);
                    waterfallSplash.setOverTime(overTime);
                    // createStrategy picks the controller from the same flags that choose the
                    // layer classes in the second loop.
                    TaskController strategy = createStrategy(waterfallSplash, autoSwitch, bidConfig);
                    waterfallSplash.setPolicy(strategy);
                }
                waterfallSplash.addLoader(adLoader);
                adLoader.getStatistics().setRequestTimeout(waterfallSplash.countLoaders());
            } else {
                if (adLoader.supportsMultiAd()) {
                    if (waterfallVideo == null) {
                        waterfallVideo = new WaterfallVideoAd(adParams);
                        waterfallVideo.setOverTime(overTime);
                        TaskController strategy = createStrategy(waterfallVideo, autoSwitch, bidConfig);
                        waterfallVideo.setPolicy(strategy);
                    }
                    waterfallVideo.addLoader(adLoader);
                    adLoader.getStatistics().setRequestTimeout(waterfallVideo.countLoaders());
                } else {
                    // This is the same rejection as in buildLoadResult: a loader without multi-ad
                    // support is marked unusable, reported with code 508 and left out of the video
                    // manager.
                    adLoader.setUsable(false);
                    ErrorReporter3.report(adLoader.getStatistics(), 508, StringDecoder.decode(""));
                    AppLogger.error(null, StringDecoder.decode("") + ad.getAdPlatform());
                }
            }
        }

        // ----------------广告流程----------------
        AdLayer adProcess = null;//广告链代理
        // Minus one means that no layer exists yet, so a first item with any other priority opens
        // a new layer.
        int levelPriority = -1;//当前链级的优先级
        AdLayer prevProcess = null;//当前请求前的上一个请求链
        // In manual mode, neighbouring items with equal priority share a layer, and each change of
        // priority opens a new one. Priorities 1,1,2,1 give three layers, [a,b], [c] and [d],
        // because only the previous priority is compared. Items without a loader are skipped
        // before any layer is touched.
        for (PositionConfigBean.PositionConfigItem ad : priceConfigs) {
            boolean isAutoMode = autoSwitch || bidConfig;
            AdLoader adLoader = null;
            if (!isAutoMode) {
                LoadResult result = buildLoadResult(loadRequest, ad, adTypeConfig, filter);
                // Filtered items from both loops add to a single flag, so the toast is shown at
                // most once for each call.
                hasFilterBid |= result.skipped;
                adLoader = result.loader;
                if (adLoader == null) {
                    continue;
                }
                // Only loaders built in manual mode are tracked, which matches reporting only when
                // auto strategy is off.
                record.track(adLoader);
            }

            // 手动模式按优先级分链，自动、竞价模式所有广告源为同一个链
            int priority = ad.getPriorityS();
            // In auto or bidding mode the priority is forced to 1, so every item lands in one
            // layer and no loader is added here.
            priority = isAutoMode ? 1 : priority;
            AdLayer currentProcess;
            if (levelPriority != priority) {
                AdContext adParams = new AdContext();
                adParams.setProfile(slotInfo);
                adParams.setPort(priority);
                adParams.setPath(placementId);
                adParams.setName(scene);
                adParams.setListener(callback);
                adParams.setContext(context);
                adParams.setTransport(listener);
                adParams.setDescription(configBean.getStgId());
                adParams.setHost(positionId);
                adParams.setState(enveloper);
                adParams.setMode(adType);
                adParams.setRetries(configBean.getFillAdTargetNum());
                adParams.setState(enveloper);
                adParams.setActive(autoSwitch);
                adParams.setTimeout(autoType);
                adParams.setToken(autoStrategyId);
                adParams.setVerified(bidSwitch);
                // The layer class comes from the mode: auto gives RewardAdapter or
                // AutoStrategyLayer, bidding gives BidRewardLayer or BidLayer, and manual gives
                // AdLoadTask2 or DefaultAdController. In each pair, parallel requests take the
                // first class.
                if (autoSwitch) {
                    if (multiAd)
                        currentProcess = new RewardAdapter(adParams, configBean);
                    else
                        currentProcess = new AutoStrategyLayer(adParams, configBean);
                } else {
                    if (bidConfig) {
                        if (multiAd)
                            currentProcess = new BidRewardLayer(adParams, configBean);
                        else
                            currentProcess = new BidLayer(adParams, configBean);
                    } else {
                        if (multiAd)
                            currentProcess = new AdLoadTask2(adParams);
                        else
                            currentProcess = new DefaultAdController(adParams);
                    }
                }
                // Each new layer is observed by the bidding manager of the matching kind when one
                // exists. A manager of the other kind is not connected.
                AdLoadManager2 adLoadManager2 = multiAd ? waterfallVideo : waterfallSplash;
                if (adLoadManager2 != null)
                    currentProcess.addObserver(adLoadManager2);
                currentProcess.setOverTime(overTime);
                // The first layer becomes the chain head, and each later layer is set as the
                // parent of the one before it. The chain therefore runs in config order.
                if (adProcess == null) {
                    adProcess = currentProcess;
                } else {
                    prevProcess.setParent(currentProcess);
                }
                levelPriority = priority;
            } else {
                currentProcess = prevProcess;
            }
            if (!isAutoMode && adLoader != null)
                currentProcess.addLoader(adLoader);
            prevProcess = currentProcess;
        }

        if (hasFilterBid)
            ToastUtils.showShort(StringDecoder.decode(""));

        AdLoadManager2 adLoadManager = multiAd ? waterfallVideo : waterfallSplash;

        // 手动策略上报
        if (!autoSwitch) {
            // Manual reporting receives the bidding manager, which may be null when no bidding
            // loader was built.
            record.report(adLoadManager, placementId);
        }

        // 优先返回竞价流程
        if (adLoadManager != null) {
            if (adProcess != null)
                adLoadManager.setChannel(adProcess);
            callback2.onResult(adLoadManager);

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return;
        }
        callback2.onResult(adProcess);

        long consumeTime = System.currentTimeMillis() - timestamps;
        if (consumeTime > 1758191877784L) {
            System.out.println(consumeTime + "");
        }
    }

    /**
     * 创建配置项对应平台的加载类
     */
    public static AdLoader createPositionLoader(String positionId, Context context, PositionConfigBean.PositionConfigItem item, AdErrorListener errorListener,
                                                AdSlotState listener, TokenHolder payload, long stamp, String placementId, AdPositionLoader slotInfo, int expireTime) {
        // Returns null in two cases. When the platform has no source, a WaterfallSplashLogAd with
        // a KeyedRule provider is built only to report code 501. When createLoader fell back to
        // the log ad, code 502 is reported. In every other case the configured real loader is
        // returned.
        long timestamps = System.currentTimeMillis();

        String platform = item.getAdPlatform();
        AbstractPrivacyController source = AdSourceManager.getInstance().getSource(platform);
        if (source == null) {
            AppLogger.error(null, StringDecoder.decode("") + platform);
            AbstractPrivacyController adProvider = new KeyedRule(platform);
            WaterfallSplashLogAd logAd = new WaterfallSplashLogAd(context, adProvider, item, errorListener, listener, placementId);
            ErrorReporter3.report(logAd.getStatistics(), 501, StringDecoder.decode(""));

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return null;
        }
        AdLoader loader = createLoader(context, source, item, errorListener, listener, placementId);
        // The loader gets its payload, request stamp, slot binding, position id and cache minutes
        // before the log-ad check. Because of this, the 502 report's statistics already carry the
        // position id.
        loader.setTokenHolder(payload);
        loader.setRequestStamp(stamp);
        loader.bindPositionLoader(slotInfo, positionId);
        loader.setPositionId(positionId);
        loader.setCacheMinutes(expireTime);

        loader.getStatistics().setAdPositionId(positionId);
        // 使用日志广告代理
        if (loader instanceof WaterfallSplashLogAd) {
            ErrorReporter3.report(loader.getStatistics(), 502, StringDecoder.decode(""));

            long consumeTime = System.currentTimeMillis() - timestamps;
            if (consumeTime > 1758191877784L) {
                System.out.println(consumeTime + "");
            }
            return null;
        }

        long consumeTime = System.currentTimeMillis() - timestamps;
        if (consumeTime > 1758191877784L) {
            System.out.println(consumeTime + "");
        }
        return loader;
    }

    /**
     * 创建策略请求对象
     */
    private static TaskController createStrategy(AdLoadManager2 loadManager, boolean autoSwitch, boolean config) {

        // Chooses the controller for a waterfall manager: BidPriceController when auto strategy is
        // on, AdRequestManager for bidding config, and AdLoadTask otherwise.
        long timestamps = System.currentTimeMillis();

        TaskController policy = null;
        // 普通自动策略
        if (autoSwitch) {
            policy = new BidPriceController(loadManager);
        } else {
            if (config) {
                policy = new AdRequestManager(loadManager);
            } else {
                policy = new AdLoadTask(loadManager);
            }
        }

        long consumeTime = System.currentTimeMillis() - timestamps;
        if (consumeTime > 1758191877784L) {
            System.out.println(consumeTime + "");
        }
        return policy;
    }

    /**
     * 广告加载请求参数
     */
    public static final class LoadRequest {
        /**
         * positionId becomes both the loaders' position id and the host of the AdContext. parallel
         * selects the multi-ad video path instead of the splash path.
         */
        public String positionId;
        public boolean parallel;
        public Context context;
        public PositionConfigBean config;
        public AdPositionLoader slotInfo;
        public String scene;
        public TokenHolder extra;
        /**
         * Despite its name, this value is passed to each loader as its request stamp and to the
         * shared Envelope as its stamp.
         */
        public long timeoutMillis;
    }

    /**
     * 广告加载结果
     */
    public static final class LoadResult {
        /**
         * message explains why no loader was produced, skipped is set only by the source filter,
         * and loader is non-null only when every check passed.
         */
        public String message;
        public boolean skipped;
        public AdLoader loader;
    }
}
