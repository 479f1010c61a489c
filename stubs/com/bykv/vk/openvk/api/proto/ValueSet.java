// Stand-in for the CSJ (Pangle) ad SDK's value set (com.bykv.vk.openvk.api.proto): values read by int keys.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    int intValue(int key);

    String stringValue(int key);

    boolean booleanValue(int key);

    double doubleValue(int key);

    float floatValue(int key);

    <T> T objectValue(int key, Class<T> type);

    SparseArray<Object> sparseArray();

    interface ValueGetter<T> {
        T get();
    }
}
