/*
 * Declares what a source must provide: callers prepare it with a SourceInfoListener, ask it for
 * periods keyed by PeriodKey, later release them, and attach or detach DRM and source event
 * listeners. PeriodKey extends AdPeriodId, and its copy methods wrap each base-class result in a
 * new PeriodKey, so the key type survives every change.
 */
package unnamed;

import android.os.Handler;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.Allocator;

import java.io.IOException;

public interface StreamSource2 {

    static final class PeriodKey extends AdPeriodId {

        public PeriodKey(Object periodUid) {
            super(periodUid);
        }

        /**
         * Returns a copy of this key with the given period uid.
         */
        @Override
        public PeriodKey withPeriodUid(Object periodUid) {
            // Wraps the base class's copy in a new PeriodKey, so a caller chaining changes keeps a
            // PeriodKey rather than the base type.
            return new PeriodKey(super.withPeriodUid(periodUid));
        }

        /**
         * Returns a copy of this key with the given {@code windowSequenceNumber}.
         */
        @Override
        public PeriodKey withWindowSequenceNumber(long windowSequenceNumber) {
            // Does the same re-wrapping as withPeriodUid, here for the copy with a new window
            // sequence number.
            return new PeriodKey(super.withWindowSequenceNumber(windowSequenceNumber));
        }

        public PeriodKey(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        public PeriodKey(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        public PeriodKey(AdPeriodId adPeriodId) {
            super(adPeriodId);
        }

        public PeriodKey(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            super(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }
    }

    void releaseListener(SourceInfoListener sourceInfoListener);

    void registerListener(SourceInfoListener sourceInfoListener);

    void maybeThrowError() throws IOException;

    void addEventListenerOn(Handler handler, DrmSessionEventListener DrmEvents);

    void removeMediaListener(MediaSourceEventListener dependencyListener);

    void prepareSource(SourceInfoListener sourceInfoListener, @Nullable LoadEventListener mediaTransferListener);

    void addEventListener(DrmSessionEventListener DrmEvents);

    MediaItem getItem();

    void addMediaListener(Handler eventHandler, MediaSourceEventListener eventListener);

    void releasePeriod(MediaPeriod mediaPeriod);

    void unregisterListener(SourceInfoListener caller);

    /**
     * Returns true unless an implementation overrides it.
     */
    default boolean isSingleWindow() {
        return true;
    }

    @Nullable
    default Timeline getEventInfo() {
        return null;
    }

    /**
     * Takes the same PeriodKey type that the copy methods return, so a key changed with
     * withPeriodUid or withWindowSequenceNumber can be passed in directly.
     */
    MediaPeriod createPeriod(PeriodKey period, Allocator allocator, long startPositionUs);

    interface SourceInfoListener {
        void onSourceInfoRefreshed(StreamSource2 mediaSource, Timeline timeline);
    }
}
