// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the app's "not interested" callback as
// handed to the plugin.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.impl.callback;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;

public class DislikeCallbackWrapper {
    private final IMediationDislikeCallback callback;

    public DislikeCallbackWrapper(IMediationDislikeCallback callback) {
        this.callback = callback;
    }
}
