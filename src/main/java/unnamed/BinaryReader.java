/*
 * Reads bytes at a given offset into a buffer and answers the position it reached.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface BinaryReader {
    long readAt(ByteBuffer buffer, long offset) throws IOException;
}
