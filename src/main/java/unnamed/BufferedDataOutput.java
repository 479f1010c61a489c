/*
 * Adapts an OutputStream to DataOutput for big-endian short, int and long values only. Each of
 * those writes encodes the value into one reusable 8-byte scratch buffer through BigEndianCodec,
 * then passes just the encoded bytes straight to the stream. Every other DataOutput method throws
 * UnsupportedOperationException. Because the scratch buffer is shared, one instance must not be
 * used from several threads at once.
 */
package unnamed;

import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;

public class BufferedDataOutput implements DataOutput {
    /**
     * Sized for the widest supported value, a long. Only the first 2, 4 or 8 bytes are sent per
     * call, and nothing is held between calls.
     */
    private final byte[] buffer;
    private final OutputStream out;

    public BufferedDataOutput(final OutputStream out) {
        this.buffer = new byte[8];
        this.out = out;
    }

    @Override
    public void write(final int b) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(final byte[] buf) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void write(final byte[] buf, final int off, final int len) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBoolean(final boolean v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeByte(final int v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeShort(final int v) throws IOException {
        // Only buffer[0..1] is sent, so bytes left in the buffer by an earlier writeLong never
        // reach the stream.
        BigEndianCodec.putShort(buffer, 0, v);
        out.write(buffer, 0, 2);
    }

    @Override
    public void writeChar(final int v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeInt(final int v) throws IOException {
        BigEndianCodec.putInt(buffer, 0, v);
        out.write(buffer, 0, 4);
    }

    @Override
    public void writeLong(final long v) throws IOException {
        BigEndianCodec.putLong(buffer, 0, v);
        out.write(buffer, 0, 8);
    }

    @Override
    public void writeFloat(final float v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeDouble(final double v) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeBytes(final String s) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeChars(final String s) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeUTF(final String s) throws IOException {
        throw new UnsupportedOperationException();
    }
}
