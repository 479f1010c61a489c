// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): its entry point. No ad network is
// reached; start() reports success once init() was given a config, else failure.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (callback == null) {
            return;
        }
        if (config != null) {
            callback.success();
        } else {
            callback.fail(4000, "not initialised");
        }
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null && adConfig != null && adConfig.getData() != null) {
            config.setData(adConfig.getData());
        }
    }

    static boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
