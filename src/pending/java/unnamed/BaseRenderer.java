/*
 * Provides a base renderer that tracks a lifecycle state (0, 1, 2) and the attached SampleStream
 * with its time offset, and forwards each transition to empty onX hooks that subclasses override.
 * 〇O〇bbzf moves from 0 to 1 and attaches a stream, start and stop toggle between 1 and 2, and
 * 〇oObbzf returns to 0 and drops the stream. reset is allowed only at 0, and each step is guarded
 * by Assertions.checkState. readSource shifts buffer and format times by the stream offset and
 * records the furthest position read.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public abstract class BaseRenderer implements Renderer, RendererCapabilities {

  private final int trackType;
  private final DrmSessionHolder formatHolder;

  @Nullable private RendererConfiguration configuration;
  private int index;
  private int state;
  @Nullable private SampleStream stream;
  @Nullable private Format[] streamFormats;
  /**
   * Added to sample times read from the stream and subtracted from seek targets, converting
   * between stream time and renderer time.
   */
  private long streamOffsetUs;
  private long readingPositionUs;
  /**
   * Set by 〇8〇0bbzf once no further stream will follow; while it is true, o〇0〇8o〇bbzf refuses a
   * new stream.
   */
  private boolean streamIsFinal;
  private long positionUs;
  private boolean creatingRendererException;

  public BaseRenderer(int trackType) {
    this.trackType = trackType;
    formatHolder = new DrmSessionHolder();
    // Long.MIN_VALUE marks that the stream has been read to its end
    readingPositionUs = Long.MIN_VALUE;
  }

  public final DrmSessionHolder getFormatHolder() {
    formatHolder.reset();
    return formatHolder;
  }

  public int skipSource(long positionUs) {
    // Shifts the target into stream time, e.g. 1_500_000 with an offset of 1_000_000 passes
    // 500_000; fails if no stream is attached.
    return Assertions.checkNotNull(stream).Oobbzf(positionUs - streamOffsetUs);
  }

  @Override
  public final int Oo0bbzf() {
    return trackType;
  }

  @Override
  public final long Oobbzf() {
    return readingPositionUs;
  }

  @Nullable
  @Override
  public final SampleStream O〇80Oo0Obbzf() {
    return stream;
  }

  public final RendererConfiguration getCurrentConfiguration() {
    return Assertions.checkNotNull(configuration);
  }

  public final long getLastResetPositionUs() {
    return positionUs;
  }

  @Override
  public final int getState() {
    return state;
  }

  @Override
  public final void o0o8〇bbzf(long positionUs) throws ExoPlaybackException {
    // Clearing the final flag and moving both positions to the target lets a later stream be
    // attached and lets reading restart from positionUs.
    streamIsFinal = false;
    this.positionUs = positionUs;
    readingPositionUs = positionUs;
    onPositionReset(positionUs, false);
  }

  @Override
  public final void o8o0bbzf() throws IOException {
    Assertions.checkNotNull(stream).〇Ooobbzf();
  }

  @Override
  public final void o〇0〇8o〇bbzf(
      Format[] formats, SampleStream stream, long startPositionUs, long offsetUs)
      throws ExoPlaybackException {
    Assertions.checkState(!streamIsFinal);
    this.stream = stream;
    // Only a renderer that has read to the end adopts the new stream's start position; one still
    // reading keeps its current position.
    if (readingPositionUs == Long.MIN_VALUE) {
      readingPositionUs = startPositionUs;
    }
    streamFormats = formats;
    streamOffsetUs = offsetUs;
    onStreamChanged(formats, startPositionUs, offsetUs);
  }

  @Override
  public final boolean 〇Obbzf() {
    return readingPositionUs == Long.MIN_VALUE;
  }

  @Override
  public final boolean 〇00oOOobbzf() {
    return streamIsFinal;
  }

  @Override
  public final void 〇8〇0bbzf() {
    streamIsFinal = true;
  }

  public final boolean isSourceReady() {
    if (〇Obbzf()) {
      // At the end of the current stream, readiness depends on whether no more streams follow;
      // otherwise the stream itself is asked.
      return streamIsFinal;
    } else {
      return Assertions.checkNotNull(stream).isReady();
    }
  }

  @Override
  public int 〇o08obbzf() throws ExoPlaybackException {
    return 0;
  }

  @Override
  public void 〇〇bbzf(int what, @Nullable Object object) throws ExoPlaybackException {
    // Do nothing.
  }

  @Override
  public final void reset() {
    Assertions.checkState(state == 0);
    formatHolder.reset();
    onReset();
  }

  @Override
  public final void setIndex(int index) {
    this.index = index;
  }

  @Override
  public final void 〇O〇bbzf(
      RendererConfiguration configuration,
      Format[] formats,
      SampleStream stream,
      long positionUs,
      boolean joining,
      boolean mayRenderStartOfStream,
      long startPositionUs,
      long offsetUs)
      throws ExoPlaybackException {
    // Configuration and state are set before onEnabled runs, and the stream is attached before
    // onPositionReset so that hooks see the new stream.
    Assertions.checkState(state == 0);
    this.configuration = configuration;
    state = 1;
    this.positionUs = positionUs;
    onEnabled(joining, mayRenderStartOfStream);
    o〇0〇8o〇bbzf(formats, stream, startPositionUs, offsetUs);
    onPositionReset(positionUs, joining);
  }

  @Override
  public final void start() throws ExoPlaybackException {
    Assertions.checkState(state == 1);
    state = 2;
    onStarted();
  }

  @Override
  public final void stop() {
    Assertions.checkState(state == 2);
    state = 1;
    onStopped();
  }

  @Override
  public final void 〇oObbzf() {
    Assertions.checkState(state == 1);
    formatHolder.reset();
    state = 0;
    stream = null;
    streamFormats = null;
    streamIsFinal = false;
    onDisabled();
  }

  @Override
  @Nullable
  public MediaClock O〇o8ooOo〇bbzf() {
    return null;
  }

  public final int getIndex() {
    return index;
  }

  public final Format[] getStreamFormats() {
    return Assertions.checkNotNull(streamFormats);
  }

  public final ExoPlaybackException createRendererException(
      Throwable cause, @Nullable Format format, boolean isRecoverable, int errorCode) {
    // Used as the reported support level when format is null, during re-entrance, or when the
    // query throws.
    int formatSupport = 4;
    if (format != null && !creatingRendererException) {
      // Prevent recursive re-entrance while querying the format support
      creatingRendererException = true;
      try {
        formatSupport = RendererCapabilities.O〇〇〇obbzf(O8〇oO8〇88bbzf(format));
      } catch (ExoPlaybackException e) {
        // Ignore, we are already failing.
      } finally {
        creatingRendererException = false;
      }
    }
    return ExoPlaybackException.createForRenderer(
        cause, getName(), getIndex(), format, formatSupport, isRecoverable, errorCode);
  }

  public final ExoPlaybackException createNonRecoverableRendererException(
      Throwable cause, @Nullable Format format, int errorCode) {
    return createRendererException(
        cause, format, /* isRecoverable= */ false, errorCode);
  }

  public final int readSource(
      DrmSessionHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
    int result = Assertions.checkNotNull(stream).〇o〇0O〇0Obbzf(formatHolder, buffer, readFlags);
    // -4 means a buffer was read, -5 means a format was read
    if (result == -4) {
      // An end-of-stream buffer marks reading as finished; it reports -4 only when no further
      // stream will follow, and -3 otherwise.
      if (buffer.OO〇8bbzf()) {
        readingPositionUs = Long.MIN_VALUE;
        return streamIsFinal ? -4 : -3;
      }
      // For example, a value of 500 with an offset of 1_000_000 becomes 1_000_500, and
      // readingPositionUs only moves forward.
      buffer.O0o8〇0〇oObbzf += streamOffsetUs;
      readingPositionUs = Math.max(readingPositionUs, buffer.O0o8〇0〇oObbzf);
    } else if (result == -5) {
      Format format = Assertions.checkNotNull(formatHolder.format);

      // Long.MAX_VALUE is left as is, which also avoids overflow from adding a positive offset;
      // any other value is rebuilt into a copy with the offset added.
      if (format.OO〇800Oo8bbzf != Long.MAX_VALUE) {
        formatHolder.format =
            format.O8〇oO8〇88bbzf().OO880bbzf(format.OO〇800Oo8bbzf + streamOffsetUs).O8bbzf();
      }
    }
    return result;
  }

  public void onEnabled(boolean joining, boolean mayRenderStartOfStream)
      throws ExoPlaybackException {}

  public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {}

  public void onStarted() throws ExoPlaybackException {}

  public void onStopped() {}

  public void onDisabled() {}

  public void onReset() {}

  public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs)
      throws ExoPlaybackException {}

  @Override
  public final RendererCapabilities OoO08obbzf() {
    return this;
  }
}
