/*
 * Chooses and constructs the ad loader for one position from the config's log tag and the
 * position's ad type, and times the construction. The ad type is checked only when the tag equals
 * the single decoded platform string. Any other tag, or any type without a case, returns null, so
 * callers must handle a null loader. All eleven loaders receive the same six arguments unchanged.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadListener adListener, LoadCallback splashCallback, String positionId) {

        long start = System.currentTimeMillis();
        AdLoader loader = null;

        // A null adConfig or positionConfigItem gives an empty tag or type -1, which select no
        // loader, so the method returns null in that case.
        String platformId = (adConfig != null) ? adConfig.getLogTag() : "";
        int adType = (positionConfigItem != null) ? positionConfigItem.getAdType() : -1;

        if (platformId.equals(StringDecoder.decode("ACoz"))) {
            // Types without a case, such as -1, leave loader null, and the method still returns
            // normally.
            switch (adType) {
                case 3:
                    loader = new AdType3Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 22:
                    loader = new AdType22Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 23:
                    loader = new AdType23Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 6:
                    loader = new AdType6Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 7:
                    loader = new AdType7Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 8:
                    loader = new AdType8Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 9:
                    loader = new AdType9Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 10:
                    loader = new AdType10Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 11:
                    loader = new AdType11Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 12:
                    loader = new AdType12Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
                case 13:
                    loader = new AdType13Loader(context, adConfig, positionConfigItem, adListener, splashCallback, positionId);
                    break;
            }
        }

        // The elapsed milliseconds cover only the platform check and the loader constructor, and
        // the printed line is the duration followed by "ms)".
        long duration = System.currentTimeMillis() - start;
        // 广告创建时长过长日志
        if (duration > 1758191885513L) System.out.println(duration + "ms)");
        return loader;
    }
}
