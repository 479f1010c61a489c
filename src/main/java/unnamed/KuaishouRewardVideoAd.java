/*
 * Wraps the Kuaishou full-screen video SDK as a reward-video ad source. Loading starts in
 * onFailureReported, which hands requestAd to runWhenSdkReady. The load callback stores the first
 * returned ad in fullScreenVideoAd, applies its extras and eCPM, and then notifies adListener.
 * showAd later plays that stored ad in portrait and routes the SDK playback callbacks to
 * adListener. getAdInfoObject reads the same stored ad's template by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手激励视频实现类
 */
public class KuaishouRewardVideoAd extends KsBiddingAd {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only by a successful load callback and read by showAd and getAdInfoObject, so it stays
     * null until a load succeeds.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KuaishouRewardVideoAd(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigBean, AdListener listener, AdSlotState adSlotState, String cpAdSlotId) {
        super(context, privacyController, positionConfigBean, listener, adSlotState, cpAdSlotId);
    }

    /**
     * Looks up a declared field on the given class or one of its superclasses.
     */
    private Field findField(Class<?> cls, String str) throws Throwable {
        // The starting class is kept because cls is replaced by each superclass, and the error
        // message must name where the search began.
        Class<?> startClass = cls;
        while (cls != null) {
            try {
                return cls.getDeclaredField(str);
            } catch (NoSuchFieldException e) {
                // A miss moves the search one level up; above Object the superclass is null, which
                // ends the loop and reaches the throw.
                cls = cls.getSuperclass();
            }
        }
        throw new NoSuchFieldException(StringDecoder.decode("") + str + StringDecoder.decode("") + startClass.getName());
    }

    private void requestAd() {
        // The outcome arrives later through this listener, not through a return value.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                AppLogger.error(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + str);
                // Failure is reported first, and then the error code and text are joined into the
                // message.
                KuaishouRewardVideoAd.this.handleLoadFailure();
                KuaishouRewardVideoAd.this.setMessage(i + StringDecoder.decode("") + str);
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                AppLogger.error(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                // Only the first ad is used, so a null list, an empty list or a null first element
                // all count as a failed load.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    KuaishouRewardVideoAd.this.handleLoadFailure();
                    KuaishouRewardVideoAd.this.setMessage(StringDecoder.decode(""));
                    return;
                }
                KuaishouRewardVideoAd.this.fullScreenVideoAd = list.get(0);
                KuaishouRewardVideoAd kuaishouRewardVideoAd = KuaishouRewardVideoAd.this;
                // Extras are applied before the price and before the listener hears of the load.
                kuaishouRewardVideoAd.applyExtras(kuaishouRewardVideoAd.fullScreenVideoAd.getMediaExtraInfo());
                // The SDK eCPM is divided by 100, so 1500 becomes 15.0; a zero or negative value
                // leaves the previously set eCPM untouched.
                if (KuaishouRewardVideoAd.this.fullScreenVideoAd.getECPM() > 0) {
                    KuaishouRewardVideoAd.this.setEcpm(KuaishouRewardVideoAd.this.fullScreenVideoAd.getECPM() / 100.0d);
                }
                // The listener is told last, so by then the stored ad and its price are already in
                // place.
                if (KuaishouRewardVideoAd.this.adListener != null) {
                    KuaishouRewardVideoAd.this.adListener.onAdLoaded();
                }
            }

            // Left empty, so only onFullScreenVideoAdLoad reports a successful load.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }
        });
    }

    @Override
    public void onFailureReported() {
        // Loading is triggered from here, and requestAd runs through runWhenSdkReady rather than
        // being called directly.
        runWhenSdkReady(() -> requestAd());
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not an ad has loaded; showAd makes its own checks before
        // playing.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        KsFullScreenVideoAd ksFullScreenVideoAd = this.fullScreenVideoAd;
        // With no loaded ad, a disabled ad or a null activity, the call does nothing and no
        // listener callback fires.
        if (ksFullScreenVideoAd != null && ksFullScreenVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before the show call so that every playback event can reach
            // adListener.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                    if (KuaishouRewardVideoAd.this.adListener != null) {
                        KuaishouRewardVideoAd.this.adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                    if (KuaishouRewardVideoAd.this.adListener != null) {
                        // A dismissal reports two events, first the page dismissal and then the
                        // close.
                        KuaishouRewardVideoAd.this.adListener.onPageDismissed();
                        KuaishouRewardVideoAd.this.adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    // Playback errors are only logged and are not forwarded to adListener.
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode("") + i + StringDecoder.decode("") + i2);
                }

                @Override
                public void onVideoPlayEnd() {
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                    if (KuaishouRewardVideoAd.this.adListener != null) {
                        KuaishouRewardVideoAd.this.adListener.onVideoPlayEnd();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                    if (KuaishouRewardVideoAd.this.adListener != null) {
                        KuaishouRewardVideoAd.this.adListener.onVideoPlayStart();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    AppLogger.info(KuaishouRewardVideoAd.this.logTag, StringDecoder.decode(""));
                    if (KuaishouRewardVideoAd.this.adListener != null) {
                        KuaishouRewardVideoAd.this.adListener.onSkippedVideo();
                    }
                }
            });
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            int i = positionConfigItem.getMuted();
            // Mode 0 keeps the SDK default; mode 1 turns the sound off, any other mode turns it on.
            if (i != 0) {
                build.setVideoSoundEnable(i != 1);
            }
            AppLogger.debug(this.logTag, StringDecoder.decode("") + this.winPriceCents);
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, build);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        AdInfo adInfo = null;
        // The template is read by reflection from a field of the SDK ad. Only its first AdInfo is
        // returned, and the result is null when the template is null or its list is empty.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode("")).get();
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
