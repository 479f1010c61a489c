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

    private WindNewInterstitialAd interstitialAd;
    private WindNewInterstitialAdListener adListener;

    public WindInterstitialAdapter(Context context,
                                   AbstractPrivacyController privacyController,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener adVendorsListener,
                                   AdSlotState adSlotState,
                                   String tag) {
        super(context, privacyController, positionConfig, adVendorsListener, adSlotState, tag);

    }

    @Override
    public void onFailureReported() {
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(placementId,
                getUserId(), null);

        adListener = new WindNewInterstitialAdListener() {

            @Override
            public void onInterstitialAdLoadSuccess(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void onInterstitialAdPreLoadSuccess(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onInterstitialAdPreLoadFail(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));

            }

            @Override
            public void onInterstitialAdLoadError(WindAdError e, String s) {
                finishLoading();
                String err = StringDecoder.decode("");
                if (e != null) {
                    err = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                AppLogger.info(tag, StringDecoder.decode("") + err);
                notifyLoadError(err);
            }

            @Override
            public void onInterstitialAdShow(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdShown();
                }
            }

            @Override
            public void onInterstitialAdShowError(WindAdError e, String s) {
                String err = StringDecoder.decode("");
                if (e != null) {
                    err = e.getErrorCode() + StringDecoder.decode("") + e.toString();
                }
                AppLogger.info(tag, StringDecoder.decode("") + err);
                notifyShowError(err);

            }

            @Override
            public void onInterstitialAdClicked(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onInterstitialAdClosed(String s) {
                AppLogger.info(tag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdDismissed();
                    adCallback.onAdClosed();
                }
            }
        };
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(adListener);
        // 如果竞价不存在则走普通加载广告流程
        if (isBiddingRequest() && !TextUtils.isEmpty(requestId)) {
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
    public Object getAdObject() throws Throwable {
        return null;
    }

    @Override
    public void show(Activity activity) {
        runOnReady(this::showAd);
    }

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
                interstitialAd.setWindNewInterstitialAdListener(adListener);
                interstitialAd.show(new HashMap<>());
            } catch (Exception e) {
                notifyShowError(StringDecoder.decode("") + e.getMessage());
                notifyFailure(-500, e.getMessage());
            }
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public boolean isAvailable3() {
          return true;

    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        adListener = null;
    }

}
