/*
 * Volley request that empties a cache instead of fetching. O8bbzf clears the cache, puts the
 * optional completion callback at the front of the main thread's queue, and returns true.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

public class ClearCacheRequest extends Request<Object> {
    private final Cache cache;
    private final Runnable onComplete;
    public ClearCacheRequest(Cache cache, Runnable onComplete) {
        // Passes GET with a null URL and a null error listener to the Volley base constructor.
        super(Method.GET, null, null);
        this.cache = cache;
        this.onComplete = onComplete;
    }

    @Override
    public boolean isCanceled() {
        cache.clear();
        if (onComplete != null) {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(onComplete);
        }
        return true;
    }

    @Override
    public Priority getPriority() {
        return Priority.IMMEDIATE;
    }

    @Override
    public void deliverResponse(Object object) { }

    @Override
    public Response<Object> parseNetworkResponse(NetworkResponse response) {
        return null;
    }
}
