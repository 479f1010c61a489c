package unnamed;

import com.liulishuo.filedownloader.message.BlockCompleteMessage;
import com.liulishuo.filedownloader.message.LargeMessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.SmallMessageSnapshot;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;

public class MessageSnapshotFactory {

    public static MessageSnapshot completedSnapshot(final int id, final File outputFile,
                                                    final boolean isSofarSameAsTotal) {
        final long sofarBytes = outputFile.length();
        MessageSnapshot snapshot;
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

    public static MessageSnapshot createSnapshot(final byte status, FileDownloadModel mod,
                                                 final DownloadStatusCallback.SnapshotInfo snapshotInfo) {
        MessageSnapshot snapshot;
        final int id = mod.O〇80Oo0Obbzf();
        switch (status) {
            case -4:
                throw new IllegalStateException(
                        ProcessChecker.format(StringDecoder.decode(""), id));
            case 6:
                snapshot = new MessageSnapshot.StartedMessageSnapshot(id);
                break;
            case 3:
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.ProgressMessageSnapshot(id,
                                mod.〇O8O00oo〇bbzf()) :
                        new SmallMessageSnapshot.ProgressMessageSnapshot(id,
                                (int) mod.〇O8O00oo〇bbzf()
                        );
                break;
            case 5:
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.RetryMessageSnapshot(id,
                                mod.〇O8O00oo〇bbzf(),
                                snapshotInfo.getThrowable(),
                                snapshotInfo.getRetryTimes()) :
                        new SmallMessageSnapshot.RetryMessageSnapshot(id,
                                (int) mod.〇O8O00oo〇bbzf(),
                                snapshotInfo.getThrowable(),
                                snapshotInfo.getRetryTimes());
                break;
            case -1:
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.ErrorMessageSnapshot(id,
                                mod.〇O8O00oo〇bbzf(),
                                snapshotInfo.getThrowable()) :
                        new SmallMessageSnapshot.ErrorMessageSnapshot(id,
                                (int) mod.〇O8O00oo〇bbzf(),
                                snapshotInfo.getThrowable())
                ;
                break;
            case -3:
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.CompletedSnapshot(id,
                                false,
                                mod.〇8o00〇bbzf()) :
                        new SmallMessageSnapshot.CompletedSnapshot(id,
                                false,
                                (int) mod.〇8o00〇bbzf());
                break;
            case 1:
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.PendingMessageSnapshot(id,
                                mod.〇O8O00oo〇bbzf(),
                                mod.〇8o00〇bbzf()) :
                        new SmallMessageSnapshot.PendingMessageSnapshot(id,
                                (int) mod.〇O8O00oo〇bbzf(),
                                (int) mod.〇8o00〇bbzf());
                break;
            case 2:
                final String etag = mod.o8bbzf() ? mod.oo0〇OO〇O8bbzf() : null;

                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.ConnectedMessageSnapshot(id,
                                snapshotInfo.isResuming(),
                                mod.〇8o00〇bbzf(),
                                mod.〇oObbzf(),
                                etag) :
                        new SmallMessageSnapshot.ConnectedMessageSnapshot(id,
                                snapshotInfo.isResuming(),
                                (int) mod.〇8o00〇bbzf(),
                                mod.〇oObbzf(),
                                etag);
                break;
            default:
                final String statusFlag = ProcessChecker.format(StringDecoder.decode(""), mod, status);
                DebugFlags.log(MessageSnapshotFactory.class, StringDecoder.decode(""), mod, status);

                final IllegalStateException exception;
                if (snapshotInfo.getThrowable() == null) {
                    exception = new IllegalStateException(statusFlag);
                } else {
                    exception = new IllegalStateException(statusFlag, snapshotInfo.getThrowable());
                }
                snapshot = mod.O8〇bbzf() ?
                        new LargeMessageSnapshot.ErrorMessageSnapshot(id, mod.〇O8O00oo〇bbzf(), exception) :
                        new SmallMessageSnapshot.ErrorMessageSnapshot(
                                id, (int) mod.〇O8O00oo〇bbzf(), exception);
        }
        return snapshot;
    }

    public static MessageSnapshot createSnapshot(final byte status, FileDownloadModel mod) {
        return createSnapshot(status, mod, null);
    }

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

    public static MessageSnapshot blockCompleteSnapshot(final MessageSnapshot snapshot) {
        if (snapshot.O8〇oO8〇88bbzf() != -3) {
            throw new IllegalStateException(ProcessChecker.format(StringDecoder.decode(""),
                    snapshot.getId(),
                    snapshot.O8〇oO8〇88bbzf()));
        }

        return new BlockCompleteMessage.BlockCompleteMessageImpl(snapshot);
    }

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
