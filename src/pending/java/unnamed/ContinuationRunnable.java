/*
 * Runs a task continuation and routes its outcome. A thrown exception goes to the result task of
 * taskSource, and a null result fails taskSource. Any other returned task gets taskSource as its
 * success, failure and cancel listener on the network executor.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

import java.util.concurrent.Executor;

public final class ContinuationRunnable implements Runnable {
  public final TaskContinuation taskSource;
  public final LoadResult task;

  public ContinuationRunnable(TaskContinuation source, LoadResult task) {
    this.taskSource = source;
    this.task = task;
  }

  @Override
  public final void run() {
    LoadResult then;
    try {
      then = (LoadResult)TaskContinuation.getContinuation(taskSource).then(this.task);
    } catch (RuntimeExecutionException e) {
      // The wrapper is unwrapped so the result task gets the continuation's own exception; a cause
      // that is not an Exception, such as an Error, keeps the wrapper.
      if(e.getCause() instanceof Exception) {
        TaskContinuation.getResultTask(taskSource).setException((Exception)e.getCause());
      } else {
        TaskContinuation.getResultTask(taskSource).setException(e);
      }
      return;
    } catch (Exception e) {
      TaskContinuation.getResultTask(taskSource).setException(e);
      return;
    }

    if(then == null) {
      taskSource.onFailure(new NullPointerException("Continuation returned null"));
    } else {
      Executor executor = ExecutorHolder.networkExecutor;
      then.addOnSuccessListener(executor, this.taskSource);
      then.addOnFailureListener(executor, this.taskSource);
      then.addOnCanceledListener(executor, this.taskSource);
    }
  }
}
