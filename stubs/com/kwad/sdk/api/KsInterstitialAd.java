// Stand-in for the Kuaishou ad SDK: an interstitial.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends StandInKsAd {
    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * onSkippedAd and onVideoPlayError never fire here; the SDK reports a skip or playback failure
     * through them.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        present(activity, l::onAdClicked, () -> {
            l.onAdShow();
            l.onVideoPlayStart();
        }, l::onVideoPlayEnd, () -> {
            l.onPageDismiss();
            l.onAdClosed();
        });
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
