/*
 * Adapts listener callbacks to a TaskSource. Success, failure and cancellation are written
 * straight to the source on the calling thread. Completion of a LoadResult is handed to the
 * executor inside a ContinuationRunnable that carries this object and the result. The public
 * static accessors let other code read the continuation and source of a given instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * Handles a completed {@link LoadResult} on an {@link Executor} and forwards success, failure and
 * cancellation to a {@link TaskSource}.
 *
 * @param <TResult> The result type consumed by the continuation.
 * @param <TContinuationResult> The result type of the {@link TaskSource}.
 */
public final class TaskContinuation<TResult, TContinuationResult>
    implements OnSuccessListener<TContinuationResult>, OnFailureListener, OnCanceledListener,
        OnCompleteListener, Task {
  /**
   * Runs the work submitted from onComplete; which thread does so depends on the executor passed
   * in.
   */
  private final Executor executor;
  /**
   * ContextTask mapping TResult to a LoadResult. Within this class it is read only by
   * getContinuation.
   */
  private final ContextTask<TResult, LoadResult<TContinuationResult>> continuation;
  /**
   * Receives the outcome passed to onSuccess, onFailure or onCanceled; getTaskCompletionSource
   * returns this same source.
   */
  private final TaskSource<TContinuationResult> taskCompletionSource;

  /**
   * @param executor The {@link Executor} on which completed results are handled.
   * @param continuation The {@link ContextTask} that continues the completed {@link LoadResult}.
   * @param taskCompletionSource The {@link TaskSource} that receives the outcome.
   */
  public TaskContinuation(
      @NonNull Executor executor,
      @NonNull ContextTask<TResult, LoadResult<TContinuationResult>> continuation,
      @NonNull TaskSource<TContinuationResult> taskCompletionSource) {
    this.executor = executor;
    this.continuation = continuation;
    this.taskCompletionSource = taskCompletionSource;
  }

  /**
   * Forwards a successful result to {@link #taskCompletionSource}.
   *
   * @param taskResult The successful result.
   */
  @Override
    public final void onSuccess(TContinuationResult taskResult) {
        taskCompletionSource.setResult(taskResult);
    }

    /**
     * Forwards an exception to {@link #taskCompletionSource}.
     *
     * @param nextException The failure to forward.
     */
    @Override
    public final void onFailure(@NonNull Exception nextException) {
        taskCompletionSource.setException(nextException);
    }


    /**
     * Cancels {@link #taskCompletionSource}.
     */
    @Override
    public final void onCanceled() {
        taskCompletionSource.cancel();
    }


    @Override
    public final void onComplete(@NonNull LoadResult task) {
        // Returns as soon as the runnable is submitted; any exception the executor throws on
        // submission, such as a rejection, propagates to the caller of onComplete.
        executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void cancel() {
        // Always throws UnsupportedOperationException; within this class the source is cancelled
        // only through onCanceled.
        throw new UnsupportedOperationException();
    }

    /** Returns the {@link TaskSource} of the given continuation. */
    public static TaskSource getTaskCompletionSource(TaskContinuation taskContinuation) {
        return taskContinuation.taskCompletionSource;
    }

    /** Returns the {@link ContextTask} of the given continuation. */
    public static ContextTask getContinuation(TaskContinuation taskContinuation) {
        return taskContinuation.continuation;
    }
}
