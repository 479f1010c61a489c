/*
 * Loads a single native ad through the TTAdSdk API for a bidding ad position. Each request builds
 * a fresh slot from the position's code id and, when one is present, the bid response. The bidding
 * token is built from a slot of the same shape. A successful load stores the first ad, wraps it in
 * CsjNativeAd and notifies the listener. Errors and empty results mark the loader failed. destroy
 * releases the stored ad before the base-class cleanup, and the JSON ad info is built from that
 * stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtNativeAdLoader extends BaseBidAd {

    /**
     * Set only by a successful load and null before that, which is why destroy checks it.
     */
    private TTNativeAd nativeAd;

    public TtNativeAdLoader(
            Context context, AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem configItem, AdListener listener,
            AdSlotState slotState, String posId) {
        super(context, privacyController, configItem, listener, slotState, posId);
    }

    /**
     * Requests one native ad with deep links enabled and a 600x257 image size. The bid response is
     * attached only when it is non-empty, and base-class options are applied just before build.
     */
    private AdSlot buildAdSlot4() {

        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(this.codeId)
            .setSupportDeepLink(true)
            .setImageAcceptedSize(600, 257)
            .setNativeAdType(1)
            .setAdCount(1);

        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }

        this.applyBuilderOptions(builder);

        return builder.build();
    }

    @Override
    public String getBidPayload() {
        // The token is built from the same slot configuration that the load uses.
        return TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot4(), false, 1);
    }

    @Override
    public void onFailureReported() {
        final AdSlot adSlot = this.buildAdSlot4();
        this.createTtAdNative().loadNativeAd(
            adSlot, new TTAdNative.NativeAdListener() {
                @Override
                public void onError(final int code, final String message) {
                    TtNativeAdLoader.this.markFailed();
                    TtNativeAdLoader.this.handleLoadFailure(code + StringDecoder.decode("") + message);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    // A null or empty list is handled like an error, so onAdLoaded is never called
                    // without an ad.
                    if (ads == null || ads.isEmpty()) {
                        TtNativeAdLoader.this.markFailed();
                        TtNativeAdLoader.this.handleLoadFailure(StringDecoder.decode(""));
                        return;
                    }
                    // Only the first ad is kept. Its media extras reach the base class before the
                    // wrapper is created.
                    TtNativeAdLoader.this.nativeAd = ads.get(0);
                    TtNativeAdLoader.this.applyExtras(TtNativeAdLoader.this.nativeAd.getMediaExtraInfo());
                    TtNativeAdLoader.this.adWrapper = new CsjNativeAd(
                        TtNativeAdLoader.this.nativeAd, TtNativeAdLoader.this.adListener, TtNativeAdLoader.this);
                    AppLogger.info(TtNativeAdLoader.this.positionId, StringDecoder.decode(""));
                    // The listener may be null; the wrapper is created either way.
                    if (TtNativeAdLoader.this.adListener != null) {
                        TtNativeAdLoader.this.adListener.onAdLoaded();
                    }
                }
            }
        );
    }

    @Override
    public void destroy() {
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing ignores the activity and only calls resumeAd.
        this.resumeAd();
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return this.buildExtraJson();
    }

    public JSONObject buildExtraJson() throws Throwable {
        // Uses the stored ad, which stays null until a load succeeds; anything requestJsonObject
        // throws propagates.
        return requestJsonObject(this.nativeAd);
    }
}
