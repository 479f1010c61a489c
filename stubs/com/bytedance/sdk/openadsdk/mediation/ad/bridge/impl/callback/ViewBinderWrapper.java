// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the app's view binder as handed to the
// plugin.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.impl.callback;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

public class ViewBinderWrapper {
    private final IMediationViewBinder viewBinder;

    public ViewBinderWrapper(IMediationViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }
}
