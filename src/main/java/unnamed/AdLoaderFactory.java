/*
 * Picks an ad loader for one ad position and wires a freshly created ad view into it. loadAd walks
 * the configured AdItem list and looks for an item whose platform equals the log tag of the given
 * controller. For that item it builds an ExpressAdView or a DefaultAdLoader. It then calls
 * createAdWithRequest, which uses buildRequest to fill an AdListener2 request and picks a view
 * factory method by the position type. The loader is returned only once a view exists and both the
 * view and the request are attached to it. Otherwise the next matching item is tried, and null is
 * returned at the end.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载器工厂
 *
 */
public class AdLoaderFactory {

    /**
     * 创建广告（带请求对象）
     *
     * @param context        上下文
     * @param adItem         广告项
     * @param item           广告参数配置
     * @param adViewListener 广告view监听器
     * @param slot           广告位状态
     * @param adSource       广告位来源
     * @param adSourceTag    广告来源TAG
     * @return 广告
     */
    private static Pair<AdViewController, AdListener2> createAdWithRequest(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem item, AdListener adViewListener, AdSlotState slot, String adSource, String adSourceTag) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdViewController adView = null;
        // The position type selects one of seven factory methods (1, 2, 3, 4, 5, 6 and 8). Any
        // other value, such as 7, leaves adView null, so loadAd skips this item.
        int adType = item.getAdPositionType();
        // The request is built before dispatch, so the view and the returned pair share the same
        // request object.
        AdListener2 request = buildRequest(item, adViewListener, slot, adSource, adSourceTag);
        if (adType == 6) {
            adView = adItem.createViewType6(context, request);
        } else if (adType == 2) {
            adView = adItem.createViewType2(context, request);
        } else if (adType == 1) {
            adView = adItem.createViewType1(context, request);
        } else if (adType == 3) {
            adView = adItem.createViewType3(context, request);
        } else if (adType == 4) {
            adView = adItem.createViewType4(context, request);
        } else if (adType == 5) {
            adView = adItem.createViewType5(context, request);
        } else if (adType == 8) {
            adView = adItem.createViewType8(context, request);
        }
        // The pair is returned even when adView is null; the caller checks first before using it.
        Pair<AdViewController, AdListener2> pair = new Pair<>(adView, request);
        // Elapsed milliseconds are compared against a fixed threshold and printed only when
        // greater; the same pattern closes every method here.
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877956L) {
            System.out.println(cost + "ms)");
        }
        return pair;
    }

    /**
     * 构建请求
     *
     * @param item           广告项
     * @param adViewListener 广告view监听器
     * @param slot           广告位状态
     * @param adSource       广告位来源
     * @param adSourceTag    广告来源TAG
     * @return 构建后的请求
     */
    private static AdListener2 buildRequest(PositionConfigBean.PositionConfigItem item, AdListener adViewListener, AdSlotState slot, String adSource, String adSourceTag) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdListener2 request = new AdListener2();
        request.setAdSource(adSource);
        // The listener passed in must also implement AdErrorListener, or this cast throws
        // ClassCastException. In loadAd it comes from adLoader.getAdListener().
        request.setErrorListener((AdErrorListener) adViewListener);
        // A null slot yields a null container rather than an exception.
        if (null != slot) {
            request.setContainer(slot.getContainer());
        } else {
            request.setContainer(null);
        }
        request.setAdId(item.getAdId());
        // Uses the same priority test as loadAd, so the request's flag matches the loader choice.
        request.setPriorityZero(isPriorityZero(item));
        request.setEcpmPrice(item.getEcpmPrice());
        request.setAdSourceTag(adSourceTag);
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877956L) {
            System.out.println(cost + "ms)");
        }
        return request;
    }

    /**
     * 加载广告
     *
     * @param context        上下文
     * @param log            广告平台来源
     * @param item           广告Item
     * @param adViewListener 广告view监听器
     * @param slot           广告位状态
     * @param adSource       广告位来源
     * @return 加载器，没有匹配的平台或无法创建广告时返回null
     */
    public static AdLoader loadAd(final Context context, final AbstractPrivacyController log, final PositionConfigBean.PositionConfigItem item, final AdListener adViewListener, final AdSlotState slot, final String adSource) {
        final long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null or empty item list skips the loop and the method returns null.
        final List<AdItem> adItems = SdkFacade.getConfig().getItems();
        if (adItems != null && adItems.size() > 0) {
            for (AdItem adItem :
                    adItems) {
                if (adItem.getPlatform().equals(log.getLogTag())) {
                    AdViewListener listener;
                    // Example: priorityS 0 and express enabled gives an ExpressAdView; priorityS
                    // 1, or express disabled, gives a DefaultAdLoader.
                    if (isPriorityZero(item) && adItem.isExpressEnabled()) {
                        ExpressAdView expressAdView = new ExpressAdView(context, log, item, adViewListener, slot, adSource);
                        listener = expressAdView;
                        adLoader = expressAdView;
                    } else {
                        DefaultAdLoader defaultAdLoader = new DefaultAdLoader(context, log, item, adViewListener, slot, adSource);
                        listener = defaultAdLoader;
                        adLoader = defaultAdLoader;
                    }
                    // The loader's own listener goes into the request, so view events are reported
                    // back to this loader.
                    AdListener loaderListener = adLoader.getAdListener();
                    // The loader's source name is passed on as the request's adSourceTag.
                    Pair<AdViewController, AdListener2> pair = createAdWithRequest(context, adItem, item, loaderListener, slot, adSource, adLoader.getSourceName());
                    AdViewController adView = pair.first;
                    AdListener2 request = pair.second;
                    // Without a view the loop continues to later matching items. adLoader keeps
                    // the last one built, but it is not returned.
                    if (adView != null) {
                        // Controllers are attached before the loader is handed out, so callers
                        // receive it ready to use.
                        listener.attachControllers(adView, request);
                        final long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1758191877956L) {
                            System.out.println(cost + "ms)");
                        }
                        return adLoader;
                    }
                }
            }
        }
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877956L) {
            System.out.println(cost + "ms)");
        }
        // Reached when no item matched the log tag or when no matching item produced a view.
        return null;
    }

    //判断请求优先级是不是0
    private static boolean isPriorityZero(PositionConfigBean.PositionConfigItem item) {
        final long currentTimeMillis = System.currentTimeMillis();
        // A null item counts as not priority zero; only a priorityS of exactly 0 returns true.
        boolean returnValue = item != null && item.getPriorityS() == 0;
        final long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1758191877956L) {
            System.out.println(cost + "ms)");
        }
        return returnValue;
    }

}
