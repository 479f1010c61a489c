// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a value set's values as an array (the
// values it holds when made). Made only below plugin version code 6803 from a set already on one; the stand-in's
// plugin version is 0 and nothing else makes one.
package com.bytedance.sdk.openadsdk.kk.s;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class vf_2<T> extends SparseArray<T> {
    public vf_2(ValueSet values) {
        SparseArray<Object> array = values.sparseArray();
        for (int i = 0; array != null && i < array.size(); i++) {
            put(array.keyAt(i), (T) array.valueAt(i));
        }
    }
}
