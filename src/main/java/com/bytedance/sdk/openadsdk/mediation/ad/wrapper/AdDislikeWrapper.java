/*
 * Implements the dislike-dialog interface by packing each call into a SparseArray and passing it
 * to one shared invoker function. Each array carries an int code under key -99999987, the expected
 * result type under -99999985, and any arguments from key 0 upward.
 */
package com.bytedance.sdk.openadsdk.mediation.ad.wrapper;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationDislikeCallback;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdDislike;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.impl.callback.DislikeCallbackWrapper;

import java.util.function.Function;

import unnamed.ValueSetBuilder;

/**
 * Dislike窗口接口，调用以SparseArray参数的形式转发给传入的Function
 *
 */
public class AdDislikeWrapper implements MediationAdDislike {

    private final Function<SparseArray<Object>,Object> invoker;

    /**
     * A null invoker is replaced with ValueSetBuilder.DEFAULT_VALUE_FUNCTION, so the field is never null
     * and later apply calls need no check.
     */
    public AdDislikeWrapper(Function<SparseArray<Object>, Object> invoker) {
        if (invoker == null) {
            invoker = ValueSetBuilder.DEFAULT_VALUE_FUNCTION;
        }
        this.invoker = invoker;
    }

    @Override
    public void showDislikeDialog() {
        SparseArray<Object> args = new SparseArray<>(1);
        args.put(-99999987, 270032);
        args.put(-99999985, Void.class);
        this.invoker.apply(args);
    }

    @Override
    public void setDislikeCallback(IMediationDislikeCallback callback) {
        SparseArray<Object> args = new SparseArray<>(1);
        args.put(-99999987, 270033);
        args.put(-99999985, Void.class);
        // The callback is wrapped in a new DislikeCallbackWrapper before it goes into the array,
        // and a fresh wrapper is made on every call.
        args.put(0, new DislikeCallbackWrapper(callback));
        this.invoker.apply(args);
    }


}
