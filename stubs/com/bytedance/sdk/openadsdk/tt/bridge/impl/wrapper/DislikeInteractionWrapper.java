// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the app's "not interested" callback as
// handed to the plugin.
package com.bytedance.sdk.openadsdk.tt.bridge.impl.wrapper;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeInteractionWrapper {
    private final TTAdDislike.DislikeInteractionCallback callback;

    public DislikeInteractionWrapper(TTAdDislike.DislikeInteractionCallback callback) {
        this.callback = callback;
    }
}
