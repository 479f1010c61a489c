// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the SDK's manager: ad requests and
// bidding tokens (none before the SDK is initialised).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    static final String PLUGIN_VERSION = "0";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        return TTAdSdk.isInitSuccess() ? "csj-" + slot.getCodeId() + "-" + adType : null;
    }

    public String getPluginVersion() {
        return PLUGIN_VERSION;
    }
}
