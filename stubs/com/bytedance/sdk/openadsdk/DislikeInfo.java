// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): an ad's "not interested" choices.
package com.bytedance.sdk.openadsdk;

public interface DislikeInfo {
}
