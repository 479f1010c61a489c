package unnamed;

import com.googlecode.javaewah.EWAHCompressedBitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;

import org.eclipse.jgit.lib.ObjectId;

/**
 * Index over the objects of a pack, giving access to their bitmaps.
 */
public abstract class PackIndex {
    public static final int INDEX_VERSION = 1;

    public byte[] indexBytes;

    /**
     * Open an existing index file for reading.
     *
     * @param idx
     *            existing index file to read.
     * @param objectId object of the pack
     * @param loose object map of the pack
     * @return access implementation for the requested file.
     * @throws IOException
     *             the file cannot be opened or read.
     */
    public static PackIndex open(File idx, PackIndex2 objectId,
                                 OffsetIndex loose) throws IOException {
        try (FileHandle fd = new FileHandle(idx)) {
            try {
                return openStream(fd, objectId, loose);
            } catch (IOException ioe) {
                throw new IOException(MessageFormat.format(
                        SettingsHolder.getInstance().readFailedMessage, idx.getAbsolutePath()), ioe);
            }
        }
    }

    public static PackIndex openStream(final InputStream fd,
                                       PackIndex2 objectId, OffsetIndex loose) throws IOException {
        return new StreamPackIndex(fd, objectId, loose);
    }

    /** @return number of objects described by this index. */
    public abstract int getObjectCount();

    /**
     * @param objId
     *            a {@link AbbreviatedKey} object.
     * @return {@link EWAHCompressedBitmap} in this PackIndex for given Object ID
     */
    public abstract EWAHCompressedBitmap getBitmap(AbbreviatedKey objId);

    /**
     * @param bitmap
     *            a {@link EWAHCompressedBitmap} object.
     * @param version
     *            an int value.
     * @return an {@link EWAHCompressedBitmap} derived from the given bitmap
     */
    public abstract EWAHCompressedBitmap mapBitmap(EWAHCompressedBitmap bitmap,
                                                   int version);

    /**
     * @return the record count.
     */
    public abstract int getRecordCount();

    /**
     * Get ObjectId for the n-th object entry.
     *
     * @param nthPosition
     *            position of the entry.
     * @return the object id.
     */
    public abstract ObjectId getObjectId(int nthPosition) throws IllegalArgumentException;

    /**
     * Locate the position at which an object is stored.
     *
     * @param objId
     *            the object to find.
     * @return the position identifier.
     */
    public abstract int findPosition(AbbreviatedKey objId);
}
