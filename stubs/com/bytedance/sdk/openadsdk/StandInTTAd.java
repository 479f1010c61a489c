// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): what every loaded ad shares: its slot,
// and a plain view ("AD") that shows it; a full-screen ad lays it over the activity, plays for a
// while and closes itself (a tap on it clicks it).
package com.bytedance.sdk.openadsdk;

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

abstract class StandInTTAd {
    static final long PLAY_MILLIS = 3000;
    final AdSlot slot;
    final Handler main = new Handler(Looper.getMainLooper());
    TTAppDownloadListener downloadListener;

    StandInTTAd(AdSlot slot) {
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("codeId", slot.getCodeId());
        return extra;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    /** 3: a plain (non-download) ad. */
    public int getInteractionType() {
        return 3;
    }

    static View adView(Context context, View.OnClickListener onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x11, 0x33, 0x66));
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
    void present(Activity activity, Runnable onClick, Runnable onShow, Runnable onEnd, Runnable onClose) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = adView(activity, v -> onClick.run());
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        main.postDelayed(() -> {
            onEnd.run();
            decor.removeView(view);
            onClose.run();
        }, PLAY_MILLIS);
    }
}
