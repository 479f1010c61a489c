/*
 * Implements DrmSession as a fixed session that only holds the exception passed to its
 * constructor. getError returns that exception and getState always returns 1. The remaining
 * queries return null or false, and both event-dispatcher methods do nothing.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSession;

import java.util.Map;
import java.util.UUID;

public final class ErrorDrmSession implements DrmSession {
    private final DrmSession.DrmSessionException error;

    public ErrorDrmSession(DrmSession.DrmSessionException error) {
        // The constructor argument passes through Oo88u30070OoObbzf.〇Obbzf before being stored,
        // and the instance keeps no other state.
        this.error = Oo88u30070OoObbzf.〇Obbzf(error);
    }

    @Override
    public final UUID Oo0bbzf() {
        return C.〇〇80Obbzf;
    }

    @Override
    @Nullable
    public DrmSession.DrmSessionException getError() {
        return this.error;
    }

    @Override
    public void O8〇oO8〇88bbzf(@Nullable DrmEvents.O8u3007oO8u300788bbzf eventDispatcher) {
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
    public u30070o0u3007Oobbzf 〇Obbzf() {
        return null;
    }

    @Override
    public boolean 〇Ooobbzf() {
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
    public void 〇oObbzf(@Nullable DrmEvents.O8u3007oO8u300788bbzf eventDispatcher) {
    }
}
