/*
 * Extends a readable byte channel with a status code, a seekable position, a size and truncation,
 * for random-access reads.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.ReadableByteChannel;

public interface SeekableReadChannel extends ReadableByteChannel {
    int getStatus();

    long position() throws IOException;

    void truncate(int n) throws IOException;

    long size() throws IOException;

    void position(long j) throws IOException;
}
