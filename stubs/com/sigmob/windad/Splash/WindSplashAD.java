// Stand-in for the Sigmob ad SDK: a splash ad.
package com.sigmob.windad.Splash;

import android.app.Activity;

import com.sigmob.windad.StandInAd;
import com.sigmob.windad.WindAdError;

/**
 * Splash ad that relays each shared step to its listener; there is no skip control here, so
 * onSplashAdSkip is never called.
 */
public class WindSplashAD extends StandInAd {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        load(null);
    }

    public void loadAd(String bidToken) {
        load(bidToken);
    }

    public void show(Activity activity) {
        present(activity != null ? activity : topActivity());
    }

    private String id() {
        return request.getPlacementId();
    }

    @Override protected void onLoaded() { listener.onSplashAdLoadSuccess(id()); }
    @Override protected void onLoadError(WindAdError error) { listener.onSplashAdLoadFail(error, id()); }
    @Override protected void onShowError(WindAdError error) { listener.onSplashAdShowError(error, id()); }
    @Override protected void onShown() { listener.onSplashAdShow(id()); }
    @Override protected void onClicked() { listener.onSplashAdClick(id()); }
    @Override protected void onPlayEnd() { }
    @Override protected void onClosed() { listener.onSplashAdClose(id()); }
}
