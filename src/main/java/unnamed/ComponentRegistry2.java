/*
 * Stores ComponentHolder entries by Key in two separate maps, one for holders whose
 * isLocal() is true and one for the rest. Writes pick the map from the holder itself, while reads
 * take an explicit flag, so a key can exist in both maps at once.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import androidx.annotation.VisibleForTesting;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public final class ComponentRegistry2 {

    private final Map<Key, ComponentHolder<?>> sharedEntries = new HashMap<>();
    private final Map<Key, ComponentHolder<?>> localEntries = new HashMap<>();

    private Map<Key, ComponentHolder<?>> selectMap(boolean local) {
        return local ? this.localEntries : this.sharedEntries;
    }

    public ComponentHolder<?> getEntry(Key key, boolean local) {
        return this.selectMap(local).get(key);
    }

    @VisibleForTesting
    public Map<Key, ComponentHolder<?>> getEntries() {
        // Only the shared map is exposed, as a read-only view; local entries are reachable only
        // through getEntry.
        return Collections.unmodifiableMap(this.sharedEntries);
    }

    public void put2(Key key, ComponentHolder<?> holder) {
        this.selectMap(holder.isLocal()).put(key, holder);
    }

    // Removes the entry only if it is still mapped to this holder.
    public void remove(Key key, ComponentHolder<?> holder) {
        Map entries = this.selectMap(holder.isLocal());
        // If a newer holder has replaced this one under the key, the newer entry is left in place.
        // An absent key looks up null, which equals treats as unequal, so nothing is removed.
        if (holder.equals(entries.get(key))) {
            entries.remove(key);
        }
    }
}
