/*
 * Abstract subclass that forwards its six constructor arguments unchanged to BaseNativeAd. It adds
 * no members, so subclasses take every behaviour from BaseNativeAd and implement whatever it
 * leaves abstract.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广点通按竞价加载的广告（横幅、插屏）的基类：加载、出价与通知都在 {@link BaseNativeAd} 中。
 */
public abstract class RewardVideoBidAdapter extends BaseNativeAd {

    public RewardVideoBidAdapter(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem item,
                                 AdListener listener, AdSlotState state, String posId) {
        super(context, controller, item, listener, state, posId);
    }
}
