/*
 * Serves copies, reads and inflater input from a ByteBuffer that holds one window of a PackFile;
 * the window's size is the buffer's capacity.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class ByteBufferWindow extends ByteWindow {
    private final ByteBuffer buffer;

    public ByteBufferWindow(PackFile pack, long o, ByteBuffer b) {
        super(pack, o, b.capacity());
        buffer = b;
    }

    @Override
    public void writeTo(DataSink os, long pos, int cnt) throws IOException {
        // slice() gives a view with its own position over the same bytes, so the shared buffer's
        // position never moves. Calling position through Buffer binds to Buffer.position(int),
        // which exists on all Java versions, not to the ByteBuffer override added in Java 9. pos
        // is absolute, so start is subtracted from it.
        final ByteBuffer s = buffer.slice();
        ((Buffer) s).position((int) (pos - start));
        while (cnt > 0) {
            // Copies in chunks no larger than the sink's buffer, reusing that array for each
            // write.
            byte[] tmp = os.getBuffer();
            int n = Math.min(cnt, tmp.length);
            s.get(tmp, 0, n);
            os.write(tmp, 0, n);
            cnt -= n;
        }
    }

    @Override
    public int readBytes(int pos, byte[] dstbuf, int dstoff, int cnt) {
        final ByteBuffer s = buffer.slice();
        ((Buffer) s).position(pos);
        // Returns fewer than cnt bytes when the window ends first.
        final int n = Math.min(s.remaining(), cnt);
        s.get(dstbuf, dstoff, n);
        return n;
    }

    @Override
    public int inflateInto(int p, Inflater inf) throws DataFormatException {
        final ByteBuffer s = buffer.slice();
        ((Buffer) s).position(p);
        // At most 512 bytes go to the inflater per call, copied into a fresh array; the return
        // value is the number of window bytes used.
        final byte[] tmp = new byte[Math.min(s.remaining(), 512)];
        s.get(tmp, 0, tmp.length);
        inf.setInput(tmp, 0, tmp.length);
        return tmp.length;
    }

}
