// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): the view a self-rendered video ad plays in.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
