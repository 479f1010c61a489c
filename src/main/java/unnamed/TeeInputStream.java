/*
 * Input stream that copies each byte it reads or skips from the wrapped stream into an output
 * stream, so the output gets exactly the bytes consumed. Reads, skips and close share one buffer
 * of 2048 bytes that is created on first use.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TeeInputStream extends InputStream {
    private byte[] buffer;
    private InputStream in;
    private OutputStream out;

    public TeeInputStream(InputStream in, OutputStream out) {
        this.in = in;
        this.out = out;
    }

    private byte[] getBuffer() {
        if (this.buffer == null) {
            this.buffer = new byte[2048];
        }
        return this.buffer;
    }

    public void close() throws IOException {
        byte[] buffer = getBuffer();
        while (true) {
            int read = this.in.read(buffer);
            // close keeps reading until a read returns zero or less, so the output gets the rest
            // of the input even when the caller stopped early; the output is closed before the
            // input.
            if (0 < read) {
                this.out.write(buffer, 0, read);
            } else {
                this.out.close();
                this.in.close();
                return;
            }
        }
    }

    public int read() throws IOException {
        byte[] buffer = getBuffer();
        if (read(buffer, 0, 1) == 1) {
            // Masking gives 0 to 255, so a stored byte of -1 comes back as 255 and is not mistaken
            // for end of stream.
            return buffer[0] & 255;
        }
        return -1;
    }

    public long skip(long n) throws IOException {
        long skipped = 0;
        byte[] buffer = getBuffer();
        while (0 < n) {
            // Skipping works by reading, so skipped bytes still reach the output. Each pass takes
            // at most the buffer size: n = 5000 reads 2048, 2048, then 904.
            int read = this.in.read(buffer, 0, (int) Math.min((long) buffer.length, n));
            if (0 < read) {
                this.out.write(buffer, 0, read);
                n -= (long) read;
                skipped += (long) read;
            } else {
                return skipped;
            }
        }
        return skipped;
    }

    public int read(byte[] b, int off, int len) throws IOException {
        // Returns 0 without touching the wrapped stream when no bytes are asked for.
        if (len == 0) {
            return 0;
        }
        int read = this.in.read(b, off, len);
        // Only a positive count is copied; -1 at end of stream is passed back unchanged.
        if (0 < read) {
            this.out.write(b, off, read);
        }
        return read;
    }
}
