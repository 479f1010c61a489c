/*
 * Native-callable hook that returns the device info string from the DeviceInfo singleton, built on
 * the application context held by AppContextHolder.
 */
package app.loader;

public final class InvokeDeviceInfo extends NativeBridge.NativeInvoke {
    @Override // ms.bz.bd.c.Pgl.NativeBridge.NativeInvoke
    public final Object invoke(long handle, String name, Object arg) throws Throwable {
        String s0 = DeviceInfo.getInstance(AppContextHolder.getInstance().getAppContext()).getDeviceInfo();
        return s0;
    }
}
