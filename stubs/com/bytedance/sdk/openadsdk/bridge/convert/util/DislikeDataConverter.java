// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): turns what the plugin hands over into the
// function it is (null for anything else).
package com.bytedance.sdk.openadsdk.bridge.convert.util;

import android.util.SparseArray;

import java.util.function.Function;

public class DislikeDataConverter {
    public static Function<SparseArray<Object>, Object> toFunction(Object value) {
        return value instanceof Function ? (Function<SparseArray<Object>, Object>) value : null;
    }
}
