/*
 * Builds a pack index file. Callers get a writer from create, or from versionFor plus forVersion,
 * then call write with the object list and the pack checksum. write stores both in shared fields
 * and hands off to the subclass's writeEntries. All output goes through one buffered, digesting
 * stream, so every byte the header, fanout and entry writers emit feeds the checksum that
 * writeTrailer appends after the pack checksum.
 */
package unnamed;

import org.eclipse.jgit.lib.Constants;

import org.eclipse.jgit.internal.JGitText;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.DigestOutputStream;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jgit.transport.PackedObjectInfo;

/** Creates a new index file for a pack file. */
public abstract class PackIndexWriter {
    /**
     * Create a writer for the index format able to store the supplied objects.
     *
     * @param toStream
     *            output stream to write the index file to.
     * @param objs
     *            the objects the caller needs the index file to contain.
     * @return a writer for the smallest index version that can hold the objects.
     */
    public static PackIndexWriter create(OutputStream toStream,
                                         List<? extends PackedObjectInfo> objs) {
        return forVersion(toStream, versionFor(objs));
    }

    /**
     * Returns 1 unless some object fails PackIndexWriterV1.canStore, stopping at the first such
     * object; an empty list yields 1.
     */
    public static int versionFor(List<? extends PackedObjectInfo> objs) {
        for (PackedObjectInfo oe : objs)
            if (!PackIndexWriterV1.canStore(oe))
                return 2;
        return 1;
    }

    public static PackIndexWriter forVersion(OutputStream toStream, int version) {
        switch (version) {
            case 1:
                return new PackIndexWriterV1(toStream);
            case 2:
                return new PackIndexWriterV2(toStream);
            default:
                // Any version other than 1 or 2 throws IllegalArgumentException, built from the
                // message template and the rejected number.
                throw new IllegalArgumentException(MessageFormat.format(JGitText.get().unsupportedPackIndexVersion, version));
        }
    }

    /** A SHA-1 from the pack file. */
    public byte[] packChecksum;

    /** Objects the client intends to store in the pack. */
    public List<? extends PackedObjectInfo> objects;

    /** Stream to write to. */
    public final DigestOutputStream digestStream;

    /**
     * Scratch space reused by the encoding helpers; only its first four bytes are used here.
     */
    public final byte[] buffer;

    public PackIndexWriter(OutputStream dst) {
        // Wraps dst in a BufferedOutputStream unless it already is one, so the many four-byte
        // writes are batched; every byte written also passes through the message digest that
        // writeTrailer finishes.
        digestStream = new DigestOutputStream(!(dst instanceof BufferedOutputStream) ? new BufferedOutputStream(dst)
                : dst, Constants.newMessageDigest());
        buffer = new byte[4 * 6];
    }

    /**
     * Writes 256 counts, where entry i is the number of objects whose first byte is at most i:
     * first a histogram by first byte (masked to 0..255), then a running sum. First bytes 0x00,
     * 0x00, 0x05 give 2 for entries 0 to 4 and 3 for entries 5 to 255, so the last entry equals
     * objects.size(). Reads objects, so write must have set it.
     */
    public void writeFanoutTable() throws IOException {
        final int[] fanout = new int[256];
        for (PackedObjectInfo po : objects)
            fanout[po.getFirstByte() & 0xff]++;
        for (int i = 1; i < 256; i++)
            fanout[i] += fanout[i - 1];
        for (int count : fanout) {
            BigEndianCodec.putInt(buffer, 0, count);
            digestStream.write(buffer, 0, 4);
        }
    }

    /**
     * Write the index file to the output stream.
     *
     * @param list
     *            the objects to store in the index.
     * @param packDataChecksum
     *            checksum from the tail of the pack file.
     * @throws IOException
     *             a problem occurred while writing the index file.
     */
    public void write(List<? extends PackedObjectInfo> list, byte[] packDataChecksum) throws IOException {
        // Kept in fields so writeFanoutTable, writeTrailer and the subclass read them without
        // parameters; the list is used as given.
        objects = list;
        packChecksum = packDataChecksum;

        writeEntries();
        // Pushes out bytes still held in the BufferedOutputStream; the underlying stream is not
        // closed here.
        digestStream.flush();
    }
    
    public abstract void writeEntries() throws IOException;

    public void writeTrailer() throws IOException {
        digestStream.write(packChecksum);
        // Digesting is switched off first so the checksum written next is not fed into the digest
        // it records; digest() covers all bytes written through digestStream so far, including the
        // pack checksum just written.
        digestStream.on(false);
        byte[] checksum = digestStream.getMessageDigest().digest();
        digestStream.write(checksum);
    }

    public static final byte[] PACK_SIGNATURE = {(byte) 255, (byte) 116, (byte) 79, (byte) 99};

    /**
     * Emits the four signature bytes, then the version as a four-byte integer encoded by
     * BigEndianCodec.putInt.
     */
    public void writeHeader(int version) throws IOException {
        digestStream.write(PACK_SIGNATURE);
        BigEndianCodec.putInt(buffer, 0, version);
        digestStream.write(buffer, 0, 4);
    }
}
