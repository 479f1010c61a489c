/*
 * Exposes one track group of a SampleStreamWrapper as a SampleStream through the index of the
 * wrapper's sample queue for that group. The index starts at -1, bindSampleQueue sets it from
 * findSampleQueueIndex and unbindSampleQueue resets it, so reads reach a queue only between a bind
 * and an unbind. Each call forwards to the wrapper for a real index and handles the negative
 * markers -1, -2 and -3 itself.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

/** A {@link SampleStream} for a {@link SampleStreamWrapper}. */
public final class HlsSampleStream implements SampleStream {

  private final int trackGroupIndex;

  private final SampleStreamWrapper sampleStreamWrapper;

  private int sampleQueueIndex;

  public HlsSampleStream(SampleStreamWrapper sampleStreamWrapper, int trackGroupIndex) {
    this.sampleStreamWrapper = sampleStreamWrapper;
    this.trackGroupIndex = trackGroupIndex;
    sampleQueueIndex = -1;
  }

  public void bindSampleQueue() {
    // Binding again without an unbind fails here, as the index must still be -1.
    Assertions.checkArgument(sampleQueueIndex == -1);
    sampleQueueIndex = sampleStreamWrapper.findSampleQueueIndex(trackGroupIndex);
  }

  public void unbindSampleQueue() {
    if (sampleQueueIndex != -1) {
      sampleStreamWrapper.unbindSampleQueue(trackGroupIndex);
      sampleQueueIndex = -1;
    }
  }

  @Override
  public boolean isReady() {
    return sampleQueueIndex == -3
        || (hasValidSampleQueue()
            && sampleStreamWrapper.isSampleQueueReady(sampleQueueIndex));
  }

  @Override
  public void maybeThrowError() throws IOException {
    // -2 raises a mapping error naming the MIME type of the group's first format, -1 defers to the
    // wrapper, and -3 never throws.
    if (sampleQueueIndex == -2) {
      throw new SampleQueueMappingException(
          sampleStreamWrapper.getTrackGroups().get(trackGroupIndex).get(0).mimeType);
    } else if (sampleQueueIndex == -1) {
      sampleStreamWrapper.maybeThrowError();
    } else if (sampleQueueIndex != -3) {
      sampleStreamWrapper.maybeThrowSampleQueueError(sampleQueueIndex);
    }
  }

  @Override
  public int readData(
      DrmSessionHolder drmSessionHolder,
      DecoderInputBuffer buffer,
      int readFlags) {
    // -3 flags the buffer with 4 and returns -4 without touching the wrapper.
    if (sampleQueueIndex == -3) {
      buffer.〇oObbzf(4);
      return -4;
    } else if (hasValidSampleQueue()) {
      return sampleStreamWrapper.readSample(
          sampleQueueIndex, drmSessionHolder, buffer, readFlags);
    }
    return -3;
  }

  @Override
  public int skipData(long positionUs) {
    if (hasValidSampleQueue()) {
      return sampleStreamWrapper.skipSamples(sampleQueueIndex, positionUs);
    }
    return 0;
  }

  // -1, -2 and -3 mark a track that has no usable sample queue.
  private boolean hasValidSampleQueue() {
    return sampleQueueIndex != -1
        && sampleQueueIndex != -3
        && sampleQueueIndex != -2;
  }
}
