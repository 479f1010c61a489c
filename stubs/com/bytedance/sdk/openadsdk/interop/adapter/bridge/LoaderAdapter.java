// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the loader BridgeManager makes from the
// plugin's loader function (no member of a loader is called).
package com.bytedance.sdk.openadsdk.interop.adapter.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Loader;

import java.util.function.Function;

public class LoaderAdapter implements Loader {
    private final Function<SparseArray<Object>, Object> function;

    public LoaderAdapter(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }
}
