// Stand-in for the Kuaishou ad SDK: a reward video.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class KsRewardVideoAd extends StandInKsAd {
    private RewardAdInteractionListener listener;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The reward comes at the video's end, its map copied from rewardCallbackExtraData; step,
     * extra-reward and skip-to-end callbacks never fire, unlike the SDK.
     */
    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener l = listener;
        present(activity, l::onAdClicked, l::onVideoPlayStart, () -> {
            l.onVideoPlayEnd();
            Map<String, Object> reward = new HashMap<>();
            if (scene.rewardExtra != null) {
                reward.putAll(scene.rewardExtra);
            }
            l.onRewardVerify(reward);
            l.onRewardVerify();
        }, l::onPageDismiss);
    }

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> extra);

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }
}
