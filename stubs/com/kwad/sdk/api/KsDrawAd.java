// Stand-in for the Kuaishou ad SDK: a draw (vertical video) ad, given as a view.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public class KsDrawAd extends StandInKsAd {
    private AdInteractionListener listener;
    private View view;

    KsDrawAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * No pause, resume, end or error events fire here, unlike the SDK, whose player reports them.
     */
    public View getDrawView(Context context) {
        if (view == null) {
            view = adView(context, v -> {
                if (listener != null) listener.onAdClicked();
            });
            view.post(() -> {
                if (listener != null) {
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
            });
        }
        return view;
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayEnd();

        void onVideoPlayError();
    }
}
