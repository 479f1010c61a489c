/*
 * Chooses, by the runtime version code from VersionInfo, whether a callback object is wrapped in
 * an API adapter type or passed through as it is.
 */
package com.bytedance.sdk.openadsdk.bridge;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.interop.adapter.listener.EventListenerAdapter;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.VersionInfo;

/** @noinspection ALL*/
public class ValueSetUtils {
    // Wraps the supplier as a ValueGetter when the version code lies in [6803, 7000).
    public static <T> Object wrapGetter(Supplier<T> supplier) {
        // For example, version 6950 wraps the supplier, while 6802 or 7000 return it unwrapped;
        // the anonymous getter delegates to the supplier on every get call.
        if (isInSupportedRange(VersionInfo.getInstance().getVersionCode())) {
            return new ValueSet.ValueGetter<Object>() {
                @Override
                public T get() {
                    return supplier.get();
                }
            };
        } else {
            return supplier;
        }
    }

    // Wraps a Function in an adapter when the version code lies in [6803, 6900).
    public static Object wrapFunction(Object input) {
        // The upper bound here is 6900, tighter than isInSupportedRange, so version 6950 passes
        // the input through; a non-Function input is always returned unchanged.
        if (VersionInfo.getInstance().getVersionCode() >= 6803 && VersionInfo.getInstance().getVersionCode() < 6900
                && input instanceof Function) {
            return new EventListenerAdapter((Function) input);
        } else {
            return input;
        }
    }

    public static boolean isAtLeast7000(int version) {
        return version >= 7000;
    }

    public static boolean isInSupportedRange(int version) {
        return version >= 6803 && version < 7000;
    }
}
