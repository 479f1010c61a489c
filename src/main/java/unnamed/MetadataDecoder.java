/*
 * Declares a single decoding step that turns the contents of a DecoderInputBuffer into a Metadata
 * object, returning null when nothing is decoded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface MetadataDecoder {

  /**
   * Decodes a {@link Metadata} object from a {@link DecoderInputBuffer}.
   *
   * @param inputBuffer the buffer to decode.
   * @return the decoded metadata object, or {@code null} if nothing was decoded.
   */
  @Nullable
  Metadata decode(DecoderInputBuffer inputBuffer);
}
