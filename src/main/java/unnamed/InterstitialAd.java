/*
 * Loads and shows a full-screen interstitial through the com.qq.e UnifiedInterstitialAD SDK and
 * relays its events to the shared adListener. onFailureReported starts the load: it builds an SDK
 * listener, creates the ad for the current Activity, applies muted video options and calls
 * loadFullScreenAD. SDK callbacks then record price and extra info, set loadSucceeded, mark
 * failures and forward impression, load, close, click and video-end events. Methods that touch the
 * SDK object do nothing while it is still null, so the load must come before showAd, the bidding
 * notifications or destroy can have any effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 插屏全屏广告
 */
public class InterstitialAd extends BaseNativeAd {

    /**
     * Null until onFailureReported builds it with an Activity. It is replaced on every later load
     * call.
     */
    private UnifiedInterstitialAD ad;

    public InterstitialAd(Context activity, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState slotState, String title) {
        super(activity, privacyController, positionConfigItem, adListener, slotState, title);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    public boolean isSupported() {
        return true;
    }

    /**
     * Once an ad exists, this logs the source, codeId, reason and level, then reports the loss to
     * the SDK with that level and reason.
     */
    @Override
    public void onPriceUpdate(String reason, int priceLevel) {
        if (ad != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("") + reason + StringDecoder.decode("") + priceLevel);
            ad.sendLossNotification(priceLevel, 1, reason);
        }
    }

    /**
     * Reapplies the muted video options, then passes winPriceCents to sendWinNotification.
     */
    @Override
    public void onBidFailed() {
        if (ad != null) {
            configureVideo();
            ad.sendWinNotification(winPriceCents);
        }
    }

    @Override
    public void onFailureReported() {
        // The SDK ad needs an Activity, so without one the load ends here. The instance is marked
        // failed and the message goes to the failure handler. Debug configs also show a toast
        // naming the ad position.
        if (getActivity() == null) {
            String message = StringDecoder.decode("");
            AppLogger.info(logTag, message);
            markFailed();
            handleLoadFailure(message);
            if (SdkFacade.isDebugConfig()) {
                Toast.makeText(context,
                        StringDecoder.decode("") + positionConfigItem.getAdName() + " " + message,
                        Toast.LENGTH_SHORT
                ).show();
            }
            return;
        }
        // Each callback that forwards an event null-checks adListener through one static accessor
        // and calls it through another. Both return the same field, so the check and the call act
        // on one object.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {

            /**
             * 广告曝光时调用
             */
            @Override
            public void onADExposure() {
                AppLogger.info(null, StringDecoder.decode(""));
                if (getExposureNotifier(InterstitialAd.this) != null) {
                    getExposureListener(InterstitialAd.this).onAdImpression();
                }
            }

            /**
             * 广告加载成功时调用
             */
            @Override
            public void onADReceive() {
                AppLogger.info(null, StringDecoder.decode(""));
                // The price and extra info are stored before the ad is flagged as loaded and
                // onAdLoaded fires, so code reacting to that callback can already read them.
                onPriceResult(ad.getECPM(), ad.getECPMLevel());
                setExtraInfo(ad.getExtraInfo());
                setLoaded(InterstitialAd.this, true);
                if (getReceiveListener(InterstitialAd.this) != null) {
                    getLoadListener(InterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after a successful receive. Of its
                // callbacks, only video completion reaches adListener, as onVideoPlayEnd; the rest
                // only log.
                ad.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }
                    @Override
                    public void onVideoLoading() {
                        AppLogger.info(null, StringDecoder.decode(""));
                    }
                    @Override
                    public void onVideoReady(long duration) {
                        AppLogger.info(null, StringDecoder.decode("") + duration);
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
                        if (getVideoListener(InterstitialAd.this) != null) {
                            getVideoNotifier(InterstitialAd.this).onVideoPlayEnd();
                        }
                    }
                    @Override
                    public void onVideoError(com.qq.e.comm.util.AdError error) {
                        AppLogger.info(null, StringDecoder.decode("") + (error != null ? StringDecoder.decode("") + error.getErrorMsg() + StringDecoder.decode("") + error.getErrorCode() : ""));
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


            /**
             * 广告渲染成功
             */
            @Override
            public void onRenderSuccess() {
            }


            /**
             * 广告关闭时调用
             */
            @Override
            public void onADClosed() {
                AppLogger.info(null, StringDecoder.decode(""));
                if (getCloseListener(InterstitialAd.this) != null) {
                    // A close produces two notifications on the same listener: first
                    // onPageDismissed, then onAdClosed.
                    getCloseHandler(InterstitialAd.this).onPageDismissed();
                    getCloseNotifier(InterstitialAd.this).onAdClosed();
                }
            }

            /**
             * 广告点击时调用
             */
            @Override
            public void onADClicked() {
                AppLogger.info(null, StringDecoder.decode(""));
                if (getClickListener(InterstitialAd.this) != null) {
                    getClickHandler(InterstitialAd.this).onAdClicked();
                }
            }

            /**
             * 离开应用时调用
             */
            @Override
            public void onADLeftApplication() {
            }

            /**
             * 广告打开时调用
             */
            @Override
            public void onADOpened() {
                AppLogger.info(null, StringDecoder.decode(""));
            }


            @Override
            public void onRenderFail() {
            }

            @Override
            public void onVideoCached() {
                AppLogger.info(null, StringDecoder.decode(""));
            }

            @Override
            public void onNoAD(com.qq.e.comm.util.AdError error) {
                // The bid URL is cleared with an empty string and zero before the instance is
                // marked failed and the SDK error code and message are reported together.
                updateBidUrl("", 0, 3);
                AppLogger.info(null, StringDecoder.decode("") + error.getErrorMsg());
                failLoad(InterstitialAd.this);
                reportError(InterstitialAd.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". In that case the three-argument
        // constructor is used; otherwise requestId is passed along, with null as the fourth
        // argument.
        if (TextUtils.isEmpty(requestId)) {
            ad = new UnifiedInterstitialAD(activity, codeId, unifiedInterstitialADListener);
        } else {
            ad = new UnifiedInterstitialAD(activity, codeId, unifiedInterstitialADListener, null, requestId);
        }
        // Video options are set before loadFullScreenAD so that they apply to this load.
        configureVideo();
        ad.loadFullScreenAD();
    }


    /**
     * Builds options that mute video both in autoplay and on the detail page. Does nothing when no
     * ad has been created.
     */
    private void configureVideo() {
        if (ad != null) {
            com.qq.e.ads.cfg.VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setDetailPageMuted(true)
                    .build();
            ad.setVideoOption(videoOption);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Shows whatever ad object exists; it does not check loadSucceeded first.
        if (ad != null) {
            ad.showFullScreenAD(activity);
        }
    }

    /**
     * Hands the current ad, which is still null before any load, to parseBidResponse.
     */
    public org.json.JSONObject buildAdInfo() throws Throwable {
        return parseBidResponse(ad);
    }

    @Override
    public void destroy() {
        // Base-class cleanup runs first, then the SDK ad is released if one was created.
        super.destroy();
        if (ad != null) {
            ad.destroy();
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildAdInfo();
    }

    /**
     * These static helpers let the anonymous SDK listeners reach the outer instance. Each listener
     * getter returns the same adListener, and the other helpers forward to base-class methods.
     */
    public static AdListener getLoadListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getExposureListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getReceiveListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static void failLoad(InterstitialAd interstitialAd) {
        interstitialAd.markFailed();
    }

    public static void reportError(InterstitialAd interstitialAd, String message) {
        interstitialAd.handleLoadFailure(message);
    }

    public static UnifiedInterstitialAD getAd(InterstitialAd interstitialAd) {
        return interstitialAd.ad;
    }

    /**
     * Stores the flag and returns it unchanged, so the call can be used inline.
     */
    public static boolean setLoaded(InterstitialAd interstitialAd, boolean z) {
        interstitialAd.loadSucceeded = z;
        return z;
    }

    public static AdListener getExposureNotifier(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getCloseListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getCloseHandler(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getCloseNotifier(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getVideoListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getVideoNotifier(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getClickListener(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

    public static AdListener getClickHandler(InterstitialAd interstitialAd) {
        return interstitialAd.adListener;
    }

}
