// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): answers each request on the main
// thread with as many ads as its slot asks for; a slot without a code id has no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

class StandInAdNative implements TTAdNative {
    static final int ERROR_NO_FILL = 20001;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private static <T> List<T> fill(AdSlot slot, Function<AdSlot, T> make) {
        List<T> ads = new ArrayList<>();
        if (!TextUtils.isEmpty(slot.getCodeId())) {
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(make.apply(slot));
            }
        }
        return ads;
    }

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMillis) {
        // The timeoutMillis argument is ignored in this stub. The real SDK reports a failed load
        // once that timeout passes; here the answer always arrives on a later turn of the main
        // thread, with no network wait.
        main.post(() -> {
            List<CSJSplashAd> ads = fill(slot, CSJSplashAd::new);
            if (ads.isEmpty()) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_FILL, "no fill"));
            } else {
                listener.onSplashLoadSuccess(ads.get(0));
                listener.onSplashRenderSuccess(ads.get(0));
            }
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            List<TTFullScreenVideoAd> ads = fill(slot, TTFullScreenVideoAd::new);
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_FILL, "no fill");
            } else {
                listener.onFullScreenVideoAdLoad(ads.get(0));
                listener.onFullScreenVideoCached();
                listener.onFullScreenVideoCached(ads.get(0));
            }
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            List<TTRewardVideoAd> ads = fill(slot, TTRewardVideoAd::new);
            if (ads.isEmpty()) {
                listener.onError(ERROR_NO_FILL, "no fill");
            } else {
                listener.onRewardVideoAdLoad(ads.get(0));
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ads.get(0));
            }
        });
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            List<TTNativeExpressAd> ads = fill(slot, s -> new TTNativeExpressAd(context, s));
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener);
    }

    @Override
    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        main.post(() -> {
            List<TTFeedAd> ads = fill(slot, s -> new TTFeedAd(context, s));
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        main.post(() -> {
            List<TTNativeAd> ads = fill(slot, s -> new TTNativeAd(context, s));
            if (ads.isEmpty()) listener.onError(ERROR_NO_FILL, "no fill");
            else listener.onNativeAdLoad(ads);
        });
    }
}
