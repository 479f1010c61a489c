/*
 * Writes a compact binary stream to an OutputStream while counting bytes against an optional cap.
 * The constructor emits two base-128 varints first; writeBits then emits flag-prefixed headers
 * that pack a value and a count with zero bytes dropped, and writeBytes, writeByteArray and
 * writeString emit data in length-prefixed segments. Varint and header bytes pass through one
 * shared scratch buffer, and the public writes return false rather than exceed the cap.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.jgit.lib.Constants;

public class VarintWriter {

    /**
     * Largest count one header carries; writeBits splits longer counts into pieces of this size,
     * and encodeHeader leaves a count equal to it out of the header.
     */
    private static final int CHUNK_SIZE = 65536; // 2^16
    /**
     * Each segment length byte is therefore 1 to 127 with its top bit clear, unlike a header flag
     * byte, which always has 0x80 set.
     */
    private static final int MAX_SEGMENT_LENGTH = 0x7f; // 127
    /**
     * writeBits flushes once the fill passes buffer.length minus this, so the next header always
     * fits: 24 used plus 8 is 32.
     */
    private static final int BUFFER_MARGIN = 8; // largest header: flag byte + 4 bytes + 3 bytes

    private int bytesWritten;
    /**
     * Shared by writeVarint and encodeHeader; holds one varint of a long (at most 10 bytes) or
     * several headers.
     */
    private final byte[] buffer = new byte[32];
    private final OutputStream out;
    private final int limit;

    /**
     * Create a new VarintWriter with no limit
     *
     * @param out        Output stream to write to
     * @param randomSeed First value to write as a varint
     * @param dataHash   Second value to write as a varint
     * @throws IOException If an I/O error occurs
     */
    public VarintWriter(OutputStream out, long randomSeed, long dataHash) throws IOException {
        this(out, randomSeed, dataHash, 0);
    }

    /**
     * Create a new VarintWriter with a limit
     *
     * @param out        Output stream to write to
     * @param randomSeed First value to write as a varint
     * @param dataHash   Second value to write as a varint
     * @param limit      Maximum number of bytes to write, 0 for no limit
     * @throws IOException If an I/O error occurs
     */
    public VarintWriter(OutputStream out, long randomSeed, long dataHash, int limit) throws IOException {
        this.out = out;
        this.limit = limit;
        // The two varints go out first and in this order, before any other write can run.
        writeVarint(randomSeed);
        writeVarint(dataHash);
    }

    /**
     * Write a varint to the output stream
     *
     * @param data Data to write
     * @throws IOException If an I/O error occurs
     */
    private void writeVarint(long data) throws IOException {
        int i = 0;
        // Emits seven bits at a time, lowest first, with 0x80 on every byte but the last; 300
        // becomes 0xAC then 0x02.
        while ((data & ~0x7fL) != 0L) {
            buffer[i++] = (byte) ((data & 0x7f) | 0x80);
            data >>>= 7;
        }
        buffer[i++] = (byte) (data & 0x7f);
        bytesWritten += i;
        if (limit == 0 || bytesWritten <= limit) {
            out.write(buffer, 0, i);
        }
    }

    /**
     * Encode a header with flags
     *
     * @param offset   Offset in the buffer
     * @param bits     Value stored in up to four bytes
     * @param bitcount Count stored in up to three bytes, left out when it equals CHUNK_SIZE
     * @return Next offset in the buffer
     */
    private int encodeHeader(int offset, long bits, int bitcount) {
        // buffer[offset] is kept for the flag byte, filled in only once every present byte is
        // known.
        int i = offset + 1;
        int encodedHeader;
        byte encodedByte;

        // Each of the low four bytes of bits is stored, lowest first, only when non-zero, with
        // flags 1, 2, 4 and 8 marking which are present; higher bytes are never stored.
        encodedByte = (byte) (bits & 0xffL);
        if (encodedByte != 0) {
            encodedHeader = 129; // 1000 0001
            buffer[i++] = encodedByte;
        } else {
            encodedHeader = 128; // 1000 0000
        }

        encodedByte = (byte) ((bits >>> 8) & 0xffL);
        if (encodedByte != 0) {
            encodedHeader |= 2; // 0000 0010
            buffer[i++] = encodedByte;
        }

        encodedByte = (byte) ((bits >>> 16) & 0xffL);
        if (encodedByte != 0) {
            encodedHeader |= 4; // 0000 0100
            buffer[i++] = encodedByte;
        }

        encodedByte = (byte) ((bits >>> 24) & 0xffL);
        if (encodedByte != 0) {
            encodedHeader |= 8; // 0000 1000
            buffer[i++] = encodedByte;
        }

        // Counts other than CHUNK_SIZE store their low three non-zero bytes under flags 16, 32 and
        // 64. Example: bits 0x0102 with count CHUNK_SIZE gives flag 0x83, then 0x02 and 0x01,
        // returning offset plus 3.
        if (bitcount != CHUNK_SIZE) {
            encodedByte = (byte) (bitcount & 0xff);
            if (encodedByte != 0) {
                encodedHeader |= 16; // 0001 0000
                buffer[i++] = encodedByte;
            }

            encodedByte = (byte) ((bitcount >>> 8) & 0xff);
            if (encodedByte != 0) {
                encodedHeader |= 32; // 0010 0000
                buffer[i++] = encodedByte;
            }

            encodedByte = (byte) ((bitcount >>> 16) & 0xff);
            if (encodedByte != 0) {
                encodedHeader |= 64; // 0100 0000
                buffer[i++] = encodedByte;
            }
        }

        buffer[offset] = (byte) encodedHeader;

        return i;
    }

    /**
     * Write headers for a value and a count, split into pieces of at most CHUNK_SIZE
     *
     * @param bits     Value to write
     * @param bitcount Count to write
     * @return True if successful, false if the size limit is reached
     * @throws IOException If an I/O error occurs
     */
    public boolean writeBits(long bits, int bitcount) throws IOException {
        if (bitcount == 0) return true; // Do nothing if the count is zero

        int i = 0;
        // Each full piece advances bits by CHUNK_SIZE. Example: bits 10 with count 150000 gives
        // headers (10, CHUNK_SIZE), (65546, CHUNK_SIZE) and finally (131082, 18928).
        for (; CHUNK_SIZE < bitcount; bitcount -= CHUNK_SIZE, bits += CHUNK_SIZE) {
            // If the buffer has no room for another header, write it to the output stream and clear it
            if ((i = encodeHeader(i, bits, CHUNK_SIZE)) > buffer.length - BUFFER_MARGIN) {
                // Returning false keeps earlier flushed headers on the stream and drops the ones
                // still buffered.
                if (limit == 0 || bytesWritten + i <= limit) {
                    // Write the buffer
                    out.write(buffer, 0, i);
                    bytesWritten += i;
                    i = 0;
                } else {
                    return false; // Size limit reached
                }

            }
        }

        // Write the remaining part
        i = encodeHeader(i, bits, bitcount);
        // The last header is written together with any earlier headers still buffered, all or
        // none.
        if (limit == 0 || bytesWritten + i <= limit) {
            out.write(buffer, 0, i);
            bytesWritten += i;
        } else {
            return false; // Size limit reached
        }

        return true;
    }

    /**
     * Write a byte array to the output stream in length-prefixed segments
     *
     * @param bytes  Bytes to write
     * @param offset Offset of the bytes
     * @param length Number of bytes to write
     * @return True if successful, false if the size limit is reached
     * @throws IOException If an I/O error occurs
     */
    public boolean writeBytes(byte[] bytes, int offset, int length) throws IOException {
        int segmentLength;

        if (length <= 0) return true; // Do nothing if no bytes are to be written

        // Checked once for the whole call, so either every segment is written or none is. Example:
        // 300 bytes make segments of 127, 127 and 46, so overhead is 3 and 303 bytes are counted.
        if (limit != 0) {
            int overhead = length / MAX_SEGMENT_LENGTH; // The full number of bytes
            if (length % MAX_SEGMENT_LENGTH != 0) overhead++; // Add one byte for the last segment

            if (limit < bytesWritten + overhead + length) {
                return false; // Size limit reached
            }
        }

        // Write the bytes in segments
        while (length > 0) {
            segmentLength = Math.min(MAX_SEGMENT_LENGTH, length);

            // Write the segment length
            out.write((byte) segmentLength);

            // Write the bytes
            out.write(bytes, offset, segmentLength);
            offset += segmentLength;
            length -= segmentLength;
            // The extra one counts the length byte.
            bytesWritten += segmentLength + 1;
        }

        return true;
    }

    public int getBytesWritten() {
        return bytesWritten;
    }

    public boolean writeString(String string) throws IOException {
        return writeByteArray(Constants.encode(string));
    }

    /**
     * Write a byte array to the output stream in length-prefixed segments
     *
     * @param bytes Bytes to write
     * @return True if successful, false if the size limit is reached
     * @throws IOException If an I/O error occurs
     * @see #writeBytes(byte[], int, int)
     */
    public boolean writeByteArray(final byte[] bytes) throws IOException {
        // A null array throws NullPointerException at bytes.length; an empty one returns true with
        // nothing written.
        return writeBytes(bytes, 0, bytes.length);
    }
}
