/*
 * Holds the shared state machine for an audio processor. configure stores a pending input format
 * and asks onConfigure for a pending output format, and flush copies both pending formats into the
 * flushed fields that describe the audio now being processed. Subclasses write results into the
 * reusable buffer from replaceOutputBuffer and getOutput hands that buffer over once. After
 * queueEndOfStream, a drained output makes isEnded true, and reset flushes and then returns every
 * format and buffer to its initial empty state.
 */
package unnamed;

import androidx.annotation.CallSuper;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {

  /** The pending input audio format. */
  private AudioFormat inputAudioFormat;
  /** The pending output audio format. */
  private AudioFormat outputAudioFormat;
  /** The current input audio format. */
  public AudioFormat flushedInputFormat;
  /** The current output audio format. */
  public AudioFormat flushedOutputFormat;

  /**
   * Reusable direct buffer kept across outputs, so later requests of equal or smaller size avoid a
   * new allocation.
   */
  private ByteBuffer buffer;
  private ByteBuffer outputBuffer;
  private boolean inputEnded;

  /**
   * Creates a new audio processor in which instances are initially {@link #isActive inactive}.
   */
  public BaseAudioProcessor() {
    inputAudioFormat = AudioFormat.NOT_SET;
    outputAudioFormat = AudioFormat.NOT_SET;
    flushedInputFormat = AudioFormat.NOT_SET;
    flushedOutputFormat = AudioFormat.NOT_SET;
    buffer = EMPTY_BUFFER;
    outputBuffer = EMPTY_BUFFER;
  }

  @Override
  public boolean isActive() {
    // Compares by identity with NOT_SET, so only an onConfigure result other than that exact
    // instance makes the processor active.
    return outputAudioFormat != AudioFormat.NOT_SET;
  }

  /**
   * Configures the processor for the specified format.
   *
   * <p>After calling this method, {@link #isActive()} returns {@code true} if the processor needs
   * to handle buffers. The new formats become current on the next {@link #flush()}.
   *
   * @param flushedInputAudioFormat The format of input audio.
   * @return The configured output audio format if this instance is {@link #isActive() active}.
   * @throws AudioProcessor.UnhandledAudioFormatException Thrown if the specified format can't be handled as input.
   */
  @Override
  public final AudioFormat configure(AudioFormat flushedInputAudioFormat)
      throws UnhandledAudioFormatException {
    this.inputAudioFormat = flushedInputAudioFormat;
    outputAudioFormat = onConfigure(flushedInputAudioFormat);
    return isActive() ? outputAudioFormat : AudioFormat.NOT_SET;
  }

  @CallSuper
  @Override
  public boolean isEnded() {
    return inputEnded && outputBuffer == EMPTY_BUFFER;
  }

  @CallSuper
  @Override
  public ByteBuffer getOutput() {
    ByteBuffer outputBuffer = this.outputBuffer;
    // Swapping in EMPTY_BUFFER hands each output buffer to the caller only once, and a second call
    // before new output returns the empty buffer. This reset, like the one in flush, is what lets
    // isEnded report true.
    this.outputBuffer = EMPTY_BUFFER;
    return outputBuffer;
  }

  /**
   * Called when the processor is flushed.
   */
  public void onFlush() {
    // Do nothing.
  }

  /**
   * Called when the processor is reset.
   */
  public void onReset() {
    // Do nothing.
  }

  @Override
  public final void flush() {
    outputBuffer = EMPTY_BUFFER;
    inputEnded = false;
    flushedInputFormat = inputAudioFormat;
    flushedOutputFormat = outputAudioFormat;
    onFlush();
  }

  @Override
  public final void reset() {
    // Runs flush first, so output and the end flag are cleared through the same path and onFlush
    // fires before onReset.
    flush();
    buffer = EMPTY_BUFFER;
    inputAudioFormat = AudioFormat.NOT_SET;
    outputAudioFormat = AudioFormat.NOT_SET;
    flushedInputFormat = AudioFormat.NOT_SET;
    flushedOutputFormat = AudioFormat.NOT_SET;
    onReset();
  }

  /** Called when the end-of-stream is queued to the processor. */
  public void onQueueEndOfStream() {
    // Do nothing.
  }

  @Override
  public final void queueEndOfStream() {
    inputEnded = true;
    onQueueEndOfStream();
  }

  /**
   * Returns the output format for the given input format. Called by {@link #configure}; the
   * default returns {@link AudioFormat#NOT_SET}, which leaves the processor inactive.
   *
   * @param inputAudioFormat The format of input audio.
   * @return The output audio format.
   * @throws AudioProcessor.UnhandledAudioFormatException Thrown if the specified format can't be handled as input.
   */
  public AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    return AudioFormat.NOT_SET;
  }

  /**
   * Returns a replacement output buffer with a capacity of at least {@code size} bytes.
   *
   * <p>The byte limit of the returned buffer is set to its capacity.
   */
  public final ByteBuffer replaceOutputBuffer(int size) {
    // For example, a 4096-byte buffer asked for 8192 is replaced by a new direct buffer in native
    // byte order. A request for 1024 reuses the existing buffer after clear sets the position to 0
    // and the limit to the capacity, and the Buffer cast calls the base-class clear signature.
    if (buffer.capacity() < size) {
      buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    } else {
      ((Buffer) buffer).clear();
    }
    outputBuffer = buffer;
    return buffer;
  }

  public final boolean hasOutputRemaining() {
    return outputBuffer.hasRemaining();
  }
}
