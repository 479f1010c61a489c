/*
 * Picks and constructs the AdLoader for one ad position. The switch runs only when the
 * controller's log tag equals a decoded reference string. The position's ad type number then
 * selects a loader class, and each class gets the same six arguments. If the tag does not match or
 * the type is not mapped, no loader is built and the method returns null, so callers must handle a
 * null result.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    /**
     * 创建广告加载器
     *
     * @param context      上下文
     * @param privacy      广告渠道
     * @param positionItem 广告加载参数
     * @param loadListener 广告加载回调
     * @return 广告加载器
     */
    public static AdLoader createLoader(Context context, AbstractPrivacyController privacy, PositionConfigBean.PositionConfigItem positionItem, AdListener loadListener, AdSlotState adSlotState, String fromWho) {
        // The loader stays null unless a case below assigns it. That null is what the caller
        // receives for any unmatched tag or type.
        long st = System.currentTimeMillis();        AdLoader loader = null;
        // A null controller gives an empty tag instead of a NullPointerException, so the equals
        // check below still runs.
        String logTag = privacy != null ? privacy.getLogTag() : "";
        // A null position item gives type -1, which no case matches, so a missing item always ends
        // in a null loader.
        int sourceType = positionItem != null ? positionItem.getAdType() : -1;
        // If the tag does not match, the ad type is never examined, and the loader stays null
        // whatever type the position has.
        if (logTag.equals(StringDecoder.decode(""))) {
            // Several types share a class: 2, 7 and 13 build KsFeedAdProvider, and 9 and 11 build
            // NativeAdLoader. Types 6 and 8, and any value outside 1 to 13, go to default and
            // leave the loader null.
            switch (sourceType) {
                case 1:
                    loader = new KsSplashAdController(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 2:
                    loader = new KsFeedAdProvider(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 3:
                    loader = new KsInterstitialAdapter(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 4:
                    loader = new KuaishouRewardVideoAd(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 5:
                    loader = new FullScreenVideoAdLoader(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 7:
                    loader = new KsFeedAdProvider(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 9:
                    loader = new NativeAdLoader(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 10:
                    loader = new KsDrawPresenter(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 11:
                    loader = new NativeAdLoader(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 12:
                    loader = new RewardVideoAdController(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                case 13:
                    loader = new KsFeedAdProvider(context, privacy, positionItem, loadListener, adSlotState, fromWho);
                    break;
                default:
                    break;
            }
        }
        long fd = System.currentTimeMillis() - st;
        if (fd > 1758191900574L) {
            System.out.println(fd + "");
        }
        // This may be null, as traced above.
        return loader;
    }


}
