// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the plugin's event listener as a function
// over arrays (the reverse of EventListenerAdapter): the event type under -99999987 and the result under the keys
// ValueConverter.toResult reads; the listener's answer comes back as an array.
package com.bytedance.sdk.openadsdk.interop.adapter;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bytedance.sdk.openadsdk.interop.adapter.converter.ValueConverter;

import java.util.function.Function;

public class ListenerAdapter implements Function<SparseArray<Object>, Object> {
    private final EventListener listener;

    public ListenerAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        return new ValueSetSparseArray<>(listener.onEvent((Integer) request.get(-99999987),
                ValueConverter.toResult(request)));
    }
}
