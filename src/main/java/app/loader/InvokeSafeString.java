/*
 * Native-callable hook that returns the device serial from DeviceUtils, or an empty string when
 * that lookup throws.
 */
package app.loader;

public final class InvokeSafeString extends NativeBridge.NativeInvoke {
    @Override // ms.bz.bd.c.Pgl.NativeBridge.NativeInvoke
    public final Object invoke(long id, String name, Object arg) throws Throwable {
        String serial = "";
        try {
            serial = DeviceUtils.getSerial(AppContextHolder.getInstance().getAppContext());
        } catch (Throwable th) {
            // Any Throwable from the lookup is absorbed here, so the native caller gets an empty
            // string instead of an exception.
            com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
            serial = "";
        }
        return serial;
    }
}
