/*
 * Generates zero-valued 16-bit stereo PCM audio of a fixed length without reading any input. The
 * source publishes a single seekable period whose timeline carries the requested duration. Each
 * period it creates hands out one sample stream per selected track. A stream turns microsecond
 * positions into byte offsets, sends the format once, then serves chunks from a shared zeroed
 * array until its bytes run out, ending with an end-of-stream buffer. Period seeks are clamped to
 * the duration and forwarded to every stream the period still holds.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.ArrayList;

/**
 * A media source that produces silent audio of a given duration.
 *
 * <p>The audio is 16-bit PCM with 2 channels at a sample rate of 44100 Hz.
 */
public final class SilenceMediaSource extends BaseMediaSource {

  /** The media ID used by the silence media source. */
  public static final String MEDIA_ID = "SilenceMediaSource";

  private static final int SAMPLE_RATE_HZ = 44100;
  private static final int CHANNEL_COUNT = 2;
  private static final int BYTES_PER_SAMPLE = 2;
  private static final Format SILENCE_FORMAT =
      new Format.Builder()
          .setSampleMimeType("audio/raw")
          .setChannelCount(CHANNEL_COUNT)
          .setSampleRate(SAMPLE_RATE_HZ)
          .setPcmEncoding(/* 16-bit PCM */ 2)
          .build();
  private static final MediaItem SILENCE_MEDIA_ITEM =
      new MediaItem.Builder()
          .setMediaId(MEDIA_ID)
          .setUri(Uri.EMPTY)
          .setMimeType(SILENCE_FORMAT.sampleMimeType)
          .build();
  /**
   * Java zero-fills new arrays, so this buffer is silence. At 4 bytes per stereo 16-bit frame it
   * holds 1024 frames, or 4096 bytes, which caps the size of every sample read.
   */
  private static final byte[] SILENCE_DATA =
      new byte[Util.getPcmFrameSize(/* 16-bit PCM */ 2, CHANNEL_COUNT) * 1024];

  private final long durationUs;
  private final MediaItem mediaItem;

  /** Creates a new media source producing silence for the given duration. */
  public SilenceMediaSource(long durationUs) {
    this(durationUs, SILENCE_MEDIA_ITEM);
  }

  /**
   * Multiplies before dividing so short durations keep precision: 1,000,000 µs gives 44,100 frames
   * and 176,400 bytes, while 10 µs gives 0. The product overflows long for durations above about
   * 2.09e14 µs.
   */
  private static long durationToBytes(long durationUs) {
    long sampleCount = durationUs * SAMPLE_RATE_HZ / 1000000L;
    return Util.getPcmFrameSize(/* 16-bit PCM */ 2, CHANNEL_COUNT) * sampleCount;
  }

  /**
   * Divides by the frame size first, dropping any partial frame, then converts frames to
   * microseconds with truncation: 4096 bytes is 1024 frames, and 1,024,000,000 / 44100 gives
   * 23,219 µs.
   */
  private static long bytesToUs(long bytes) {
    return bytes / Util.getPcmFrameSize(/* 16-bit PCM */ 2, CHANNEL_COUNT) * 1000000L / SAMPLE_RATE_HZ;
  }

  /**
   * Accepts zero, so the public constructor can build a source whose streams report end of stream
   * on the first read after the format; negative durations fail the argument check.
   */
  private SilenceMediaSource(long durationUs, MediaItem mediaItem) {
    Assertions.checkArgument(durationUs >= 0);
    this.durationUs = durationUs;
    this.mediaItem = mediaItem;
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaItem;
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    // The listener is ignored and the timeline is published at once with the fixed duration,
    // because there is nothing to load.
    refreshSourceInfo(
        new SinglePeriodTimeline(
            durationUs,
            /* isSeekable= */ true,
            /* isDynamic= */ false,
            /* useLiveConfiguration= */ false,
            /* manifest= */ null,
            mediaItem));
  }

  @Override
  public void releaseSourceInternal() {
    // Do nothing.
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  @Override
  public MediaPeriod createPeriod(
      MediaSource.MediaPeriodId id, Allocator allocator, long startPositionUs) {
    // Ignores the id, allocator and start position; the start takes effect later through
    // selectTracks or seekToUs, and each call returns an independent period over the full
    // duration.
    return new SilenceMediaPeriod(durationUs);
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    // Do nothing.
  }

  /**
   * A builder for {@link SilenceMediaSource}.
   */
  public static final class Builder {

    /**
     * Defaults to 0, which build rejects, so setDurationUs must be called before build.
     */
    private long durationUs;
    @Nullable private Object tag;

    /**
     * Sets the duration of the silent audio.
     *
     * @param durationUs The duration of silent audio to output, in microseconds. The duration must
     *     be a positive value.
     * @return This builder.
     */
    public Builder setDurationUs(long durationUs) {
      this.durationUs = durationUs;
      return this;
    }

    /**
     * Sets the tag of the media source.
     *
     * @param tag A tag for the media source.
     * @return This builder.
     */
    public Builder setTag(@Nullable Object tag) {
      this.tag = tag;
      return this;
    }

    /** Creates a new {@link SilenceMediaSource} with the configured values. */
    public SilenceMediaSource build() {
      // Stricter than the constructor: a zero duration passes the constructor's check but fails
      // here.
      Assertions.checkState(durationUs > 0);
      // Derives a per-source media item from the shared one with this tag set; a null tag is
      // passed through.
      return new SilenceMediaSource(
          durationUs, SILENCE_MEDIA_ITEM.buildUpon().setTag(tag).build());
    }
  }

  public static final class SilenceMediaPeriod implements MediaPeriod {

    private static final TrackGroupArray TRACK_GROUP_ARRAY =
        new TrackGroupArray(new TrackGroup(SILENCE_FORMAT));

    private final long durationUs;
    /**
     * Holds every stream this period created so seekToUs can reposition them; an entry leaves only
     * when selectTracks drops it.
     */
    private final ArrayList<SampleStream> sampleStreams;

    public SilenceMediaPeriod(long durationUs) {
      this.durationUs = durationUs;
      sampleStreams = new ArrayList<>();
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
      // Reports itself prepared synchronously, since the track group is fixed and nothing must be
      // loaded; positionUs is not used.
      callback.onPrepared(this);
    }

    @Override
    public void maybeThrowPrepareError() {
      // Do nothing.
    }

    @Override
    public TrackGroupArray getTrackGroups() {
      return TRACK_GROUP_ARRAY;
    }

    @Override
    public long selectTracks(
        ExoTrackSelection[] selections,
        boolean[] mayRetainStreamFlags,
        SampleStream[] streams,
        boolean[] streamResetFlags,
        long positionUs) {
      // Clamped once so every new stream and the returned value agree. For example, -5 becomes 0,
      // and 2,000,000 in a 1,000,000 µs period becomes 1,000,000.
      long adjustedPositionUs = adjustPositionUs(positionUs);

      for (int i = 0; i < selections.length; i++) {
        // Drops a stream whose selection was removed or may not be kept, from both the caller's
        // array and sampleStreams, so it no longer follows seeks. The four arrays are indexed in
        // step with selections.
        if (streams[i] != null && (selections[i] == null || !mayRetainStreamFlags[i])) {
          sampleStreams.remove(streams[i]);
          streams[i] = null;
        }
        // Runs after the drop above, so a replaced slot gets a fresh stream in the same pass; the
        // reset flag is set only for newly created streams.
        if (streams[i] == null && selections[i] != null) {
          SilenceSampleStream stream = new SilenceSampleStream(durationUs);
          stream.seekTo(adjustedPositionUs);
          sampleStreams.add(stream);
          streams[i] = stream;
          streamResetFlags[i] = true;
        }
      }
      return adjustedPositionUs;
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
      // Do nothing.
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
      // Do nothing.
    }

    @Override
    public boolean continueLoading(long positionUs) {
      // Samples are generated while reading, so there is never anything to load; the load and
      // buffered positions both report Long.MIN_VALUE for the same reason.
      return false;
    }

    @Override
    public boolean isLoading() {
      return false;
    }

    @Override
    public long getNextLoadPositionUs() {
      return Long.MIN_VALUE;
    }

    @Override
    public long readDiscontinuity() {
      return -9223372036854775807L;
    }

    @Override
    public long getBufferedPositionUs() {
      return Long.MIN_VALUE;
    }

    @Override
    public long seekToUs(long positionUs) {
      long adjustedPositionUs = adjustPositionUs(positionUs);
      // The cast holds because selectTracks only ever adds SilenceSampleStream instances.
      for (int i = 0; i < sampleStreams.size(); i++) {
        ((SilenceSampleStream) sampleStreams.get(i)).seekTo(adjustedPositionUs);
      }
      return adjustedPositionUs;
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      // Seek parameters are ignored because every sample is flagged as a key frame, so any clamped
      // position can be reached exactly.
      return adjustPositionUs(positionUs);
    }

    private long adjustPositionUs(long positionUs) {
      return Util.constrainValue(positionUs, /* min= */ 0, durationUs);
    }
  }

  public static final class SilenceSampleStream implements SampleStream {

    /**
     * Byte length of the whole stream, for example 176,400 for one second.
     */
    private final long totalBytes;

    /**
     * Starts false, so the first readData returns the format instead of data; seekTo never clears
     * it.
     */
    private boolean formatSent;
    private long positionBytes;

    public SilenceSampleStream(long durationUs) {
      totalBytes = durationToBytes(durationUs);
      seekTo(0);
    }

    public void seekTo(long positionUs) {
      // A negative position yields negative bytes and clamps to 0. A position past the end clamps
      // to totalBytes, where the next read reports end of stream. For example, 500,000 µs gives
      // 88,200 bytes.
      positionBytes = Util.constrainValue(durationToBytes(positionUs), /* min= */ 0, totalBytes);
    }

    @Override
    public boolean isReady() {
      return true;
    }

    @Override
    public void maybeThrowError() {
      // Do nothing.
    }

    @Override
    public int readData(
        FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      // Flag 2 forces the format to be delivered again.
      if (!formatSent || (readFlags & 2) != 0) {
        formatHolder.format = SILENCE_FORMAT;
        formatSent = true;
        // Format read.
        return -5;
      }
      // Reaches exactly zero at the end, because positionBytes never exceeds totalBytes: seekTo
      // clamps it and each read adds at most the remaining bytes.
      long silenceBytesRemaining = totalBytes - positionBytes;
      if (silenceBytesRemaining == 0) {
        // End of stream.
        buffer.setFlags(4);
        // Buffer read.
        return -4;
      }
      // Taken from the position before it advances, so the timestamp marks where this chunk
      // starts.
      buffer.timeUs = bytesToUs(positionBytes);
      // Key frame.
      buffer.setFlags(1);
      // Each chunk is at most 4096 bytes. A one-second stream of 176,400 bytes reads as 43 full
      // chunks and a final chunk of 272 bytes. The int cast cannot overflow, since the value is at
      // most 4096.
      int bytesToWrite = (int) Math.min(SILENCE_DATA.length, silenceBytesRemaining);
      // Flag 4 omits the sample data.
      if ((readFlags & 4) == 0) {
        buffer.ensureSpaceForWrite(bytesToWrite);
        buffer.data.put(SILENCE_DATA, /* offset= */ 0, bytesToWrite);
      }
      // Flag 1 reads without advancing the position.
      if ((readFlags & 1) == 0) {
        // The position still advances when flag 4 omitted the data, so such a read consumes the
        // same bytes as a full one.
        positionBytes += bytesToWrite;
      }
      // Buffer read.
      return -4;
    }

    @Override
    public int skipData(long positionUs) {
      // Reports the movement in whole 4096-byte chunks, truncated. Skipping from 0 to 1,000,000 µs
      // moves 176,400 bytes and reports 43. A target before the current position moves backwards
      // and gives a count of zero or below.
      long oldPositionBytes = positionBytes;
      seekTo(positionUs);
      return (int) ((positionBytes - oldPositionBytes) / SILENCE_DATA.length);
    }
  }
}
