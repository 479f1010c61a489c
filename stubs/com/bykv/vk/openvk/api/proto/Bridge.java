// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): a call by int key.
package com.bykv.vk.openvk.api.proto;

public interface Bridge {
    <T> T call(int key, ValueSet values, Class<T> type);
}
