// Stand-in for the Kuaishou ad SDK: a native ad's material; registered views expose and click it.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

public class KsNativeAd extends StandInKsAd {
    public static final int INTERACTION_TYPE_DOWNLOAD = 1;
    public static final int INTERACTION_TYPE_H5 = 2;

    KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAdDescription() {
        return "Sponsored content " + scene.posId;
    }

    public String getAdSource() {
        return "Kuaishou";
    }

    public String getAppName() {
        return "App " + scene.posId;
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getActionDescription() {
        return getInteractionType() == INTERACTION_TYPE_DOWNLOAD ? "Download" : "Open";
    }

    /**
     * The slot's parity decides here, not the ad's material as in the SDK: posId 8 gives H5 and
     * "Open", posId 7 download and "Download".
     */
    public int getInteractionType() {
        return scene.posId % 2 == 0 ? INTERACTION_TYPE_H5 : INTERACTION_TYPE_DOWNLOAD;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return adView(context, null);
    }

    public void registerViewForInteraction(ViewGroup adView, List<View> clickViews, AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked(v, this));
        }
        adView.post(() -> listener.onAdShow(this));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
