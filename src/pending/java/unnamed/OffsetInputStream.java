/*
 * Presents a pack file from a given offset onward as an InputStream by routing each read to a
 * PositionedReader along with an explicit position. The constructor opens the reader at that
 * offset, each read advances the tracked position by the count the reader returns, and close
 * releases the reader.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class OffsetInputStream extends InputStream {
    private final PackFile source;
    private long position;
    private final PositionedReader reader;

    public OffsetInputStream(PackFile packFile, long offset, PositionedReader reader) throws IOException {
        this.source = packFile;
        this.position = offset;
        this.reader = reader;
        reader.open(packFile, offset);
    }

    @Override  // java.io.Closeable, java.io.InputStream
    public void close() {
        this.reader.close();
    }

    @Override  // java.io.InputStream
    public int read(byte[] buffer, int off, int len) throws IOException {
        int read = this.reader.read(this.source, this.position, buffer, off, len);
        this.position += read;
        return read;
    }

    @Override  // java.io.InputStream
    public int read() throws IOException {
        byte[] buffer = new byte[1];
        if (read(buffer, 0, 1) == 1) {
            // Masking keeps the result in 0 to 255, so a byte such as 0xFF returns 255 instead of
            // -1, which callers would take as end of stream.
            return buffer[0] & 255;
        }
        // Reached when the reader returned 0 or -1 for the one requested byte.
        return -1;
    }
}
