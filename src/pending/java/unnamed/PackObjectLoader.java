/*
 * Loads one pack object as a large object that is streamed instead of returned as bytes.
 * openStream reads the compressed data that begins headerSize bytes after the object's offset and
 * inflates it through buffered streams; if opening that position fails, it looks up the object id
 * at offset and opens the stream of a fallback loader instead. getCachedBytes always throws
 * LargeObjectException, carrying the object id or the lookup's IOException.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.file.FileObjectDatabase;
import org.eclipse.jgit.lib.ObjectId;

public class PackObjectLoader extends ObjectLoader {

    private final FileObjectDatabase objectDatabase;

    private final PackFile pack;

    private final long offset;

    private final int headerSize;

    private final long size;

    private final int type;

    private ObjectId findObjectId() throws IOException {
        return pack.findObjectIdAt(offset);
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public ObjectStream openStream()
            throws MissingObjectException, IOException {
        // The monitor supplies both the Inflater for the stream and the fallback loader.
        ProgressMonitor2 monitor = new ProgressMonitor2(objectDatabase);
        OffsetInputStream data;
        try {
            data = new OffsetInputStream(pack, offset + headerSize, monitor);
        } catch (IOException e) {
            return monitor.loadFallback(findObjectId(), type).openStream();
        }
        return new ObjectStream.WithStream(type, size, new BufferedInputStream(
                new InflaterInputStream(data, monitor.getInflater(), 8192),
                8192));
    }

    @Override
    public byte[] getCachedBytes() throws LargeObjectException {
        try {
            // Throwing inside try lets an IOException from the id lookup become a
            // LargeObjectException too.
            throw new LargeObjectException(findObjectId());
        } catch (IOException e) {
            throw new LargeObjectException(e);
        }
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isLarge() {
        return true;
    }

    public PackObjectLoader(int type, long size, long offset, int headerSize, PackFile pack, FileObjectDatabase objectDatabase) {
        this.type = type;
        this.size = size;
        this.offset = offset;
        this.headerSize = headerSize;
        this.pack = pack;
        this.objectDatabase = objectDatabase;
    }
}
