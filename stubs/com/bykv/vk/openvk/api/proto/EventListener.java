// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): an event callback.
package com.bykv.vk.openvk.api.proto;

public interface EventListener {
    ValueSet onEvent(int eventType, Result result);
}
