// Stand-in for the Kuaishou ad SDK: answers each request on the main thread with as many ads as
// its scene asks for; a slot id of 0 has no fill.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

class StandInLoadManager implements KsLoadManager {
    static final int ERROR_NO_FILL = 40003;
    private final Handler main = new Handler(Looper.getMainLooper());

    private static <T> List<T> fill(KsScene scene, Function<KsScene, T> make) {
        List<T> ads = new ArrayList<>();
        if (scene.posId != 0) {
            // An adNum of 0 or less still yields one ad, and no request reaches the network,
            // unlike the SDK, which asks its server and can return fewer ads than asked.
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                ads.add(make.apply(scene));
            }
        }
        return ads;
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        main.post(() -> {
            List<KsSplashScreenAd> ads = fill(scene, KsSplashScreenAd::new);
            listener.onRequestResult(ads.size());
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onSplashScreenAdLoad(ads.get(0));
        });
    }

    @Override
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        main.post(() -> {
            List<KsRewardVideoAd> ads = fill(scene, KsRewardVideoAd::new);
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_FILL, "no fill");
            } else {
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        main.post(() -> {
            List<KsFullScreenVideoAd> ads = fill(scene, KsFullScreenVideoAd::new);
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_FILL, "no fill");
            } else {
                listener.onFullScreenVideoResult(ads);
                listener.onFullScreenVideoAdLoad(ads);
            }
        });
    }

    @Override
    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        main.post(() -> {
            List<KsInterstitialAd> ads = fill(scene, KsInterstitialAd::new);
            listener.onRequestResult(ads.size());
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onInterstitialAdLoad(ads);
        });
    }

    @Override
    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        main.post(() -> {
            List<KsDrawAd> ads = fill(scene, KsDrawAd::new);
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onDrawAdLoad(ads);
        });
    }

    @Override
    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        main.post(() -> {
            List<KsFeedAd> ads = fill(scene, KsFeedAd::new);
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        main.post(() -> {
            List<KsNativeAd> ads = fill(scene, KsNativeAd::new);
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onNativeAdLoad(ads);
        });
    }

    @Override
    public String getBidRequestToken(KsScene scene) {
        // The token is built from the slot id and count, e.g. posId 123 with adNum 2 gives
        // "ks-123-2", unlike the SDK's own generated token.
        return KsAdSDK.isReady() ? "ks-" + scene.posId + "-" + scene.adNum : null;
    }
}
