// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): what every ad shares: its ad place (an empty one
// has no fill), no price, bid notices answered as received, and a plain view that plays for a while and ends
// (a tap on it clicks it).
package com.baidu.mobads.sdk.api;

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
import java.util.LinkedHashMap;

abstract class StandInBaiduAd {
    static final long PLAY_MILLIS = 3000;
    static final int ERROR_NO_FILL = 3040000;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    final Context context;
    final String adPlaceId;
    boolean loaded;
    boolean shown;

    StandInBaiduAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    boolean hasFill() {
        return !TextUtils.isEmpty(adPlaceId);
    }

    public String getPECPM() {
        return "";
    }

    public String getECPMLevel() {
        return "";
    }

    public void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener) {
        MAIN.post(() -> listener.onBiddingResult(true, "", new HashMap<>(params)));
    }

    public void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener) {
        MAIN.post(() -> listener.onBiddingResult(true, "", new HashMap<>(params)));
    }

    static View adView(Context context, View.OnClickListener onClick) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x22, 0x22, 0x55));
        TextView label = new TextView(context);
        label.setText("AD");
        label.setTextColor(Color.WHITE);
        label.setTextSize(32);
        view.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(onClick);
        return view;
    }

    /** Lays the ad over the activity (with no activity it only plays); after its play time it ends and closes. */
    void present(Activity activity, Runnable onClick, Runnable onShow, Runnable onEnd, Runnable onClose) {
        shown = true;
        ViewGroup decor = activity != null ? (ViewGroup) activity.getWindow().getDecorView() : null;
        View view = decor != null ? adView(activity, v -> onClick.run()) : null;
        if (decor != null) {
            decor.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onShow.run();
        MAIN.postDelayed(() -> {
            onEnd.run();
            if (decor != null) decor.removeView(view);
            onClose.run();
        }, PLAY_MILLIS);
    }
}
