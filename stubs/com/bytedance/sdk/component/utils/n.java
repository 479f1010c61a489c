// Stand-in for the CSJ (Pangle) ad SDK's logger: logs a caught error.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class n {
    private n() {
    }

    public static void vf(Throwable t) {
        Log.w(n.class.getName(), t);
    }
}
