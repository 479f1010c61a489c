/*
 * Wraps a stream and writes CR before each LF that does not already follow a CR, so LF and CR-LF
 * input both come out as CR-LF. Input is pulled in blocks; with detection on, only the first block
 * is checked, and a binary verdict passes every byte through unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import org.eclipse.jgit.diff.RawText;

public class LineEndingInputStream extends InputStream {

    public static final int BUFFER_SIZE = 8096;

    private final InputStream input;

    private final byte[] singleByte = new byte[1];

    private final byte[] buffer = new byte[BUFFER_SIZE];

    private int bufferPos;

    private int bufferLimit;

    private boolean detectBinary;

    private boolean isBinary;

    /**
     * Last byte handed out; it survives refills and calls, so an LF right after a CR from an
     * earlier read passes unchanged.
     */
    private byte lastByte;

    /**
     * Create a new stream that turns a lone LF into CR-LF.
     *
     * @param in       the stream to filter
     * @param autoCrLf whether the first filled buffer is checked for binary
     *                 content, which turns the conversion off
     */
    public LineEndingInputStream(InputStream in, boolean autoCrLf) {
        input = in;
        detectBinary = autoCrLf;
    }

    /**
     * Reads until the buffer is full or input ends; when no bytes arrive it sets bufferLimit to -1
     * so later reads return -1 without touching the input again.
     */
    private boolean fillBuffer() throws IOException {
        bufferLimit = 0;
        while (bufferLimit < buffer.length) {
            int readCnt = input.read(buffer, bufferLimit, buffer.length
                    - bufferLimit);
            if (readCnt < 0) {
                break;
            }
            bufferLimit += readCnt;
        }
        if (bufferLimit < 1) {
            bufferLimit = -1;
            return false;
        }
        if (detectBinary) {
            isBinary = RawText.isBinary(buffer, bufferLimit);
            detectBinary = false;
        }
        bufferPos = 0;
        return true;
    }

    @Override
    public void close() throws IOException {
        input.close();
    }

    @Override
    public int read() throws IOException {
        // Masks with 0xFF so bytes 0x80 to 0xFF come back as 128 to 255 instead of negative values
        // mistaken for end of stream.
        return read(singleByte, 0, 1) == 1 ? singleByte[0] & 0xFF : -1;
    }

    @Override
    public int read(byte[] b, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (bufferLimit == -1) {
            return -1;
        }
        int outPos = offset;
        int end = offset + length;
        while (outPos < end) {
            if (bufferPos == bufferLimit) {
                if (!fillBuffer()) {
                    break;
                }
            }
            byte next = buffer[bufferPos++];
            if (isBinary || (next != (byte) '\n')) {
                lastByte = next;
                b[outPos++] = next;
            } else if (lastByte == (byte) '\r') {
                lastByte = next;
                b[outPos++] = next;
            } else {
                // Example: input "a LF" gives a, then CR here; stepping back re-reads the LF,
                // which now follows a CR and passes, giving "a CR LF". If the output fills right
                // after the CR, the LF waits in the buffer for the next call.
                lastByte = (byte) '\r';
                b[outPos++] = (byte) '\r';
                bufferPos--; // move back the \n
            }
        }
        int read = outPos - offset;
        if (read == 0) {
            read = -1;
        } else {
            lastByte = b[outPos - 1];
        }
        return read;
    }
}
