/*
 * Decides whether to preload ads and then preloads them. It first checks a shared running flag and
 * compares the caller's bid ecpm with a risk ecpm threshold. It then asynchronously fetches a
 * remote list of per-platform parameters and indexes them by lowercased platform. It scans four
 * timed loader pools for loaders that match those parameters and collects them by key. Each
 * collected loader that passes the canLoad checks is handed to loadAd. The sRunning flag is shared
 * by every path: it is set once the checks pass and cleared on each early exit and at the end of
 * the fetch callback.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdPreloadManager2 {
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG = StringDecoder.decode("");
    /**
     * Stays true from the point the threshold checks pass until the fetch callback finishes.
     * Because the fetch is asynchronous, any startPreload call made while a response is still
     * pending is rejected at the guard below.
     */
    private static final AtomicBoolean sRunning = new AtomicBoolean(false);

    static {
        // Runs once, when the class is initialized, so source level 2 is registered before any
        // preload can start.
        AdSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);
    }

    /**
     * Returns before any ad is loaded; the filtering and loading happen later in the fetch
     * callback. For example, with the default risk ecpm of 500 and a bidEcpm of 450, the method
     * logs and returns without any network request.
     */
    public static void startPreload(Context context, double bidEcpm) {
        long enterTime = System.currentTimeMillis();
        // Reentry guard: a run that is already in progress, including one still waiting on the
        // network, makes this call a no-op.
        if (sRunning.get()) {
            AppLogger.info(TAG, StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877813L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        sRunning.set(true);

        AppLogger.info(TAG, StringDecoder.decode(""));

        // 拉取远程风控平台，并只预加载这些风控平台
        // 风控ecpmLine默认500分
        double riskEcpm = 500;

        AdConfigManager mAdConfigManager = AdConfigManager.getInstance();

        // A non-null config replaces the 500 default. For example, if the config gives 300, a
        // bidEcpm of 300 passes the check below and 299 does not.
        AdConfig2.RiskEcpmConfig riskEcpmConfig = mAdConfigManager.getExtraInfo();
        if (riskEcpmConfig != null) {
            riskEcpm = riskEcpmConfig.riskEcpm;
            AppLogger.info(TAG, StringDecoder.decode("") + riskEcpm);
        }
        // The comparison is strict, so a bid exactly equal to the threshold still goes on to the
        // fetch.
        if (bidEcpm < riskEcpm) {
            AppLogger.info(TAG, StringDecoder.decode("") + bidEcpm + StringDecoder.decode("") + riskEcpm);
            // The flag has to be cleared on this exit as well; if it stayed set, every later call
            // would stop at the reentry guard.
            sRunning.set(false);
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877813L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        fetchRiskPlatforms(list -> {
            long enterTime1 = System.currentTimeMillis();
            // fetchRiskPlatforms passes null both on a request error and when the body cannot be
            // parsed, so either case, like an empty list, ends the run here.
            if (list == null || list.size() < 1) {
                AppLogger.info(TAG, StringDecoder.decode(""));
                sRunning.set(false);
                long elapsedTime = System.currentTimeMillis() - enterTime1;
                if (elapsedTime > 1758191877814L) {
                    System.out.println(elapsedTime + "");
                }
                return;
            }
            // Keys are lowercased platform names; filterLoaders lowercases each loader's source
            // type in the same way before looking it up.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap = toPlatformMap(list);
            if(SdkFacade.isDebugConfig()){
                AppLogger.info(TAG, StringDecoder.decode("") + JSON.toJSONString(platformMap));
            }
            // One output map is shared by all four pool scans. A later pool that yields the same
            // key replaces the earlier pool's loader, so the call order below decides which loader
            // wins.
            ArrayMap<String, AdLoader> outMap = new ArrayMap<>();
            filterLoaders(LoaderPool.getTimedKeyAdPool().getSets(), platformMap, outMap, StringDecoder.decode(""));
            filterLoaders(LoaderPool.getTimedPositionPool().getSets(), platformMap, outMap, StringDecoder.decode(""));
            filterLoaders(LoaderPool.getTimedSourcePool().getSets(), platformMap, outMap, StringDecoder.decode(""));
            filterLoaders(LoaderPool.getTimedPriorityPool().getSets(), platformMap, outMap, StringDecoder.decode(""));

            // The flag is cleared only after preloadAll returns, so an overlapping preload cannot
            // start while loaders are being dispatched.
            preloadAll(context, outMap);
            sRunning.set(false);
            AppLogger.info(TAG, StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime1;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
        });
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877813L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Each entry needs a non-null platform, since toLowerCase is called on it. When two entries
     * lowercase to the same name, the later one in the list replaces the earlier one.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> toPlatformMap(List<AbnormalParamResp.AbnormalParam> abnormalParams) {
        long enterTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam>platformMap = new ArrayMap<>();
        for(AbnormalParamResp.AbnormalParam abnormalParam : abnormalParams){
            platformMap.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877813L) {
            System.out.println(elapsedTime + "");
        }
        return platformMap;
    }

    /**
     * The types argument is used only in log text. Matching loaders are flagged for preload and
     * stored in outMap; the pools themselves are not changed.
     */
    private static void filterLoaders(Collection<? extends SortedSet<CachedLoader>> sets, ArrayMap<String, AbnormalParamResp.AbnormalParam> platformMap, ArrayMap<String, AdLoader> outMap, String types) {
        long enterTime = System.currentTimeMillis();

        if (sets == null || sets.isEmpty()) {
            AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877813L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        // Null sets, null cached entries and entries without a loader are skipped silently.
        for (SortedSet<CachedLoader> set : sets) {
            if (set == null) {
                continue;
            }
            for (CachedLoader loader : set) {
                if (loader == null) {
                    continue;
                }
                AdLoader loaderVal = loader.loader;
                if (loaderVal == null) {
                    continue;
                }
                if (AppLogger.isEnabled()) {
                    AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode("") + loader.toString());
                }
                // 1. 【根据风控platform】
                String loaderPlatform = StringDecoder.decode("");

                // Without an ad source the platform stays at the decoded default, and that value
                // still has to be present in platformMap for the loader to pass.
                if (loaderVal.getAdSource() != null) {
                    loaderPlatform = loaderVal.getAdSource().getSourceType();
                }

                if(!platformMap.containsKey(loaderPlatform.toLowerCase())){
                    if (AppLogger.isEnabled()) {
                        AppLogger.info(TAG, StringDecoder.decode("") + platformMap.keySet().toString());
                    }
                    continue;
                }
                // containsKey has already passed, so a null here can only come from a stored null
                // parameter.
                AbnormalParamResp.AbnormalParam abnormalParam = platformMap.get(loaderPlatform.toLowerCase());
                if(abnormalParam == null){
                    continue;
                }

                // 2. 【根据异常广告id】
                if(!abnormalParam.getAdIds().contains(StringDecoder.decode("")) && !abnormalParam.getAdIds().contains(loaderVal.getAdId())){
                    AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode("") + loaderVal.getAdId());
                    continue;
                }

                // 3. 【根据异常广告位】
                if(!(abnormalParam.getAdPosTypes().contains(-99)||abnormalParam.getAdPosTypes().contains(loaderVal.getAdPosType()))){
                    AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode("") + loaderVal.getAdPosType());
                    continue;
                }

                // 4.【ecpm要大于风控ecpm】
                if(abnormalParam.getEcpm()>=loaderVal.getEcpm()){
                    AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode("") + loaderVal.getEcpm() + StringDecoder.decode("") + abnormalParam.getEcpm());
                    continue;
                }
                // Client-side and server-side bidding loaders are kept only when the parameter's
                // includeBid is true.
                if(!abnormalParam.isIncludeBid() && (loaderVal.isBidding()||loaderVal.isServerBidding())){
                    AppLogger.info(TAG, StringDecoder.decode("") + types + StringDecoder.decode(""));
                    continue;
                }




                // The cache key is used, falling back to the position id when the cache key is
                // empty. Loaders that share a key collapse into a single entry.
                String key = (TextUtils.isEmpty(loaderVal.getCacheKey())) ? loaderVal.getPositionId() : loaderVal.getCacheKey();
                AppLogger.infoAtLevel(TAG, StringDecoder.decode("") + types + StringDecoder.decode("") + key, 1);
                // The preload flag and load mode 2 are set here, before canLoad runs. A loader
                // that canLoad later rejects still keeps both settings.
                loaderVal.setPreload(true);
                loaderVal.setLoadMode(2);
                outMap.put(key, loaderVal);
            }
        }
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877814L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * The parameter holds the loaders collected by filterLoaders, keyed by cache key or position
     * id, not platform parameters.
     */
    private static void preloadAll(Context context, ArrayMap<String, AdLoader> platformMap) {
        long enterTime = System.currentTimeMillis();
        if (platformMap == null || platformMap.isEmpty()) {
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        for (String key : platformMap.keySet()) {
            AdLoader loader = platformMap.get(key);
            if (loader == null || !canLoad(loader)) {
                continue;
            }
            loadAd(context, loader);
        }
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877814L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * The checks run in a fixed order and the first one that fails returns false. The loader's own
     * state is checked first, then whether any of the four timed pools already holds a matching
     * set. Any non-null lookup result means that demand is already covered.
     */
    private static boolean canLoad(AdLoader loader) {
        long enterTime = System.currentTimeMillis();
        if (loader == null || loader.getPositionLoader() == null) {
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }
        AdPositionLoader loader2 = loader.getPositionLoader();

        // 1. 广告位加载器自身状态
        if (loader2.isDisabled()) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        } else if (loader2.isLoading()) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        } else if (loader2.isLoaded()) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }

        // 2. 多层拦截器
        // 重点广告缓存中是否已有
        if (LoaderPool.getTimedKeyAdPool().findSet(loader2.getKeyAdTag()) != null) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }

        // A missing strategy counts as not declined.
        boolean isDeclined = false;
        if (loader2.getStrategy() != null) {
            isDeclined = loader2.getStrategy().isDeclined();
        }

        // 广告位展示组是否已能满足
        if (!isDeclined && LoaderPool.getTimedPositionPool().getLoaderSet(loader2.getPositionGroupKey(), true) != null) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }
        // 平台位置+广告id组是否已能满足
        if (LoaderPool.getTimedSourcePool().getSetByKey(loader2.getSourcePlatform(), loader2.getSourcePositionId(), loader2.getSourceAdId(), true) != null) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }
        // 广告源展示组是否能满足
        if (LoaderPool.getTimedPriorityPool().getSetByPriorityText(loader2.getPriorityText()) != null) {
            AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode("") + loader.getAdId() + StringDecoder.decode(""));
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }

        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877814L) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * Only the passed loader's position id is used: it builds a new TokenHolder and
     * AdPositionLoader from it and calls markShown on that new loader. A null context or loader
     * returns without doing anything.
     */
    private static void loadAd(Context context, AdLoader loader) {
        long enterTime = System.currentTimeMillis();
        if (context == null || loader == null) {
            long elapsedTime = System.currentTimeMillis() - enterTime;
            if (elapsedTime > 1758191877814L) {
                System.out.println(elapsedTime + "");
            }
            return;
        }

        AppLogger.info(TAG, StringDecoder.decode("") + loader.getPositionId() + StringDecoder.decode(""));

        TokenHolder holder = new TokenHolder(loader.getPositionId());
        AdPositionLoader loader2 = new AdPositionLoader(context, holder);

        loader2.markShown();
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877814L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 请求远程风控平台列表，结果（失败时为 null）回调给 observer
     */
    private static void fetchRiskPlatforms(Observer<List<AbnormalParamResp.AbnormalParam>> observer) {
        // The observer is called asynchronously, on success or on error, with either the parsed
        // list or null.
        long enterTime = System.currentTimeMillis();
        // Network type 0 selects one decoded base URL and any other value selects the other.
        String baseUrl = StringDecoder.decode(ServiceLocator2.get(AppEnvironment.class).getNetworkType() == 0 ? "" : "");
        String path = StringDecoder.decode("");
        String router = StringDecoder.decode("");
        // buildSign combines the base URL, path and router into the final request URL.
        String url = DeviceInfoHelper.buildSign(baseUrl, path, router);
        ((JsonApiRequest3) RequestBuilder2.create(SdkFacade.getConfig())
                .setUrl(url)
                .setListener(object -> {
                    long enterTime1 = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> riskPlatforms = null;
                    if (object != null) {
                        if(SdkFacade.isDebugConfig()){
                            AppLogger.info(TAG, StringDecoder.decode("") + object.toString());
                        }
                        // The body is parsed from its string form. If the response or its list is
                        // null, the observer gets null, which startPreload treats as having no
                        // platforms.
                        AbnormalParamResp resp = JSON.parseObject(object.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            riskPlatforms = resp.getRiskPlatforms();
                        }
                    }
                    if (observer != null) {
                        observer.onChanged(riskPlatforms);
                    }
                    long elapsedTime = System.currentTimeMillis() - enterTime1;
                    if (elapsedTime > 1758191877814L) {
                        System.out.println(elapsedTime + "");
                    }
                })
                .setErrorListener(error -> {
                    // Passing null on error is what lets startPreload clear sRunning after a
                    // failure; without this call the flag would never be reset.
                    long enterTime1 = System.currentTimeMillis();
                    if (observer != null) {
                        observer.onChanged(null);
                    }
                    long elapsedTime = System.currentTimeMillis() - enterTime1;
                    if (elapsedTime > 1758191877814L) {
                        System.out.println(elapsedTime + "");
                    }
                })
                .setMethod(1)
                .setRetryPolicy(new ApiRetryPolicy(15000, 3, 1f))
                .build()).executeAsync();
        long elapsedTime = System.currentTimeMillis() - enterTime;
        if (elapsedTime > 1758191877813L) {
            System.out.println(elapsedTime + "");
        }
    }
}
