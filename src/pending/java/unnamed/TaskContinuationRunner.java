/*
 * Runs one continuation step: the continuation's result is passed to continueWith on the task
 * taken from taskCompletionSource. Every outcome is reported back to taskCompletionSource, either
 * directly or through listeners on the returned task.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class TaskContinuationRunner implements Runnable {

    public final ContinuationListener taskCompletionSource;
    public final LoadResult continuation;

    public TaskContinuationRunner(
           ContinuationListener taskCompletionSource,
           LoadResult  continuation) {
        this.taskCompletionSource = taskCompletionSource;
        this.continuation = continuation;
    }

    
    @Override
    public final void run() {
        LoadResult task;
        try {
            // A RuntimeExecutionException is reported by its cause when that cause is an
            // Exception, and otherwise as the wrapper itself. A cancellation marks the source
            // canceled.
            task = ContinuationListener.getTask(taskCompletionSource).continueWith(continuation.getResult());
        } catch (RuntimeExecutionException e) {
            if (e.getCause() instanceof Exception) {
                this.taskCompletionSource.setException((Exception) e.getCause());
                return;
            }
            this.taskCompletionSource.setException(e);
            return;
        } catch (CancellationException e) {
            this.taskCompletionSource.setCanceled();
            return;
        } catch (Exception e) {
            this.taskCompletionSource.setException(e);
            return;
        }

        // A null task cannot carry listeners, so it is turned into a failure.
        if (task == null) {
            this.taskCompletionSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }

        // taskCompletionSource is registered for all three outcomes on the shared executor, so it
        // sees whichever one the returned task reaches.
        Executor executor = ListenerExecutors.listenerExecutor;
        task.addOnSuccessListener(executor, taskCompletionSource);
        task.addOnFailureListener(executor, taskCompletionSource);
        task.addOnCanceledListener(executor, taskCompletionSource);
    }

}
