// Stand-in for the Kuaishou ad SDK: what every loaded ad shares: its scene, its price, and a
// plain full-screen view that plays for a while and closes itself (or on a tap, which clicks it).
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class StandInKsAd {
    static final long PLAY_MILLIS = 3000;
    final KsScene scene;
    final Handler main = new Handler(Looper.getMainLooper());
    private boolean shown;

    StandInKsAd(KsScene scene) {
        this.scene = scene;
    }

    public int getECPM() {
        return scene.price();
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("posId", scene.posId);
        extra.put("ecpm", getECPM());
        return extra;
    }

    static View adView(Context context, View.OnClickListener onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x55, 0x22, 0x11));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(onClick);
        return view;
    }

    /** Lays the ad over the activity; after its play time it ends, is taken away and closes. */
    void present(Activity activity, Runnable onClick, Runnable onStart, Runnable onEnd, Runnable onClose) {
        shown = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = adView(activity, v -> onClick.run());
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onStart.run();
        main.postDelayed(() -> {
            onEnd.run();
            decor.removeView(view);
            onClose.run();
        }, PLAY_MILLIS);
    }
}
