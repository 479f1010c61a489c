/*
 * Answers every RequestHandler call immediately: each method invokes the supplied callback
 * synchronously on the caller's thread, fetchValue always reports null, and keys, flags and
 * targets are never read. A null callback throws NullPointerException.
 */
package unnamed;

public class CallbackAdapter extends RequestHandler {
    @Override
    public void registerOnClose(Callback2 callback2) {
        callback2.run();
    }

    @Override
    public void registerAction(String key, Callback2 callback2) {
        callback2.run();
    }

    @Override
    public void unregisterAction(Callback2 callback2) {
        callback2.run();
    }

    @Override
    public void fetchValue(String key, ResultCallback resultCallback) {
        resultCallback.onResult(null);
    }

    @Override
    public void sendFlag(String key, boolean flag, Callback2 callback2) {
        callback2.run();
    }

    @Override
    public void sendRequest(String key, Cache.Callback2 target, Callback2 callback2) {
        callback2.run();
    }
}
