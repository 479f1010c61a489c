// Stand-in for the CSJ (Pangle) ad SDK (com.bykv.vk.openvk.api.proto): an ad loader.
package com.bykv.vk.openvk.api.proto;

public interface Loader {
}
