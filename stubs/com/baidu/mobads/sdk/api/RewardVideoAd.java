// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a reward video. It loads a plain ad; shown, it is
// laid over its activity (when its context is one), plays a while, completes, rewards and closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends StandInBaiduAd {
    private final RewardVideoAdListener listener;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        super(context, adPlaceId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
    }

    public void setUserId(String userId) {
    }

    public void setExtraInfo(String extraInfo) {
    }

    public void load() {
        MAIN.post(() -> {
            if (!hasFill()) {
                listener.onAdFailed(ERROR_NO_FILL + " no fill");
                return;
            }
            loaded = true;
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        if (!loaded || shown) {
            return;
        }
        present(context instanceof Activity ? (Activity) context : null, listener::onAdClick, listener::onAdShow,
                () -> {
                    listener.playCompletion();
                    listener.onRewardVerify(true);
                }, () -> listener.onAdClose(1f));
    }

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onAdLoaded();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);
    }
}
