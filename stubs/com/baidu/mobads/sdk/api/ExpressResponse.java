// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a loaded template (express) ad: a plain view that
// renders at once, reports its show when attached to a window, a click for each tap, and closes on nothing.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class ExpressResponse extends StandInBaiduAd {
    private ExpressInteractionListener interactionListener;
    private View view;

    ExpressResponse(Context context, String adPlaceId) {
        super(context, adPlaceId);
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * This stub drops the dislike and close listeners, so their callbacks never fire, whereas the
     * SDK calls them when the user dislikes or closes the ad.
     */
    public void setAdDislikeListener(ExpressDislikeListener listener) {
    }

    public void setAdCloseListener(ExpressCloseListener listener) {
    }

    public int getStyleType() {
        return 0;
    }

    public boolean isAdAvailable() {
        return !shown;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public View getExpressAdView() {
        return view;
    }

    public void render() {
        view = adView(context, v -> {
            if (interactionListener != null) interactionListener.onAdClick();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    if (interactionListener != null) interactionListener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        MAIN.post(() -> {
            if (interactionListener != null) interactionListener.onAdRenderSuccess(view, 0f, 0f);
        });
    }

    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }

    public interface ExpressDislikeListener {
        void onDislikeItemClick(String reason);

        void onDislikeWindowShow();

        void onDislikeWindowClose();
    }

    public interface ExpressCloseListener {
        void onAdClose(ExpressResponse response);
    }
}
