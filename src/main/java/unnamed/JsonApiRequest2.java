/*
 * Builds JSON requests on top of JsonRequestSender2, configured by a nested Builder that also
 * holds a success listener and a cache listener. The Builder forwards most settings into a
 * JsonRequestSender2.RequestBuilder and keeps the two listeners itself; build() passes the Builder
 * to the constructor, which reads all three back. createRequest wraps each call in a
 * JsonApiRequest.JsonVolleyRequest whose callbacks go through onSuccess or onError. Those log when
 * AppLogger is enabled and then call the inherited listener or errorListener. The listener set up
 * by the constructor first gives the cache listener the params last captured by getParams, then
 * gives the response to the success listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonApiRequest2 extends JsonRequestSender2 {

    /**
     * Copied once from the Builder and receives the server response after the cache listener has
     * run; when null, the response reaches no caller.
     */
    private final Response2.SuccessListener<JSONObject> successListener;

    /**
     * Copied once from the Builder; it receives the params held in params2, not the response.
     */
    private final Response2.SuccessListener<JSONObject> cacheListener;

    /**
     * Written only by the getParams override, so it stays null until that method runs, and that
     * null is what the cache listener then receives.
     */
    private JSONObject params2;

    /**
     * The superclass is built from the Builder's config before the two listeners are copied out.
     * The inherited listener is then replaced, so any listener the config supplied is not used by
     * onSuccess.
     */
    public JsonApiRequest2(Builder builder) {
        // getConfig is static; called through the instance it still only reads builder.config.
        super(builder.getConfig(builder));
        this.successListener = Builder.getSuccessListener(builder);
        this.cacheListener = Builder.getCacheListener(builder);
        // Hands the cached params to the cache listener first, then the response to the success listener.
        this.listener = new Response2.SuccessListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                long a1 = System.currentTimeMillis();
                deliverResponse(response);
                long a2 = System.currentTimeMillis();
                long x = a2 - a1;
                if (x > 1758191892974L) {
                    System.out.println(x + "");
                }
            }

            // Each listener is null-checked on its own, so either may be unset. With both set, the
            // cache listener always runs before the success listener, and it gets params2 even if
            // that is still null.
            public void deliverResponse(JSONObject response) {
                long a1 = System.currentTimeMillis();
                if (getCacheListener(JsonApiRequest2.this) != null) {
                    getCacheListener(JsonApiRequest2.this).onResponse(getCachedParams(JsonApiRequest2.this));
                }
                if (getSuccessListener(JsonApiRequest2.this) != null) {
                    getSuccessListener(JsonApiRequest2.this).onResponse(response);
                }
                long a2 = System.currentTimeMillis();
                long x = a2 - a1;
                if (x > 1758191892974L) {
                    System.out.println(x + "");
                }
            }
        };
    }

    /**
     * Static reader for the private field, used by the anonymous listener; returns null when no
     * cache listener was set on the Builder.
     */
    public static Response2.SuccessListener getCacheListener(JsonApiRequest2 s) {
        long a1 = System.currentTimeMillis();
        Response2.SuccessListener<JSONObject> cacheListener = s.cacheListener;
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892975L) {
            System.out.println(x + "");
        }
        return cacheListener;
    }

    /**
     * Static reader used by the anonymous listener; null means the response is not passed on.
     */
    public static Response2.SuccessListener getSuccessListener(JsonApiRequest2 s) {
        long a1 = System.currentTimeMillis();
        Response2.SuccessListener<JSONObject> successListener = s.successListener;
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892975L) {
            System.out.println(x + "");
        }
        return successListener;
    }

    /**
     * Returns whatever getParams last stored, or null if getParams has not run on this instance.
     */
    public static JSONObject getCachedParams(JsonApiRequest2 s) {
        long a1 = System.currentTimeMillis();
        JSONObject params2 = s.params2;
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892975L) {
            System.out.println(x + "");
        }
        return params2;
    }

    /**
     * Success path wired in createRequest. Logging happens only when AppLogger.isEnabled() is true
     * and shows the inherited params field rather than the params given to createRequest. A null
     * response is logged as an empty string but is still forwarded to the listener the constructor
     * installed.
     */
    private void onSuccess(String tag, JSONObject response) {
        long a1 = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.listener != null) {
            this.listener.onResponse(response);
        }
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892975L) {
            System.out.println(x + "");
        }
    }

    /**
     * Error counterpart of onSuccess: logs error.getMessage() only when AppLogger is enabled, then
     * hands the VolleyError to the inherited errorListener; if that is null, nothing else learns
     * of the error.
     */
    private void onError(String tag, VolleyError error) {
        long a1 = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (params != null ? params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + tag);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.errorListener != null) {
            this.errorListener.onError(error);
        }
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892974L) {
            System.out.println(x + "");
        }
    }

    /**
     * Collects settings for JsonApiRequest2. Every setter except the two listener setters writes
     * straight into config; those two are kept here and read by the constructor, so they take
     * effect only if set before build().
     */
    public static class Builder {

        /**
         * Created from the Context in the constructor and never replaced; the setters change it in
         * place and return this for chaining.
         */
        private final JsonRequestSender2.RequestBuilder config;

        private Response2.SuccessListener<JSONObject> successListener;

        private Response2.SuccessListener<JSONObject> cacheListener;

        public Builder(Context context) {
            this.config = JsonRequestSender2.newBuilder(context);
        }

        /**
         * Static reader used by the JsonApiRequest2 constructor; null when setCacheListener was
         * never called or was given null.
         */
        public static Response2.SuccessListener getCacheListener(JsonApiRequest2.Builder s) {
            long a1 = System.currentTimeMillis();
            Response2.SuccessListener<JSONObject> cacheListener = s.cacheListener;
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return cacheListener;
        }

        /**
         * Static reader used by the JsonApiRequest2 constructor; null when setSuccessListener was
         * never called.
         */
        public static Response2.SuccessListener getSuccessListener(JsonApiRequest2.Builder s) {
            long a1 = System.currentTimeMillis();
            Response2.SuccessListener<JSONObject> successListener = s.successListener;
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return successListener;
        }

        /**
         * Hands the shared config to the JsonApiRequest2 constructor, which passes it to the
         * superclass.
         */
        public static JsonRequestSender2.RequestBuilder getConfig(JsonApiRequest2.Builder s) {
            long a1 = System.currentTimeMillis();
            JsonRequestSender2.RequestBuilder config = s.config;
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return config;
        }

        /**
         * Stored in config, not in this Builder; onError reaches it through the inherited
         * errorListener.
         */
        public JsonApiRequest2.Builder setErrorListener(Response2.ErrorListener errorListener) {
            long a1 = System.currentTimeMillis();
            this.config.setErrorListener(errorListener);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        /**
         * Each call constructs a new JsonApiRequest2 from the Builder's current state.
         */
        public JsonApiRequest2 build() {
            long a1 = System.currentTimeMillis();
            JsonApiRequest2 s = new JsonApiRequest2(this);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return s;
        }

        public JsonApiRequest2.Builder setMethod(int method) {
            long a1 = System.currentTimeMillis();
            this.config.setCacheMode(method);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        /**
         * Replaces any earlier cache listener; passing null turns off the params callback.
         */
        public JsonApiRequest2.Builder setCacheListener(Response2.SuccessListener<JSONObject> cacheListener) {
            long a1 = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        /**
         * createRequest applies the inherited retryPolicy when it is non-null and builds a
         * fallback policy otherwise.
         */
        public JsonApiRequest2.Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long a1 = System.currentTimeMillis();
            this.config.setRetryPolicy(retryPolicy);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        /**
         * When the inherited paramArray is non-null, createRequest logs it in place of params.
         */
        public JsonApiRequest2.Builder setJsonArrayBody(JSONArray jsonArrayBody) {
            long a1 = System.currentTimeMillis();
            this.config.setParamArray(jsonArrayBody);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        public JsonApiRequest2.Builder setTag(String tag) {
            long a1 = System.currentTimeMillis();
            this.config.setUrl(tag);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        public JsonApiRequest2.Builder setParams(JSONObject params) {
            long a1 = System.currentTimeMillis();
            this.config.setParams(params);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        public JsonApiRequest2.Builder setTimeout(int timeout) {
            long a1 = System.currentTimeMillis();
            this.config.setMethod(timeout);
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }

        /**
         * Replaces any earlier success listener; it runs after the cache listener for each
         * response.
         */
        public JsonApiRequest2.Builder setSuccessListener(Response2.SuccessListener<JSONObject> successListener) {
            long a1 = System.currentTimeMillis();
            this.successListener = successListener;
            long a2 = System.currentTimeMillis();
            long x = a2 - a1;
            if (x > 1758191892974L) {
                System.out.println(x + "");
            }
            return this;
        }
    }

    /**
     * Builds the request for one call. The params argument is what the request carries, while the
     * log lines show the inherited params or paramArray fields. The request is returned without
     * being queued here.
     */
    @Override
    public Request<?> createRequest(final String tag, final JSONObject params) {
        long a1 = System.currentTimeMillis();
        // The callbacks capture tag, so onSuccess and onError can log which call a result belongs
        // to.
        Request<JSONObject> jr = new JsonApiRequest.JsonVolleyRequest(method, this.url, params, tag, true,
                jr2 -> onSuccess(tag, jr2), error -> onError(tag, error), this.cacheMode);
        // Both branches set a policy, so every request returned here has one; the fallback is a
        // new object for each request.
        if (this.retryPolicy != null) {
            jr.setRetryPolicy(this.retryPolicy);
        } else {
            jr.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        }
        // Unlike onSuccess and onError, these log calls are not gated by AppLogger.isEnabled().
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + method);
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
        // A JSON array body takes precedence in the log; params are shown only when no array is
        // set, and as an empty string when both are null.
        if (this.paramArray != null) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.paramArray.toString());
        } else {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
        }
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892974L) {
            System.out.println(x + "");
        }
        return jr;
    }

    /**
     * Returns the superclass params unchanged but also stores them in params2, which the installed
     * listener later hands to the cache listener.
     */
    @Override
    public JSONObject getParams() {
        long a1 = System.currentTimeMillis();
        JSONObject params = this.params2 = super.getParams();
        long a2 = System.currentTimeMillis();
        long x = a2 - a1;
        if (x > 1758191892974L) {
            System.out.println(x + "");
        }
        return params;
    }

}
