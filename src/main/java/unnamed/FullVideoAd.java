/*
 * Wraps a Baidu RewardVideoAd as a bidding ad loader: onFailureReported builds the SDK ad,
 * configures it and starts the load, and the anonymous listener passes SDK callbacks on to the
 * shared adListener. The ad is reported loaded only after its video file has downloaded, and the
 * bid price is applied at that point. SDK errors and download failures both go through
 * handleLoadFailure and then markFailed. showAd, getAdObject and getAdInfoObject all read
 * rewardVideoAd, so onFailureReported must run before any of them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAd extends AbstractBiddingAdLoader {
    /**
     * Null until onFailureReported runs, and replaced by a fresh instance on every later call, so
     * callbacks from an earlier load read the newest ad.
     */
    private RewardVideoAd rewardVideoAd;

    public FullVideoAd(Context context, AbstractPrivacyController abstractPrivacyController,
                       PositionConfigBean.PositionConfigItem configItem,
                       AdListener adListener, AdSlotState adSlotState, String exchangeId) {
        super(context, abstractPrivacyController, configItem, adListener,
                adSlotState, exchangeId);
    }

    @Override
    public void onFailureReported() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an inner class, so its callbacks use this loader's logTag, adListener
        // and rewardVideoAd fields directly; the final constructor argument is passed as false.
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                // adListener may be null, so each callback that forwards to it checks for null
                // first and otherwise only logs.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(logTag, StringDecoder.decode("") + s);
                // The SDK's error text goes to handleLoadFailure before the loader is marked
                // failed; onVideoDownloadFailed takes the same two steps with a fixed message
                // instead of an SDK one.
                handleLoadFailure(s);
                markFailed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logged here: listeners are not told the ad is loaded until
                // onVideoDownloadSuccess, once the video can actually play.
                AppLogger.info(logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdImpression();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // The reward verification result is neither logged nor forwarded to adListener.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.error(logTag, StringDecoder.decode(""));
                handleLoadFailure(StringDecoder.decode(""));
                markFailed();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                // The price and ECPM level are read from the finished ad and applied before
                // adListener.onAdLoaded, so the bid is already set when the listener learns the ad
                // is ready.
                applyBidPrice(rewardVideoAd.getPECPM(),
                        rewardVideoAd.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoPlayEnd();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1758191873370L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // Every setting on the SDK ad is applied before load() starts the request; the app id
        // comes from the SDK config entry for this loader's source name.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(SdkFacade.getUserId());
        // Extra info is built with the flag set to true, and the request parameters are built
        // fresh for each load.
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds no check of its own; readiness is decided entirely by the base class.
        boolean ready = super.isReady();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
        return ready;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws NullPointerException if onFailureReported has not yet created the ad; the
        // activity argument is not passed to the SDK.
        rewardVideoAd.show();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always reports FULL_VIDEO, whatever the ad's state.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the live SDK object, or null before any load has started.
        RewardVideoAd ad = rewardVideoAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reaches two levels into the SDK ad by reflection, reading a field of rewardVideoAd and
        // then a field of that object; any exception from ReflectUtils reaches the caller.
        Object rvAdC = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object instance = ReflectUtils.reflect(rvAdC).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1758191873371L) {
            System.out.println(elapsed + "");
        }
        return instance;
    }
}
