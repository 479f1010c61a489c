/*
 * Stores bitmaps under string identifiers in a synchronized map, wrapping each one in a Reference
 * that the subclass builds through createReference. The reference type therefore decides when a
 * bitmap can be reclaimed while its key stays in the map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * <p>Implementation of BitmapCache which is backed by an in-memory HashMap to
 * store the mappings between identifiers and Bitmap references.</p>
 */
public abstract class AbstractBitmapCache implements BitmapCache {
    private final Map<String, Reference<Bitmap>> cache =
        Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public boolean put(final String identifier, final Bitmap value) {
        // Replaces any earlier entry for the identifier and always reports true.
        this.cache.put(identifier, this.createReference(value));
        return true;
    }

    @Override
    public void clear() {
        this.cache.clear();
    }

    @Override
    public Bitmap get(final String identifier) {
        final Reference<Bitmap> ref = this.cache.get(identifier);
        // Returns null both when the identifier is absent and when the referent has been cleared.
        return ref != null ?ref.get() :null;
    }

    @Override
    public Collection<String> keys() {
        synchronized (this.cache) {
            // Iterating a synchronized map's key set is not itself synchronized, so the copy is
            // taken under the map's lock and callers get a snapshot.
            return new HashSet<>(this.cache.keySet());
        }
    }

    @Override
    public Bitmap remove(final String identifier) {
        final Reference<Bitmap> ref = this.cache.remove(identifier);
        return ref == null ?null :ref.get();
    }

    public abstract Reference<Bitmap> createReference(Bitmap bitmap);
}
