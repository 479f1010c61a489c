/*
 * Turns one event message payload into metadata. decode wraps the buffer's backing bytes in a
 * BitReader, and parseEventMessage reads scheme, value, duration and id in that fixed order.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Decodes event message (emsg) data into {@link EventMessage} metadata.
 */
public final class EmsgMetadataDecoder extends MetadataDecoder2 {

  public EventMessage parseEventMessage(BitReader emsgData) {
    String schemeIdUri = Assertions.checkNotNull(emsgData.readString());
    String value = Assertions.checkNotNull(emsgData.readString());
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
  public Metadata decode(DecoderInputBuffer2 inputBuffer, ByteBuffer buffer) {
    return new Metadata(parseEventMessage(new BitReader(buffer.array(), buffer.limit())));
  }

}
