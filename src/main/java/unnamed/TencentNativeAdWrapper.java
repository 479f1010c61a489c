/*
 * Reuses all of KsInterstitialAdapter's behaviour and only changes logTag; the assignment runs
 * after super returns, so code in the parent constructor still sees the earlier value.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TencentNativeAdWrapper extends KsInterstitialAdapter {

    public TencentNativeAdWrapper(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String posId) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, posId);
        logTag = StringDecoder.decode("");
    }
}
