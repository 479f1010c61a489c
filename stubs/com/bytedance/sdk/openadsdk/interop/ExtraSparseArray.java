// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): an array of values with a second array of
// extra values (nothing in the app makes one).
package com.bytedance.sdk.openadsdk.interop;

import android.util.SparseArray;

public class ExtraSparseArray extends SparseArray<Object> {
    private final SparseArray<Object> extras = new SparseArray<>();

    public SparseArray<Object> extras() {
        return extras;
    }
}
