// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): builds a value array.
package com.bytedance.sdk.openadsdk.bridge;

import android.util.SparseArray;

public class SparseArrayBuilder {
    private final SparseArray<Object> array = new SparseArray<>();

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArrayBuilder put(int key, Object value) {
        array.put(key, value);
        return this;
    }

    public SparseArray<Object> build() {
        return array;
    }
}
