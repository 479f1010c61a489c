// Stand-in for the CSJ (Pangle) ad SDK's plugin file helper: the SDK's files directory and its
// preference stores.
package com.bytedance.sdk.openadsdk.api.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public final class s_2 {
    private s_2() {
    }

    public static File vf(Context context) {
        return context.getFilesDir();
    }

    public static SharedPreferences s(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }
}
