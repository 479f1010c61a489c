// Stand-in for the Sigmob ad SDK: an interstitial, shown over the top activity.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;

import java.util.Map;

/**
 * Interstitial that relays each shared step to a listener, which may be null; show ignores its
 * options and always uses the tracked top activity.
 */
public class WindNewInterstitialAd extends StandInAd {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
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

    @Override protected void onLoaded() { if (listener != null) listener.onInterstitialAdLoadSuccess(id()); }
    @Override protected void onLoadError(WindAdError error) { if (listener != null) listener.onInterstitialAdLoadError(error, id()); }
    @Override protected void onShowError(WindAdError error) { if (listener != null) listener.onInterstitialAdShowError(error, id()); }
    @Override protected void onShown() { if (listener != null) listener.onInterstitialAdShow(id()); }
    @Override protected void onClicked() { if (listener != null) listener.onInterstitialAdClicked(id()); }
    @Override protected void onPlayEnd() { }
    @Override protected void onClosed() { if (listener != null) listener.onInterstitialAdClosed(id()); }
}
