/*
 * Random-access byte reader over either a file channel or an in-memory array, closed through
 * AutoCloseable. Each read allocates a new buffer of the requested size and returns it without
 * flipping, with its position at the number of bytes filled. Callers therefore flip it before
 * reading. advise is an empty hook that subclasses may override.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public abstract class ByteSource implements AutoCloseable {
    public static ByteSource ofStream(FileInputStream inputStream) {
        return ofChannel(inputStream.getChannel());
    }

    public static ByteSource ofChannel(final FileChannel channel) {
        return new ByteSource() {
            @Override
            public void close() {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            @Override
            public long size() throws IOException {
                return channel.size();
            }

            @Override
            public ByteBuffer read(long readAt, int amount) throws IOException {
                final ByteBuffer b = ByteBuffer.allocate(amount);
                // Moves the channel's shared position, so overlapping reads on one source disturb
                // each other.
                channel.position(readAt);
                while (true) {
                    // Stops when full, or when a read returns 0 or -1 at end of file, so a read
                    // near the end returns a short buffer.
                    if (channel.read(b) <= 0 || b.position() >= amount) {
                        return b;
                    }
                }
            }
        };
    }

    public static ByteSource ofBytes(final byte[] data) {
        return new ByteSource() {
            @Override
            public long size() {
                return data.length;
            }

            @Override
            public ByteBuffer read(long readAt, int amount) {
                final ByteBuffer b = ByteBuffer.allocate(amount);
                // A start beyond the data yields an empty buffer. For example, with 10 bytes,
                // readAt 8 and amount 5, it copies 2 bytes and leaves the position at 2.
                if (readAt < data.length) {
                    int pos = (int) readAt;
                    amount = Math.min(amount, data.length - pos);
                    b.put(data, pos, amount);
                }
                return b;
            }

            @Override
            public void close() {
            }
        };
    }

    public void advise(long offset, long length) {
        // no-op
    }

    @Override
    public abstract void close();

    public abstract long size() throws IOException;

    public abstract ByteBuffer read(long readAt, int amount) throws IOException;
}
