// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the app side's function as a bridge. A call
// goes to the function as BridgeManager sends one: the values as an array, with the key under -99999987 and the
// expected type under -99999985; the function's answer is returned.
package com.bytedance.sdk.openadsdk.interop.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

public class FunctionAdapter implements Bridge {
    private final Function<SparseArray<Object>, Object> function;

    public FunctionAdapter(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public <T> T call(int key, ValueSet values, Class<T> type) {
        SparseArray<Object> request = new ValueSetSparseArray<>(values);
        request.put(-99999987, key);
        request.put(-99999985, type);
        return (T) function.apply(request);
    }
}
