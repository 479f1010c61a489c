/*
 * Declares the callbacks a download listener receives, each carrying a MessageSnapshot for the
 * event. It also has status queries for interruption, completion and termination, a release hook,
 * a task-start notice with task and info, and a detach notice.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener {

    boolean isInterrupted();

    boolean isFinished();

    void release();

    void onPending(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onStarted(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onWarn(MessageSnapshot snapshot);

    boolean isTerminated();

    void onConnected(MessageSnapshot snapshot);

    void onRetry(MessageSnapshot snapshot);

    void onBlockComplete(MessageSnapshot snapshot);

    void onTaskStart(BaseDownloadTask.IRunningTask task, BaseDownloadTask.LifeCycleCallback info);

    void onDetached();

}
