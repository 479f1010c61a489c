package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FileDownloadStore implements DownloadStore {

    public static StoreFactory createStoreFactory() {
        return new StoreFactory();
    }

    public final SparseArray<FileDownloadModel> models = new SparseArray<>();
    public final SparseArray<List<DownloadSegment>> segments = new SparseArray<>();


    @Override
    public void saveModel(FileDownloadModel model) {
        if (model == null) {
            DebugFlags.log(this, StringDecoder.decode(""));
            return;
        }

        if (getModel(model.getId()) != null) {
            synchronized (models) {
                models.remove(model.getId());
                models.put(model.getId(), model);
            }
        } else {
            putModel(model);
        }
    }

    @Override
    public void putModel(FileDownloadModel model) {
        synchronized (models) {
            models.put(model.getId(), model);
        }
    }

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (models) {
            return models.get(id);
        }
    }

    @Override
    public boolean remove(int id) {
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
    public void onWarn(int downloadId) {


    }

    @Override
    public void onError(int downloadId, Throwable throwable) {
    }

    @Override
    public void onStarted(int downloadId) {
    }

    @Override
    public void onConnected(int downloadId, long totalBytes, String url, String name) {
    }

    @Override
    public void onErrorAt(int downloadId, Throwable throwable, long index) {
    }

    @Override
    public void onCompleted(int downloadId, String fileName, long totalBytes, long offset, int fixedBlocks) {
    }

    @Override
    public void onPaused(int downloadId, long index) {
    }

    @Override
    public void onProgress(int downloadId, long index) {
    }

    @Override
    public void onBlockComplete(int downloadId, int blockIndex) {
    }

    @Override
    public void updateSegmentProgress(int downloadId, int blockIndex, long progress) {
        synchronized (segments) {
            List<DownloadSegment> items = segments.get(downloadId);
            if (items == null) {
                return;
            }

            for (DownloadSegment s : items) {
                if (s.getIndex() == blockIndex) {
                    s.setProgress(progress);
                    break;
                }
            }
        }
    }

    @Override
    public void removeSegments(int downloadId) {
        synchronized (segments) {
            segments.remove(downloadId);
        }
    }

    @Override
    public List<DownloadSegment> getSegments(int downloadId) {
        List<DownloadSegment> segments1 = new ArrayList<>();
        List<DownloadSegment> temp = null;
        synchronized (segments) {
            temp = segments.get(downloadId);
        }

        if (temp != null) {
            segments1.addAll(temp);
        }

        return segments1;
    }

    @Override
    public void addSegment(DownloadSegment segment) {
        int downloadId = segment.getDownloadId();
        synchronized (segments) {
            List<DownloadSegment> items = segments.get(downloadId);
            if (items == null) {
                items = new ArrayList<>();
                segments.put(downloadId, items);
            }

            items.add(segment);
        }
    }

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

    public class EmptyModelIterable implements DownloadStore.ModelIterable {

        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void addModel(FileDownloadModel model) {

        }

        @Override
        public void putModelAt(int id, FileDownloadModel model) {

        }

        @Override
        public void clearModels() {

        }

        @Override
        public void removeModel(FileDownloadModel model) {

        }
    }

    public static class StoreFactory implements FileDownloadHelper.ResultSupplier {
        @Override
        public DownloadStore get() {
            return new FileDownloadStore();
        }
    }

    @Override
    public DownloadStore.ModelIterable createModelIterable() {
        return new EmptyModelIterable();
    }

    @Override
    public void discardModel(int id, long when) {
        remove(id);
    }
}
