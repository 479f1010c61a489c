// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a splash ad. It loads a plain ad, shows it in the
// given container for a while, then is dismissed.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends StandInBaiduAd {
    private final SplashInteractionListener listener;
    private View view;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        super(context, adPlaceId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(() -> {
            if (!hasFill()) {
                listener.onAdFailed(ERROR_NO_FILL + " no fill");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /**
     * This stub shows a plain view for a fixed three seconds with no skip control, so onAdSkip
     * never fires, whereas the SDK's splash can be skipped.
     */
    public void show(ViewGroup container) {
        if (!loaded || shown || container == null) {
            return;
        }
        shown = true;
        view = adView(container.getContext(), v -> listener.onAdClick());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdExposed();
        MAIN.postDelayed(() -> {
            container.removeView(view);
            listener.onAdDismissed();
        }, PLAY_MILLIS);
    }

    public void destroy() {
        MAIN.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
