/*
 * Wraps one KsAdSDK reward video ad for a single ad position and forwards the SDK's load and
 * playback callbacks to the shared adListener. A load starts only through onFailureReported, which
 * hands loadAd to runWhenSdkReady. loadAd keeps the first ad returned, applies its media extras
 * and reports it loaded, or marks the load as failed with a message. showAd needs a loaded,
 * enabled ad and an activity. It attaches the interaction listener and stores a record under
 * cacheKey in AdManager2 before playback. Video start and video error later pop that record.
 * getAdInfoObject reads the loaded ad's internal info by reflection, so it depends on a prior
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds at most one loaded ad at a time; each successful load overwrites the previous one in
 * rewardVideoAd.
 */
public class RewardVideoAdController extends KsBiddingAd {
    /**
     * Key for the show record kept in AdManager2; put in showAd and popped on video start or play
     * error.
     */
    private String cacheKey;
    /**
     * Stored with the show record; holds the single entry added in the constructor.
     */
    private ArrayList<String> pageIds;
    /**
     * Null until the first successful load; read by showAd and getAdInfoObject.
     */
    private KsRewardVideoAd rewardVideoAd;

    public RewardVideoAdController(Context act, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adBack, AdSlotState slotState, String pageId) {
        super(act, privacyController, positionConfigItem, adBack, slotState, pageId);
        // Combines a decoded prefix, the position type and this instance's hashCode(), so
        // controllers with different hash codes get separate keys even for the same position type.
        this.cacheKey = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();
        this.pageIds = new ArrayList<>();
        this.pageIds.add(StringDecoder.decode(""));
    }

    /**
     * Asynchronous: the request returns at once and the outcome arrives only through the listener
     * callbacks below, which run after this method has ended.
     */
    private void loadAd() {
        long ts = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                long ts = System.currentTimeMillis();
                // On an SDK error the controller is marked failed and the message becomes the code
                // and the SDK text joined by a decoded separator.
                AppLogger.error(RewardVideoAdController.this.logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + s);
                RewardVideoAdController.this.handleLoadFailure();
                RewardVideoAdController.this.setMessage(code + StringDecoder.decode("") + s);
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1758191900560L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long ts = System.currentTimeMillis();
                AppLogger.error(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                // A null list, an empty list or a null first element all take the failure branch;
                // when several ads come back only the first is kept.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    RewardVideoAdController.this.rewardVideoAd = list.get(0);
                    RewardVideoAdController rewardVideoAdController = RewardVideoAdController.this;
                    // Extras from the ad's media info are applied before the listener hears
                    // onAdLoaded.
                    rewardVideoAdController.applyExtras(rewardVideoAdController.rewardVideoAd.getMediaExtraInfo());
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.adListener.onAdLoaded();
                    }
                } else {
                    RewardVideoAdController.this.handleLoadFailure();
                    RewardVideoAdController.this.setMessage(StringDecoder.decode(""));
                }
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1758191900560L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long ts = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1758191900560L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void onFailureReported() {
        long ts = System.currentTimeMillis();
        runWhenSdkReady(() -> {
            loadAd();
        });
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Listeners that implement AdErrorListener receive an AdError2 carrying the code and message;
     * any other listener gets onAdShowError(null) and must cope with a null error. Nothing is sent
     * when adListener is null.
     */
    public void notifyError(int code, String msg) {
        long ts = System.currentTimeMillis();
        AdListener adListener = this.adListener;
        if (adListener != null) {
            if (adListener instanceof AdErrorListener) {
                AdErrorListener callback = (AdErrorListener) adListener;
                callback.onAdShowError(new AdError2(code, msg));
            } else {
                adListener.onAdShowError(null);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity act) {
        long ts = System.currentTimeMillis();
        KsRewardVideoAd ksRewardVideoAd = this.rewardVideoAd;
        // If no ad is loaded, the ad is no longer enabled, or the activity is null, nothing is
        // shown and no listener is told.
        if (ksRewardVideoAd != null && ksRewardVideoAd.isAdEnable() && act != null) {
            // A new listener is set on every show call and replaces the one set before.
            this.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    if (RewardVideoAdController.this.adListener != null) {
                        // Session info in the statistics is refreshed just before the click is
                        // reported.
                        RewardVideoAdController.this.statistics.setSessionInfo(SdkFacade.getSessionInfo());
                        RewardVideoAdController.this.adListener.onAdClicked();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardType);
                    // Only reward type 1 reaches AdErrorListener listeners, as onRewardVerify with
                    // a new AdInfo4. Every other type is only logged as a warning.
                    if (rewardType == 1) {
                        if (RewardVideoAdController.this.adListener != null && (RewardVideoAdController.this.adListener instanceof AdErrorListener)) {
                            ((AdErrorListener) RewardVideoAdController.this.adListener).onRewardVerify(new AdInfo4());
                        }
                    } else {
                        AppLogger.warn(RewardVideoAdController.this.logTag, StringDecoder.decode("") + rewardType + StringDecoder.decode(""));
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.statistics.setSessionInfo(SdkFacade.getSessionInfo());
                        // Dismissal is reported twice, first as onPageDismissed and then as
                        // onAdClosed, and only when a listener is set.
                        RewardVideoAdController.this.adListener.onPageDismissed();
                        RewardVideoAdController.this.adListener.onAdClosed();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onRewardStepVerify(int currentTaskStep, int totalTaskStep) {
                    long ts2 = System.currentTimeMillis();
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onRewardVerify() {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.adListener.onAdRewarded();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.adListener.onVideoPlayEnd();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int s) {
                    long ts2 = System.currentTimeMillis();
                    // The record stored by showAd is removed first. Then the failure goes to
                    // reportFailure with positionLoader and the code and detail text, and last the
                    // listener is told through notifyError.
                    AdManager2.getInstance().popRecord(RewardVideoAdController.this.cacheKey);
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + s);
                    RewardVideoAdController.this.reportFailure(positionLoader, code + StringDecoder.decode("") + s);
                    RewardVideoAdController.this.notifyError(code, StringDecoder.decode("") + s);
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    // popRecord reports whether the record put by showAd was still present. Play
                    // start or play error removes it, so a later start for the same show finds no
                    // record unless showAd ran again.
                    boolean hasCache = AdManager2.getInstance().popRecord(RewardVideoAdController.this.cacheKey);
                    RewardVideoAdController.this.statistics.setHadRecord(hasCache);
                    // The match result for the statistics key is kept alongside hadRecord before
                    // the impression is reported.
                    boolean hitAd = AdManager2.getInstance().matches(StringDecoder.decode(""), RewardVideoAdController.this.statistics.getKey());
                    RewardVideoAdController.this.statistics.setMatched(hitAd);
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.adListener.onAdImpression();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long ts2 = System.currentTimeMillis();
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode(""));
                    if (RewardVideoAdController.this.adListener != null) {
                        RewardVideoAdController.this.adListener.onSkippedVideo();
                    }
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    long ts2 = System.currentTimeMillis();
                    String printedMap = StringDecoder.decode("") + map.get(StringDecoder.decode("")) + StringDecoder.decode("") + map.get(StringDecoder.decode("")) + StringDecoder.decode("");
                    AppLogger.info(RewardVideoAdController.this.logTag, StringDecoder.decode("") + printedMap);
                    long cost22 = System.currentTimeMillis() - ts2;
                    if (cost22 > 1758191900561L) {
                        System.out.println(cost22 + "");
                    }
                }
            });
            AppLogger.debug(this.logTag, StringDecoder.decode("") + this.positionId);
            // Always false, so the ad plays in portrait.
            boolean showLandscape = false;
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(showLandscape).build();
            // 0 keeps the SDK default, 1 mutes the video, anything else enables sound
            if (positionConfigItem.getMuted() != 0) {
                ksVideoPlayConfig.setVideoSoundEnable(positionConfigItem.getMuted() != 1);
            }
            // The record must be stored before playback begins so that onVideoPlayStart or
            // onVideoPlayError can pop it.
            AdManager2.getInstance().putRecord(this.cacheKey, this.pageIds);
            this.rewardVideoAd.showRewardVideoAd(act, ksVideoPlayConfig);
        }
        long cost22 = System.currentTimeMillis() - ts;
        if (cost22 > 1758191900562L) {
            System.out.println(cost22 + "");
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long ts = System.currentTimeMillis();
        // reads the SDK's internal ad info field by reflection
        AdInfo object = (AdInfo) ReflectUtils.reflect(this.rewardVideoAd).field(StringDecoder.decode("")).get();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
        return object;
    }

    @Override
    public boolean supportsMultiAd() {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1758191900562L) {
            System.out.println(cost + "");
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Fixed for this controller, whatever the position config says.
        return AdSourceType.REWARD_VIDEO;
    }
}
