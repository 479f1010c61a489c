// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): an ad's "not interested" choices over the
// plugin's function.
package com.bytedance.sdk.openadsdk.dislike.bridge.impl;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.DislikeInfo;

import java.util.function.Function;

public class DislikeInfoWrapper implements DislikeInfo {
    private final Function<SparseArray<Object>, Object> function;

    public DislikeInfoWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
