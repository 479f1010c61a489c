/*
 * Declares the operations a request handler must provide: flags, value fetches, requests with a
 * cache callback, and registering or removing callbacks. Each operation answers through a callback
 * instead of a return value.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * Base class for handlers that take requests and answer through callbacks.
 */
public abstract class RequestHandler {

    public abstract void sendFlag(String id, boolean flag, Callback2 callback);

    public abstract void fetchValue(String value, ResultCallback callback);

    public abstract void sendRequest(String request, Cache.Callback2 cache, Callback2 callback);

    public abstract void registerOnClose(Callback2 callback);

    public abstract void unregisterAction(Callback2 callback);

    public abstract void registerAction(String event, Callback2 callback);


    public interface Callback2 {
        void run();
    }

    /**
     * The result passed back is itself a Cache.Callback2, not a data value.
     */
    public interface ResultCallback {
        /**
         * Called with the result, which may be {@code null}.
         *
         * @param result The result callback, or {@code null}.
         */
        void onResult(@Nullable final Cache.Callback2 result);
    }
}
