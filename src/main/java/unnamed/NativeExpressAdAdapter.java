/*
 * Wraps one bytedance native express ad for the bidding framework. createAdSlot sizes a request
 * from the slot container, and that request feeds both the bidding token and the ad load. Loading
 * keeps the first returned ad, attaches download and interaction listeners, and renders the ad.
 * The rendered view and its pixel size are stored in fields, and onAdLoaded is called from render
 * success rather than from the load callback. showAd then re-attaches the listeners, adds a
 * dislike handler and places the stored view centered in the container, while destroy releases the
 * SDK ad.
 */
package unnamed;

import com.blankj.utilcode.util.SizeUtils;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeExpressAdAdapter extends BaseBidAd {

    private TTNativeExpressAd expressAd;
    private View expressView;
    /**
     * Rendered size in pixels, converted from the dp values that onRenderSuccess receives; both
     * stay 0 until a render succeeds, and showAd then adds the view without explicit size params.
     */
    private int expressWidth;
    private int expressHeight;
    /**
     * Kept so showAd can re-attach the same listener; it is null until a load returns an ad.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdAdapter(Context cx, AbstractPrivacyController apc, PositionConfigBean.PositionConfigItem pi, AdListener adl, AdSlotState rt, String tag) {
        super(cx, apc, pi, adl, rt, tag);
    }

    private AdSlot createAdSlot() {
        // Falls back to 320 until the container has a measured content width
        int expressWidth = 320;
        if (adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            // Content width in pixels: a 1080 px container with 24 px padding on each side gives
            // 1032 px, which px2dp at density 3 turns into 344 dp. This local shadows the field of
            // the same name and leaves it untouched.
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expressWidth = SizeUtils.px2dp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        // withBid is called only for a non-empty adm; a null or empty adm builds a plain request,
        // and applyBuilderOptions runs last so its options apply before build.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBuilderOptions(builder);
        return builder.build();
    }

    @Override
    public String getBidPayload() {
        // The token is built from a fresh slot, so the container width and bid adm at call time
        // shape it.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
    }

    @Override
    public void onFailureReported() {
        AdSlot adSlot = createAdSlot();
        createTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                setMessage(i + StringDecoder.decode("") + s);
                AppLogger.error(logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                handleLoadFailure();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list goes through the same failure handler as onError.
                if (list == null || list.isEmpty()) {
                    handleLoadFailure();
                } else {
                    AppLogger.info(logTag, StringDecoder.decode(""));
                    // The slot asks for a single ad, so the first entry is the one kept.
                    expressAd = list.get(0);
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressAdAdapter.this));
                    interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdShow(View view, int adType) {
                            if (adListener != null) {
                                adListener.onAdImpression();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String errorMessage, int code) {
                            AppLogger.error(logTag, StringDecoder.decode("") + errorMessage);
                            setMessage(code + StringDecoder.decode("") + errorMessage);
                            // A render failure is treated like a load failure, so onAdLoaded is
                            // not reached for this render.
                            handleLoadFailure();
                        }

                        @Override
                        public void onAdClicked(View view, int adType) {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onRenderSuccess(View view, float viewWidth, float viewHeight) {
                            expressView = view;
                            // dp to px: 344 dp at density 3 gives 1032 px, the size showAd later
                            // gives the view.
                            expressWidth = SizeUtils.dp2px(viewWidth);
                            expressHeight = SizeUtils.dp2px(viewHeight);
                            AppLogger.info(logTag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    // The render result arrives through the listener set above, where
                    // onRenderSuccess or onRenderFail finishes the load.
                    expressAd.render();
                }
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        // destroy nulls the ad after releasing it, so a later showAd skips listener setup.
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
    }

    public JSONObject buildRequestJson() throws Throwable {
        return requestJsonObject(expressAd);
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            AppLogger.error(logTag, StringDecoder.decode(""));
            return;
        }
        if (expressAd != null) {
            // Listeners are set again on every show, each time with a new download tracker but the
            // same interaction listener.
            expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressAdAdapter.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // expressAd is checked again because destroy may clear it before a dislike
                    // reason is chosen.
                    if (expressAd != null) {
                        ScreenUtils2.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }
            });
        }
        // The parent check stops a repeated showAd from adding the view twice, since a view
        // already placed has a parent.
        if (expressView != null && expressView.getParent() == null && adSlotState != null && adSlotState.getContainer() != null) {
            ViewGroup container = adSlotState.getContainer();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout centerLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(centerLayout, layoutParams);
            // Fixed pixel params are used only when both rendered sizes are positive; otherwise
            // the wrapper lays out the view with its defaults.
            if (expressWidth > 0 && expressHeight > 0) {
                FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(expressWidth, expressHeight);
                childParams.gravity = Gravity.CENTER;
                centerLayout.addView(expressView, childParams);
            } else {
                centerLayout.addView(expressView);
            }
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildRequestJson();
    }
}
