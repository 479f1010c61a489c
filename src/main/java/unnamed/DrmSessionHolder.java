/*
 * Holds a nullable DrmSession and a nullable Format together as public fields; reset sets both
 * back to null so the holder can be reused.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSession;

public final class DrmSessionHolder {

    @Nullable
    public DrmSession drmSession;
    @Nullable
    public Format format;

    public void reset() {
        drmSession = null;
        format = null;
    }
}
