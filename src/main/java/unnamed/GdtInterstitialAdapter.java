/*
 * Wraps a unified interstitial ad from the com.qq.e SDK in the RewardVideoBidAdapter flow.
 * onFailureReported creates the ad with a listener tied to the current activity, applies the
 * configured mute mode and starts a full-screen load. The listener then records price and extra
 * info, flags load success, and forwards exposure, click, close and video-completion events to
 * adListener. The interstitialAD field is the shared state: showAd, buildExtraJson, the win and
 * loss notifications and destroy all act on it, and the null-guarded ones do nothing until a load
 * has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAdapter extends RewardVideoBidAdapter {

    /**
     * Assigned only in onFailureReported, so it is null until a load starts and is replaced by
     * each further load call.
     */
    private UnifiedInterstitialAD interstitialAD;

    public GdtInterstitialAdapter(
            Context context,
            AbstractPrivacyController privacyController,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener listener,
            AdSlotState slotState,
            String templateId
    ) {
        super(context, privacyController, configItem, listener, slotState, templateId);
    }

    /**
     * Mode 1 mutes both autoplay and the detail page, while any other nonzero value, for example
     * 2, gives muted=false so both play with sound. It must run after the ad object exists, as in
     * onFailureReported, or the null check makes it do nothing.
     */
    private void applyVideoOption() {//设置视频的音频模式：静音还是有声；模式为0时不设置
        if (this.interstitialAD != null) {
            int mode = positionConfigItem.getMuted();
            if (mode != 0) {
                boolean muted = mode == 1;
                VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(muted)
                        .setDetailPageMuted(muted).build();
                this.interstitialAD.setVideoOption(videoOption);
            }
        }
    }

    /**
     * Passes the current ad object to parseBidResponse, so before any load it receives null.
     */
    public JSONObject buildExtraJson() throws Throwable {
        return parseBidResponse(interstitialAD);
    }

    /**
     * This method starts the ad load. With no activity it logs, marks failure, reports it, shows a
     * toast only in debug config, and returns before any SDK object is made.
     */
    @Override
    public void onFailureReported() {
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AppLogger.info(logTag, msg);
            markFailed();
            handleLoadFailure(msg);
            if (SdkFacade.isDebugConfig()) {
                Toast.makeText(context, StringDecoder.decode("") + positionConfigItem.getAdName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The listener is built first because the SDK constructor takes it, and its callbacks read
        // interstitialAD, which is assigned by the time the SDK calls back.
        UnifiedInterstitialADListener gdtAdLoadListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                AppLogger.info(null, StringDecoder.decode(""));
                // Price and extra info are recorded before loadSucceeded is set and onAdLoaded
                // fires, so code reacting to the load event can already read them.
                onPriceResult(interstitialAD.getECPM(), interstitialAD.getECPMLevel());
                setExtraInfo(interstitialAD.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                // The media listener is attached only after a successful receive, and of its
                // callbacks only completion reaches adListener, as onVideoPlayEnd.
                interstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoLoading() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        AppLogger.info(null, StringDecoder.decode("") + l);
                    }

                    @Override
                    public void onVideoStart() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPause() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoComplete() {
                        AppLogger.info(null, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoPlayEnd();
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        // Error text and code are appended only when the SDK supplies an AdError.
                        String msg = StringDecoder.decode("");
                        if (adError != null) {
                            msg += StringDecoder.decode("") + adError.getErrorMsg()
                                    + StringDecoder.decode("") + adError.getErrorCode();
                        }
                        AppLogger.info(null, msg);
                    }

                    @Override
                    public void onVideoPageOpen() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPageClose() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }
                });
            }

            @Override
            public void onVideoCached() {
                AppLogger.info(null, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(AdError adError) {
                updateBidUrl("", 0, 3);
                AppLogger.info(null, StringDecoder.decode("") + adError.getErrorMsg());
                markFailed();
                // The reported failure text is the SDK error code followed by its message, and
                // markFailed runs before it is handed on.
                handleLoadFailure(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADOpened() {
                AppLogger.info(null, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure() {
                AppLogger.info(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onADClicked() {
                AppLogger.info(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // A close fires onPageDismissed and then onAdClosed on the same listener, in that
                // order.
                AppLogger.info(null, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onPageDismissed();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

        };
        //插屏广告
        Activity activity = getActivity();

        // A non-empty requestId selects the five-argument constructor, which passes it along with
        // a null fourth argument, and otherwise the three-argument form is used.
        if (TextUtils.isEmpty(requestId)) {//用来判断字符串是否为空，如果字符串为空 isEmpty 返回的是 true，如果字符串长度不为空 isEmpty 返回的是 false。
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, gdtAdLoadListener);
        } else {
            interstitialAD = new UnifiedInterstitialAD(activity, codeId, gdtAdLoadListener, null, requestId);
        }

        // This is applied after construction and before loadFullScreenAD, so the mute choice is
        // set before the load starts.
        applyVideoOption();//设置视频的音频模式：静音还是有声

        interstitialAD.loadFullScreenAD();//拉取插屏全屏广告
    }

    @Override
    public void onPriceUpdate(String advertiserIds, int price) {
        // This acts only once an ad exists. After logging the container, code id, advertiser ids
        // and price, it sends a loss notification with that price, reason code 1 and the
        // advertiser ids.
        if (interstitialAD != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + adSlotState.getContainer()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + advertiserIds
                    + StringDecoder.decode("") + price);
            interstitialAD.sendLossNotification(price, 1, advertiserIds);
        }
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the SDK ad is released if one was ever created.
        super.destroy();
        // 释放资源
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public boolean isAvailable() {
        // This is a fixed true whether or not a load has succeeded, the same as isReady.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Calling this before a load has created the ad does nothing, and the activity given here
        // may differ from the one used to load.
        if (interstitialAD != null) {
            interstitialAD.showFullScreenAD(activity);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // This interstitial adapter reports the REWARD_VIDEO source type.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // The ad info is the JSON that buildExtraJson derives from the SDK object's bid response.
        return buildExtraJson();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onBidFailed() {
        // This sends a win notification carrying winPriceCents, but only once an ad object exists.
        if (interstitialAD != null) {
            interstitialAD.sendWinNotification(winPriceCents);
        }
    }

}
