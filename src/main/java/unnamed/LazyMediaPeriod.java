/*
 * Stands in for a media period that is created later from a media source, so the player can
 * prepare it and queue a seek before the real period exists. The caller sets the source with
 * setMediaSource, then createPeriod builds the inner period. Prepare and createPeriod may come in
 * either order, and whichever runs second starts preparing the inner period. Most queries forward
 * to the inner period and fail until it exists, while the inner period's callbacks are passed on
 * with this object in its place.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class LazyMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    private final Allocator allocator;

    @Nullable
    private MediaPeriod.Callback callback;

    @Nullable
    private PeriodListener listener;
    private StreamSource2 mediaSource;
    private MediaPeriod mediaPeriod;
    /**
     * Keeps the listener from hearing about more than the first prepare error.
     */
    private boolean prepareErrorReported;

    private final long preparePositionUs;
    /**
     * Holds the sentinel -9223372036854775807L when no seek is pending; it is set through
     * setPendingSeekPositionUs and used up once by selectTracks.
     */
    private long pendingSeekPositionUs;

    public final StreamSource2.PeriodKey periodId;

    public interface PeriodListener {
        void onPeriodPrepared(StreamSource2.PeriodKey periodKey);

        void onPrepareError(StreamSource2.PeriodKey periodKey, IOException exception);
    }

    public LazyMediaPeriod(StreamSource2.PeriodKey periodKey, Allocator allocator, long preparePositionUs) {
        this.periodId = periodKey;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        this.pendingSeekPositionUs = -9223372036854775807L;
    }

    // Prefers a pending seek position over the given one when one is set.
    private long resolvePositionUs(long preparePositionUs) {
        long positionUs = this.pendingSeekPositionUs;
        if (positionUs != -9223372036854775807L) {
            return positionUs;
        }
        return preparePositionUs;
    }

    @Override
    public boolean isLoading() {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        // Returns false instead of failing while the inner period has not been created.
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    @Override
    public long getNextLoadPositionUs() {
        // This and the other checkNotNull forwards throw if called before createPeriod.
        return Util.castNonNull(this.mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public long getBufferedPositionUs() {
        return Util.castNonNull(this.mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        Util.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }

    public void setPendingSeekPositionUs(long positionUs) {
        this.pendingSeekPositionUs = positionUs;
    }

    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            // Does nothing when no period was created; otherwise a media source must already be
            // set.
            Assertions.checkNotNull(this.mediaSource).releasePeriod(this.mediaPeriod);
        }
    }

    public void setMediaSource(StreamSource2 mediaSource) {
        // The source may be set only once; a second call fails the state check.
        Assertions.checkState(this.mediaSource == null);
        this.mediaSource = mediaSource;
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // Reports this wrapper rather than the inner period, so the player only ever sees one
        // period object.
        Util.castNonNull(this.callback).onPrepared(this);
        PeriodListener periodListener = this.listener;
        if (periodListener != null) {
            periodListener.onPeriodPrepared(this.periodId);
        }
    }

    public long getStartPositionUs() {
        return this.preparePositionUs;
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return Util.castNonNull(this.mediaPeriod).getTrackGroups();
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (this.mediaPeriod != null) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else if (this.mediaSource != null) {
                this.mediaSource.maybeThrowError();
            }
        } catch (IOException e) {
            // Without a listener the error is rethrown. With one, it is swallowed and reported to
            // the listener only the first time.
            if (this.listener == null) {
                throw e;
            }
            if (!this.prepareErrorReported) {
                this.prepareErrorReported = true;
                this.listener.onPrepareError(this.periodId, e);
            }
        }
    }

    @Override
    public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        long resolvedPositionUs = this.pendingSeekPositionUs;
        // Uses the pending seek only when the caller asks for the original prepare position, and
        // clears it so it applies once. For example, when prepared at 0 with 5000000 pending, a
        // call with 0 uses 5000000, while a call with 2000000 uses 2000000 and leaves the pending
        // value in place.
        if (resolvedPositionUs == -9223372036854775807L || positionUs != this.preparePositionUs) {
            resolvedPositionUs = positionUs;
        } else {
            this.pendingSeekPositionUs = -9223372036854775807L;
        }
        return Util.castNonNull(this.mediaPeriod).selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, resolvedPositionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        Util.castNonNull(this.mediaPeriod).discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long seekToUs(long positionUs) {
        return Util.castNonNull(this.mediaPeriod).seekToUs(positionUs);
    }

    @Override
    public void prepare(MediaPeriod.Callback mediaPeriodCallback, long positionUs) {
        // The positionUs argument is not used; the stored prepare position or the pending seek is
        // used instead. If the inner period does not exist yet, createPeriod starts its
        // preparation later.
        this.callback = mediaPeriodCallback;
        MediaPeriod mediaPeriod = this.mediaPeriod;
        if (mediaPeriod != null) {
            mediaPeriod.prepare(this, resolvePositionUs(this.preparePositionUs));
        }
    }

    @Override
    public boolean continueLoading(long positionUs) {
        MediaPeriod mediaPeriod = this.mediaPeriod;
        return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return Util.castNonNull(this.mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    public void createPeriod(StreamSource2.PeriodKey periodKey) {
        long resolvedPositionUs = resolvePositionUs(this.preparePositionUs);
        // Requires setMediaSource first; the creation position also honours a pending seek.
        this.mediaPeriod = Assertions.checkNotNull(this.mediaSource).createPeriod(periodKey, this.allocator, resolvedPositionUs);
        // If prepare already ran, the inner period is prepared now at the same position it was
        // created with.
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, resolvedPositionUs);
        }
    }

    public void setListener(PeriodListener periodListener) {
        this.listener = periodListener;
    }

    @Override
    public long readDiscontinuity() {
        return Util.castNonNull(this.mediaPeriod).readDiscontinuity();
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod mediaPeriod) {
        Util.castNonNull(this.callback).onContinueLoadingRequested(this);
    }

    public long getPendingSeekPositionUs() {
        return this.pendingSeekPositionUs;
    }
}
