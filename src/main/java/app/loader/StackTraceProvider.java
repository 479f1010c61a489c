package app.loader;

import java.util.Arrays;

/**
 * When an exception is held by {@link ThrowableHolder}, returns its stack frames
 * via {@link Arrays#toString(Object[])}; otherwise returns an empty string.
 */
public final class StackTraceProvider extends NativeBridge.NativeInvoke {

    @Override
    public final Object invoke(long slot, String signName, Object ctx) throws Throwable {
        Throwable latched = ThrowableHolder.getInstance().getError();
        return latched != null ? Arrays.toString(latched.getStackTrace()) : "";
    }
}
