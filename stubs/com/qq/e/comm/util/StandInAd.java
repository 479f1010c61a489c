// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): what every ad shares here. A load answers on the
// main thread (an empty ad id has no fill); an ad has no price of its own (ECPM -1, no level), and its
// view is a plain "AD" panel, which a full-screen ad lays over the activity for a while and then closes.
package com.qq.e.comm.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class StandInAd {
    public static final int ERROR_NO_FILL = 5004;
    static final long PLAY_MILLIS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String posId;
    private boolean shown;

    public StandInAd(String posId) {
        this.posId = posId;
    }

    /** Answers a load on the main thread: the ad, or no fill when the ad id is empty. */
    public void answer(Runnable onAd, java.util.function.Consumer<AdError> onNoAd) {
        MAIN.post(() -> {
            if (TextUtils.isEmpty(posId)) onNoAd.accept(new AdError(ERROR_NO_FILL, "no fill"));
            else onAd.run();
        });
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("posId", posId);
        return extra;
    }

    public boolean hasShown() {
        return shown;
    }

    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String adnId) {
    }

    public static View adView(Context context, View.OnClickListener onClick) {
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

    /** Lays the ad over the activity: it shows, after its play time ends, is taken away and closes. */
    public void present(Activity activity, Runnable onClick, Runnable onShow, Runnable onEnd, Runnable onClose) {
        shown = true;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View view = adView(activity, v -> onClick.run());
        decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onShow.run();
        MAIN.postDelayed(() -> {
            onEnd.run();
            decor.removeView(view);
            onClose.run();
        }, PLAY_MILLIS);
    }
}
