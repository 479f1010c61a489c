/*
 * Loads and shows a Sigmob rewarded video for one ad slot, and passes the SDK's callbacks on to
 * the shared adListener. onFailureReported builds the callback listener, turns requestParams into
 * request options and starts the load. showAd later goes through checkBidResult to showRewardAd,
 * which attaches the same listener again and shows the ad once the SDK reports it ready. Load
 * errors go to handleLoadFailure, while playback and show errors go to reportFailure plus
 * notifyFailure. destroy releases the SDK object and clears the field, so a later show takes the
 * failLoad path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：sigmob激励视频适配器
 */

public class RewardVideoAdapter2 extends SigmobBiddingAdapter{

    /**
     * sigmob激励视频
     */
    private WindRewardVideoAd rewardVideoAd;

    /**
     * Created during loading and kept as a field so showRewardAd can attach this same callback
     * instance again before showing.
     */
    private WindRewardVideoAdListener rewardListener;


    /**
     * 初始化
     *
     * @param context             上下文
     * @param controller          权限控制器
     * @param positionConfigItem  广告位实体数据
     * @param listener            广告监听器
     * @param adSlotState         广告槽位状态
     * @param logTag              日志tag
     */
    public RewardVideoAdapter2(Context context, AbstractPrivacyController controller, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener listener, AdSlotState adSlotState, String logTag) {
        super(context, controller, positionConfigItem, listener, adSlotState, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return null;
    }

    @Override
    public boolean supportsMultiAd() {
        return true;
    }

    @Override
    public void onFailureReported() {
        // The listener is built first because it must be set on the SDK object before loadAd is
        // called; otherwise early load callbacks would reach no one.
        rewardListener = new WindRewardVideoAdListener(){


            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            };

            // Preload outcomes are only logged; the load counts as finished only through
            // onRewardAdLoadSuccess or onRewardAdLoadError.
            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            };

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                String errMsg = StringDecoder.decode("");
                // The message keeps its decoded default unless the SDK supplies an error object,
                // in which case it becomes the error code joined to the error text.
                if (error != null) {
                    errMsg = error.getErrorCode() + StringDecoder.decode("") + error.toString();
                }
                AppLogger.info(logTag, StringDecoder.decode("") + errMsg);
                // The load-failure path runs handleLoadFailure before setMessage records the text.
                handleLoadFailure();
                setMessage(errMsg);
            }



            @Override
            public void onRewardAdPlayStart(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onVideoPlayStart();
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                String errMsg = StringDecoder.decode("");
                // -500 is the fallback code passed to notifyFailure when the SDK gives no error
                // object; showRewardAd's catch block uses the same value.
                int errCode = -500;
                String errDetail = StringDecoder.decode("");
                if (error != null) {
                    errCode = error.getErrorCode();
                    errDetail = error.toString();
                    errMsg = errCode + StringDecoder.decode("") + errDetail;
                }
                AppLogger.info(logTag, StringDecoder.decode("") + errMsg);
                // Unlike load errors, playback errors are both reported to positionLoader and
                // notified with the code and detail kept separate.
                reportFailure(positionLoader, errMsg);
                notifyFailure(errCode, errDetail);
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onVideoPlayEnd();
                }
            };

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String placementId) {
                // A reward is passed on only when the SDK supplies reward info whose isReward is
                // true; null info counts as no reward.
                boolean isReward = windRewardInfo != null && windRewardInfo.isReward();
                AppLogger.info(logTag, StringDecoder.decode("") + isReward);
                if(adListener != null && isReward) {
                    adListener.onAdRewarded();
                }
            };

            @Override
            public void onRewardAdClosed(String placementId) {
                if(adListener != null) {
                    // The page is dismissed before the close is signalled.
                    adListener.onPageDismissed();
                    adListener.onAdClosed();
                }
            };

            @Override
            public void onRewardAdClicked(String placementId) {
                AppLogger.info(logTag, StringDecoder.decode(""));
                if(adListener != null) {
                    adListener.onAdClicked();
                }
            }

        };

        // requestParams is turned into text with String.valueOf and parsed as a JSON object into
        // string-keyed SDK request options.
        Map<String, Object> options = JSON.parseObject(String.valueOf(requestParams),
                new TypeReference<HashMap<String, Object>>() {
                });
        WindRewardAdRequest request = new WindRewardAdRequest(codeId, SdkFacade.getUserId(), options);
        rewardVideoAd = new WindRewardVideoAd(request);
        rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
        // Only bidding mode with a non-empty requestId loads by that id; bidding without an id
        // falls back to a plain load.
        if (isBidding() && !TextUtils.isEmpty(requestId)) {
            rewardVideoAd.loadAd(requestId);
        } else {
            rewardVideoAd.loadAd();
        }

    }

    @Override
    public void onBiddingSuccess(AdLoader loser) {
        super.onBiddingSuccess(loser);
    }

    @Override
    public void onBiddingFail(AdLoader winner) {
        super.onBiddingFail(winner);
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the SDK object is released and the field cleared, so
        // showRewardAd then takes its null branch.
        super.destroy();
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }

    @Override
    public void showAd(Activity activity) {
        // showRewardAd is handed to checkBidResult as a callback that returns whether the show was
        // handled.
        checkBidResult(this::showRewardAd);
    }

    private boolean showRewardAd() {
        if (rewardVideoAd != null) {
            // If the ad is not ready, the method returns false without showing or reporting
            // anything.
            if (rewardVideoAd.isReady()) {
                try {
                    // The listener is attached again before show so playback callbacks reach this
                    // adapter.
                    rewardVideoAd.setWindRewardVideoAdListener(rewardListener);
                    HashMap<String, String> map = new HashMap<>();
                    rewardVideoAd.show(map);
                } catch (Exception windadvError) {
                    String errMsg = StringDecoder.decode("") + windadvError.getMessage();
                    reportFailure(positionLoader, errMsg);
                    notifyFailure(-500, windadvError.getMessage());
                }
                return true;
            }
            return false;
        } else {
            // No ad instance to show
            failLoad();
            // Returning true after failLoad makes a missing instance count as handled rather than
            // as not ready.
            return true;
        }
    }
}
