/*
 * Defines how playback gets DRM sessions for a media Format, and supplies a built-in instance that
 * supports no scheme and returns an error session for any format carrying DRM data. In that
 * instance, acquireSession and getExoMediaCryptoType both test the same Format field, so they
 * agree on which formats need DRM. preacquireSession, prepare and release default to doing
 * nothing.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;

import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher;
import com.google.android.exoplayer2.drm.ErrorStateDrmSession;

/**
 * Manages a DRM session.
 */
public interface DrmSessionManager {

  /**
   * A reference that is released explicitly through {@link #release()}.
   */
  interface DrmSessionReference {

    /**
     * An empty reference. Releasing this reference is a no-op.
     */
    DrmSessionReference EMPTY = () -> {};

    /**
     * Releases this reference.
     */
    void release();
  }

  /**
   * An instance that supports no DRM schemes.
   */
  DrmSessionManager DUMMY = new DrmSessionManager() {
    @Override
    @Nullable
    public DrmSession acquireSession(Looper playbackLooper, @Nullable EventDispatcher eventDispatcher, Format format) {
      // A format whose drmInitData is null needs no session, so null is returned and nothing is set
      // up.
      if (format.drmInitData == null) {
        return null;
      }
      // Any other format gets an ErrorStateDrmSession wrapping UnsupportedDrmException with
      // REASON_UNSUPPORTED_SCHEME and the code 6001, so the failure is carried by the returned
      // session instead of being thrown from this call.
      return new ErrorStateDrmSession(new DrmSession.DrmSessionException(
              new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME),
          6001));
    }

    @Override
    @Nullable
    public Class<DefaultSettings> getExoMediaCryptoType(Format format) {
      // Matches acquireSession: DefaultSettings is reported for exactly the formats that receive a
      // session there, and null for the rest.
      return format.drmInitData != null ? DefaultSettings.class : null;
    }
  };

  /**
   * @deprecated Use {@link #DUMMY} instead.
   */
  @Deprecated DrmSessionManager LEGACY_DUMMY = DUMMY;

  /**
   * @deprecated Use {@link #DUMMY} instead.
   */
  @Deprecated
  static DrmSessionManager getDummy() {
    return DUMMY;
  }

  /**
   * Lifecycle hooks; both do nothing unless an implementation overrides them.
   */
  default void prepare() {}

  default void release() {}

  /**
   * Returns a {@link DrmSession} for the given format of media.
   *
   * @param playbackLooper The looper associated with the media playback thread.
   * @param eventDispatcher A dispatcher to notify of events related to this session.
   * @param format The media format for which a {@link DrmSession} is required.
   * @return The DRM session, or null.
   */
  @Nullable
  DrmSession acquireSession(
      Looper playbackLooper, @Nullable EventDispatcher eventDispatcher, Format format);

  /**
   * Returns the {@link Class} of {@link CryptoConfig} for sessions acquired for the given
   * format, or null.
   *
   * @param format The media format.
   * @return The {@link CryptoConfig} type for the given {@code format}, or null.
   */
  @Nullable
  Class<? extends CryptoConfig> getExoMediaCryptoType(Format format);

  /**
   * Returns a reference that preacquires a {@link DrmSession} for the specified {@code format}.
   *
   * @param playbackLooper The looper associated with the media playback thread.
   * @param eventDispatcher A dispatcher to notify of events related to this reference.
   * @param format The format to preacquire a matching {@link DrmSession} for.
   * @return The preacquired session reference; by default {@link DrmSessionReference#EMPTY}.
   */
  default DrmSessionReference preacquireSession(
          Looper playbackLooper, @Nullable EventDispatcher eventDispatcher, Format format) {
    // By default nothing is preacquired, and releasing the returned reference has no effect.
    return DrmSessionReference.EMPTY;
  }
}
