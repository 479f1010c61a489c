// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a loaded native ad as the SDK hands it to the app:
// its texts and images, and the views the app registers for its show and clicks.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getVideoUrl();

    /** The video's length in seconds. */
    int getDuration();

    String getBaiduLogoUrl();

    String getBrandName();

    /** 2: the ad leads to an app download. */
    int getAdActionType();

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    void recordImpression(View view);

    /** The price, encrypted, and in plain cents. */
    String getPECPM();

    String getECPMLevel();

    /** 37: a video ad. */
    int getStyleType();

    void biddingSuccess(LinkedHashMap<String, Object> params, BiddingListener listener);

    void biddingFail(LinkedHashMap<String, Object> params, BiddingListener listener);

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }
}
