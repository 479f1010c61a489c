// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a splash ad. Shown in a container it
// counts down and closes (close type 3); a tap on it clicks it.
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

public class CSJSplashAd extends StandInTTAd {
    static final int CLOSE_COUNTDOWN_OVER = 3;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        super(slot);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        SplashAdListener l = listener;
        View view = adView(container.getContext(), v -> {
            if (l != null) l.onSplashAdClick(this);
        });
        container.removeAllViews();
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) l.onSplashAdShow(this);
        main.postDelayed(() -> {
            container.removeView(view);
            if (l != null) l.onSplashAdClose(this, CLOSE_COUNTDOWN_OVER);
        }, PLAY_MILLIS);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
