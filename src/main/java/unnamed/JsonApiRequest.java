/*
 * Sends a JSON body and a header JSON string through Volley, unwraps the server's reply envelope
 * and hands a JSONObject to the caller's listener. A builder supplies url, params, listeners and
 * retry policy; buildJsonRequest or build3 yields a JsonApiRequest, whose createRequest produces a
 * JsonVolleyRequest. A reply goes from parseNetworkResponse (optionally decrypted) to
 * deliverResponse, handleResponse and parseBody, which compares the envelope's integer code with
 * successCode and either passes the payload text on or reports a YGServerError. The payload is
 * then parsed into a JSONObject by the listener built in the JsonVolleyRequest constructor and
 * reaches onSuccess; every failure ends at onError. Stages alternate between TaskExecutor2.execute
 * and TaskExecutor2.post, so each step runs as its own queued task.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one configured call built from a builder; createRequest and the log lines read the
 * inherited fields.
 */
public final class JsonApiRequest extends ApiRequest<JsonApiRequest, JSONObject> {

    /** 服务端返回的表示成功的 code。 */
    private int successCode;

    public JsonApiRequest(ApiRequest.Builder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        this.successCode = 0;
    }

    /**
     * Every builder made here is bound to the queue from HttpQueues.getSecureQueue. The declared
     * return type is the generic builder, so callers reach buildJsonRequest only by casting, while
     * build3 works directly.
     */
    public static ApiRequest.Builder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JsonApiRequestBuilder jsonRequestBuilder = new JsonApiRequestBuilder(context, HttpQueues.getSecureQueue(context));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882203L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return jsonRequestBuilder;
    }

    /**
     * Last step of the success path. str is the header JSON text captured by createRequest and is
     * used only for logging. The parsed object goes to the builder's listener, and a null listener
     * drops it.
     */
    private void onSuccess(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + str);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (jSONObject != null ? jSONObject.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Response2.SuccessListener<JSONObject> successListener = this.listener;
        if (successListener != null) {
            successListener.onResponse(jSONObject);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882203L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Receives Volley transport errors, a YGServerError for a non-success code, a ParseError for
     * an unreadable envelope, and a VolleyError wrapping a JSONException when the payload is not a
     * JSON object.
     */
    private void onError(String str, VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + str);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (volleyError != null ? volleyError.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Response2.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(volleyError);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882203L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Turns this request's state into a Volley request that the caller still has to queue. str
     * becomes the header JSON and jSONObject the body, which is serialized and passed through
     * Convert.encrypt, so jSONObject must not be null.
     */
    @Override
    public Request<?> createRequest(final String str, final JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both lambdas capture str so that onSuccess and onError can log the headers the request
        // was sent with.
        Response2.SuccessListener<JSONObject> successListener = response -> onSuccess(str, response);
        Response2.ErrorListener errorListener = volleyError -> onError(str, volleyError);
        // The cacheEnabled value is passed as the constructor's boolean, which becomes the
        // encrypted field and decides whether parseNetworkResponse decrypts the reply.
        Request<String> jsonVolleyRequest = new JsonVolleyRequest(this.retryCount, this.url, jSONObject, str, this.cacheEnabled,
                successListener, errorListener, this.successCode);
        DefaultRetryPolicy defaultRetryPolicy = this.policy;
        // When the builder gave no policy, each request gets a fresh DefaultRetryPolicy built from
        // 10000, 1 and 1.0f.
        if (defaultRetryPolicy != null) {
            jsonVolleyRequest.setRetryPolicy(defaultRetryPolicy);
        } else {
            jsonVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            // When paramsArray is set, it is logged instead of params.
            if (this.paramsArray != null) {
                AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.paramsArray.toString());
            } else {
                AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            }
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + str);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1758191882203L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return jsonVolleyRequest;
    }

    /**
     * Adds the JSON-specific build step to the generic builder. It extends the raw Builder type,
     * so its fields are untyped at this level.
     */
    public static class JsonApiRequestBuilder extends ApiRequest.Builder {

        public JsonApiRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Defaults missing params to an empty JSONObject before the url check, so a built request
         * always carries a body object. That default stays on the builder even when a null url
         * makes this throw IllegalArgumentException.
         */
        public JsonApiRequest buildJsonRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url != null) {
                JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191882201L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return jsonApiRequest;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191882201L) {
                System.out.println(currentTimeMillis3 + "");
            }
            throw illegalArgumentException;
        }

        /**
         * The generic build hook only delegates, so it carries the same url check and exception.
         */
        @Override
        public ApiRequest build3() {
            long currentTimeMillis = System.currentTimeMillis();
            JsonApiRequest buildJsonRequest = buildJsonRequest();
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882201L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return buildJsonRequest;
        }
    }

    /**
     * A Volley request whose body is encrypted JSON text and whose reply is a server envelope. Its
     * delivery override unpacks the envelope before any listener sees the reply.
     */
    public static class JsonVolleyRequest extends JsonRequest {
        /**
         * Matches the field's initial value; the constructor overwrites that field with the
         * caller's code.
         */
        public static final int DEFAULT_SUCCESS_CODE = 0;

        private int successCode = 0;
        /**
         * When true, parseNetworkResponse runs the reply text through Convert.decrypt.
         */
        private boolean encrypted;

        /**
         * Sent by getHeaders as the value of a single header. It holds the constructor's str,
         * minus one key when that text parses as JSON.
         */
        private String headerJson;

        // Compares the response code with successCode and delivers either the payload or a YGServerError.
        private void parseBody(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Text that is not a JSON object throws here, and the catch below turns it into a
                // ParseError delivery.
                JSONObject jSONObject = new JSONObject(str);
                // optInt returns 0 when the code is missing or cannot be converted. For example,
                // {} with the default successCode of 0 takes the success branch.
                int optInt = jSONObject.optInt(StringDecoder.decode(""));
                if (optInt == this.successCode) {
                    // optString gives the value's string form, so a nested object arrives as JSON
                    // text and a missing field arrives as an empty string, which deliverPayload
                    // replaces with its default.
                    final String optString = jSONObject.optString(StringDecoder.decode(""));
                    TaskExecutor2.post(new Runnable() {
                        public void run() {
                            JsonVolleyRequest.this.deliverPayload(optString);
                        }
                    });
                } else {
                    final String message = jSONObject.optString(StringDecoder.decode(""));
                    // deliverError accepts this object, so YGServerError is a VolleyError subtype.
                    // It carries the code and the message on to onError.
                    final YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(optInt);
                    yGServerError.setMessage(message);
                    TaskExecutor2.post(new Runnable() {
                        public void run() {
                            JsonVolleyRequest.this.deliverServerError(yGServerError);
                        }
                    });
                }
            } catch (final Exception e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                TaskExecutor2.post(new Runnable() {
                    public void run() {
                        JsonVolleyRequest.this.deliverParseError(e);
                    }
                });
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        private void deliverServerError(YGServerError yGServerError) {
            long currentTimeMillis = System.currentTimeMillis();
            deliverError(yGServerError);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        /**
         * Copying the original stack trace onto the ParseError makes logs point at the failure
         * inside parseBody rather than at this wrapper.
         */
        private void deliverParseError(Exception exc) {
            long currentTimeMillis = System.currentTimeMillis();
            ParseError parseError = new ParseError(exc);
            parseError.setStackTrace(exc.getStackTrace());
            deliverError(parseError);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        /**
         * jSONObject is serialized and encrypted twice, once for the body and once for the log
         * line; a null jSONObject throws NullPointerException immediately.
         */
        public JsonVolleyRequest(int retryCount, String url, JSONObject jSONObject, String str, boolean z,
                final Response2.SuccessListener<JSONObject> successListener,
                final Response2.ErrorListener errorListener, int successCode) {
            // This listener gets the payload text from super.deliverResponse, parses it into a
            // JSONObject in an executed task and posts the result. If parsing fails and
            // errorListener is null, or if successListener is null, nothing is delivered.
            super(retryCount, url, Convert.encrypt(jSONObject.toString()), new Response2.SuccessListener<String>() {
                @Override
                public void onResponse(final String body) {
                    long currentTimeMillis = System.currentTimeMillis();
                    TaskExecutor2.execute(new Runnable() {
                        public void run() {
                            long currentTimeMillis = System.currentTimeMillis();
                            JSONException e = null;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(body);
                            } catch (JSONException parseException) {
                                e = parseException;
                            }
                            final JSONException e2 = e;
                            final JSONObject jsonObject2 = jsonObject;
                            TaskExecutor2.post(new Runnable() {
                                public void run() {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    if (e2 != null && errorListener != null) {
                                        errorListener.onError(new VolleyError(e2));
                                    } else if (!(successListener == null || jsonObject2 == null)) {
                                        successListener.onResponse(jsonObject2);
                                    }
                                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis2 > 1758191882202L) {
                                        System.out.println(currentTimeMillis2 + "");
                                    }
                                }
                            });
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1758191882202L) {
                                System.out.println(currentTimeMillis2 + "");
                            }
                        }
                    });
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1758191882202L) {
                        System.out.println(currentTimeMillis2 + "");
                    }
                }
            }, errorListener);
            this.encrypted = z;
            if (AppLogger.isEnabled()) {
                AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + Convert.encrypt(jSONObject.toString()));
            }
            this.successCode = successCode;
            this.headerJson = str;
            // Strips one key from the header JSON if it is present.
            try {
                // Text that is not valid JSON leaves headerJson as the raw str. The text is
                // re-serialized only when the key was present; otherwise its formatting is kept as
                // given.
                JSONObject jSONObject2 = new JSONObject(str);
                if (jSONObject2.has(StringDecoder.decode(""))) {
                    jSONObject2.remove(StringDecoder.decode(""));
                    this.headerJson = jSONObject2.toString();
                }
            } catch (JSONException ignored) {
            }
        }

        /**
         * Runs as a posted task after a success code. A null payload, an empty payload, or one
         * equal to the decoded sentinel is replaced by the decoded default. Calling
         * super.deliverResponse skips this class's override, so the text reaches the constructor's
         * listener instead of looping back into handleResponse.
         */
        private void deliverPayload(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            if (str == null || StringDecoder.decode("").equals(str) || "".equals(str)) {
                super.deliverResponse(StringDecoder.decode(""));
            } else {
                super.deliverResponse(str);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        /**
         * Entry point for every text Volley delivers. A null text, which occurs when decryption
         * returns null for an empty body, skips envelope parsing and is delivered at once as the
         * decoded default. Any other text is parsed by parseBody in an executed task.
         */
        public void handleResponse(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            // This log call has no AppLogger.isEnabled check, unlike the other logging blocks.
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + str + StringDecoder.decode("") + getUrl());
            if (str == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191882202L) {
                    System.out.println(currentTimeMillis2 + "");
                    return;
                }
                return;
            }
            final String str2 = str;
            TaskExecutor2.execute(new Runnable() {
                public void run() {
                    JsonVolleyRequest.this.parseBody(str2);
                }
            });
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191882202L) {
                System.out.println(currentTimeMillis3 + "");
            }
        }

        /**
         * Turns the bytes into text using the platform default charset. With encryption on, a null
         * from Convert.decrypt falls back to the raw text when there were bytes, but stays null
         * for an empty body. Cache entries come from HttpHeaderParser, and any exception becomes a
         * ParseError response.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                String str = new String(networkResponse.data);
                if (this.encrypted) {
                    str = Convert.decrypt(str);
                    if (networkResponse.data.length > 0 && str == null) {
                        str = new String(networkResponse.data);
                    }
                }
                Response<String> forSuccess = Response.success(str, HttpHeaderParser.parseCacheHeaders(networkResponse));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191882202L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return forSuccess;
            } catch (Exception e) {
                Response<String> forError = Response.error(new ParseError(e));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1758191882202L) {
                    System.out.println(currentTimeMillis3 + "");
                }
                return forError;
            }
        }

        /**
         * Volley hands parseNetworkResponse's String result to this method. Routing it into
         * handleResponse instead of straight to the listener is what puts the envelope check in
         * front of every success callback.
         */
        @Override
        public void deliverResponse(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponse((String) obj);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

        /**
         * A non-empty headerJson replaces every superclass header with a single entry holding the
         * whole JSON text. The superclass map is used only when headerJson is null or empty.
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            if (!TextUtils.isEmpty(this.headerJson)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(""), this.headerJson);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191882202L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191882202L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return headers;
        }

        /**
         * Replaces the superclass content type with a decoded constant, built again on each call.
         */
        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String decode = StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191882202L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return decode;
        }
    }
}
