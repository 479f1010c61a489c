/*
 * A FrameLayout holding one inner FrameLayout, which is added at construction with full width and
 * wrap-content height. Callers put media into the inner layout, which this class hands out but
 * never fills.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 自渲染广告的媒体容器：图片或视频放入 {@link #getMediaViewLayout()}
 */
public class MediaViewLayout extends FrameLayout {

    private final FrameLayout mediaViewLayout;

    public MediaViewLayout(Context context) {
        super(context);
        mediaViewLayout = new FrameLayout(context);
        addView(mediaViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public FrameLayout getMediaViewLayout() {
        return mediaViewLayout;
    }
}
