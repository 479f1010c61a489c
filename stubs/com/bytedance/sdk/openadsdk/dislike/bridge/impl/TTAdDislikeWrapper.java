// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): an ad's "not interested" dialog over the
// plugin's function.
package com.bytedance.sdk.openadsdk.dislike.bridge.impl;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

public class TTAdDislikeWrapper implements TTAdDislike {
    private final Function<SparseArray<Object>, Object> function;

    public TTAdDislikeWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
