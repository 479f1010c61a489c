/*
 * Exposes one media sample, fetched in a single load, as a one-track period with one fixed format.
 * continueLoading hands a SourceLoadable to the Loader, whose load() reads the whole DataSpec into
 * a growing byte array. The Loader then calls back onLoadCompleted, onLoadError or onLoadCanceled,
 * which publish load events. On success they store the bytes and their count in sampleData and
 * sampleSize and set loadingFinished. Each SingleSampleStream created by selectTracks reads those
 * shared fields: it hands out the format first, then the whole sample at time zero as a key frame,
 * then end of stream, and seekToUs rewinds the streams so the sample can be read again.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceUtil;
import com.google.android.exoplayer2.upstream.StatsDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.Loader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class SingleSampleMediaPeriod implements MediaPeriod, Loader.Callback<SingleSampleMediaPeriod.SourceLoadable>{

  /**
   * Loader task that reads the whole resource into memory. continueLoading creates a new one for
   * each load, and the callbacks read its byte count and data back through the static getters once
   * the Loader reports the outcome.
   */
  public static final class SourceLoadable implements Loader.Loadable {

    public final DataSpec dataSpec;
    /**
     * Taken from LoadEventInfo.getNewId() at construction; the same value labels every load event
     * for this task and is passed to onLoadTaskConcluded when the task ends.
     */
    public final long loadTaskId;

    private final StatsDataSource dataSource;

    /**
     * Stays null until load() runs. The array grows by doubling, so its length is usually larger
     * than the number of bytes read, and readers must bound it by the byte count, not by its
     * length.
     */
    @Nullable private byte[] data;

    public SourceLoadable(DataSpec dataSpec, DataSource dataSource) {
      this.loadTaskId = LoadEventInfo.getNewId();
      this.dataSpec = dataSpec;
      this.dataSource = new StatsDataSource(dataSource);
    }

    public static StatsDataSource getDataSource(SourceLoadable sourceLoadable) {
      return sourceLoadable.dataSource;
    }

    public static byte[] getData(SourceLoadable sourceLoadable) {
      return sourceLoadable.data;
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() throws IOException {
      // The byte count doubles as the write offset below, so it must start at zero for each
      // attempt; a retried load rewrites the buffer from the start.
      this.dataSource.resetBytesRead();
      try {
        this.dataSource.open(this.dataSpec);
        int result = 0;
        // Read until end of input, doubling the buffer whenever it is full.
        while (result != -1) {
          // The bytes read so far mark where the next read writes. Example with a 3000-byte
          // resource: the first buffer holds 1024 bytes, grows to 2048 once full, then to 4096,
          // and the read that follows gets the last 952 bytes, leaving a count of 3000; the next
          // read returns -1 and ends the loop.
          int sampleSize = (int) this.dataSource.getBytesRead();
          if (this.data == null) {
            this.data = new byte[SingleSampleMediaPeriod.BUFFER_SIZE];
          } else if (sampleSize == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
          }
          // Asks only for the free tail of the array, so a read never overwrites earlier bytes.
          result = this.dataSource.read(this.data, sampleSize, this.data.length - sampleSize);
        }
      } finally {
        // Runs whether reading succeeded or threw, so the source is closed before load() returns
        // or rethrows.
        DataSourceUtil.closeQuietly(this.dataSource);
      }
    }
  }

  private static final String TAG = "SingleSampleMediaPeriod";
  private final LoadErrorHandlingPolicy loadErrorHandlingPolicy;
  private final DataSpec dataSpec;
  private final TrackGroupArray trackGroups;
  @Nullable
  private final TransferListener transferListener;
  private final DataSource.Factory dataSourceFactory;
  private final MediaSourceEventListener.EventDispatcher eventDispatcher;
  private final long durationUs;
  /**
   * When true, a load error that may be propagated ends the stream instead: onLoadError sets
   * loadingFinished, and the streams' maybeThrowError stops rethrowing the Loader's error.
   */
  public final boolean treatLoadErrorsAsEndOfStream;
  public final Format format;
  /**
   * Number of valid bytes at the start of sampleData, set together with it in onLoadCompleted.
   */
  public int sampleSize;
  /**
   * Streams handed out by selectTracks and not yet released; seekToUs resets each of them.
   */
  private final ArrayList<SingleSampleStream> streams;
  public byte[] sampleData;
  /**
   * Set by onLoadCompleted, or by onLoadError when errors become end of stream; in the second case
   * sampleData stays null, which readData turns into end of stream.
   */
  public boolean loadingFinished;
  public final Loader loader;
  /**
   * Starting size of the read buffer in SourceLoadable.load(); it doubles each time it fills.
   */
  private static final int BUFFER_SIZE = 1024;

  public static MediaSourceEventListener.EventDispatcher getEventDispatcher(SingleSampleMediaPeriod singleSampleMediaPeriod) {
    return singleSampleMediaPeriod.eventDispatcher;
  }

  @Override
  public long getBufferedPositionUs() {
    return this.loadingFinished ? Long.MIN_VALUE : 0;
  }

  @Override
  public boolean isLoading() {
    return this.loader.isLoading();
  }

  /**
   * Stream for the single track. state moves from STATE_UNREAD to STATE_FORMAT_SENT when the
   * format is handed out, and to STATE_END_OF_STREAM once the sample is consumed or skipped;
   * reset() moves it back so the sample can be read again.
   */
  public final class SingleSampleStream implements SampleStream {

    private static final int STATE_UNREAD = 0;
    private static final int STATE_FORMAT_SENT = 1;
    private static final int STATE_END_OF_STREAM = 2;
    private boolean notifiedDownstreamFormat;
    private int state;

    private SingleSampleStream() {
    }

    /**
     * Reports the format to the event dispatcher once per stream, on the first read or skip, with
     * the track type taken from the format's sample MIME type.
     */
    private void maybeNotifyDownstreamFormat() {
      if (!notifiedDownstreamFormat) {
        getEventDispatcher(SingleSampleMediaPeriod.this).downstreamFormatChanged(MimeTypes.getTrackType(SingleSampleMediaPeriod.this.format.sampleMimeType),
            SingleSampleMediaPeriod.this.format, 0, null, 0);
        notifiedDownstreamFormat = true;
      }
    }

    @Override
    public boolean isReady() {
      // Ready only once loadingFinished is set, which covers both a loaded sample and errors
      // treated as end of stream.
      return loadingFinished;
    }

    @Override
    public void maybeThrowError() throws IOException {
      // With errors treated as end of stream, a failed load has already finished the stream, so
      // the Loader's error is not rethrown.
      if (!treatLoadErrorsAsEndOfStream) {
        loader.maybeThrowError();
      }
    }

    @Override
    public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
      maybeNotifyDownstreamFormat();
      // A finished load without data means errors were turned into end of stream, so there is no
      // sample to hand out.
      if (loadingFinished && sampleData == null) {
        state = STATE_END_OF_STREAM;
      }
      if (state == STATE_END_OF_STREAM) {
        buffer.addFlag(C.BUFFER_FLAG_END_OF_STREAM);
        return C.RESULT_BUFFER_READ;
      }
      boolean isFlagFormatRequired = (readFlags & 2) != 0;
      // The format goes out before any sample, and again whenever bit 2 of readFlags asks for it;
      // such a call returns the format and no data.
      if (isFlagFormatRequired || state == STATE_UNREAD) {
        formatHolder.format = format;
        state = STATE_FORMAT_SENT;
        return C.RESULT_FORMAT_READ;
      }
      // The format has been sent but the bytes are not loaded yet, so the caller must poll again.
      if (!loadingFinished) {
        return C.RESULT_NOTHING_READ;
      }
      Assertions.checkNotNull(sampleData);
      buffer.addFlag(C.BUFFER_FLAG_KEY_FRAME);
      buffer.timeUs = 0;
      // Trace: the first call returns the format; the next call after loading copies sampleSize
      // bytes and, unless bit 1 (peek) is set, moves to end of stream, so a third call reports end
      // of stream. With bit 4 set, the buffer gets its flags and time but no bytes.
      boolean isFlagOmitSampleData = (readFlags & 4) != 0;
      if (!isFlagOmitSampleData) {
        // Only sampleSize bytes are copied because sampleData may be longer than the loaded
        // content.
        buffer.ensureSpaceForWrite(sampleSize);
        buffer.data.put(SingleSampleMediaPeriod.this.sampleData, 0, sampleSize);
      }
      boolean isPeek = (readFlags & 1) != 0;
      if (!isPeek) {
        state = STATE_END_OF_STREAM;
      }
      return C.RESULT_BUFFER_READ;
    }

    @Override
    public int skipData(long positionUs) {
      maybeNotifyDownstreamFormat();
      // Any positive position lies past the one sample at time zero, so skipping consumes it; a
      // position of zero or less, or a stream already at its end, skips nothing.
      if (positionUs <= 0 || state == STATE_END_OF_STREAM) {
        return 0;
      }
      state = STATE_END_OF_STREAM;
      return 1;
    }

    /**
     * Called on seek. A stream that used up its sample goes back to STATE_FORMAT_SENT, so the
     * sample is read again without resending the format; an unread stream still waits for its
     * format.
     */
    public void reset() {
      if (state == STATE_END_OF_STREAM) {
        state = STATE_FORMAT_SENT;
      }
    }
  }

  public SingleSampleMediaPeriod(DataSpec dataSpec, DataSource.Factory dataSourceFactory,
      @Nullable TransferListener transferListener, Format format, long durationUs,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy, MediaSourceEventListener.EventDispatcher eventDispatcher,
      boolean treatLoadErrorsAsEndOfStream) {
    this.dataSpec = dataSpec;
    this.dataSourceFactory = dataSourceFactory;
    this.transferListener = transferListener;
    this.format = format;
    this.durationUs = durationUs;
    this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
    this.eventDispatcher = eventDispatcher;
    this.treatLoadErrorsAsEndOfStream = treatLoadErrorsAsEndOfStream;
    // One group holding one track of the given format; getTrackGroups always returns this same
    // array.
    this.trackGroups =  new TrackGroupArray(new TrackGroup(format));
    this.streams = new ArrayList<>();
    this.loader = new Loader("SingleSampleMediaPeriod");
  }

  @Override
  public TrackGroupArray getTrackGroups() {
    return this.trackGroups;
  }

  @Override
  public long readDiscontinuity() {
    return C.TIME_UNSET;
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
  }

  @Override
  public boolean continueLoading(long positionUs) {
    // At most one load runs at a time, and none starts after loading finished or after the Loader
    // reports a fatal error.
    if (loadingFinished || loader.isLoading() || loader.hasFatalError()) {
      return false;
    }
    DataSource dataSource = dataSourceFactory.createDataSource();
    if (transferListener != null) {
      dataSource.addTransferListener(transferListener);
    }
    SourceLoadable loadable = new SourceLoadable(dataSpec, dataSource);
    // The Loader is given the policy's minimum retry count for media data, and the time it returns
    // marks the start in the loadStarted event.
    long elapsedRealtimeMs = loader.startLoading(loadable, this,
        loadErrorHandlingPolicy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA));
    LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, dataSpec, elapsedRealtimeMs);
    eventDispatcher.loadStarted(loadEventInfo, C.DATA_TYPE_MEDIA, C.TRACK_TYPE_UNKNOWN,
        format, C.SELECTION_REASON_UNKNOWN,
        null, 0, durationUs);
    return true;
  }

  @Override
  public void discardBuffer(long positionUs, boolean toKeyframe) {
  }

  @Override
  public long getNextLoadPositionUs() {
    return loadingFinished ? Long.MIN_VALUE : 0;
  }

  public void release() {
    loader.release();
  }

  @Override
  public long selectTracks(ExoTrackSelection[] trackSelections,
      boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
    for (int i = 0; i < trackSelections.length; ++i) {
      // A stream is dropped when its slot lost its selection or may not be kept, and the slot is
      // cleared so the next check can refill it.
      if (streams[i] != null && (trackSelections[i] == null || !mayRetainStreamFlags[i])) {
        this.streams.remove(streams[i]);
        streams[i] = null;
      }
      // Each selected empty slot gets a new stream, marked reset so the caller treats it as fresh;
      // the requested position is returned unchanged.
      if (streams[i] == null && trackSelections[i] != null) {
        SingleSampleStream stream = new SingleSampleStream();
        this.streams.add(stream);
        streams[i] = stream;
        streamResetFlags[i] = true;
      }
    }
    return positionUs;
  }

  @Override
  public long seekToUs(long positionUs) {
    for (int i = 0; i < streams.size(); ++i) {
      streams.get(i).reset();
    }
    return positionUs;
  }

  @Override
  public void prepare(Callback callback, long positionUs) {
    // Nothing has to be loaded to describe the track, so preparation completes at once, before any
    // load starts.
    callback.onPrepared(this);
  }

  @Override
  public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return positionUs;
  }

  @Override
  public void maybeThrowPrepareError() {
  }

  @Override
  public Loader.LoadErrorAction onLoadError(SourceLoadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {

    StatsDataSource dataSource = SourceLoadable.getDataSource(loadable);
    LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec,
        dataSource.getUri(), dataSource.getResponseHeaders(),
        elapsedRealtimeMs, loadDurationMs, dataSource.getBytesRead());
    MediaLoadData mediaLoadData = new MediaLoadData(C.DATA_TYPE_MEDIA,
        /* trackType = */ C.TRACK_TYPE_UNKNOWN,
        /* trackFormat = */ format,
        /* trackSelectionReason = */ C.SELECTION_REASON_UNKNOWN,
        /* trackSelectionData = */ null,
        /* mediaStartTimeMs = */ 0,
        C.usToMs(durationUs));

    // The policy returns a retry delay in milliseconds, or TIME_UNSET when it will not retry.
    long retryDelayMs = loadErrorHandlingPolicy.getRetryDelayMsFor(new LoadErrorHandlingPolicy.LoadErrorInfo(loadEventInfo, mediaLoadData, error, errorCount));
    // True when the policy declines to retry or the minimum retry count is reached. Example with a
    // minimum of 3 and a delay of 1000 ms: at errorCount 1 the load retries after 1000 ms. At
    // errorCount 3 with treatLoadErrorsAsEndOfStream set, it stops and the stream ends. Without
    // that flag a delay still means a retry, and TIME_UNSET makes the error fatal.
    boolean errorCanBePropagated = retryDelayMs == C.TIME_UNSET
        || errorCount >= loadErrorHandlingPolicy.getMinimumLoadableRetryCount(C.DATA_TYPE_MEDIA);

    Loader.LoadErrorAction loadErrorAction;
    if (treatLoadErrorsAsEndOfStream && errorCanBePropagated) {
      LogUtil2.warnWithThrowable(TAG, "Loading failed, treating as end-of-stream.", error);
      loadingFinished = true;
      loadErrorAction = Loader.DONT_RETRY;
    } else if (retryDelayMs != C.TIME_UNSET) {
      loadErrorAction = Loader.createRetryAction(/* resetErrorCount= */ false, retryDelayMs);
    } else {
      loadErrorAction = Loader.DONT_RETRY_FATAL;
    }

    // Any outcome other than a retry ends the task, so it is reported as canceled and the policy
    // is told the task concluded.
    boolean wasCanceled = !loadErrorAction.isRetry();
    eventDispatcher.loadError(loadEventInfo, C.DATA_TYPE_MEDIA, C.TRACK_TYPE_UNKNOWN,
        format, C.SELECTION_REASON_UNKNOWN,
        null, 0, durationUs, error, wasCanceled);
    if (wasCanceled) {
      loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId);
    }

    return loadErrorAction;
  }
  @Override
  public void onLoadCanceled(SourceLoadable loadable, long elapsedRealtimeMs,
      long loadDurationMs, boolean released) {
    StatsDataSource dataSource = SourceLoadable.getDataSource(loadable);
    LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec,
        dataSource.getUri(), dataSource.getResponseHeaders(),
        elapsedRealtimeMs, loadDurationMs, dataSource.getBytesRead());
    loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId);
    eventDispatcher.loadCanceled(loadEventInfo,
        C.DATA_TYPE_MEDIA, /* trackType = */ C.TRACK_TYPE_UNKNOWN,
        null, C.SELECTION_REASON_UNKNOWN,
        null, 0, durationUs);
  }

  @Override
  public void onLoadCompleted(SourceLoadable loadable, long elapsedRealtimeMs,
      long loadDurationMs) {
    // The byte count is the sample length; the array itself may be longer.
    this.sampleSize = (int) SourceLoadable.getDataSource(loadable).getBytesRead();
    this.sampleData = Assertions.checkNotNull(SourceLoadable.getData(loadable));
    this.loadingFinished = true;

    StatsDataSource dataSource = SourceLoadable.getDataSource(loadable);
    LoadEventInfo loadEventInfo = new LoadEventInfo(loadable.loadTaskId, loadable.dataSpec,
        dataSource.getUri(), dataSource.getResponseHeaders(),
        elapsedRealtimeMs, loadDurationMs, sampleSize);
    loadErrorHandlingPolicy.onLoadTaskConcluded(loadable.loadTaskId);
    eventDispatcher.loadCompleted(loadEventInfo, C.DATA_TYPE_MEDIA,
        /* trackType = */ C.TRACK_TYPE_UNKNOWN,
        /* trackFormat = */ format,
        /* trackSelectionReason = */ C.SELECTION_REASON_UNKNOWN,
        /* trackSelectionData = */ null,
        /* mediaStartTimeMs = */ 0,
        durationUs);
  }


}
