// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a mediation native ad's view binder (no
// member of it is called).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationViewBinder {
}
