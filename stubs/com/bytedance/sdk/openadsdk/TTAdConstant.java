// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the scenes a video is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        GAME_GIFT_BONUS
    }
}
