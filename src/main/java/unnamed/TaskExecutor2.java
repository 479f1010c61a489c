/*
 * Sends work either to a shared cached thread pool (execute, submit) or to the main looper (post,
 * postDelayed). post runs the task inline when the caller is already on the main thread, so
 * main-thread callers get it synchronously. post with alwaysPost true and postDelayed always queue
 * the task instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The ad core's threads: one pool for background work, the main looper for callbacks. */
public final class TaskExecutor2 {
    /**
     * A cached pool reuses idle threads and starts new ones when all are busy, so a slow download
     * does not hold up other tasks.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor2() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static Future<?> submit(Runnable task) {
        return POOL.submit(task);
    }

    public static <T> Future<T> submit(Callable<T> task) {
        return POOL.submit(task);
    }

    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /** 在主线程执行任务：alwaysPost 为 false 时与 post(Runnable) 相同（已在主线程则立即执行），为 true 时总是排到主线程队列。 */
    public static void post(Runnable task, boolean alwaysPost) {
        if (alwaysPost) {
            MAIN.post(task);
        } else {
            post(task);
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
