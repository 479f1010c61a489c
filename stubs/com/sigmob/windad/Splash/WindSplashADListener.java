// Stand-in for the Sigmob ad SDK: the splash callbacks.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

/**
 * Callbacks that a splash ad reports, each with its placement id.
 */
public interface WindSplashADListener {
    void onSplashAdShow(String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdSkip(String placementId);
}
