/*
 * Declares a single decoding step that turns the contents of a DecoderInputBuffer2 into a Metadata
 * object, returning null when nothing is decoded.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

public interface MetadataDecoder {

  /**
   * Decodes a {@link Metadata} object from a {@link DecoderInputBuffer2}.
   *
   * @param inputBuffer the buffer to decode.
   * @return the decoded metadata object, or {@code null} if nothing was decoded.
   */
  @Nullable
  Metadata decode(DecoderInputBuffer2 inputBuffer);
}
