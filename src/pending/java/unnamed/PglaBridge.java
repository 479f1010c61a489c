/*
 * Static, non-instantiable entry points into a native SDK. Three methods each make one native call
 * with a fixed opcode. Three synchronized methods look up, remove or register sessions that the
 * SDK's loader class keys by a handle string.
 */
package unnamed;

import android.content.Context;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.pbly;

public final class PglaBridge {
    public static String fetchString() {
        // touch the SDK classes before the native call
        int loaderState = ms.bz.bd.c.Pgl.n0.〇o0〇o0bbzf;
        int blyState = pbly.〇Ooobbzf;
        // The native result is cast to String, so a return of any other type throws
        // ClassCastException here.
        return (String) pgla.a(67108867, 0, 0L, null, null);
    }

    public static void initialize() {
        // touch the SDK classes before the native call
        int loaderState = ms.bz.bd.c.Pgl.n0.〇o0〇o0bbzf;
        int blyState = pbly.〇Ooobbzf;
        pgla.a(67108868, 0, 0L, null, null);
    }

    public static void stop() {
        // touch the SDK classes before the native call
        int loaderState = ms.bz.bd.c.Pgl.n0.〇o0〇o0bbzf;
        int blyState = pbly.〇Ooobbzf;
        pgla.a(67108869, 0, 0L, null, null);
    }

    private PglaBridge() {
    }

    /**
     * Returns null when the loader finds no session for the handle. Otherwise each call wraps the
     * session in a new ForwardingClient.
     */
    public static synchronized ForwardingClient getHandle(String handle) {
        ms.bz.bd.c.Pgl.m0 session = ms.bz.bd.c.Pgl.n0.〇Ooobbzf(handle);
        if (session != null) {
            return new ForwardingClient(session);
        }
        return null;
    }

    public static synchronized void remove(String handle) {
        ms.bz.bd.c.Pgl.n0.〇o0〇o0bbzf(handle);
    }

    public static synchronized boolean register(Context context, BridgeConfig config) {
        // The config is converted with toLoaderConfig before registering, and the boolean is the
        // loader's own result.
        return ms.bz.bd.c.Pgl.n0.〇oObbzf(context, config.toLoaderConfig());
    }
}
