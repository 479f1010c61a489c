/*
 * Adds clipped start and end times to a media chunk, alongside the start and end times passed to
 * the base class, and holds the output it writes to with that output's track indices. setOutput
 * must be called before getOutput or getTrackIndex, since both read what it stores.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.chunk.BaseMediaChunkOutput;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

/**
 * A media chunk that carries explicit clipped start and end times.
 */
public abstract class ClippedChunk extends MediaChunk {

  public final long clippedStartTimeUs;
  public final long clippedEndTimeUs;

  private BaseMediaChunkOutput output;
  private int[] trackIndices;

  public ClippedChunk(
    DataSource dataSource,
    DataSpec dataSpec,
    Format format,
    int trackSelectionReason,
    @Nullable Object trackSelectionData,
    long startTimeUs,
    long endTimeUs,
    long clippedStartTimeUs,
    long clippedEndTimeUs,
    long chunkIndex) {
    super(
      dataSource,
      dataSpec,
      format,
      trackSelectionReason,
      trackSelectionData,
      startTimeUs,
      endTimeUs,
      chunkIndex);
    this.clippedStartTimeUs = clippedStartTimeUs;
    this.clippedEndTimeUs = clippedEndTimeUs;
  }

  public void setOutput(BaseMediaChunkOutput output) {
    this.output = output;
    // The index array is taken from the output once, here; calling setOutput again replaces both
    // fields together.
    this.trackIndices = output.getWriteIndices();
  }

  public final BaseMediaChunkOutput getOutput() {
    return Assertions.checkNotNull(output);
  }

  public final int getTrackIndex(int sampleStreamIndex) {
    // sampleStreamIndex must lie within the stored array, or the lookup throws
    // ArrayIndexOutOfBoundsException.
    return Assertions.checkNotNull(trackIndices)[sampleStreamIndex];
  }
}
