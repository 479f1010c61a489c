// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): no ad network is reached. Ads load on the main
// thread once the SDK is initialised, priced from their scene, and show as plain views.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static Context context;
    private static SdkConfig config;
    private static boolean started;
    private static boolean personalRecommend = true;
    private static final KsLoadManager LOAD_MANAGER = new StandInLoadManager();

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        context = ctx.getApplicationContext();
        config = sdkConfig;
        return true;
    }

    public static void start() {
        started = config != null;
    }

    public static void setPersonalRecommend(boolean enabled) {
        personalRecommend = enabled;
    }

    public static KsLoadManager getLoadManager() {
        return config == null ? null : LOAD_MANAGER;
    }

    static boolean isReady() {
        return config != null;
    }

    static Context getContext() {
        return context;
    }
}
