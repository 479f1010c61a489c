/*
 * Wraps the SDK's RewardVideoAd in the bidding loader base class and turns its callbacks into
 * calls on the shared adListener. onFailureReported creates the ad with an anonymous listener,
 * sets the app id, user id, extra info and request parameters, then calls load. Later SDK events
 * log through AppLogger and then notify adListener of impression, click, close, load, play end,
 * skip or reward; failures instead go to handleLoadFailure and markFailed. A successful load
 * passes the ad's price and level to applyBidPrice first. The static accessors each read one field
 * (adListener, logTag or rewardVideoAd) or call one base method, and the callbacks reach state
 * only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度 激励视频 广告封装
 */
public class RewardVideoAdWrapper extends AbstractBiddingAdLoader {

    /**
     * Null until onFailureReported builds it, so showAd depends on that call having run first.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Hands every argument to the base loader unchanged; the SDK ad is created later, in
     * onFailureReported, not here.
     */
    public RewardVideoAdWrapper(Context context, AbstractPrivacyController privacyController, PositionConfigBean.PositionConfigItem wrapperConfigItem, AdListener adListener, AdSlotState adSlateState, String traceId) {
        super(context, privacyController, wrapperConfigItem, adListener, adSlateState, traceId);
    }
    /**
     * Returns adListener; onRewardVerify uses it to deliver onAdRewarded when the reward is
     * verified.
     */
    public static AdListener getAdListener(RewardVideoAdWrapper recipient) {
        long actionMarkerx = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        // Every method here except the constructor uses this pattern: elapsed wall-clock
        // milliseconds are printed only when they exceed a fixed long threshold, and the returned
        // value is the same either way.
        long applyDurationx = System.currentTimeMillis() - actionMarkerx;
        if (applyDurationx > 1758191873445L) {
            System.out.println(applyDurationx + "");
        }
        return result;
    }

    /**
     * Returns logTag, used as the AppLogger tag when the ad is closed.
     */
    public static String getAdId(RewardVideoAdWrapper recipient) {
        long actionMarker0 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration0 = System.currentTimeMillis() - actionMarker0;
        if (applyDuration0 > 1758191873444L) {
            System.out.println(applyDuration0 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onAdShow; the impression call uses getShowCallback,
     * which reads the same field, so the check guards it.
     */
    public static AdListener getAdListenerTwo(RewardVideoAdWrapper recipient) {
        long actionMarker1 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration1 = System.currentTimeMillis() - actionMarker1;
        if (applyDuration1 > 1758191873444L) {
            System.out.println(applyDuration1 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onAdClose, which guards both close notifications.
     */
    public static AdListener getAdListenerThree(RewardVideoAdWrapper recipient) {
        long actionMarker2 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration2 = System.currentTimeMillis() - actionMarker2;
        if (applyDuration2 > 1758191873444L) {
            System.out.println(applyDuration2 + "");
        }
        return result;
    }

    /**
     * Returns adListener; playCompletion calls onVideoPlayEnd on it.
     */
    public static AdListener getRewardListener(RewardVideoAdWrapper recipient) {
        long actionMarker3 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration3 = System.currentTimeMillis() - actionMarker3;
        if (applyDuration3 > 1758191873445L) {
            System.out.println(applyDuration3 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onAdClose calls onPageDismissed on it before onAdClosed.
     */
    public static AdListener getCloseListener(RewardVideoAdWrapper recipient) {
        long actionMarker4 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration4 = System.currentTimeMillis() - actionMarker4;
        if (applyDuration4 > 1758191873444L) {
            System.out.println(applyDuration4 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onAdClose calls onAdClosed on it after onPageDismissed.
     */
    public static AdListener getClosedListener(RewardVideoAdWrapper recipient) {
        long actionMarker5 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration5 = System.currentTimeMillis() - actionMarker5;
        if (applyDuration5 > 1758191873444L) {
            System.out.println(applyDuration5 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the log tag when the video download succeeds.
     */
    public static String getDownloadSuccessId(RewardVideoAdWrapper recipient) {
        long actionMarker6 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration6 = System.currentTimeMillis() - actionMarker6;
        if (applyDuration6 > 1758191873445L) {
            System.out.println(applyDuration6 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onAdLoaded calls its onAdLoaded after the bid price is applied.
     */
    public static AdListener getLoadedListener(RewardVideoAdWrapper recipient) {
        long actionMarker7 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration7 = System.currentTimeMillis() - actionMarker7;
        if (applyDuration7 > 1758191873445L) {
            System.out.println(applyDuration7 + "");
        }
        return result;
    }

    /**
     * Marks the loader failed through markFailed; onAdFailed calls it after recording the error
     * message.
     */
    public static void callReleaseAd(RewardVideoAdWrapper recipient) {
        long actionMarker8 = System.currentTimeMillis();
        recipient.markFailed();
        long applyDuration8 = System.currentTimeMillis() - actionMarker8;
        if (applyDuration8 > 1758191873445L) {
            System.out.println(applyDuration8 + "");
        }
    }

    /**
     * Returns logTag, the log tag for a skipped video.
     */
    public static String getSkipId(RewardVideoAdWrapper recipient) {
        long actionMarker9 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration9 = System.currentTimeMillis() - actionMarker9;
        if (applyDuration9 > 1758191873445L) {
            System.out.println(applyDuration9 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onAdLoaded; the check and the later call read the
     * same field.
     */
    public static AdListener getLoadListener(RewardVideoAdWrapper recipient) {
        long actionMarker10 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration10 = System.currentTimeMillis() - actionMarker10;
        if (applyDuration10 > 1758191873445L) {
            System.out.println(applyDuration10 + "");
        }
        return result;
    }

    /**
     * Passes the SDK's failure message to handleLoadFailure; onAdFailed calls this before
     * callReleaseAd.
     */
    public static void callSetLastError(RewardVideoAdWrapper recipient, String error) {
        long actionMarker11 = System.currentTimeMillis();
        recipient.handleLoadFailure(error);
        long applyDuration11 = System.currentTimeMillis() - actionMarker11;
        if (applyDuration11 > 1758191873445L) {
            System.out.println(applyDuration11 + "");
        }
    }

    /**
     * Returns adListener; onAdSkip calls onSkippedVideo on it.
     */
    public static AdListener getSkipListener(RewardVideoAdWrapper recipient) {
        long actionMarker12 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration12 = System.currentTimeMillis() - actionMarker12;
        if (applyDuration12 > 1758191873445L) {
            System.out.println(applyDuration12 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the error log tag when the video download fails.
     */
    public static String getDownloadFailedId(RewardVideoAdWrapper recipient) {
        long actionMarker13 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration13 = System.currentTimeMillis() - actionMarker13;
        if (applyDuration13 > 1758191873445L) {
            System.out.println(applyDuration13 + "");
        }
        return result;
    }

    /**
     * Same as callSetLastError: forwards the message to handleLoadFailure, here for a failed video
     * download.
     */
    public static void setLastVideoError(RewardVideoAdWrapper recipient, String error) {
        long actionMarker14 = System.currentTimeMillis();
        recipient.handleLoadFailure(error);
        long applyDuration14 = System.currentTimeMillis() - actionMarker14;
        if (applyDuration14 > 1758191873445L) {
            System.out.println(applyDuration14 + "");
        }
    }

    /**
     * Same as callReleaseAd: calls markFailed, here after a failed video download.
     */
    public static void releaseVideoAd(RewardVideoAdWrapper recipient) {
        long actionMarker15 = System.currentTimeMillis();
        recipient.markFailed();
        long applyDuration15 = System.currentTimeMillis() - actionMarker15;
        if (applyDuration15 > 1758191873445L) {
            System.out.println(applyDuration15 + "");
        }
    }

    /**
     * Returns logTag, the log tag for an impression.
     */
    public static String getDownloadId(RewardVideoAdWrapper recipient) {
        long actionMarker16 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration16 = System.currentTimeMillis() - actionMarker16;
        if (applyDuration16 > 1758191873444L) {
            System.out.println(applyDuration16 + "");
        }
        return result;
    }

    /**
     * Returns the SDK ad object so onAdLoaded can read its price and level; null if
     * onFailureReported has not run.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdWrapper recipient) {
        long actionMarker17 = System.currentTimeMillis();
        RewardVideoAd result = recipient.rewardVideoAd;
        long applyDuration17 = System.currentTimeMillis() - actionMarker17;
        if (applyDuration17 > 1758191873445L) {
            System.out.println(applyDuration17 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the log tag when playback completes.
     */
    public static String getPlayCompletionId(RewardVideoAdWrapper recipient) {
        long actionMarker18 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration18 = System.currentTimeMillis() - actionMarker18;
        if (applyDuration18 > 1758191873445L) {
            System.out.println(applyDuration18 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onRewardVerify, which guards both the reward and
     * the error branch.
     */
    public static AdListener getRewardVerifyListener(RewardVideoAdWrapper recipient) {
        long actionMarker19 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration19 = System.currentTimeMillis() - actionMarker19;
        if (applyDuration19 > 1758191873445L) {
            System.out.println(applyDuration19 + "");
        }
        return result;
    }

    /**
     * Returns logTag, used as the error log tag in onAdFailed.
     */
    public static String getRewardVerifyId(RewardVideoAdWrapper recipient) {
        long actionMarker20 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration20 = System.currentTimeMillis() - actionMarker20;
        if (applyDuration20 > 1758191873445L) {
            System.out.println(applyDuration20 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the log tag for a click.
     */
    public static String getClickId(RewardVideoAdWrapper recipient) {
        long actionMarker21 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration21 = System.currentTimeMillis() - actionMarker21;
        if (applyDuration21 > 1758191873444L) {
            System.out.println(applyDuration21 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onAdSkip; the skip call reads the same field
     * through getSkipListener.
     */
    public static AdListener getClickListener(RewardVideoAdWrapper recipient) {
        long actionMarker22 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration22 = System.currentTimeMillis() - actionMarker22;
        if (applyDuration22 > 1758191873445L) {
            System.out.println(applyDuration22 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the log tag for a successful load.
     */
    public static String getShowId(RewardVideoAdWrapper recipient) {
        long actionMarker23 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration23 = System.currentTimeMillis() - actionMarker23;
        if (applyDuration23 > 1758191873445L) {
            System.out.println(applyDuration23 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the log tag written just before onAdRewarded is delivered.
     */
    public static String getRewardId(RewardVideoAdWrapper recipient) {
        long actionMarker24 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration24 = System.currentTimeMillis() - actionMarker24;
        if (applyDuration24 > 1758191873445L) {
            System.out.println(applyDuration24 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on it.
     */
    public static AdListener getShowListener(RewardVideoAdWrapper recipient) {
        long actionMarker25 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration25 = System.currentTimeMillis() - actionMarker25;
        if (applyDuration25 > 1758191873444L) {
            System.out.println(applyDuration25 + "");
        }
        return result;
    }

    /**
     * Returns logTag, the tag for the log line in onRewardVerify that records the verification
     * flag.
     */
    public static String getSkipVideoId(RewardVideoAdWrapper recipient) {
        long actionMarker26 = System.currentTimeMillis();
        String result = recipient.logTag;
        long applyDuration26 = System.currentTimeMillis() - actionMarker26;
        if (applyDuration26 > 1758191873445L) {
            System.out.println(applyDuration26 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onRewardVerify casts it to AdErrorListener when verification fails.
     */
    public static AdListener getActivityListener(RewardVideoAdWrapper recipient) {
        long actionMarker27 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration27 = System.currentTimeMillis() - actionMarker27;
        if (applyDuration27 > 1758191873445L) {
            System.out.println(applyDuration27 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in playCompletion.
     */
    public static AdListener getCompletionListener(RewardVideoAdWrapper recipient) {
        long actionMarker28 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration28 = System.currentTimeMillis() - actionMarker28;
        if (applyDuration28 > 1758191873445L) {
            System.out.println(applyDuration28 + "");
        }
        return result;
    }

    /**
     * Returns adListener for the null check in onAdClick.
     */
    public static AdListener getErrorListener(RewardVideoAdWrapper recipient) {
        long actionMarker29 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration29 = System.currentTimeMillis() - actionMarker29;
        if (applyDuration29 > 1758191873444L) {
            System.out.println(applyDuration29 + "");
        }
        return result;
    }

    /**
     * Returns adListener; onAdShow calls onAdImpression on it.
     */
    public static AdListener getShowCallback(RewardVideoAdWrapper recipient) {
        long actionMarker30 = System.currentTimeMillis();
        AdListener result = recipient.adListener;
        long applyDuration30 = System.currentTimeMillis() - actionMarker30;
        if (applyDuration30 > 1758191873444L) {
            System.out.println(applyDuration30 + "");
        }
        return result;
    }

    @Override
    public Object getAdObject() {
        long actionMarker31 = System.currentTimeMillis();
        RewardVideoAd result = rewardVideoAd;
        long applyDuration31 = System.currentTimeMillis() - actionMarker31;
        if (applyDuration31 > 1758191873444L) {
            System.out.println(applyDuration31 + "");
        }
        return result;
    }

    @Override
    public void onFailureReported() {
        long actionMarker32 = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, codeId, new RewardVideoAd.RewardVideoAdListener() {
            // Impression: logs, then reports onAdImpression if adListener is set.
            @Override
            public void onAdShow() {
                long actionMarker0 = System.currentTimeMillis();
                AppLogger.info(getDownloadId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                if (getAdListenerTwo(RewardVideoAdWrapper.this) != null) {
                    getShowCallback(RewardVideoAdWrapper.this).onAdImpression();
                }
                long applyDuration0 = System.currentTimeMillis() - actionMarker0;
                if (applyDuration0 > 1758191873443L) {
                    System.out.println(applyDuration0 + "");
                }
            }

            // Click: logs, then reports onAdClicked if adListener is set.
            @Override
            public void onAdClick() {
                long actionMarker1 = System.currentTimeMillis();
                AppLogger.info(getClickId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                if (getErrorListener(RewardVideoAdWrapper.this) != null) {
                    getShowListener(RewardVideoAdWrapper.this).onAdClicked();
                }
                long applyDuration1 = System.currentTimeMillis() - actionMarker1;
                if (applyDuration1 > 1758191873443L) {
                    System.out.println(applyDuration1 + "");
                }
            }

            // Close sends two notifications in a fixed order, onPageDismissed first and then
            // onAdClosed; the float argument is ignored.
            @Override
            public void onAdClose(float v) {
                long actionMarker2 = System.currentTimeMillis();
                AppLogger.info(getAdId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                if (getAdListenerThree(RewardVideoAdWrapper.this) != null) {
                    getCloseListener(RewardVideoAdWrapper.this).onPageDismissed();
                    getClosedListener(RewardVideoAdWrapper.this).onAdClosed();
                }
                long applyDuration2 = System.currentTimeMillis() - actionMarker2;
                if (applyDuration2 > 1758191873443L) {
                    System.out.println(applyDuration2 + "");
                }
            }

            // Load failure: the SDK message is appended to the error log, recorded through
            // handleLoadFailure, and the loader is then marked failed; adListener is not called
            // directly.
            @Override
            public void onAdFailed(String msg) {
                long actionMarker3 = System.currentTimeMillis();
                AppLogger.error(getRewardVerifyId(RewardVideoAdWrapper.this), StringDecoder.decode("") + msg);
                callSetLastError(RewardVideoAdWrapper.this, msg);
                callReleaseAd(RewardVideoAdWrapper.this);
                long applyDuration3 = System.currentTimeMillis() - actionMarker3;
                if (applyDuration3 > 1758191873443L) {
                    System.out.println(applyDuration3 + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long actionMarker4 = System.currentTimeMillis();
                AppLogger.info(getShowId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                // The price and level come from the loaded ad and reach applyBidPrice before
                // onAdLoaded is delivered, so the listener hears of the load only after bidding
                // data is applied.
                applyBidPrice(getRewardVideoAd(RewardVideoAdWrapper.this).getPECPM(), getRewardVideoAd(RewardVideoAdWrapper.this).getECPMLevel());
                if (getLoadListener(RewardVideoAdWrapper.this) != null) {
                    getLoadedListener(RewardVideoAdWrapper.this).onAdLoaded();
                }
                long applyDuration4 = System.currentTimeMillis() - actionMarker4;
                if (applyDuration4 > 1758191873443L) {
                    System.out.println(applyDuration4 + "");
                }
            }

            // Playback finished: reported to adListener as onVideoPlayEnd.
            @Override
            public void playCompletion() {
                long actionMarker5 = System.currentTimeMillis();
                AppLogger.info(getPlayCompletionId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                if (getCompletionListener(RewardVideoAdWrapper.this) != null) {
                    getRewardListener(RewardVideoAdWrapper.this).onVideoPlayEnd();
                }
                long applyDuration5 = System.currentTimeMillis() - actionMarker5;
                if (applyDuration5 > 1758191873443L) {
                    System.out.println(applyDuration5 + "");
                }
            }

            // Skip: reported as onSkippedVideo; the float argument is ignored.
            @Override
            public void onAdSkip(float v) {
                long actionMarker6 = System.currentTimeMillis();
                AppLogger.info(getSkipId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                if (getClickListener(RewardVideoAdWrapper.this) != null) {
                    getSkipListener(RewardVideoAdWrapper.this).onSkippedVideo();
                }
                long applyDuration6 = System.currentTimeMillis() - actionMarker6;
                if (applyDuration6 > 1758191873443L) {
                    System.out.println(applyDuration6 + "");
                }
            }

            // A finished download is only logged; no listener is told.
            @Override
            public void onVideoDownloadSuccess() {
                long actionMarker7 = System.currentTimeMillis();
                AppLogger.info(getDownloadSuccessId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                long applyDuration7 = System.currentTimeMillis() - actionMarker7;
                if (applyDuration7 > 1758191873443L) {
                    System.out.println(applyDuration7 + "");
                }
            }

            // Takes the same failure path as onAdFailed, with a decoded fixed message in place of
            // an SDK message.
            @Override
            public void onVideoDownloadFailed() {
                long actionMarker8 = System.currentTimeMillis();
                AppLogger.error(getDownloadFailedId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                setLastVideoError(RewardVideoAdWrapper.this, StringDecoder.decode(""));
                releaseVideoAd(RewardVideoAdWrapper.this);
                long applyDuration8 = System.currentTimeMillis() - actionMarker8;
                if (applyDuration8 > 1758191873443L) {
                    System.out.println(applyDuration8 + "");
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long actionMarker9 = System.currentTimeMillis();
                AppLogger.info(getSkipVideoId(RewardVideoAdWrapper.this), StringDecoder.decode("") + rewardVerify);
                if (getRewardVerifyListener(RewardVideoAdWrapper.this) != null) {
                    // True sends onAdRewarded; false sends onError with a PageState of code -500,
                    // through a cast of adListener to AdErrorListener, so the listener must
                    // implement that interface or the cast throws ClassCastException.
                    if (rewardVerify) {
                        AppLogger.info(getRewardId(RewardVideoAdWrapper.this), StringDecoder.decode(""));
                        getAdListener(RewardVideoAdWrapper.this).onAdRewarded();
                    } else {
                        ((AdErrorListener) getActivityListener(RewardVideoAdWrapper.this)).onError(new PageState(-500, StringDecoder.decode("")));
                    }
                }
                long applyDuration9 = System.currentTimeMillis() - actionMarker9;
                if (applyDuration9 > 1758191873443L) {
                    System.out.println(applyDuration9 + "");
                }
            }
        }, false);
        // The app id is looked up in the SDK config under this loader's source name.
        rewardVideoAd.setAppSid(SdkFacade.getConfig().getAppIdFor(getSourceName()));
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(SdkFacade.getUserId());
        rewardVideoAd.setExtraInfo(buildExtraInfo(true));
        // buildRequestParameters yields a builder, and build() produces the parameters passed to
        // the ad.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load comes after every setter so the request carries all of them; results arrive on the
        // listener built above.
        rewardVideoAd.load();
        long applyDuration10 = System.currentTimeMillis() - actionMarker32;
        if (applyDuration10 > 1758191873444L) {
            System.out.println(applyDuration10 + "");
        }
    }

    @Override
    public boolean isReady() {
        long actionMarker33 = System.currentTimeMillis();
        boolean result = super.isReady();
        long applyDuration11 = System.currentTimeMillis() - actionMarker33;
        if (applyDuration11 > 1758191873444L) {
            System.out.println(applyDuration11 + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long actionMarker34 = System.currentTimeMillis();
        rewardVideoAd.show();
        long applyDuration12 = System.currentTimeMillis() - actionMarker34;
        if (applyDuration12 > 1758191873444L) {
            System.out.println(applyDuration12 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long actionMarker35 = System.currentTimeMillis();
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long applyDuration13 = System.currentTimeMillis() - actionMarker35;
        if (applyDuration13 > 1758191873444L) {
            System.out.println(applyDuration13 + "");
        }
        return result;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        long actionMarker36 = System.currentTimeMillis();
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long applyDuration14 = System.currentTimeMillis() - actionMarker36;
        if (applyDuration14 > 1758191873444L) {
            System.out.println(applyDuration14 + "");
        }
        return result;
    }

    @Override
    public boolean isAvailable() {
        long actionMarker37 = System.currentTimeMillis();
        boolean result = true;
        long applyDuration15 = System.currentTimeMillis() - actionMarker37;
        if (applyDuration15 > 1758191873444L) {
            System.out.println(applyDuration15 + "");
        }
        return result;
    }
}
