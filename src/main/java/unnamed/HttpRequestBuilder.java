/*
 * Builder whose response type is fixed to JSONObject. with() attaches it to the shared queue from
 * HttpQueues, and build3 calls validate before wrapping the builder in an HttpRequest.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * 经 OkHttp 发送、以 JSON 作答的 HttpRequest 的构建器。
 */
public class HttpRequestBuilder extends HttpRequest.RequestBuilder<JSONObject, HttpRequestBuilder> {

    public HttpRequestBuilder(Context context, RequestQueue requestQueue) {
        super(context, requestQueue);
    }

    public static HttpRequestBuilder with(Context context) {
        return new HttpRequestBuilder(context, HttpQueues.getSecureQueue(context));
    }

    @Override
    public HttpRequest<JSONObject> build3() {
        validate();
        return new HttpRequest<>(this);
    }
}
