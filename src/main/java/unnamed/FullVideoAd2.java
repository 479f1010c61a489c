/*
 * Interstitial adapter that differs from WindInterstitialAdapter only in the ad source type it
 * reports; the constructor passes all six arguments straight to the superclass.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAd2 extends WindInterstitialAdapter {
    public FullVideoAd2(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem item, AdListener listener, AdSlotState state, String str) {
        super(context, controller, item, listener, state, str);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long timeStart = System.currentTimeMillis();
        // The type is a constant, so every call returns FULL_VIDEO; the clock readings around it
        // only decide whether the elapsed time is printed and never change the result.
        AdSourceType fullVideo = AdSourceType.FULL_VIDEO;
        long timeEnd = System.currentTimeMillis();
        long diff = timeEnd - timeStart;
        if (diff > 1758191881268L) {
            System.out.println(diff + "ms)");
        }
        return fullVideo;
    }
}
