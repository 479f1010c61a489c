package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderException;

/**
 * Media format decoder.
 *
 * <p>A decoder has an input buffer type, I, that it consumes and an output buffer type, O, that it
 * produces as output.
 *
 * @param <I> The type of the input buffers that the decoder consumes.
 * @param <O> The type of the output buffers that the decoder produces.
 * @param <E> The type of the exception that the decoder can throw.
 */
public interface Decoder<I, O, E extends DecoderException> {

  /** Returns the decoder's name. */
  String getName();

  /** Returns the next input buffer, or null if none is available. */
  @Nullable
  I dequeueInputBuffer() throws E;

  /** Queues an input buffer for decoding. */
  void queueInputBuffer(I inputBuffer) throws E;

  /** Returns the next output buffer, or null if none is available. */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /** Releases the decoder and its resources. */
  void release();
}
