// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the bridge ValueConverter makes for a
// function that is also a LongSupplier answering -99999981. What sets it apart is told nowhere: it calls as
// FunctionAdapter does.
package com.bytedance.sdk.openadsdk.interop.adapter;

import android.util.SparseArray;

import java.util.function.Function;

public class LongFunctionAdapter extends FunctionAdapter {
    public LongFunctionAdapter(Function<SparseArray<Object>, Object> function) {
        super(function);
    }
}
