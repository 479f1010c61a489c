// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): hands a mediation slot to the plugin.
package com.bytedance.sdk.openadsdk.mediation.ad.bridge.convert.params;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

import java.util.function.Function;

public class MediationAdSlotParams implements Function<SparseArray<Object>, Object> {
    private final IMediationAdSlot slot;

    public MediationAdSlotParams(IMediationAdSlot slot) {
        this.slot = slot;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        return Integer.valueOf(8260031).equals(request.get(-99999987)) ? slot : null;
    }
}
