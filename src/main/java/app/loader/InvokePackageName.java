/*
 * Native-callable hook that returns the application's package name, or an empty string when no
 * application context has been stored yet.
 */
package app.loader;

import android.content.Context;

public final class InvokePackageName extends NativeBridge.NativeInvoke {
    @Override // ms.bz.bd.c.Pgl.NativeBridge.NativeInvoke
    public final Object invoke(long handle, String name, Object arg) throws Throwable {
        String empty = "";
        Context appContext = AppContextHolder.getInstance().getAppContext();
        return appContext != null ? appContext.getPackageName() : empty;
    }
}
