/*
 * Builds Volley JSON requests, adds them to a request queue, and logs each request and its
 * outcome. The nested RequestBuilder collects the URL, a JSON object or array payload, method,
 * cache mode, listeners, retry policy and queue; build() checks them and the outer constructor
 * copies them through the builder's static getters. To send, buildBody turns device info into a
 * signed string that becomes the request tag, getParams wraps the payload that becomes the body,
 * and createRequest wires the success and error callbacks. Those callbacks log and then forward
 * the result to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public and mutable, and createRequest and the callbacks read them when they run,
 * not at construction. Changing a field after build() therefore affects later sends and any
 * responses still pending.
 */
public class JsonRequestSender2 {
    public static final String logTag = StringDecoder.decode("");
    /**
     * build() refuses a null URL, but the field can still be reassigned afterwards or left null by
     * calling the constructor directly.
     */
    @NonNull
    public String url;
    /**
     * After build() this is never null unless reassigned, because the builder puts an empty
     * JSONObject in place of null.
     */
    public JSONObject params;
    /**
     * When non-empty this takes precedence over params in getParams. Logging in createRequest
     * checks only for null.
     */
    public JSONArray paramArray;
    public Response2.SuccessListener<JSONObject> listener;
    public Response2.ErrorListener errorListener;
    public Context context;
    public DefaultRetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    /**
     * Passed unchanged to JsonVolleyRequest; the builder's default of 1 matches Volley's
     * Request.Method.POST.
     */
    public int method;
    /**
     * Passed unchanged to JsonVolleyRequest; the builder defaults it to 0.
     */
    public int cacheMode;

    /**
     * The static getters read the builder's private fields, so all ten values are copied as
     * references. Calling this directly rather than through build() skips the null-params default
     * and the URL check.
     */
    public JsonRequestSender2(RequestBuilder builder) {
        this.params = RequestBuilder.getParams(builder);
        this.paramArray = RequestBuilder.getParamArray(builder);
        this.url = RequestBuilder.getUrl(builder);
        this.listener = RequestBuilder.getListener(builder);
        this.errorListener = RequestBuilder.getErrorListener(builder);
        this.context = RequestBuilder.getContext(builder);
        this.retryPolicy = RequestBuilder.getRetryPolicy(builder);
        this.requestQueue = RequestBuilder.getRequestQueue(builder);
        this.method = RequestBuilder.getMethod(builder);
        this.cacheMode = RequestBuilder.getCacheMode(builder);
    }

    /**
     * Requests from this builder are always added to the queue returned by
     * HttpQueues.getSecureQueue for the given context.
     */
    public static RequestBuilder newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        RequestBuilder requestBuilder = RequestBuilder.create(context, HttpQueues.getSecureQueue(context));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
        return requestBuilder;
    }

    /**
     * Logs method, URL, params, tag and response, writing an empty string for a null params or
     * response, then forwards the response to the listener. With no listener set, the response is
     * logged and otherwise dropped.
     */
    private void onSuccess(String requestTag, JSONObject o) {
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode("") + method);
        AppLogger.verbose(logTag, StringDecoder.decode("") + url);
        AppLogger.verbose(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AppLogger.verbose(logTag, StringDecoder.decode("") + requestTag);
        AppLogger.verbose(logTag, StringDecoder.decode("") + (o != null ? o.toString() : ""));
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        if (listener != null) {
            listener.onResponse(o);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Mirrors onSuccess, but only the error's message is logged, not the whole error. The full
     * VolleyError still goes to errorListener when one is set.
     */
    private void onError(String requestTag, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode("") + method);
        AppLogger.verbose(logTag, StringDecoder.decode("") + url);
        AppLogger.verbose(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        AppLogger.verbose(logTag, StringDecoder.decode("") + requestTag);
        AppLogger.verbose(logTag, StringDecoder.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * requestTag goes into the request and is also captured by both lambdas, so the success and
     * error logs show the same tag that was sent.
     */
    public Request<?> createRequest(String requestTag, JSONObject jsonBody) {
        long startTime = System.currentTimeMillis();
        Request<JSONObject> request = new JsonApiRequest.JsonVolleyRequest(method, url, jsonBody, requestTag, true, response -> onSuccess(requestTag, response), error -> onError(requestTag, error), cacheMode);
        // A policy set on the builder is reused for every request this sender creates.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Without a builder policy, each request gets its own new DefaultRetryPolicy built
            // from 10000, 1 and 1.0F.
            DefaultRetryPolicy policy = new DefaultRetryPolicy(10 * 1000, 1, 1.0F);
            request.setRetryPolicy(policy);
        }

        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        AppLogger.verbose(logTag, StringDecoder.decode("") + method);
        AppLogger.verbose(logTag, StringDecoder.decode("") + url);
        // An empty but non-null array is logged here, yet getParams sends params in that case, so
        // the log can differ from the body actually sent.
        if (paramArray != null) {
            AppLogger.verbose(logTag, StringDecoder.decode("") + paramArray.toString());
        } else {
            AppLogger.verbose(logTag, StringDecoder.decode("") + (params != null ? params.toString() : ""));
        }
        AppLogger.verbose(logTag, StringDecoder.decode("") + requestTag);
        AppLogger.verbose(logTag, StringDecoder.decode(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
        return request;
    }

    /**
     * The order matters: buildBody(false) yields the tag, not the body, and getParams yields the
     * body. A JSONException from either step prints a stack trace and returns before anything is
     * queued, so neither listener is ever called.
     */
    public final void sendPlain() {
        long startTime = System.currentTimeMillis();
        try {
            String requestID = buildBody(false);
            JSONObject jo = getParams();
            Request<?> request = createRequest(requestID, jo);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Chooses the payload. For example, paramArray [1,2] goes through wrapJsonArray, while a null
     * or empty paramArray falls back to wrapJson(params), even if params is only the empty object
     * from build().
     */
    public JSONObject getParams() {
        long startTime = System.currentTimeMillis();
        JSONObject _params;
        if (paramArray != null && paramArray.length() > 0) {
            _params = DeviceInfoHelper.wrapJsonArray(paramArray);
        } else {
            _params = DeviceInfoHelper.wrapJson(params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
        return _params;
    }

    /**
     * Same flow as sendPlain, except buildBody is asked for the encoded conversion. The JSON body
     * from getParams is the same in both.
     */
    public final void sendEncoded() {
        long startTime = System.currentTimeMillis();
        try {
            String requestID = buildBody(true);
            JSONObject jo = getParams();
            Request<?> request = createRequest(requestID, jo);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The timestamp is added before conversion, so the converted string includes it. The converted
     * string is added before RequestSigner.sign runs, so signing sees the object with both new
     * entries. Because a fresh timestamp goes in on each call, two sends from the same sender
     * normally get different tags.
     */
    public String buildBody(boolean encoded) throws JSONException {
        long startTime = System.currentTimeMillis();
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(""), System.currentTimeMillis());
        // encoded=true picks Convert.toEncodedString and false picks Convert.toPlainString; both
        // take the same object.
        String converted = encoded ? Convert.toEncodedString(deviceInfo) : Convert.toPlainString(deviceInfo);
        deviceInfo.put(StringDecoder.decode(""), converted);
        RequestSigner.sign(deviceInfo);
        // The signed object is returned as its JSON text; the caller uses it only as the request
        // tag.
        String result = deviceInfo.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191882193L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Fluent builder: each setter stores one value and returns this so calls can chain. The static
     * getters exist so the outer constructor can read the private fields.
     */
    public static class RequestBuilder {
        private Context context;
        private JSONObject params;
        /**
         * Default method 1, Volley's POST, unless setMethod changes it.
         */
        private int method = 1;
        private int cacheMode = 0;
        private String url;
        private JSONArray paramArray;
        private Response2.SuccessListener<JSONObject> listener;
        private Response2.ErrorListener errorListener;
        private DefaultRetryPolicy retryPolicy;
        private RequestQueue requestQueue;

        /**
         * Private, so instances come only from create(), which also attaches the request queue.
         */
        private RequestBuilder(Context context) {
            this.context = context;
        }

        /**
         * The queue is set only here, since the builder has no setter for it.
         */
        public static RequestBuilder create(Context context, RequestQueue queue) {
            long startTime = System.currentTimeMillis();
            RequestBuilder mRequestBuilder = new RequestBuilder(context);
            mRequestBuilder.requestQueue = queue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return mRequestBuilder;
        }

        /**
         * Returns the builder's own JSONObject reference, so sender and builder share one instance
         * and later changes to it show up in both.
         */
        public static JSONObject getParams(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONObject jo = builder.params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return jo;
        }

        public static JSONArray getParamArray(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            JSONArray arr = builder.paramArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return arr;
        }

        public static String getUrl(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return url;
        }

        public static Response2.ErrorListener getErrorListener(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Response2.ErrorListener listener = builder.errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return listener;
        }

        public static RequestQueue getRequestQueue(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            RequestQueue queue = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return queue;
        }

        public static Context getContext(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Context context = builder.context;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return context;
        }

        public static DefaultRetryPolicy getRetryPolicy(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            DefaultRetryPolicy policy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return policy;
        }

        public static Response2.SuccessListener getListener(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Response2.SuccessListener listener = builder.listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return listener;
        }

        public static int getMethod(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int m = builder.method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return m;
        }

        public static int getCacheMode(RequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            int cm = builder.cacheMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return cm;
        }

        /**
         * If a non-empty array is also set, the array is sent and this object only appears in
         * logs.
         */
        public RequestBuilder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Only a non-empty array replaces params as the request body.
         */
        public RequestBuilder setParamArray(JSONArray paramArray) {
            long startTime = System.currentTimeMillis();
            this.paramArray = paramArray;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Stored as given with no range check.
         */
        public RequestBuilder setCacheMode(int cacheMode) {
            long startTime = System.currentTimeMillis();
            this.cacheMode = cacheMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Stored as given with no check against Volley's method constants.
         */
        public RequestBuilder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Leaving this null makes build() throw. An empty string is not checked here.
         */
        public RequestBuilder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Optional; without it, successful responses are only logged.
         */
        public RequestBuilder setListener(Response2.SuccessListener<JSONObject> listener) {
            long startTime = System.currentTimeMillis();
            this.listener = listener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Optional; without it, failures are only logged.
         */
        public RequestBuilder setErrorListener(Response2.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Passing null restores the per-request fallback policy in createRequest.
         */
        public RequestBuilder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return this;
        }

        /**
         * Checks run in order: params is defaulted first, then a null URL throws
         * IllegalArgumentException. The defaulting writes into the builder itself, so a later
         * build() on the same builder shares that empty object.
         */
        public JsonRequestSender2 build() {
            long startTime = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191882192L) {
                    System.out.println(elapsed + "");
                }
                throw e;
            }
            // Each build() call returns a new sender, but senders from the same builder share its
            // params, array, listeners, policy and queue.
            JsonRequestSender2 sender = new JsonRequestSender2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191882192L) {
                System.out.println(elapsed + "");
            }
            return sender;
        }
    }
}
