/*
 * Express banner ad that passes every constructor argument through unchanged and then sets
 * expressHeight to 45 after the superclass constructor returns.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionAdLoader extends ExpressBannerAd {

    public PositionAdLoader(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String str) {
        super(context, privacyController, positionConfigItem, adListener, adSlotState, str);
        this.expressHeight = 45;
    }

}
