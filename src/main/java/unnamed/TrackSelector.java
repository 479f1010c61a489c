/*
 * Abstract base for track selection: init stores an invalidation listener and a bandwidth meter,
 * invalidate forwards to that listener, and subclasses implement onInfoChanged and selectTracks.
 * init must run before getBandwidthMeter, because the meter field stays null until then.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;

/** A component that selects tracks for renderers. */
public abstract class TrackSelector {

  /** Notified when the selector is invalidated. */
  public interface InvalidationListener {

    /** Called when the selector is invalidated. */
    void onInvalidated();
  }

  /**
   * Null until init runs; while it is null, invalidate has no effect.
   */
  @Nullable private InvalidationListener listener;
  /**
   * Null until init runs; getBandwidthMeter hands it to Assertions.checkStateNotNull rather than
   * returning it directly.
   */
  @Nullable private BandwidthMeter bandwidthMeter;

  /** Returns the {@link BandwidthMeter} set by {@link #init}. */
  public final BandwidthMeter getBandwidthMeter() {
    return Assertions.checkStateNotNull(bandwidthMeter);
  }

  /** Notifies the listener, if one is set, that the selection may change. */
  public final void invalidate() {
    // The null check lets invalidate be called before init, or after init with a null listener,
    // without effect.
    if (listener != null) {
      listener.onInvalidated();
    }
  }

  /**
   * Initializes the selector.
   *
   * @param listener The listener notified by {@link #invalidate()}.
   * @param bandwidthMeter The {@link BandwidthMeter} returned by {@link #getBandwidthMeter()}.
   */
  public final void init(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
    // A later call replaces both values, and only such a call stops a previous listener from being
    // notified.
    this.listener = listener;
    this.bandwidthMeter = bandwidthMeter;
  }

  /**
   * Passes selector-specific information to the selector.
   *
   * @param info The information, may be null.
   */
  public abstract void onInfoChanged(@Nullable Object info);

  /**
   * Selects tracks for the given renderers.
   *
   * @param rendererCapabilities The {@link RendererCapabilities} of the renderers.
   * @param trackGroups The available track groups.
   * @param periodKey The key of the period.
   * @param timeline Information passed along with the selection.
   * @return The result of the selection.
   * @throws ExoPlaybackException If an error occurs selecting tracks.
   */
  public abstract TrackSelectorResult selectTracks(
      RendererCapabilities[] rendererCapabilities,
      TrackGroupArray trackGroups,
      StreamSource2.PeriodKey periodKey,
      Timeline timeline)
      throws ExoPlaybackException;
}
