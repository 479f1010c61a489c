/*
 * Static helpers for download tasks that keep the application Context and post message snapshots
 * to MessageSnapshotFlow. Each report method returns true only when it posted a snapshot, and
 * false otherwise. The nested interfaces declare hooks for file verification, conflict checks,
 * opening connections and supplying a FileDownloadDatabase.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.IThreadPoolMonitor;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.stream.FileDownloadOutputStream;

import java.io.File;
import java.io.IOException;

public class FileDownloadHelper {
    /**
     * Null until setAppContext is called; being static, it holds the Context for as long as the
     * class is loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static boolean reportPathConflict(int id, long sofar, String resolvePath, String targetFilePath, IThreadPoolMonitor fileConflicts) {
        // If either path is null, no lookup runs and false is returned.
        if (targetFilePath != null && resolvePath != null) {
            // A nonzero result goes into PathConflictException as its first argument; zero posts
            // nothing and returns false.
            int action = fileConflicts.findRunningTaskIdBySameTempPath(resolvePath, id);
            if (action != 0) {
                MessageSnapshotFlow.getImpl()
                        .inflow(MessageSnapshotTaker.catchException(id, sofar, new PathConflictException(action, resolvePath, targetFilePath)));
                return true;
            }
        }

        return false;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static boolean reportExistingFile(int id, String existingTargetFilePath, boolean forceReDownload, boolean resolveBreakpointByPrevSnippetCount) {
        // forceReDownload is checked before the file system, so an existing file is ignored and
        // nothing is posted.
        if (forceReDownload) {
            return false;
        }
        if (existingTargetFilePath != null) {
            File file = new File(existingTargetFilePath);
            if (file.exists()) {
                MessageSnapshotFlow.getImpl().inflow(MessageSnapshotTaker.catchCanReusedOldFile(id, file, resolveBreakpointByPrevSnippetCount));
                return true;
            }
        }
        return false;
    }

    public static boolean reportCompleted(int id, FileDownloadModel model, IThreadPoolMonitor fileConflicts, boolean passIfAlreadyCompleted) {
        // A warn snapshot is posted only while fileConflicts reports the model as downloading;
        // passIfAlreadyCompleted is passed through unchanged.
        if (fileConflicts.isDownloading(model)) {
            MessageSnapshotFlow.getImpl()
                    .inflow(MessageSnapshotTaker.catchWarn(
                            id, model.getSoFar(), model.getTotal(), passIfAlreadyCompleted));
            return true;
        }

        return false;
    }

    public interface FileVerifier {
        boolean isEnabled();

        FileDownloadOutputStream verify(File target) throws IOException;
    }

    public interface ConflictChecker {
        int check(int id, String url, String path, long totalLength);
    }

    public interface PathOpener {
        HttpConnection3 open(String url) throws IOException;
    }

    public interface ConflictDetector {
        int detect(String resolvePath, String targetFilePath, boolean urlBreakpointExist);

        int detectForId(int id, String resolvePath, String targetFilePath, boolean urlBreakpointExist);
    }

    public interface ResultSupplier {
        FileDownloadDatabase get();
    }
}
