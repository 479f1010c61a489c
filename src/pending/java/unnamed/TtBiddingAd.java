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
    public String getBiddingToken2() {
        long t = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        long c = System.currentTimeMillis() - t;
        if (c > 1758191878287L) {
            System.out.println(c + "");
        }
        return biddingToken;
    }

    @Override
    public void loadAd() {
        long t = System.currentTimeMillis();
        setAdSource(StringDecoder.decode(""));
        finishLoad();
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
