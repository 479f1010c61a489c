/*
 * Sends BidCallback success and failure results through TaskExecutor2.post, so the callback runs
 * later on the posted thread rather than inside the caller.
 */
package unnamed;

/**
 * 在主线程回调请求结果
 */
public class ResponseDispatcher {

    public static <T> void notifySuccess(BidCallback<T> callback, T result) {
        TaskExecutor2.post(() -> callback.onSuccess(result));
    }

    public static void notifyError(BidCallback<?> callback, String error) {
        TaskExecutor2.post(() -> callback.onFail(error));
    }
}
