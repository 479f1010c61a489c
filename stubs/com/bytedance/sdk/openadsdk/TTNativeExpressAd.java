// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a template (express) ad: render()
// makes its plain view and reports it rendered; once the view is attached it reports the show; a tap clicks it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd extends StandInTTAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * These three setters have empty bodies in this stub. The dislike callback is never called,
     * and video interruption or carousel interval settings have no effect.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setSlideIntervalTime(int millis) {
    }

    public View getExpressAdView() {
        if (view == null) {
            view = adView(context, v -> {
                if (listener != null) listener.onAdClicked(v, getInteractionType());
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (listener != null) listener.onAdShow(v, getInteractionType());
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }

    public void render() {
        View v = getExpressAdView();
        main.post(() -> {
            // Render success is reported with a fixed width and height. The real SDK renders the
            // template and reports its measured size, and it can report onRenderFail instead.
            if (listener != null) listener.onRenderSuccess(v, -1, -2);
        });
    }

    public void destroy() {
        listener = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
