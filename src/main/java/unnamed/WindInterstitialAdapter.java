package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Sigmob 插屏广告
 */
public class WindInterstitialAdapter extends SigmobBiddingAdapter {

    /**
     * Stays null until onFailureReported runs, so the private showAd must handle a null value.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * Held in a field so the private showAd can attach the same listener again before showing;
     * destroy clears it.
     */
    private WindNewInterstitialAdListener adListener;

    /**
     * Only forwards every argument to the superclass; nothing is created or loaded until
     * onFailureReported is called.
     */
    public WindInterstitialAdapter(Context context,
                                   AbstractPrivacyController privacyController,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener adVendorsListener,
                                   AdSlotState adSlotState,
                                   String logTag) {
        super(context, privacyController, positionConfig, adVendorsListener, adSlotState, logTag);

    }

    @Override
    public void onFailureReported() {
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(codeId,
                SdkFacade.getUserId(), null);

        // Each SDK callback is logged, and most are forwarded to getAdListener() only after a null
        // check, so a missing listener just drops the event.
        adListener = new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (getAdListener() != null) {
                    getAdListener().onAdLoaded();
                }
            }

            // The preload success and failure callbacks only log and notify no one.
            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError e, String s) {
                handleLoadFailure();
                String err = StringDecoder.decode("");
                if (e != null) {
                    err = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                AppLogger.info(logTag, StringDecoder.decode("") + err);
                setMessage(err);
            }

            @Override
            public void onInterstitialAdShow(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (getAdListener() != null) {
                    getAdListener().onAdImpression();
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError e, String s) {
                String err = StringDecoder.decode("");
                if (e != null) {
                    err = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                AppLogger.info(logTag, StringDecoder.decode("") + err);
                reportFailure(positionLoader, err);

            }

            @Override
            public void onInterstitialAdClicked(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (getAdListener() != null) {
                    getAdListener().onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (getAdListener() != null) {
                    getAdListener().onPageDismissed();
                    getAdListener().onAdClosed();
                }
            }
        };
        interstitialAd = new WindNewInterstitialAd(request);
        // The listener is attached before loading starts, so no load callback is missed.
        interstitialAd.setWindNewInterstitialAdListener(adListener);
        // 如果竞价不存在则走普通加载广告流程
        if (isBidding() && !TextUtils.isEmpty(requestId)) {
            interstitialAd.loadAd(requestId);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        // No ad info object is exposed for this ad type.
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used; the private showAd is handed to checkBidResult as a
        // callback.
        checkBidResult(this::showAd);
    }

    /**
     * Returns true when the show request was handled: when no ad exists, failLoad runs and the
     * result is true; when the ad is ready, the result is true even if show throws; when it is not
     * ready, the result is false.
     */
    private boolean showAd() {
        boolean b = false;
        if (interstitialAd == null) {
            failLoad();
            return true;
        }
        if (interstitialAd.isReady()) {
            // 展示出错时仍视为已处理
            b = true;
            try {
                // Attaches the stored listener again right before showing.
                interstitialAd.setWindNewInterstitialAdListener(adListener);
                interstitialAd.show(new HashMap<>());
            } catch (Exception e) {
                reportFailure(positionLoader, StringDecoder.decode("") + e.getMessage());
                // After reporting, the failure is also passed on with the code -500 and the
                // exception message.
                notifyFailure(-500, e.getMessage());
            }
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public boolean isAvailable() {
          // Returns true whether or not an ad has loaded or is ready.
          return true;

    }

    @Override
    public void destroy() {
        // The superclass is torn down first, then the SDK ad, and then the listener reference is
        // dropped.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adListener = null;
    }

}
