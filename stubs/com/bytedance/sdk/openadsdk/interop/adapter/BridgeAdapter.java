// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the plugin's bridge as a function over
// arrays (the reverse of FunctionAdapter): the key under -99999987 and the expected type under -99999985 select
// the call, and the array goes as a value set (ValueConverter.toValueSet).
package com.bytedance.sdk.openadsdk.interop.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.interop.adapter.converter.ValueConverter;

import java.util.function.Function;

public class BridgeAdapter implements Function<SparseArray<Object>, Object> {
    private final Bridge bridge;

    public BridgeAdapter(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        return bridge.call((Integer) request.get(-99999987), ValueConverter.toValueSet(request),
                (Class<?>) request.get(-99999985));
    }
}
