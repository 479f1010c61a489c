/*
 * Wraps a ResultCallback2 so that only the first result passes through. For example, onResult(a)
 * then onResult(b) delivers a only.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 只回调一次的结果回调：包装另一个回调，只把第一个结果交给它，之后的结果丢弃
 *
 * @param <T> 结果类型
 */
public class SafeResultCallback<T> implements ResultCallback2<T> {
    private final ResultCallback2<T> callback;
    private final AtomicBoolean delivered = new AtomicBoolean(false);

    public SafeResultCallback(ResultCallback2<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        // compareAndSet lets exactly one caller flip the flag, even when several threads race.
        // With a null inner callback, the first result still sets the flag and is dropped.
        if (delivered.compareAndSet(false, true) && callback != null) {
            callback.onResult(result);
        }
    }
}
