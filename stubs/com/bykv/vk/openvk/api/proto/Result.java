// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): a call's result.
package com.bykv.vk.openvk.api.proto;

public interface Result {
    int code();

    String message();

    boolean isSuccess();

    ValueSet values();
}
