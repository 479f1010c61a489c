package app.loader;

import java.util.UUID;

/**
 * Returns a fresh random UUID string.
 */
public final class UuidGenerator extends NativeBridge.NativeInvoke {

    @Override
    public final Object invoke(long slot, String signName, Object ctx) throws Throwable {
        return UUID.randomUUID().toString();
    }
}
