/*
 * Sets the cursor position from a single read into an 8-byte buffer, at an offset built from the
 * wrapper fields and size.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WavHeaderReader extends BinaryFormat.Cursor2 {
    public WavHeaderReader(final BinaryReader reader, final BinaryFormat.Reader2 wrapper, final int size) throws IOException {
        final ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.order(wrapper.eof ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The offset is total + size * depth + 44L, for example total 0, size 3 and depth 2 give
        // 50.
        position = reader.readAt(buffer, wrapper.total + size * wrapper.depth + 44L);
    }
}
