/*
 * Loads and shows one interstitial ad through KsAdSDK as a KsBiddingAd subclass. A load starts
 * only from onFailureReported, which defers loadInterstitialAd2 through runWhenSdkReady. The load
 * callback keeps the first returned ad, builds one interaction listener that forwards show, click,
 * dismiss and skip events to adListener, and then reports onAdLoaded. A failed or empty load goes
 * to handleLoadFailure with a message instead. showAd does nothing until a load has succeeded, and
 * getAdInfoObject reads the loaded ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsInterstitialAdapter extends KsBiddingAd {

    private KsInterstitialAd interstitialAd;
    private KsInterstitialAd.AdInteractionListener interactionListener;
    public String logPrefix = StringDecoder.decode("");

    public KsInterstitialAdapter(Context context, AbstractPrivacyController abstractPrivacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdSlotState adSlotState, String logTag) {
        super(context, abstractPrivacyController, positionConfigItem, adListener, adSlotState, logTag);
    }

    // 加载插屏广告
    private void loadInterstitialAd2() {
        // buildScene() comes from the parent class, and the callbacks below fill interstitialAd
        // and interactionListener, which showAd reads, so nothing can be shown before
        // onInterstitialAdLoad has run.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                AppLogger.error(logTag, logPrefix + StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // The slot is marked as failed first, then the code and message are joined into
                // the failure text; onAdLoaded is never sent on this path.
                handleLoadFailure();
                setMessage(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode("") + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                AppLogger.info(logTag, logPrefix + StringDecoder.decode("") + adList);
                // A null or empty list counts as a failure, and the early return keeps
                // adListener.onAdLoaded from firing.
                if (adList == null || adList.size() == 0) {
                    handleLoadFailure();
                    setMessage(StringDecoder.decode(""));
                    return;
                }
                // Only the first ad is kept even if several are returned, and applyExtras receives
                // that ad's media extra info.
                interstitialAd = adList.get(0);
                applyExtras(interstitialAd.getMediaExtraInfo());
                // The listener is kept in a field so showAd can attach it again right before
                // showing.
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                        // adListener may be null, so each forwarded event is guarded;
                        // onVideoPlayEnd, onVideoPlayError, onVideoPlayStart and the SDK's
                        // onAdClosed only log.
                        if (adListener != null) {
                            adListener.onAdImpression();
                        }
                    }

                    @Override
                    public void onAdClicked() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }

                    @Override
                    public void onVideoPlayError(int what, int extra) {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode("") + what + StringDecoder.decode("") + extra);
                    }

                    @Override
                    public void onVideoPlayStart() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }

                    @Override
                    public void onPageDismiss() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            // Page dismissal, not the SDK's onAdClosed callback, is what reports
                            // onAdClosed to adListener.
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedAd() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AppLogger.info(logTag, logPrefix + StringDecoder.decode(""));
                    }
                };
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });

    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // 使用请求到的广告对象展示广告
        if (interstitialAd != null && activity != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + codeId);
            // A fresh play config is built for each show; if either the ad or the activity is
            // null, the call returns without showing.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(interactionListener);
            // getMuted() of 0 leaves the default sound setting; 1 gives
            // setVideoSoundEnable(false), and any other non-zero value, such as 2, gives true.
            if (positionConfigItem.getMuted() != 0) {
                config.setVideoSoundEnable(!(positionConfigItem.getMuted() == 1));
            }
            interstitialAd.showInterstitialAd(activity, config);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        AdInfo templateAd = null;
        // The ad template is read from a private field of the SDK ad object by reflection, and any
        // reflection failure propagates out of this method.
        AdTemplate adTemplate = ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode("")).get();
        // Only the first AdInfo is returned; an empty adInfoList gives null.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            templateAd = adTemplate.adInfoList.get(0);
        }
        return templateAd;
    }

    @Override
    public void onFailureReported() {
        // Loading waits until the SDK is ready; this is the only caller of loadInterstitialAd2.
        runWhenSdkReady(this::loadInterstitialAd2);
    }

}
