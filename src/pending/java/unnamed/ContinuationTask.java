/*
 * Presents a continuation and its task source as a Task over the same result type. Registering a
 * completion listener hands a NotifyCompletionRunnable for this task to the executor instead of
 * running anything inline, cancellation is refused, and two static accessors let other code reach
 * the stored continuation and task source.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class ContinuationTask<TResult, TContinuationResult>
        implements Task<TResult> {

    private final Executor executor;
    private final ContextTask<TResult, TContinuationResult> continuation;
    private final TaskSource<TContinuationResult> taskSource;

    public ContinuationTask(@NonNull Executor executor, @NonNull ContextTask<TResult, TContinuationResult> continuation,
                            @NonNull TaskSource<TContinuationResult> taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void addOnCompleteListener(@NonNull LoadResult<TResult> loadResult) {
        // The listener is not called here; the runnable runs whenever, and on whatever thread, the
        // executor chooses.
        executor.execute(new NotifyCompletionRunnable(this, loadResult));
    }

    @Override
    public final void cancel() {
        // Always throws, so a caller cannot cancel this task.
        throw new UnsupportedOperationException();
    }

    public static TaskSource getTaskSource(ContinuationTask task) {
        return task.taskSource;
    }

    public static ContextTask getContinuation(ContinuationTask task) {
        return task.continuation;
    }

}
