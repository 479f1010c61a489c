/*
 * Exposes one handler Function as both a Bridge and a Manager. Every method builds a SparseArray
 * request, with the operation key under -99999987 and the expected return type under -99999985,
 * and then converts the handler's reply into the proto-side type. A null handler makes every
 * method return null.
 */
package com.bytedance.sdk.openadsdk.interop.adapter.bridge;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.adapter.FunctionAdapter;
import com.bytedance.sdk.openadsdk.interop.adapter.ValueSetSparseArray;
import com.bytedance.sdk.openadsdk.interop.adapter.converter.ValueConverter;

import java.util.function.Function;

import unnamed.ValueSetBuilder;

/**
 * Bridge管理器
 * 负责管理Bridge和Manager接口
 */
public class BridgeManager implements Bridge, Manager {
    private final Function<SparseArray<Object>, Object> handler;

    public BridgeManager(Function<SparseArray<Object>, Object> handler) {
        this.handler = handler;
    }

    @Override
    public <T> T call(int key, ValueSet values, Class<T> clazz) {
        // The incoming ValueSet is wrapped as a SparseArray, and the key and class are added to it
        // before the handler runs; the reply is converted with ValueConverter.wrapValue.
        if (handler != null) {
            SparseArray<Object> sparseArray = new ValueSetSparseArray<>(values);
            sparseArray.put(-99999987, key);
            sparseArray.put(-99999985, clazz);

            Object result = ValueConverter.wrapValue(handler.apply(sparseArray));
            if (result != null) {
                return (T) result;
            }

            // If the handler's reply converts to null, the same request goes to
            // ValueSetBuilder.DEFAULT_VALUE_FUNCTION instead.
            return (T) ValueSetBuilder.DEFAULT_VALUE_FUNCTION.apply(sparseArray);
        }

        return null;
    }

    @Override
    public Loader createLoader(Context context) {
        if (handler != null) {
            SparseArray<Object> sparseArray = new SparseArray<Object>();
            // Loader requests use key -999800 and carry the context under -998000; a reply that is
            // not a Function gives null.
            sparseArray.put(-99999987, -999800);
            sparseArray.put(-99999985, Function.class);
            sparseArray.put(-998000, context);

            Object result = handler.apply(sparseArray);
            if (result instanceof Function) {
                return new LoaderAdapter((Function<SparseArray<Object>, Object>) result);
            }
        }

        return null;
    }

    @Override
    public Bridge getBridge(int key) {
        if (handler != null) {
            SparseArray<Object> sparseArray = new SparseArray<Object>();
            // Key 1 is sent as 999801; every other key is sent unchanged.
            if (key == 1) {
                key = 999801;
            }

            sparseArray.put(-99999987, key);
            sparseArray.put(-99999985, Function.class);

            Object result = handler.apply(sparseArray);
            if (result instanceof Function) {
                return new FunctionAdapter((Function<SparseArray<Object>, Object>) result);
            }
        }

        return null;
    }

    @Override
    public ValueSet values() {
        if (handler != null) {
            SparseArray<Object> sparseArray = new SparseArray<Object>();
            // The same request that ValueConverter.invokeFunction builds; a reply that is not a
            // SparseArray gives null.
            sparseArray.put(-99999987, -99999986);
            sparseArray.put(-99999985, SparseArray.class);

            Object result = handler.apply(sparseArray);
            if (result instanceof SparseArray) {
                return ValueConverter.toValueSet((SparseArray<Object>) result);
            }
        }

        return null;
    }

}
