/*
 * An immutable-length wrapper around an array of track selections, whose slots may hold null.
 * Equality compares the elements of the arrays, and the hash code is computed lazily and cached.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;
import com.google.android.exoplayer2.trackselection.TrackSelection;

public final class TrackSelectionArray {
    private int cachedHashCode;
    private final TrackSelection[] selections;
    public final int length;

    public TrackSelectionArray(TrackSelection... selections) {
        // Stores the caller's array itself, so later writes to that array show through get and
        // equals.
        this.selections = selections;
        this.length = selections.length;
    }

    @Nullable
    public TrackSelection get(int index) {
        return this.selections[index];
    }

    public TrackSelection[] getSelections() {
        // Returns a shallow copy, so writing into the result leaves this instance's array
        // unchanged.
        return (TrackSelection[]) this.selections.clone();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class rather than instanceof, so equals stays symmetric.
        if (obj != null && TrackSelectionArray.class == obj.getClass()) {
            TrackSelectionArray other = (TrackSelectionArray) obj;
            return Arrays.equals(this.selections, other.selections);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed, so a real hash of 0 would be recomputed on
        // every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = 527 + Arrays.hashCode(this.selections);
        }
        return this.cachedHashCode;
    }
}
