/*
 * Implements DrmSession as a fixed session that only holds the exception passed to its
 * constructor. getError returns that exception and getState always returns 1. The remaining
 * queries return null or false, and both event-dispatcher methods do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.CryptoConfig;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Map;
import java.util.UUID;

public final class ErrorDrmSession implements DrmSession {
    private final DrmSession.DrmSessionException error;

    public ErrorDrmSession(DrmSession.DrmSessionException error) {
        // The constructor argument passes through Assertions.checkNotNull before being stored,
        // and the instance keeps no other state.
        this.error = Assertions.checkNotNull(error);
    }

    @Override
    public final UUID getSchemeUuid() {
        return C.UUID_NIL;
    }

    @Override
    @Nullable
    public DrmSession.DrmSessionException getError() {
        return this.error;
    }

    @Override
    public void acquire(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }

    /**
     * The value does not depend on the stored error, so every instance reports the same state.
     */
    @Override
    public int getState() {
        return 1;
    }

    @Override
    @Nullable
    public CryptoConfig getCryptoConfig() {
        return null;
    }

    @Override
    public boolean playClearSamplesWithoutKeys() {
        return false;
    }

    @Override
    public boolean requiresSecureDecoder(String mimeType) {
        return false;
    }

    @Override
    @Nullable
    public byte[] getOfflineLicenseKeySetId() {
        return null;
    }

    @Override
    @Nullable
    public Map<String, String> queryKeyStatus() {
        return null;
    }

    @Override
    public void release(@Nullable DrmSessionEventListener.EventDispatcher eventDispatcher) {
    }
}
