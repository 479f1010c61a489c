/*
 * Wraps a seekable input so that positions reported back are lowered by a fixed start offset and
 * seek targets are raised by it. The section therefore appears to begin at position zero. All
 * reading is passed through to the wrapped input unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;

/**
 * A {@link ForwardingExtractorInput} that exposes a section of a stream. Methods of this class report
 * positions relative to the start of the section exposed.
 */
public final class OffsetInput extends ForwardingExtractorInput {

  private final long startOffset;

  /**
   * Creates a new instance exposing a section of {@code input} that starts from the specified
   * offset.
   *
   * @param input Wrapped {@link ExtractorInput}.
   * @param startOffset The start offset. API users must ensure {@code startOffset <=
   *     input.getPosition()}.
   */
  public OffsetInput(ExtractorInput input, long startOffset) {
    super(input);
    // Requires the wrapped input to be at or past startOffset already, so the first relative
    // position reported is never negative.
    Assertions.checkArgument(input.getPosition() >= startOffset);
    this.startOffset = startOffset;
  }

  @Override
  public long getPeekPosition() {
    return super.getPeekPosition() - startOffset;
  }

  @Override
  public long getLength() {
    // For example, a wrapped length of 100 with offset 20 reports 80.
    return super.getLength() - startOffset;
  }

  @Override
  public long getPosition() {
    return super.getPosition() - startOffset;
  }

  @Override
  public <E extends Throwable> void setRetryPosition(long newPosition, E methodCallingException)
      throws E {
    // This is the inverse of getPosition. Seeking to 5 with offset 20 moves the wrapped input to
    // 25.
    super.setRetryPosition(newPosition + startOffset, methodCallingException);
  }
}
