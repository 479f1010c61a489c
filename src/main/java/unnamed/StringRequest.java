/*
 * A Volley request that decodes a response body into a String and hands it to a listener.
 * parseNetworkResponse turns raw bytes into text using the charset reported for the headers,
 * falling back to the platform default, and attaches cache data from the same response.
 * deliverResponse later passes that text on, while cancel clears the listener under a lock, so a
 * request cancelled before delivery calls nothing.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends Request<String> {

    /** Lock to guard listener as it is cleared on cancel() and read on delivery. */
    private final Object lock = new Object();

    /**
     * Set by the constructor, cleared by cancel and read by deliverResponse; after cancel it stays
     * null for the life of the request.
     */
    @GuardedBy("mLock")
    @Nullable
    private Response.Listener<String> listener;

    /**
     * Creates a new request with the given method.
     *
     * @param method    the request method to use
     * @param url       URL to fetch the string at
     * @param listener  Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(int method, String url, Response.Listener<String> listener,
                         @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * Creates a new GET request.
     *
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener, or null to ignore errors
     */
    public StringRequest(String url, Response.Listener<String> listener,
                         @Nullable Response.ErrorListener errorListener) {
        // 0 is the value of Volley's Request.Method.GET.
        this(0, url, listener, errorListener);
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            this.listener = null;
        }
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (lock) {
            // The listener is copied to a local under the lock and called outside it, so its
            // callback never runs while holding the lock; a cancel that lands after the copy still
            // lets this one delivery through.
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String charsetName = HttpHeaderParser.parseCharset(response.headers);
        String parsed;
        try {
            parsed = new String(response.data, charsetName);
        } catch (UnsupportedEncodingException e) {
            // Reached when the header-derived charset name is unsupported; decodes with the
            // platform default charset instead of failing the request.
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
