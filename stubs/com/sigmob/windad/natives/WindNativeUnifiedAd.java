// Stand-in for the Sigmob ad SDK: loads native ads, as many as asked for.
package com.sigmob.windad.natives;

import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Each successful load gives exactly max(1, count) generated ads, so a count of 0 still yields
 * one; a load posted with no listener set is dropped.
 */
public class WindNativeUnifiedAd {
    private final WindNativeAdRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(int count) {
        loadAd(null, count);
    }

    public void loadAd(String bidToken, int count) {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            String id = request.getPlacementId();
            if (!WindAds.sharedAds().isInit()) {
                listener.onAdError(WindAdError.ERROR_SIGMOB_NOT_INIT, id);
            } else if (id == null || id.isEmpty()) {
                listener.onAdError(WindAdError.ERROR_SIGMOB_PLACEMENT, id);
            } else {
                List<WindNativeAdData> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, count); i++) {
                    ads.add(new WindNativeAdData(id, i));
                }
                listener.onAdLoad(ads, id);
            }
        });
    }

    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listener = null;
    }

    public interface WindNativeAdLoadListener {
        void onAdError(WindAdError error, String placementId);

        void onAdLoad(List<WindNativeAdData> ads, String placementId);
    }
}
