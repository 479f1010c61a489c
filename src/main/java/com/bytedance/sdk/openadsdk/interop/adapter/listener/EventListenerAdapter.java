/*
 * Turns each proto onEvent call into one handler call. The Result is flattened into a SparseArray,
 * and a SparseArray reply is turned back into a ValueSet.
 */
package com.bytedance.sdk.openadsdk.interop.adapter.listener;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import unnamed.ValueSetBuilder;

/**
 * 事件监听器适配器
 */
public class EventListenerAdapter implements EventListener {
    private final Function<SparseArray<Object>, Object> handler;

    public EventListenerAdapter(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    public ValueSet onEvent(int eventType, Result result) {
        SparseArray<Object> sparseArray = new SparseArray<>();
        sparseArray.put(-99999987, eventType);

        // A null result sends only the event type; otherwise the fields use the same keys as
        // ValueConverter.fromResult, and null values become an empty array.
        if (result != null) {
            sparseArray.put(-999900, result.code());
            sparseArray.put(-999903, result.isSuccess());
            sparseArray.put(-999901, result.message());
            sparseArray.put(-999902, result.values() != null ? result.values().sparseArray() : new SparseArray<>());
        }

        Object response = handler.apply(sparseArray);

        // Any reply that is not a SparseArray, null included, makes this return null.
        if (response instanceof SparseArray) {
            return ValueSetBuilder.wrap((SparseArray<Object>) response).build();
        }

        return null;
    }
}
