/*
 * Lazily created singleton that sends user-attribute JSON to one decoded base URL over HttpQueues'
 * shared Volley queue. postJson sends the object as the request body. getJson sends no body and
 * puts the object's keys in the query string instead. Both go through send, which wraps the
 * Response2 listeners in Volley listeners.
 */
package unnamed;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 用户属性接口：以 JSON 提交（POST）或查询（GET）用户属性。
 */
public class JsonRequestManager {

    private static volatile JsonRequestManager instance;

    private final RequestQueue requestQueue;

    private JsonRequestManager() {
        // Takes the application from SdkFacade, so it must be set before the first getInstance
        // call.
        requestQueue = HttpQueues.getSecureQueue(SdkFacade.getApplication());
    }

    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    public void postJson(JSONObject body, Response2.SuccessListener<JSONObject> successListener,
                         Response2.ErrorListener errorListener) {
        send(Request.Method.POST, getBaseUrl(), body, successListener, errorListener);
    }

    public void getJson(JSONObject params, Response2.SuccessListener<JSONObject> successListener,
                        Response2.ErrorListener errorListener) {
        send(Request.Method.GET, appendQuery(getBaseUrl(), params), null, successListener, errorListener);
    }

    private void send(int method, String url, JSONObject body, Response2.SuccessListener<JSONObject> successListener,
                      Response2.ErrorListener errorListener) {
        // Either listener may be null; a reply with no matching listener is dropped.
        JsonObjectRequest request = new JsonObjectRequest(method, url, body,
                response -> {
                    if (successListener != null) {
                        successListener.onResponse(response);
                    }
                },
                error -> {
                    if (errorListener != null) {
                        errorListener.onError(error);
                    }
                });
        requestQueue.add(request);
    }

    private static String appendQuery(String url, JSONObject params) {
        // A null or empty params object leaves the URL unchanged.
        if (params == null || params.length() == 0) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        // '?' opens the query unless the URL already has one, in which case the pairs are appended
        // after '&'.
        builder.append(url.contains("?") ? '&' : '?');
        Iterator<String> keys = params.keys();
        boolean first = true;
        while (keys.hasNext()) {
            String key = keys.next();
            if (!first) {
                builder.append('&');
            }
            // Keys and values are percent-encoded; for example, base URL u with {"a":"1","b":"x
            // y"} becomes u?a=1&b=x%20y.
            builder.append(Uri.encode(key)).append('=').append(Uri.encode(params.optString(key)));
            first = false;
        }
        return builder.toString();
    }
}
