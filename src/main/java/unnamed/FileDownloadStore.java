/*
 * Keeps download models and their per-block connection models only in memory, in two SparseArrays
 * keyed by download id, as an implementation of the library's FileDownloadDatabase. Model reads
 * and writes lock on models, and connection-list operations lock on segments, so the two maps are
 * guarded independently. Most progress and status callbacks do nothing, so apart from block
 * offsets the stored models only change when a whole model is passed to update or insert.
 * updateCompleted drops the model, and maintainer returns a Maintainer with nothing to iterate.
 * createStoreFactory yields a supplier that builds a fresh, empty store on each request.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileDownloadStore implements FileDownloadDatabase {

    public static StoreFactory createStoreFactory() {
        return new StoreFactory();
    }

    /**
     * Model per download id; every method here touches it only while holding its monitor.
     */
    public final SparseArray<FileDownloadModel> models = new SparseArray<>();
    /**
     * Connection list per download id, one entry per inserted block; guarded by its own monitor,
     * separate from models, so no method holds both locks at once.
     */
    public final SparseArray<List<ConnectionModel>> segments = new SparseArray<>();


    @Override
    public void update(FileDownloadModel model) {
        // A null model is passed to DebugFlags.log with a decoded message and nothing is stored.
        if (model == null) {
            DebugFlags.log(this, StringDecoder.decode(""));
            return;
        }

        // A known id has its entry replaced, and an unknown id is handed to insert; in both cases
        // the given model ends up mapped to its id.
        if (find(model.getId()) != null) {
            synchronized (models) {
                models.remove(model.getId());
                models.put(model.getId(), model);
            }
        } else {
            insert(model);
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (models) {
            models.put(model.getId(), model);
        }
    }

    @Override
    public FileDownloadModel find(int id) {
        synchronized (models) {
            return models.get(id);
        }
    }

    @Override
    public boolean remove(int id) {
        // Reports true whether or not the id was present.
        synchronized (models) {
            models.remove(id);
            return true;
        }
    }

    @Override
    public void clear() {
        synchronized (models) {
            models.clear();
        }
    }

    @Override
    public void onTaskStart(int downloadId) {


    }

    @Override
    public void updateRetry(int downloadId, Throwable throwable) {
    }

    @Override
    public void updatePending(int downloadId) {
    }

    @Override
    public void updateConnected(int downloadId, long totalBytes, String url, String name) {
    }

    @Override
    public void updateError(int downloadId, Throwable throwable, long index) {
    }

    @Override
    public void updateOldEtagOverdue(int downloadId, String fileName, long totalBytes, long offset, int fixedBlocks) {
    }

    @Override
    public void updatePause(int downloadId, long index) {
    }

    @Override
    public void updateProgress(int downloadId, long index) {
    }

    @Override
    public void updateConnectionCount(int downloadId, int blockIndex) {
    }

    /**
     * Sets the current offset of the first stored connection whose index equals blockIndex; an
     * unknown downloadId or block index leaves everything unchanged.
     */
    @Override
    public void updateConnectionModel(int downloadId, int blockIndex, long progress) {
        synchronized (segments) {
            List<ConnectionModel> items = segments.get(downloadId);
            if (items == null) {
                return;
            }

            for (ConnectionModel s : items) {
                if (s.getIndex() == blockIndex) {
                    s.setCurrentOffset(progress);
                    break;
                }
            }
        }
    }

    @Override
    public void removeConnections(int downloadId) {
        synchronized (segments) {
            segments.remove(downloadId);
        }
    }

    @Override
    public List<ConnectionModel> findConnectionModel(int downloadId) {
        // Returns a new list even when nothing is stored, so an unknown id gives an empty list;
        // adding to or removing from it does not change the stored list, though the
        // ConnectionModel objects are the same ones held in segments.
        List<ConnectionModel> segments1 = new ArrayList<>();
        List<ConnectionModel> temp = null;
        synchronized (segments) {
            temp = segments.get(downloadId);
        }

        if (temp != null) {
            segments1.addAll(temp);
        }

        return segments1;
    }

    @Override
    public void insertConnectionModel(ConnectionModel segment) {
        // Connections are grouped by segment.getId(), and the list for an id is created on its
        // first insert; a repeated block index is appended again, and updateConnectionModel then
        // changes only the earlier entry.
        int downloadId = segment.getId();
        synchronized (segments) {
            List<ConnectionModel> items = segments.get(downloadId);
            if (items == null) {
                items = new ArrayList<>();
                segments.put(downloadId, items);
            }

            items.add(segment);
        }
    }

    /**
     * Iterator with no elements: hasNext is always false and next returns null instead of
     * throwing.
     */
    public class EmptyIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }

    /**
     * Maintainer whose iterator is empty and whose callbacks all ignore their arguments, so a
     * maintenance pass finds nothing to refresh, rename or remove.
     */
    public class EmptyModelIterable implements FileDownloadDatabase.Maintainer {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void onRefreshedValidData(FileDownloadModel model) {

        }

        @Override
        public void changeFileDownloadModelId(int id, FileDownloadModel model) {

        }

        @Override
        public void onFinishMaintain() {

        }

        @Override
        public void onRemovedInvalidData(FileDownloadModel model) {

        }
    }

    /**
     * Each get builds a separate store, so stores from one factory share no models or connections.
     */
    public static class StoreFactory implements FileDownloadHelper.ResultSupplier {
        @Override
        public FileDownloadDatabase get() {
            return new FileDownloadStore();
        }
    }

    @Override
    public FileDownloadDatabase.Maintainer maintainer() {
        return new EmptyModelIterable();
    }

    @Override
    public void updateCompleted(int id, long when) {
        // Completion discards the model entry; connection lists for that id stay in segments until
        // removeConnections is called.
        remove(id);
    }
}
