// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a mediation native ad's app info over the
// plugin's function.
package com.bytedance.sdk.openadsdk.mediation.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;

import java.util.function.Function;

public class NativeAppInfoWrapper implements MediationNativeAdAppInfo {
    private final Function<SparseArray<Object>, Object> function;

    public NativeAppInfoWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
