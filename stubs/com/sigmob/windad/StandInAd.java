// Stand-in for the Sigmob ad SDK: the load and show steps every ad type shares. A load answers on
// the main thread (no fill without a placement id or before the SDK starts); a show lays a plain
// full-screen view over the activity, which closes itself after the ad's play time or on a tap.
package com.sigmob.windad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Subclasses turn each protected hook into a listener call; a load sets ready, and each show or
 * destroy clears it, so one load allows one show.
 */
public abstract class StandInAd {
    public static final long PLAY_MILLIS = 3000;
    protected final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final WindAdRequest request;
    protected boolean ready;
    private FrameLayout view;

    protected StandInAd(WindAdRequest request) {
        this.request = request;
    }

    /**
     * The bid token is ignored and no server is asked, unlike the SDK, which fetches the ad over
     * the network.
     */
    protected void load(String bidToken) {
        MAIN.post(() -> {
            WindAdError error = null;
            if (!WindAds.sharedAds().isInit()) {
                error = WindAdError.ERROR_SIGMOB_NOT_INIT;
            } else if (request.getPlacementId() == null || request.getPlacementId().isEmpty()) {
                error = WindAdError.ERROR_SIGMOB_PLACEMENT;
            }
            ready = error == null;
            if (ready) {
                onLoaded();
            } else {
                onLoadError(error);
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    protected void present(Activity activity) {
        if (!ready || activity == null) {
            onShowError(WindAdError.ERROR_SIGMOB_NOT_READY);
            return;
        }
        ready = false;
        view = new FrameLayout(activity);
        view.setBackgroundColor(Color.rgb(0x22, 0x33, 0x55));
        TextView label = new TextView(activity);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(v -> onClicked());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShown();
        MAIN.postDelayed(this::finishPlay, PLAY_MILLIS);
    }

    private void finishPlay() {
        if (view == null) {
            return;
        }
        onPlayEnd();
        ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        onClosed();
    }

    public void destroy() {
        ready = false;
        MAIN.removeCallbacksAndMessages(null);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }

    protected Activity topActivity() {
        return WindAds.sharedAds().topActivity();
    }

    protected abstract void onLoaded();

    protected abstract void onLoadError(WindAdError error);

    protected abstract void onShowError(WindAdError error);

    protected abstract void onShown();

    protected abstract void onClicked();

    protected abstract void onPlayEnd();

    protected abstract void onClosed();
}
