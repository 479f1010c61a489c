/*
 * Wraps one splash ad from TTAdSdk as a biddable ad source and forwards its events to an
 * AdListener. A load builds an AdSlot, requests the ad with a timeout of 5000, and counts it as
 * loaded only once it has rendered, storing it in splashAd and registering click, show and close
 * callbacks. showAd then attaches the stored ad to the slot container, and close types are mapped
 * onto skip and close events. The bid token, the bid JSON and the returned ad object come from the
 * same slot building and the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class CsjSplashAd extends BaseBidAd {
    /**
     * Read once from the position config; when false, slot building falls back to the inherited
     * buildAdSlot().
     */
    private final boolean useIcon;
    /**
     * Null until a render succeeds; showAd, getAdObject and buildBidJson use whatever it holds.
     */
    public CSJSplashAd splashAd;

    public CsjSplashAd(Context context, AbstractPrivacyController adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String adSourceId) {
        super(context, adConfig, positionConfigItem, adListener, adSlotState, adSourceId);
        this.useIcon = positionConfigItem.isUseIcon();
    }

    @Override
    public String getBidPayload() {
        // The token is built from the same slot a load would use, so size and bid settings match.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot8(), true, 3);
    }

    /**
     * With useIcon set, the image size starts at 1080 by 1920, is replaced by the container's size
     * when both sides are positive, and by the app screen size when a container exists but reports
     * a zero side; without adSlotState or container the default stays. Example: a 720 by 0
     * container gives the screen size. A non-empty bidAdm is attached with withBid.
     */
    private AdSlot buildAdSlot8() {
        if (this.useIcon) {
            AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setImageAcceptedSize(1080, 1920);
            AdSlotState adSlotState = this.adSlotState;
            if (adSlotState != null) {
                ViewGroup container = adSlotState.getContainer();
                if (container != null) {
                    int width = container.getWidth();
                    int height = container.getHeight();
                    if (width > 0 && height > 0) {
                        builder.setImageAcceptedSize(width, height);
                    } else {
                        builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                    }
                }
            }
            if (!TextUtils.isEmpty(this.bidAdm)) {
                builder.withBid(this.bidAdm);
            }
            applyBuilderOptions(builder);
            return builder.build();
        }
        return buildAdSlot();
    }

    public JSONObject buildBidJson() throws Throwable {
        return requestJsonObject(this.splashAd);
    }

    @Override
    public void onFailureReported() {
        // Starts the splash load; load failure and render failure are handled alike, marking the
        // ad failed and reporting the error code and message.
        AdSlot slot = buildAdSlot8();
        createTtAdNative().loadSplashAd(slot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadFail(CSJAdError error) {
                CsjSplashAd.this.markFailed();
                CsjSplashAd.this.handleLoadFailure(error.getCode() + StringDecoder.decode("") + error.getMsg());
                AppLogger.info(CsjSplashAd.this.logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                CsjSplashAd.this.markFailed();
                CsjSplashAd.this.handleLoadFailure(error.getCode() + StringDecoder.decode("") + error.getMsg());
                AppLogger.info(CsjSplashAd.this.logTag, StringDecoder.decode(""));
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                AppLogger.info(CsjSplashAd.this.logTag, StringDecoder.decode(""));
                CsjSplashAd.this.splashAd = ad;
                CsjSplashAd.this.applyExtras(ad.getMediaExtraInfo());
                AdListener adListener = CsjSplashAd.this.adListener;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // interaction type 4: the ad leads to an app download
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AppDownloadTracker(CsjSplashAd.this));
                }
                // Click and show are forwarded as click and impression, and close goes through
                // handleSplashClose.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        AppLogger.info(CsjSplashAd.this.logTag, StringDecoder.decode(""));
                        AdListener adListener = CsjSplashAd.this.adListener;
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        CsjSplashAd.this.handleSplashClose(ad, closeType);
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        AppLogger.info(CsjSplashAd.this.logTag, StringDecoder.decode(""));
                        AdListener adListener = CsjSplashAd.this.adListener;
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }
                });
            }

            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }
        }, 5000);
    }

    @Override
    public Object getAdObject() {
        return this.splashAd;
    }

    /**
     * Every close type ends in onAdClosed when a listener is set; 2 and 4 add onSkippedVideo
     * first, while 1, 3 and any other value differ only in what they log. Example: closeType 4
     * calls onSkippedVideo and then onAdClosed.
     */
    public void handleSplashClose(CSJSplashAd ad, int closeType) {
        AppLogger.info(this.logTag, StringDecoder.decode("") + closeType);
        if (closeType == 1) {
            AppLogger.info(this.logTag, StringDecoder.decode(""));
            AdListener listener = this.adListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        } else if (closeType == 2 || closeType == 4) {
            // these close types are reported as a skip before the close
            AppLogger.info(this.logTag, StringDecoder.decode(""));
            AdListener listener = this.adListener;
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onAdClosed();
            }
        } else if (closeType == 3) {
            AppLogger.info(this.logTag, StringDecoder.decode(""));
            AdListener listener = this.adListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        } else {
            AdListener listener = this.adListener;
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing unless an ad has rendered and the slot has a container; the view goes into
        // that container and the activity argument is not used.
        CSJSplashAd ad = this.splashAd;
        if (ad != null && this.adSlotState != null && this.adSlotState.getContainer() != null) {
            ad.showSplashView(this.adSlotState.getContainer());
            if (this.useIcon) {
                AppLogger.warn(this.logTag, StringDecoder.decode(""));
            }
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildBidJson();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }
}
