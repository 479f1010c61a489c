// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a feed ad (a native ad in a list).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public interface CustomizeVideo {
        String getVideoUrl();

        void reportVideoAutoStart();

        void reportVideoBreak(long playProgress);

        void reportVideoContinue(long playProgress);

        void reportVideoError(long errorCode, int extraCode, int playableProgress);

        void reportVideoFinish();

        void reportVideoPause(long playProgress);

        void reportVideoStart();

        void reportVideoStartError(int errorCode, int extraCode);
    }
}
