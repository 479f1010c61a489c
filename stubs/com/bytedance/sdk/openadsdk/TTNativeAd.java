// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a native (self-rendered) ad: its texts
// and images (none), a plain view, and the views the app registers, which report the show and the clicks.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTNativeAd extends StandInTTAd {
    private final Context context;
    private View view;

    TTNativeAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    /**
     * The texts, icon and image list are fixed values in this stub. The real SDK returns those of
     * the loaded ad.
     */
    public String getTitle() {
        return "AD";
    }

    public String getDescription() {
        return "";
    }

    public String getSource() {
        return "";
    }

    public String getButtonText() {
        return "";
    }

    public TTImage getIcon() {
        return null;
    }

    public List<TTImage> getImageList() {
        return new ArrayList<>();
    }

    public View getAdView() {
        if (view == null) {
            view = adView(context, null);
        }
        return view;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        for (View v : clickViews) {
            v.setOnClickListener(clicked -> listener.onAdClicked(clicked, this));
        }
        for (View v : creativeViews) {
            if (!clickViews.contains(v)) {
                v.setOnClickListener(clicked -> listener.onAdCreativeClick(clicked, this));
            }
        }
        // The show is reported right after registration here. The real SDK reports it when the
        // registered views actually become visible on screen.
        if (container != null) {
            main.post(() -> listener.onAdShow(this));
        }
    }

    public void destroy() {
        view = null;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
