// Stand-in for the Sigmob ad SDK: a reward video, played over the top activity.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;

import java.util.Map;

/**
 * Reward video: each finished play reports play end and then always a granted reward before
 * closing; show errors arrive as play errors.
 */
public class WindRewardVideoAd extends StandInAd {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(null);
    }

    public void loadAd(String bidToken) {
        load(bidToken);
    }

    public void show(Map<String, String> options) {
        present(topActivity());
    }

    private String id() {
        return request.getPlacementId();
    }

    @Override protected void onLoaded() { if (listener != null) listener.onRewardAdLoadSuccess(id()); }
    @Override protected void onLoadError(WindAdError error) { if (listener != null) listener.onRewardAdLoadError(error, id()); }
    @Override protected void onShowError(WindAdError error) { if (listener != null) listener.onRewardAdPlayError(error, id()); }
    @Override protected void onShown() { if (listener != null) listener.onRewardAdPlayStart(id()); }
    @Override protected void onClicked() { if (listener != null) listener.onRewardAdClicked(id()); }

    @Override
    protected void onPlayEnd() {
        if (listener != null) {
            listener.onRewardAdPlayEnd(id());
            listener.onRewardAdRewarded(new WindRewardInfo(true), id());
        }
    }

    @Override protected void onClosed() { if (listener != null) listener.onRewardAdClosed(id()); }
}
