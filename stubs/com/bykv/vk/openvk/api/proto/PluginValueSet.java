// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): a value set with defaults and its keys.
package com.bykv.vk.openvk.api.proto;

import java.util.Set;

public interface PluginValueSet extends ValueSet {
    <T> T[] arrayValue(int key, Class<T> type);

    boolean booleanValue(int key, boolean defaultValue);

    boolean containsKey(int key);

    float floatValue(int key, float defaultValue);

    int intValue(int key, int defaultValue);

    long longValue(int key, long defaultValue);

    String stringValue(int key, String defaultValue);

    Set<Integer> keys();
}
