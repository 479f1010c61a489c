// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): the container a native ad's views are laid in.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }
}
