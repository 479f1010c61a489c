/*
 * Runs a Callable once, either on the calling thread or on the shared executor, and stores its
 * Result2 in a write-once volatile field. Every stored result is posted to the main looper, where
 * the value goes to success listeners or the error goes to failure listeners. Listeners added
 * after completion are called at once on the adding thread, so they still see a result that is
 * already set.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * Runs a single task producing either a value or an error, and delivers the
 * result to the registered listeners on the main thread.
 */
public class ListenableAsyncTask<T> {

    /**
     * One cached pool is shared by every instance. It is public, so other code may replace it
     * before tasks are created; tasks built without runNow go here.
     */
    public static Executor executor = Executors.newCachedThreadPool();

    /**
     * Linked hash sets keep listeners in registration order and store a listener added twice only
     * once.
     */
    private final Set<LottieListener<T>> successListeners = new LinkedHashSet<>(1);
    private final Set<LottieListener<Throwable>> failureListeners = new LinkedHashSet<>(1);

    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Volatile because it is written on the worker or calling thread and read by the runnable on
     * the main thread; null means no result yet.
     */
    @Nullable
    private volatile Result2<T> result = null;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ListenableAsyncTask(Callable<Result2<T>> callable) {
        this(callable, false);
    }

    public class ResultFutureTask extends FutureTask<Result2<T>> {
        public ResultFutureTask(Callable<Result2<T>> callable) {
            super(callable);
        }

        /**
         * FutureTask calls done on the worker thread once the callable finishes. A callable that
         * throws surfaces from get() as an ExecutionException, so failure listeners receive that
         * wrapper rather than the original exception.
         */
        @Override
        public void done() {
            if (isCancelled()) {
                // We don't need to do anything if it was cancelled.
                return;
            }

            try {
                setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                setResult(new Result2<T>(e));
            }
        }
    }


    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public ListenableAsyncTask(Callable<Result2<T>> callable, boolean runNow) {
        // With runNow the callable runs synchronously in the constructor; any Throwable becomes an
        // error result instead of escaping.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable e) {
                setResult(new Result2<T>(e));
            }
        } else {
            executor.execute(new ResultFutureTask(callable));
        }
    }

    private void setResult(@Nullable Result2<T> result) {
        // Enforces write-once: a second result throws IllegalStateException.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;

        postResult();
    }

    private void postResult() {
        mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    return;
                }

                // The field is read when the runnable runs, not when it was posted. A Result2
                // whose value is null is routed to the failure path.
                Result2<T> result = ListenableAsyncTask.this.result;
                if (result.getValue() != null) {
                    notifySuccess(result.getValue());
                } else {
                    notifyFailure(result.getError());
                }
            }
        });
    }

    /**
     * Add a task result listener. This will only be called with a non-null result. If a task is
     * currently completed, it will be called instantly.
     */
    public synchronized ListenableAsyncTask<T> addSuccessListener(LottieListener<T> listener) {
        // If this task has completed, immediately dispatch the result.
        if (result != null && result.getValue() != null) {
            listener.onResult(result.getValue());
        }

        successListeners.add(listener);
        return this;
    }

    /**
     * Remove a task result listener.
     */
    public synchronized ListenableAsyncTask<T> removeSuccessListener(LottieListener<T> listener) {
        successListeners.remove(listener);
        return this;
    }

    /**
     * Add a failure listener. This will only be called with a non-null exception. If a task is
     * currently failed, it will be called instantly.
     */
    public synchronized ListenableAsyncTask<T> addFailureListener(LottieListener<Throwable> listener) {
        // If this task has failed, immediately dispatch the result.
        if (result != null && result.getError() != null) {
            listener.onResult(result.getError());
        }
        failureListeners.add(listener);
        return this;
    }

    /**
     * Remove a failure listener
     */
    public synchronized ListenableAsyncTask<T> removeFailureListener(LottieListener<Throwable> listener) {
        failureListeners.remove(listener);
        return this;
    }

    private synchronized void notifySuccess(T value) {
        // Iterate over a copy of the listeners
        for (LottieListener<T> listener : new ArrayList<>(successListeners)) {
            listener.onResult(value);
        }
    }

    private synchronized void notifyFailure(Throwable error) {
        // Iterate over a copy of the listeners
        List<LottieListener<Throwable>> listeners = new ArrayList<>(failureListeners);
        // With no failure listener the error is only logged and otherwise dropped.
        if (listeners.isEmpty()) {
            Logger.warning("Lottie encountered an error but no failure listener was added:", error);
            return;
        }
        for (LottieListener<Throwable> l : listeners) {
            l.onResult(error);
        }
    }
}
