/*
 * Maps download state to MessageSnapshot objects, choosing a Large variant that keeps byte counts
 * as long or a Small variant that casts them to int. completedSnapshot and errorSnapshot choose by
 * comparing the so-far count with Integer.MAX_VALUE, warnSnapshot chooses by the total, and
 * createSnapshot and pausedSnapshot use the model's or task's large-file flag. createSnapshot
 * dispatches on a status byte, and blockCompleteSnapshot only wraps a snapshot whose status is -3.
 * The methods are static and share no state.
 */
package unnamed;

import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.download.DownloadStatusCallback;
import com.liulishuo.filedownloader.message.BlockCompleteMessage;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;

public class MessageSnapshotFactory {

    /**
     * Takes the so-far count from the output file's current length, which File.length reports as 0
     * when the file is absent, and passes true to the snapshot. isSofarSameAsTotal picks the
     * flow-directly form.
     */
    public static MessageSnapshot completedSnapshot(final int id, final File outputFile,
                                                    final boolean isSofarSameAsTotal) {
        final long sofarBytes = outputFile.length();
        MessageSnapshot snapshot;
        // For example, a 3,000,000,000-byte file exceeds 2,147,483,647 and keeps its long count,
        // while a 1,000-byte file takes the Small branch below.
        if (sofarBytes > Integer.MAX_VALUE) {
            snapshot = isSofarSameAsTotal ?
                    new LargeMessageSnapshot.CompletedFlowDirectlySnapshot(id,
                            true,
                            sofarBytes) :
                    new LargeMessageSnapshot.CompletedSnapshot(id,
                            true,
                            sofarBytes);
        } else {
            snapshot = isSofarSameAsTotal ?
                    new SmallMessageSnapshot.CompletedFlowDirectlySnapshot(id,
                            true,
                            (int) sofarBytes) :
                    new SmallMessageSnapshot.CompletedSnapshot(id,
                            true,
                            (int) sofarBytes);
        }

        return snapshot;
    }

    /**
     * Each status byte selects one snapshot type. snapshotInfo is read only by statuses 5, -1, 2
     * and the default branch, so it may be null for the others. The Small variants cast the
     * model's long counts to int.
     */
    public static MessageSnapshot createSnapshot(final byte status, FileDownloadModel mod,
                                                 final DownloadStatusCallback.ProcessParams snapshotInfo) {
        MessageSnapshot snapshot;
        final int id = mod.getId();
        switch (status) {
            // This status is rejected with an exception instead of being turned into a snapshot.
            case -4:
                throw new IllegalStateException(
                        FileDownloadUtils.formatString(StringDecoder.decode(""), id));
            case 6:
                snapshot = new MessageSnapshot.StartedMessageSnapshot(id);
                break;
            case 3:
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.ProgressMessageSnapshot(id,
                                mod.getSoFar()) :
                        new SmallMessageSnapshot.ProgressMessageSnapshot(id,
                                (int) mod.getSoFar()
                        );
                break;
            case 5:
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.RetryMessageSnapshot(id,
                                mod.getSoFar(),
                                snapshotInfo.getException(),
                                snapshotInfo.getRetryingTimes()) :
                        new SmallMessageSnapshot.RetryMessageSnapshot(id,
                                (int) mod.getSoFar(),
                                snapshotInfo.getException(),
                                snapshotInfo.getRetryingTimes());
                break;
            case -1:
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.ErrorMessageSnapshot(id,
                                mod.getSoFar(),
                                snapshotInfo.getException()) :
                        new SmallMessageSnapshot.ErrorMessageSnapshot(id,
                                (int) mod.getSoFar(),
                                snapshotInfo.getException())
                ;
                break;
            // Unlike completedSnapshot, this passes false and reports the model's total rather
            // than a file length.
            case -3:
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.CompletedSnapshot(id,
                                false,
                                mod.getTotal()) :
                        new SmallMessageSnapshot.CompletedSnapshot(id,
                                false,
                                (int) mod.getTotal());
                break;
            case 1:
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.PendingMessageSnapshot(id,
                                mod.getSoFar(),
                                mod.getTotal()) :
                        new SmallMessageSnapshot.PendingMessageSnapshot(id,
                                (int) mod.getSoFar(),
                                (int) mod.getTotal());
                break;
            case 2:
                // The local etag holds the file name only when the model's path is a directory and
                // is null otherwise. It is passed after mod.getETag() as a separate argument.
                final String etag = mod.isPathAsDirectory() ? mod.getFilename() : null;

                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.ConnectedMessageSnapshot(id,
                                snapshotInfo.isResuming(),
                                mod.getTotal(),
                                mod.getETag(),
                                etag) :
                        new SmallMessageSnapshot.ConnectedMessageSnapshot(id,
                                snapshotInfo.isResuming(),
                                (int) mod.getTotal(),
                                mod.getETag(),
                                etag);
                break;
            // Any other status becomes an error snapshot instead of a throw. A message is
            // formatted from the model and status, logged through DebugFlags, and wrapped in an
            // IllegalStateException.
            default:
                final String statusFlag = FileDownloadUtils.formatString(StringDecoder.decode(""), mod, status);
                DebugFlags.log(MessageSnapshotFactory.class, StringDecoder.decode(""), mod, status);

                final IllegalStateException exception;
                // The exception from snapshotInfo becomes the cause when present, so its stack
                // trace is kept.
                if (snapshotInfo.getException() == null) {
                    exception = new IllegalStateException(statusFlag);
                } else {
                    exception = new IllegalStateException(statusFlag, snapshotInfo.getException());
                }
                snapshot = mod.isLargeFile() ?
                        new LargeMessageSnapshot.ErrorMessageSnapshot(id, mod.getSoFar(), exception) :
                        new SmallMessageSnapshot.ErrorMessageSnapshot(
                                id, (int) mod.getSoFar(), exception);
        }
        return snapshot;
    }

    /**
     * Passes null process parameters, so it suits only statuses whose branch does not read
     * snapshotInfo, such as 6, 3, -3, 1 or -4.
     */
    public static MessageSnapshot createSnapshot(final byte status, FileDownloadModel mod) {
        return createSnapshot(status, mod, null);
    }

    /**
     * Reads counts from the task with the long or int accessors that match its large-file flag, so
     * no cast is needed.
     */
    public static MessageSnapshot pausedSnapshot(final DownloadTask task) {
        if (task.isLargeFile()) {
            return new LargeMessageSnapshot.PausedSnapshot(task.getId(),
                    task.getLargeFileSoFarBytes(),
                    task.getLargeFileTotalBytes());
        } else {
            return new SmallMessageSnapshot.PausedSnapshot(task.getId(),
                    task.getSmallFileSoFarBytes(),
                    task.getSmallFileTotalBytes());
        }
    }

    /**
     * Requires the snapshot's status to be -3, the status that createSnapshot maps to a completed
     * snapshot, before wrapping it. Any other status throws with the id and status.
     */
    public static MessageSnapshot blockCompleteSnapshot(final MessageSnapshot snapshot) {
        if (snapshot.getStatus() != -3) {
            throw new IllegalStateException(FileDownloadUtils.formatString(StringDecoder.decode(""),
                    snapshot.getId(),
                    snapshot.getStatus()));
        }

        return new BlockCompleteMessage.BlockCompleteMessageImpl(snapshot);
    }

    /**
     * Applies the same size rule as completedSnapshot to the given so-far count: above
     * Integer.MAX_VALUE the long is kept, otherwise it is cast to int.
     */
    public static MessageSnapshot errorSnapshot(final int id, final long sofarBytes, final Throwable error) {
        MessageSnapshot snapshot;
        if (sofarBytes > Integer.MAX_VALUE) {
            snapshot = new LargeMessageSnapshot.ErrorMessageSnapshot(id,
                    sofarBytes,
                    error);
        } else {
            snapshot = new SmallMessageSnapshot.ErrorMessageSnapshot(id,
                    (int) sofarBytes,
                    error);
        }
        return snapshot;
    }

    /**
     * Picks the variant by the total rather than the so-far count, so both values are cast to int
     * only when the total fits. isSofarSameAsTotal selects the flow-directly form.
     */
    public static MessageSnapshot warnSnapshot(final int id, final long sofarBytes, final long totalBytes
            , final boolean isSofarSameAsTotal) {
        MessageSnapshot snapshot;
        if (totalBytes > Integer.MAX_VALUE) {
            snapshot = isSofarSameAsTotal ?
                    new LargeMessageSnapshot.WarnFlowDirectlySnapshot(id,
                            sofarBytes,
                            totalBytes) :
                    new LargeMessageSnapshot.WarnMessageSnapshot(id,
                            sofarBytes,
                            totalBytes);
        } else {
            snapshot = isSofarSameAsTotal ?
                    new SmallMessageSnapshot.WarnFlowDirectlySnapshot(id,
                            (int) sofarBytes,
                            (int) totalBytes) :
                    new SmallMessageSnapshot.WarnMessageSnapshot(id,
                            (int) sofarBytes,
                            (int) totalBytes);
        }
        return snapshot;
    }


}
