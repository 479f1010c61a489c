/*
 * Native-callable hook that reads one stored string. The name argument picks the store opened
 * through s_2.s with mode 0, and arg is cast to the key.
 */
package app.loader;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;

public final class InvokePrefsReader extends NativeBridge.NativeInvoke {
    @Override // ms.bz.bd.c.Pgl.NativeBridge.NativeInvoke
    public final Object invoke(long id, String prefsName, Object arg) throws Throwable {
        Context appContext = AppContextHolder.getInstance().getAppContext();
        String key = (String) arg;
        // Returns null when the key is absent. An arg that is not a String throws
        // ClassCastException at the cast above.
        String r = s_2.s(appContext, prefsName, 0).getString(key, null);
        return r;
    }
}
