/*
 * Maps string keys to views through weak references, so the cache alone doesn't keep a view alive.
 * put stores a view and get returns it, or null once the view has been collected. clear empties
 * the map and then drops it, unless it was already empty. After that, put does nothing and get
 * always returns null, so a cleared instance isn't reusable.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {

	/**
	 * clear sets this to null, so every method checks for null first.
	 */
	private Map<String, WeakReference<? extends View>> viewCache = new HashMap<String, WeakReference<? extends View>>();
	
	/**
	 * 缓存View
	 */
	@SuppressWarnings("unchecked")
	public <T extends View> void put(String key, T view) {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewCache == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191877489L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
        } else {
        	WeakReference<View> weakReference = (WeakReference<View>) viewCache.get(key);
            // A new reference is stored when none exists, when the old one has been collected, or
            // when it holds a different view. The same live view keeps its existing reference.
            if (weakReference == null || weakReference.get() == null || weakReference.get() != view) {
                viewCache.put(key, new WeakReference<View>(view));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1758191877489L) {
                System.out.println(currentTimeMillis4 + "ms)");
            }
        }
    }

	/**
	 * 获取 View
	 */
	@SuppressWarnings("unchecked")
	public View get(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        if (viewCache != null) {
        	WeakReference<View> weakReference = (WeakReference<View>) viewCache.get(key);
            // This is null both for an unknown key and for a view the collector has reclaimed.
            View view = weakReference == null ? null : weakReference.get();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191877489L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return view;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1758191877489L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return null;
    }

	/**
	 * 清除
	 */
	public void clear() {
        long currentTimeMillis = System.currentTimeMillis();
        // An empty map skips this whole block. Calling clear on an empty cache therefore leaves
        // the map in place and still usable.
        if (!(viewCache == null || viewCache.isEmpty())) {
            for (Map.Entry<String, WeakReference<? extends View>> entry : viewCache.entrySet()) {
            	@SuppressWarnings("unchecked")
				WeakReference<View> weakReference = (WeakReference<View>) entry.getValue();
                if (weakReference != null) {
                    weakReference.clear();
                }
            }
            viewCache.clear();
            viewCache = null;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191877489L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1758191877489L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
    }
}
