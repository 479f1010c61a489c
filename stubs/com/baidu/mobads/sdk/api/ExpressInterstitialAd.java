// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a template interstitial. It loads a plain ad;
// shown, it is laid over the activity for a while and closes.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd extends StandInBaiduAd {
    private ExpressInterstitialListener listener;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (listener == null) {
                return;
            }
            if (!hasFill()) {
                listener.onNoAd(ERROR_NO_FILL, "no fill");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void show(Activity activity) {
        if (!isReady() || activity == null) {
            return;
        }
        present(activity, listener::onAdClick, listener::onADExposed, () -> {
        }, listener::onAdClose);
    }
}
