// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a value set's values as an array (those it
// holds when made; none for no set).
package com.bytedance.sdk.openadsdk.interop.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class ValueSetSparseArray<T> extends SparseArray<T> {
    public ValueSetSparseArray(ValueSet values) {
        SparseArray<Object> array = values == null ? null : values.sparseArray();
        for (int i = 0; array != null && i < array.size(); i++) {
            put(array.keyAt(i), (T) array.valueAt(i));
        }
    }
}
