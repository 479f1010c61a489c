// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a mediation ad's "not interested" callback
// (no member of it is called).
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationDislikeCallback {
}
