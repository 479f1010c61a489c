// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a mediation native ad's content.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.List;
import java.util.Map;

public interface IMediationNativeAdInfo {
    String getTitle();

    String getDescription();

    String getIconUrl();

    String getImageUrl();

    String getActionText();

    double getStarRating();

    List<String> getImageList();

    String getSource();

    int getInteractionType();

    int getAdImageMode();

    void registerView(Activity activity, ViewGroup nativeView, List<View> clickViews, List<View> creativeViews,
            List<View> otherViews, IMediationViewBinder viewBinder);

    MediationAdDislike getDislikeDialog(Activity context);

    MediationAdDislike getDislikeDialog(Activity context, Map<String, Object> injectParams);

    boolean hasDislike();

    TTAdDislike getDislikeDialog2(Activity context);

    void setDislikeCallback(Activity context, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog);

    DislikeInfo getDislikeInfo();

    MediationNativeAdAppInfo getNativeAdAppInfo();
}
