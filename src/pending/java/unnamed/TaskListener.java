/*
 * Callbacks a task uses to report warnings, progress, snapshot byte counts, errors and completion,
 * and to ask whether to retry.
 */
package unnamed;

public interface TaskListener {
    void onWarning(Exception warning);

    void onProgress(long progress);

    void onSnapshotProgress(SnapshotTask task, long headerSent, long contentSent);

    boolean shouldRetry(Exception e);

    void onError(Exception e);

    void onComplete();
}
