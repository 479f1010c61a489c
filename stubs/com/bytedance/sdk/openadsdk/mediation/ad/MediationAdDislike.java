// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a mediation ad's "not interested" dialog.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface MediationAdDislike {
    void showDislikeDialog();

    void setDislikeCallback(IMediationDislikeCallback callback);
}
