/*
 * Wraps the ad library's RewardVideoAD so a reward video can be loaded, bid on and shown through
 * the base adapter's callbacks. onFailureReported builds a listener, creates the ad with it and
 * starts loading, so it must run before showAd, onPriceUpdate or onBidFailed do anything. The
 * listener sets the loaded state, reports price and extra info, and forwards clicks, closes,
 * impressions, video end and rewards to adListener. showAd and onADShow share a record in
 * AdManager2 under requestId2: it is stored just before showing and removed when the show or a
 * later error arrives.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 激励视频广告适配器
 * 封装激励视频广告的加载和展示逻辑
 */
public class RewardVideoAdapter extends BaseNativeAd {

    // 广告是否已加载完成
    private boolean loaded = false;
    // 广告是否已显示
    private boolean shown = false;
    // 广告联盟的激励视频广告对象
    private RewardVideoAD rewardVideoAd;
    /**
     * Record key shared by showAd, onADShow and onError; it is distinct from the inherited
     * requestId passed to createRewardVideoAd.
     */
    private String requestId2;
    /**
     * Four tags stored in AdManager2 with the record when the ad is shown.
     */
    private ArrayList<String> extraTags;

    public RewardVideoAdapter(Context context, AbstractPrivacyController controller,
                              PositionConfigBean.PositionConfigItem positionConfig, AdListener listener, AdSlotState adSlotState,
                              String token) {
        super(context, controller, positionConfig, listener, adSlotState, token);
        // Combines the position type with this object's hashCode, so adapters for the same
        // position type get different keys unless their hash codes match.
        requestId2 = StringDecoder.decode("") + positionConfig.getAdPositionType() + hashCode();
        this.extraTags = new ArrayList<>();
        this.extraTags.add(StringDecoder.decode(""));
        this.extraTags.add(StringDecoder.decode(""));
        this.extraTags.add(StringDecoder.decode(""));
        this.extraTags.add(StringDecoder.decode(""));
    }

    @Override
    public void onFailureReported() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode("")
                        + positionId + StringDecoder.decode("")
                        + codeId);
                // The load callback can fire again, so price, extra info and onAdLoaded are
                // reported only the first time.
                if (loaded) {
                    return;
                }
                loaded = true;
                // Price and extra info are set before loadSucceeded and onAdLoaded, so the
                // listener sees them when it is told the ad loaded.
                onPriceResult(rewardVideoAd.getECPM(), rewardVideoAd.getECPMLevel());
                setExtraInfo(rewardVideoAd.getExtraInfo());
                loadSucceeded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
            }

            @Override
            public void onADClick() {
                AppLogger.debug(logTag, StringDecoder.decode(""));
                if (adListener != null) {
                    statistics.setSessionInfo(SdkFacade.getSessionInfo());
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADClose() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onPageDismissed();
                    statistics.setSessionInfo(SdkFacade.getSessionInfo());
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADShow() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + codeId);
                // Removes the record stored by showAd; the result records whether a show started
                // through showAd led to this impression.
                boolean cacheAd = AdManager2.getInstance().popRecord(requestId2);
                statistics.setHadRecord(cacheAd);
                boolean checkHost = AdManager2.getInstance().matches(StringDecoder.decode(""), statistics.getLegacyId());
                statistics.setEnabled(checkHost);
                if (adListener != null) {
                    adListener.onAdImpression();
                }
            }

            @Override
            public void onError(AdError adError) {
                // Fallback values for a null error; with a null error only the log line below
                // runs.
                int errorCode = 500;
                String errorMsg = "";
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                }
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString()
                        + StringDecoder.decode("")
                        + positionId + StringDecoder.decode("") + codeId + StringDecoder.decode("") + (adError == null ? "" : adError.getErrorMsg()));
                if (adError != null) {
                    // An error after loading is treated as a playback error and goes to
                    // notifyAdError. Before loading it updates the bid URL and goes to
                    // handleLoadFailure, so the load is reported as failed.
                    if (loaded) {
                        AdManager2.getInstance().popRecord(requestId2);
                        setMessage(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        notifyAdError(errorCode, errorMsg);
                    } else {
                        updateBidUrl("", 0, 3);
                        setMessage(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        handleLoadFailure();
                    }
                }
            }

            @Override
            public void onVideoComplete() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onVideoPlayEnd();
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                // The reward value is only logged; onAdRewarded passes nothing from the map.
                Object obj = map.get(StringDecoder.decode(""));
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + obj);
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onADExpose() {
                AppLogger.debug(logTag, RewardVideoAdapter.this.toString() + StringDecoder.decode("")
                        + positionId + StringDecoder.decode("")
                        + codeId);
            }
        };
        //初始化广告对象
        rewardVideoAd = createRewardVideoAd(context, codeId, rewardVideoADListener, requestId);
        //加载广告
        rewardVideoAd.loadAD();
    }

    @Override
    public boolean hasActivity() {
        return true;
    }



    @Override
    public void onPriceUpdate(String adnId, int price) {
        // Does nothing until onFailureReported has created the ad.
        if (rewardVideoAd != null) {
            AppLogger.debug(logTag, StringDecoder.decode("") + getAdSource().getLogTag() + StringDecoder.decode("") + codeId + StringDecoder.decode("") +  adnId +  StringDecoder.decode("") + price);
            // Reports the other network's id and price to the library as a loss notice.
            rewardVideoAd.sendLossNotification(price, 1, adnId);
        }
    }


    public boolean isShown() {
        // True if this adapter started a show or the library reports the ad as already shown by
        // other means.
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // 防止重复显示
        if (shown) {
            AppLogger.warn(null, StringDecoder.decode(""));
            return;
        }
        if (rewardVideoAd != null) {
            if (rewardVideoAd.hasShown()) {
                AppLogger.warn(null, StringDecoder.decode(""));
            } else {
                // Set only when showAD is actually called; if the library already shows the ad as
                // shown, shown stays false.
                shown = true;
                // Stored before showAD so the record exists when onADShow pops it.
                AdManager2.getInstance().putRecord(requestId2, extraTags);
                rewardVideoAd.showAD();
            }
        }
    }

    @Override
    public Object getAdInfoObject() throws Throwable {
        return buildExtraJson();
    }

    @Override
    public void onBidFailed() {
        if (rewardVideoAd != null) {
            // Sends a win notice with winPriceCents; it is skipped before the ad is created.
            rewardVideoAd.sendWinNotification(winPriceCents);
        }
    }

    public boolean isSupportWinNotify() {
        return true;
    }

    public JSONObject buildExtraJson() throws Throwable {
        // Passes the current ad, which is null until onFailureReported has run.
        return parseBidResponse(rewardVideoAd);
    }
}
