/*
 * Turns one event message payload into metadata. decode wraps the buffer's backing bytes in a
 * ParsableByteArray, and parseEventMessage reads scheme, value, duration and id in that fixed order.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes event message (emsg) data into {@link EventMessage} metadata.
 */
public final class EmsgMetadataDecoder extends SimpleMetadataDecoder {

  public EventMessage parseEventMessage(ParsableByteArray emsgData) {
    String schemeIdUri = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    String value = Assertions.checkNotNull(emsgData.readNullTerminatedString());
    long durationMs = emsgData.readLong();
    long id = emsgData.readLong();
    // Copies everything from the reader's position up to its limit, so the body is whatever
    // follows the two longs.
    byte[] messageData =
        Arrays.copyOfRange(
            emsgData.getData(), emsgData.getPosition(), emsgData.limit());
    return new EventMessage(schemeIdUri, value, durationMs, id, messageData);
  }

  @SuppressWarnings("ByteBufferBackingArray")
  @Override
  public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    return new Metadata(parseEventMessage(new ParsableByteArray(buffer.array(), buffer.limit())));
  }

}
