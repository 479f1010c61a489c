package unnamed;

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
    private int expressWidth;
    private int expressHeight;
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;

    public NativeExpressAdAdapter(Context cx, AbstractPrivacyController apc, PositionConfigBean.PositionConfigItem pi, AdListener adl, AdSlotState rt, String tag) {
        super(cx, apc, pi, adl, rt, tag);
    }

    private AdSlot createAdSlot() {
        // Falls back to 320 until the container has a measured content width
        int expressWidth = 320;
        if (slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            int containerWidth = container.getWidth() - container.getPaddingLeft() - container.getPaddingRight();
            if (containerWidth > 0) {
                expressWidth = DisplayUtils.pxToDp(containerWidth);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expressWidth, 0)
                .setImageAcceptedSize(640, 320);
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBuilderOptions(builder);
        return builder.build();
    }

    @Override
    public String getBiddingToken2() {
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 5);
    }

    @Override
    public void onFailureReported() {
        AdSlot adSlot = createAdSlot();
        createTtAdNative().loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                setLoadErrorMessage(i + StringDecoder.decode("") + s);
                AppLogger.error(tag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                notifyLoadError();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    notifyLoadError();
                } else {
                    AppLogger.info(tag, StringDecoder.decode(""));
                    expressAd = list.get(0);
                    applyExtras(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressAdAdapter.this));
                    interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdShow(View view, int adType) {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onRenderFail(View view, String errorMessage, int code) {
                            AppLogger.error(tag, StringDecoder.decode("") + errorMessage);
                            setLoadErrorMessage(code + StringDecoder.decode("") + errorMessage);
                            notifyLoadError();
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
                            expressWidth = DisplayUtils.dpToPx(viewWidth);
                            expressHeight = DisplayUtils.dpToPx(viewHeight);
                            AppLogger.info(tag, StringDecoder.decode(""));
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        }
                    };
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.render();
                }
            }
        });
    }

    @Override
    public void releaseAd() {
        super.releaseAd();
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
            AppLogger.error(tag, StringDecoder.decode(""));
            return;
        }
        if (expressAd != null) {
            expressAd.setDownloadListener(new AppDownloadTracker(NativeExpressAdAdapter.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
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
        if (expressView != null && expressView.getParent() == null && slotState != null && slotState.getContainer() != null) {
            ViewGroup container = slotState.getContainer();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            FrameLayout centerLayout = new FrameLayout(activity);
            layoutParams.gravity = Gravity.CENTER;
            container.addView(centerLayout, layoutParams);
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
    public Object getExtraInfo() throws Throwable {
        return buildRequestJson();
    }
}
