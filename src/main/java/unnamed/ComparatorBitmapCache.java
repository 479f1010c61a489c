/*
 * Wraps another BitmapCache so that put first evicts an entry whose key the comparator judges
 * equal to the new key. Every other call passes straight through to the wrapped cache, which holds
 * all the state.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class ComparatorBitmapCache implements BitmapCache {
    private final BitmapCache delegate;
    private final Comparator<String> keyComparator;

    public ComparatorBitmapCache(BitmapCache delegate, Comparator<String> keyComparator){
        this.delegate = delegate;
        this.keyComparator = keyComparator;
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // Only the scan and the removal run while holding the wrapped cache's lock.
        synchronized (delegate){
            // Drop any existing entry whose key the comparator treats as equal
            String delegateKey = null;
            for (String key2 : delegate.keys()) {
                if (keyComparator.compare(key, key2) == 0){
                    delegateKey = key2;
                    // Stops at the first match, so at most one older key is dropped per put; with
                    // a case-insensitive comparator, putting A would remove a.
                    break;
                }
            }
            if (delegateKey != null){
                delegate.remove(delegateKey);
            }
        }
        return delegate.put(key, bitmap);
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public Bitmap get(String key) {
        return delegate.get(key);

    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return delegate.remove(key);
    }

}
