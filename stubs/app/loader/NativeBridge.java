// Stand-in for the anti-fraud SDK's bridge to its native library (a device-side piece that is not
// rebuilt): the type of the Java handlers the native side calls by id.
package app.loader;

public final class NativeBridge {
    private NativeBridge() {
    }

    /** A handler the native side calls with a slot, a name and an argument. */
    public abstract static class NativeInvoke {
        public abstract Object invoke(long handle, String name, Object arg) throws Throwable;
    }
}
