/*
 * Bidding ad whose bid payload is a bidding token from TTAdSdk for the ad slot built by
 * buildAdSlot(). A failure report first hands a load failure to the base class, then marks the ad
 * failed. Each method times its body and prints the elapsed milliseconds only if they exceed a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class TtBiddingAd extends BaseBidAd {
    public TtBiddingAd(Context context, AbstractPrivacyController oaidProvider, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String positionId) {
        super(context, oaidProvider, positionConfigItem, adListener, adSlotState, positionId);
    }

    @Override
    public String getBidPayload() {
        long t = System.currentTimeMillis();
        // The token is returned as is, so a null from the SDK goes to the caller unchanged.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long c = System.currentTimeMillis() - t;
        if (c > 1758191878287L) {
            System.out.println(c + "");
        }
        return biddingToken;
    }

    @Override
    public void onFailureReported() {
        long t = System.currentTimeMillis();
        // Runs before markFailed, so the load failure is reported while the ad is not yet marked
        // failed.
        handleLoadFailure(StringDecoder.decode(""));
        markFailed();
        long c = System.currentTimeMillis() - t;
        if (c > 1758191878287L) {
            System.out.println(c + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long t = System.currentTimeMillis();
        long c = System.currentTimeMillis() - t;
        if (c > 1758191878287L) {
            System.out.println(c + "");
        }
    }
}
