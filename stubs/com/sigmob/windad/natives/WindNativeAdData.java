// Stand-in for the Sigmob ad SDK: one native ad's material. Binding its views exposes it, a tap
// on a click view clicks it; the media view plays its video at once.
package com.sigmob.windad.natives;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sigmob.windad.WindAdError;

import java.util.List;

/**
 * Material is built from the placement id and index; even indices report a big image and odd ones
 * a video.
 */
public class WindNativeAdData {
    public static final int NATIVE_VIDEO_AD = 1;
    public static final int NATIVE_BIG_IMAGE_AD = 2;

    private final String placementId;
    private final int index;
    private NativeADMediaListener mediaListener;

    WindNativeAdData(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    public String getTitle() {
        return "Ad " + placementId + "-" + index;
    }

    public String getDesc() {
        return "Sponsored content " + (index + 1);
    }

    public String getIconUrl() {
        return null;
    }

    public String getCTAText() {
        return "Open";
    }

    public int getAdPatternType() {
        return index % 2 == 0 ? NATIVE_BIG_IMAGE_AD : NATIVE_VIDEO_AD;
    }

    public void bindViewForInteraction(ViewGroup adsParent, List<View> clickViews, List<View> creativeViews,
                                       View dislikeView, NativeADEventListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onAdClicked());
        }
        adsParent.post(listener::onAdExposed);
    }

    /**
     * No picture is loaded, unlike the SDK; the default resource is ignored and each view just
     * gets a flat color.
     */
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        for (ImageView imageView : imageViews) {
            imageView.setBackgroundColor(Color.rgb(0x22, 0x33, 0x55));
        }
    }

    public void bindMediaView(ViewGroup mediaView, NativeADMediaListener listener) {
        mediaListener = listener;
        mediaView.setBackgroundColor(Color.BLACK);
        mediaView.post(() -> {
            listener.onVideoLoad();
            listener.onVideoStart();
        });
    }

    public void pauseVideo() {
        if (mediaListener != null) mediaListener.onVideoPause();
    }

    public void resumeVideo() {
        if (mediaListener != null) mediaListener.onVideoResume();
    }

    public void destroy() {
        mediaListener = null;
    }

    public interface NativeADMediaListener {
        void onVideoLoad();

        void onVideoError(WindAdError error);

        void onVideoStart();

        void onVideoPause();

        void onVideoResume();

        void onVideoCompleted();
    }
}
