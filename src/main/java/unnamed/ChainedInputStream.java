/*
 * Concatenates the streams of a sequence of byte sources into one InputStream, opening each source
 * only after the previous one reaches end of stream. Only one stream is held at a time, and read,
 * skip and available act on that stream alone. The advance method closes that stream and opens the
 * next source. Once the iterator is used up, current stays null and every read returns -1. Mark
 * and reset are not offered.
 */
package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.io.ByteSource;

import com.google.common.annotations.GwtIncompatible;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

@GwtIncompatible
public final class ChainedInputStream extends InputStream {
    private InputStream current;
    private Iterator<? extends ByteSource> streams;

    /**
     * The first source is opened right away, so an IOException from openStream comes out of the
     * constructor. A null iterator fails the Guava check before that happens.
     */
    public ChainedInputStream(Iterator<? extends ByteSource> streamSupplierIterator) throws IOException {
        this.streams = Preconditions.checkNotNull(streamSupplierIterator);
        this.advance();
    }

    private void advance() throws IOException {
        // Closing first keeps at most one underlying stream open. If no source remains, current
        // stays null, and that is what ends the read loops.
        this.close();
        if (this.streams.hasNext()) {
            this.current = this.streams.next().openStream();
        }

    }

    @Override
    public int available() throws IOException {
        return this.current == null ? 0 : this.current.available();
    }

    @Override
    public void close() throws IOException {
        if (this.current != null) {
            try {
                this.current.close();
            } finally {
                this.current = null;
            }
        }

    }

    @Override
    public int read() throws IOException {
        while(this.current != null) {
            int result = this.current.read();
            if (result != -1) {
                return result;
            }

            this.advance();
        }

        return -1;
    }

    @Override
    public long skip(long n) throws IOException {
        if (this.current != null && n > 0L) {
            long result = this.current.skip(n);
            if (result != 0L) {
                return result;
            } else {
                // Nothing skipped: read one byte to move on, then skip the rest
                return this.read() == -1 ? 0L : this.current.skip(n - 1L) + 1L;
            }
        } else {
            return 0L;
        }
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // A zero-length request gets 0 back from the current stream instead of moving on, because
        // only -1 moves to the next source.
        while(this.current != null) {
            int result = this.current.read(b, off, len);
            if (result != -1) {
                return result;
            }

            this.advance();
        }

        return -1;
    }

    @Override
    public boolean markSupported() {
        return false;
    }
}
