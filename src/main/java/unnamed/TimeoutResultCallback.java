/*
 * Wraps a ResultCallback2 so it receives only one result: a real onResult or the timeout that the
 * constructor posts to the main thread, whichever comes first. The finished flag settles that
 * race, and onResult also removes the pending timeout.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 带超时的结果回调：创建时开始计时，超时前未收到结果则以给定的超时结果回调，并执行超时动作
 *
 * @param <T> 结果类型
 */
public class TimeoutResultCallback<T> implements ResultCallback2<T> {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final ResultCallback2<T> callback;
    private final T timeoutResult;
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private final Runnable timeoutTask = this::onTimeout;
    private Runnable onTimeout;

    /**
     * @param callback      收到结果或超时时回调
     * @param timeoutSecond 超时时间（秒）
     * @param timeoutResult 超时时回调的结果
     */
    public TimeoutResultCallback(ResultCallback2<T> callback, int timeoutSecond, T timeoutResult) {
        this.callback = callback;
        this.timeoutResult = timeoutResult;
        // Timing starts here; for example, 5 seconds posts the timeout after 5000 ms. setOnTimeout
        // must be called before the timeout fires, or its action is skipped.
        HANDLER.postDelayed(timeoutTask, timeoutSecond * 1000L);
    }

    /**
     * 超时后执行的动作（如把本回调从等待列表中移出）
     */
    public void setOnTimeout(Runnable onTimeout) {
        this.onTimeout = onTimeout;
    }

    @Override
    public void onResult(T result) {
        if (finished.compareAndSet(false, true)) {
            HANDLER.removeCallbacks(timeoutTask);
            callback.onResult(result);
        }
    }

    private void onTimeout() {
        if (finished.compareAndSet(false, true)) {
            callback.onResult(timeoutResult);
            // Runs only on the timeout path, after the wrapped callback has received
            // timeoutResult.
            Runnable action = onTimeout;
            if (action != null) {
                action.run();
            }
        }
    }
}
