/*
 * Wraps one express draw-feed ad from the bytedance ad SDK in the bid-ad lifecycle of BaseBidAd.
 * buildAdSlot2 describes the request, and the same slot is used both to fetch a bidding token in
 * getBidPayload and to load the ad in onFailureReported. A successful load stores the first ad in
 * expressAd, forwards its click, show and render callbacks to adListener, and starts rendering.
 * showAd then attaches the rendered view to the slot container, and destroy releases the ad.
 * showAd and toJsonObject only have an ad to work with after a load has stored one.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressBidAd extends BaseBidAd {

    /**
     * Null until a load returns at least one ad, and reset to null by destroy.
     */
    public TTNativeExpressAd expressAd;

    public NativeExpressBidAd(
            Context context,
            AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener listener,
            AdSlotState adSlotState,
            String codeId
    ) {
        super(context, privacyController, positionConfigItem, listener, adSlotState, codeId);
    }

    /**
     * Passes expressAd to requestJsonObject as it stands, so before a load or after destroy the
     * argument is null.
     */
    public JSONObject toJsonObject() throws Throwable {
        return requestJsonObject(expressAd);
    }

    @Override
    public String getBidPayload() {
        AdSlot slot = buildAdSlot2();
        TTAdManager adManager = TTAdSdk.getAdManager();
        // Uses the same slot as the real load, so the token reflects the same code id, sizes and
        // bid data.
        return adManager.getBiddingToken(slot, true, 9);
    }

    @Override
    public void onFailureReported() {
        AdSlot adSlot = buildAdSlot2();
        TTAdNative ttAdNative = createTtAdNative();
        ttAdNative.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                AppLogger.error(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                handleLoadFailure(i + StringDecoder.decode("") + s);
                markFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result only marks the ad failed; handleLoadFailure is not called
                // on this path.
                if (list == null || list.size() == 0) {
                    markFailed();
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) in buildAdSlot2.
                expressAd = list.get(0);
                applyExtras(expressAd.getMediaExtraInfo());

                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressBidAd.this));
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null){
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null){
                            adListener.onAdImpression();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        AppLogger.error(logTag, StringDecoder.decode("") + msg);
                        // Here markFailed runs before handleLoadFailure, the reverse of the order
                        // in onError above.
                        markFailed();
                        handleLoadFailure(code + StringDecoder.decode("") + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            // Loaded is reported only after rendering succeeds, not when the ad
                            // data arrives, so listeners hear about it once the view is usable.
                            adListener.onAdLoaded();
                        }
                    }
                });
                // Rendering finishes through onRenderSuccess or onRenderFail on the listener set
                // just above.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field keeps showAd and toJsonObject from using an ad that has already
            // been destroyed.
            expressAd = null;
        }
    }

    @Override
    public void showAd(Activity activity) {
        if(expressAd != null) {
            // An Android view that already has a parent cannot be added again, so a repeated call
            // returns instead of adding the view a second time.
            if(expressAd.getExpressAdView().getParent() != null){
                return;
            }
            // With no slot state or container, the call does nothing and reports nothing.
            if(adSlotState != null && adSlotState.getContainer() != null){
                adSlotState.getContainer().addView(expressAd.getExpressAdView());
            }
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return toJsonObject();
    }

    /**
     * Falls back to the app screen size and uses the container's size only when both sides are
     * positive. For example, a 1080x600 px container at density 3 gives an express size of 360x200
     * dp, while the image size stays at 1080x600 px.
     */
    private AdSlot buildAdSlot2() {
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();

        // Prefer the container's size once it has been laid out
        if(adSlotState != null) {
            ViewGroup view = adSlotState.getContainer();
            if(view != null){
                int width = view.getWidth();
                int height = view.getHeight();
                if(width > 0 && height > 0){
                    screenWidth = width;
                    screenHeight = height;
                }
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight))
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setOrientation(1);

        // The bid data is attached only when non-empty, so otherwise the slot is a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs after every field above is set, so anything it writes to the builder is applied on
        // top of them.
        applyBuilderOptions(builder);
        return builder.build();

    }
}
