/*
 * Builds an HTTP request from settings gathered by a generic builder and sends it through OkHttp,
 * with the HTTP method code kept in retryCount. executeAsync moves the work off the main looper.
 * performRequest then encodes the parameters, picks and shapes the body, adds headers and timeout
 * or retry tags, and enqueues the call on NetClient's client. createCallbacks wraps the request's
 * inherited listeners in lambdas that log the exchange and the elapsed time before forwarding.
 * Responses go to parseResponse and failures to the error listener through NetClient.
 * RequestBuilder holds the body flags, which start false and can only be turned on; the
 * constructor copies them into final fields.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Request sent through OkHttp, with an optional plain, raw or compressed JSON body.
 */
public class HttpRequest<T> extends ApiRequest<HttpRequest<T>, T> {

    /**
     * When set, the body is the JSON text of the built parameters rather than the output of
     * Convert.convertRequest.
     */
    public final boolean plainBody;
    /**
     * When set, the encoded parameter string is not sent as a header.
     */
    public final boolean skipHeaderEncoding;
    /**
     * When set, the body is this.params exactly as given rather than buildParams(), and plainBody
     * and compressBody do not shape it.
     */
    public final boolean rawJson;
    /**
     * When set, the body bytes pass through FileStore.compress and an extra header is added.
     */
    public final boolean compressBody;
    /**
     * Taken from the builder's listener3 through getListener; it is null unless setListener2 was
     * called.
     */
    public final Response2.SuccessListener<T> listener2;

    /**
     * Calls the base constructor first, then copies the builder's extra settings through its
     * static getters. The booleans are copied by value, so later flag changes on the builder do
     * not reach this request.
     */
    public HttpRequest(RequestBuilder<T, ?> builder) {
        super(builder);
        this.plainBody = HttpRequest.RequestBuilder.getPlainBody(builder);
        this.skipHeaderEncoding = HttpRequest.RequestBuilder.getSkipHeaderEncoding(builder);
        this.rawJson = HttpRequest.RequestBuilder.getRawJson(builder);
        this.compressBody = HttpRequest.RequestBuilder.getCompressBody(builder);
        this.listener2 = HttpRequest.RequestBuilder.getListener(builder);
    }

    /** 以给定的请求方法（Volley 的 Request.Method）发送。 */
    public HttpRequest(int method, RequestBuilder<T, ?> builder) {
        this(builder);
        // Runs after the delegated constructor, so the given method code replaces whatever
        // retryCount the base constructor set; performRequest and createRequest both read it as
        // the HTTP method.
        this.retryCount = method;
    }

    /**
     * Reached through the error lambda made in createCallbacks. When logging is on, it records the
     * elapsed time, method code and name, URL, parameter JSON, encoded parameter string and error
     * message. It then forwards the error to the inherited errorListener, and does nothing more if
     * that is null.
     */
    private void deliverError(final long startTime, final String reason, String params, VolleyError error) {
        long startMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            // Uses the elapsedRealtime clock, the same one createCallbacks used for startTime, so
            // sleep time counts and wall-clock changes do not; for example, startTime 10000 and
            // now 10350 logs 350.
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime), 2);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + retryCount + StringDecoder.decode("") + reason);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + params);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (errorListener != null) errorListener.onError(error);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * Success counterpart of deliverError: it writes the same log lines with response.toString()
     * in place of the error message, then hands the response to the inherited listener if that is
     * non-null.
     */
    private void deliverResponse(long startTime, String reason, final String params, T response) {
        long startMillis = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - startTime), 2);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + retryCount + StringDecoder.decode("") + reason);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + params);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (listener != null) listener.onResponse(response);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * Static reader of the inherited errorListener field. The OkHttp callback uses it to reach the
     * field instead of the logging lambda held in a local variable of the same name.
     */
    public static Response2.ErrorListener getErrorListener(HttpRequest httpRequest) {
        long startMillis = System.currentTimeMillis();
        Response2.ErrorListener errorListener = httpRequest.errorListener;
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
        return errorListener;
    }

    @Override
    public Request<?> createRequest(String authHeader, JSONObject bodyParams) {
        long startMillis = System.currentTimeMillis();
        // Builds a Volley JsonObjectRequest with retryCount as the method and buildParams() as the
        // JSON body. authHeader and bodyParams are not read, and no success listener is passed.
        Request<?> request = new com.android.volley.toolbox.JsonObjectRequest(retryCount, url, this.buildParams(), null, errorListener);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
        return request;
    }

    /**
     * Setup runs on the calling thread, and the method returns once the call is enqueued; OkHttp
     * runs the exchange and the Callback on its own dispatcher threads. Any throwable during
     * setup, such as a URL that OkHttp's builder rejects, is caught at the end.
     */
    @WorkerThread
    public void performRequest() {
        long startMillis = System.currentTimeMillis();
        try {
            // The encoded parameter string is logged by the callbacks and also sent as a header
            // value unless skipHeaderEncoding is set.
            final String params = this.encodeParams(false);
            // The name derived from the method code is passed to OkHttp's method() as the request
            // method.
            String reason = NetClient.methodName(retryCount);
            // Both lambdas capture params and reason, so their logs report this encoding and this
            // method.
            Pair<Response2.SuccessListener<T>, Response2.ErrorListener> callbacks = createCallbacks(params, reason);

            final Response2.SuccessListener<T> responseListener = callbacks.first;
            final Response2.ErrorListener errorListener = callbacks.second;
            // With rawJson the parameters go out unchanged; otherwise buildParams() supplies them.
            // Either way this object is what parseResponse later receives as params0.
            final JSONObject paramsMap = this.rawJson ? this.params : this.buildParams();
            okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder()
                    .url(this.url);

            // Only these methods carry a request body
            if (this.retryCount == Request.Method.POST || this.retryCount == Request.Method.PUT || this.retryCount == Request.Method.PATCH) {
                // OkHttp's method() throws if POST, PUT or PATCH has no body, or if GET or HEAD
                // has one, which is why the other methods are given null below.
                MediaType mediaType = MediaType.parse(StringDecoder.decode(""));
                // Raw mode sends the JSON text as a string, whatever plainBody and compressBody
                // say.
                if (this.rawJson) requestBuilder.method(reason, RequestBody.create(mediaType, paramsMap.toString()));
                else {
                    // For example, with plainBody false the JSON text of paramsMap is passed
                    // through Convert.convertRequest and that result becomes the body; with
                    // plainBody true the JSON text itself is sent.
                    String bodyAsString = plainBody ? paramsMap.toString() : Convert.convertRequest(paramsMap.toString());
                    if (this.compressBody) {
                        // Compression works on the UTF-8 bytes, so the body is sent as a byte
                        // array rather than a string.
                        byte[] compressedBytes = FileStore.compress(bodyAsString.getBytes(StandardCharsets.UTF_8));
                        requestBuilder.method(reason, RequestBody.create(mediaType, compressedBytes));
                    } else {
                        requestBuilder.method(reason, RequestBody.create(mediaType, bodyAsString));
                    }
                }
            } else requestBuilder.method(reason, null);

            // These two fixed headers are always present.
            Headers.Builder headerBuilder = new Headers.Builder()
                    .add(StringDecoder.decode(""), StringDecoder.decode(""))
                    .add(StringDecoder.decode(""), StringDecoder.decode(""));

            // addUnsafeNonAscii is used because the encoded parameters may contain non-ASCII
            // characters, which OkHttp's add() rejects with an exception.
            if (!this.skipHeaderEncoding) headerBuilder.addUnsafeNonAscii(StringDecoder.decode(""), params);

            // This header is added only when compressBody is set.
            if (this.compressBody) headerBuilder.add(StringDecoder.decode(""), StringDecoder.decode(""));

            // Timeout and retry settings travel as tags keyed by the NetClient tag classes.
            // Without a policy, neither tag is attached.
            DefaultRetryPolicy retryPolicy = this.policy;
            if (retryPolicy != null) {
                // A timeout of zero or less adds no timeout tag.
                if (retryPolicy.getCurrentTimeout() > 0)
                    requestBuilder.tag(NetClient.TimeoutTag.class, new NetClient.TimeoutTag(retryPolicy.getCurrentTimeout()));
                // Fallback for a failed lookup: if reflection throws, maxRetries stays 1, and a
                // RetryTag with one retry and the policy's backoff multiplier is still attached.
                Integer maxRetries = 1;
                try {
                    // Reads a field of the policy by reflection. Every throwable is swallowed, so
                    // a missing field leaves the default above in place.
                    maxRetries = ReflectUtils.reflect(retryPolicy).field(StringDecoder.decode("")).get();
                } catch (Throwable error) {
                }
                // A null count, for example from a field holding null, or a count of zero or less
                // adds no retry tag.
                if (maxRetries != null && maxRetries > 0)
                    requestBuilder.tag(NetClient.RetryTag.class, new NetClient.RetryTag(maxRetries, retryPolicy.getBackoffMultiplier()));
            }

            // headers() replaces the builder's entire header set with the one built above.
            requestBuilder.headers(headerBuilder.build());
            final JSONObject params0 = paramsMap;
            Callback callback = new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException error) {
                    long startMillis = System.currentTimeMillis();
                    // An I/O failure is passed to NetClient together with the logging error lambda
                    // from createCallbacks.
                    NetClient.notifyFailure(errorListener, error);
                    long endMillis = System.currentTimeMillis();
                    long elapsedMillis = endMillis - startMillis;
                    if (elapsedMillis > 1758191882212L) {
                        System.out.println(elapsedMillis + "");
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    long startMillis = System.currentTimeMillis();
                    // A null body is not parsed; it is reported through notifyError with code -1.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        try {
                            // Receives the sent parameters and the logging listener pair, so a
                            // parser can report through either listener.
                            parseResponse(responseBody, params0, responseListener, errorListener);
                        } catch (Throwable error) {
                            // A throwable from parsing is reported with the inherited
                            // errorListener field rather than the logging lambda, so deliverError
                            // is not involved.
                            NetClient.notifyFailure(HttpRequest.getErrorListener(HttpRequest.this), error);
                        }
                    } else {
                        NetClient.notifyError(errorListener, -1, StringDecoder.decode(""));
                    }
                    long endMillis = System.currentTimeMillis();
                    long elapsedMillis = endMillis - startMillis;
                    if (elapsedMillis > 1758191882212L) {
                        System.out.println(elapsedMillis + "");
                    }
                }
            };
            // The request goes to NetClient's client, and enqueue returns at once; the outcome
            // arrives in the callback above.
            Call queuedCall = NetClient.getClient().newCall(requestBuilder.build());
            queuedCall.enqueue(callback);
        } catch (Throwable error) {
            // In this catch, errorListener is the inherited field, because the local lambda of
            // that name is out of scope here.
            NetClient.notifyFailure(errorListener, error);
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
    }

    @Override
    public void executeAsync() {
        long startMillis = System.currentTimeMillis();
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null on a thread without a looper, and such a thread is treated
        // like any other non-main thread.
        if (looper != null && looper == Looper.getMainLooper()) {
            // Hands performRequest to TaskExecutor2 so setup work such as encoding and compression
            // stays off the main thread.
            TaskExecutor2.execute(this::performRequest);
        } else {
            // The caller is already off the main thread, so performRequest runs synchronously here
            // up to the enqueue.
            this.performRequest();
        }
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * In this class the body is not read and no listener is called. Anything it throws is caught
     * by onResponse and reported through the inherited error listener.
     */
    public void parseResponse(@NonNull ResponseBody response, JSONObject params0, Response2.SuccessListener<T> responseListener, Response2.ErrorListener errorListener) throws Throwable {
        long startMillis = System.currentTimeMillis();
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
    }

    /**
     * Returns the success and error lambdas used by performRequest's callback. They forward
     * through deliverResponse and deliverError, which in turn call the request's own listeners.
     */
    public Pair<Response2.SuccessListener<T>, Response2.ErrorListener> createCallbacks(String params, String reason) {
        long startMillis = System.currentTimeMillis();
        // Captured once, before the call is built, so the elapsed time logged later covers setup,
        // queueing and the network exchange.
        final long startTime = android.os.SystemClock.elapsedRealtime();
        Response2.SuccessListener<T> responseListener = (T response) -> deliverResponse(startTime, reason, params, response);
        Response2.ErrorListener errorListener = (VolleyError error) -> deliverError(startTime, reason, params, error);
        if (AppLogger.isEnabled()) {
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + retryCount + StringDecoder.decode("") + reason, 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + url, 2);
            // When a parameter array is present, it is logged instead of the params object.
            if (this.paramsArray != null)
                AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + this.paramsArray.toString(), 2);
            else
                AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + (this.params != null ? this.params.toString() : ""), 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + params, 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
        }
        Pair<Response2.SuccessListener<T>, Response2.ErrorListener> pair = new Pair<>(responseListener, errorListener);
        long endMillis = System.currentTimeMillis();
        long elapsedMillis = endMillis - startMillis;
        if (elapsedMillis > 1758191882213L) {
            System.out.println(elapsedMillis + "");
        }
        return pair;
    }

    /**
     * InstBuilder is the concrete subclass type, so each setter returns it and calls can be
     * chained; the cast in each setter relies on subclasses passing their own type.
     */
    public abstract static class RequestBuilder<T, InstBuilder extends HttpRequest.RequestBuilder<T, InstBuilder>> extends ApiRequest.Builder<HttpRequest<T>, T> {

        /**
         * Read by the HttpRequest constructor through getListener and stored as listener2.
         */
        private Response2.SuccessListener<T> listener3;
        /**
         * Each flag starts false, and the only setters turn it on, so a flag cannot be cleared on
         * a builder once set.
         */
        private boolean plainBody = false;
        private boolean skipHeaderEncoding = false;
        private boolean compressBody = false;
        private boolean rawJson = false;

        public RequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * These static readers take the raw builder type and are the constructor's only path to
         * the private fields.
         */
        public static boolean getPlainBody(HttpRequest.RequestBuilder builder) {
            long startMillis = System.currentTimeMillis();
            boolean plainBody = builder.plainBody;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return plainBody;
        }

        public static boolean getCompressBody(HttpRequest.RequestBuilder builder) {
            long startMillis = System.currentTimeMillis();
            boolean compressBody = builder.compressBody;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return compressBody;
        }

        public static boolean getRawJson(HttpRequest.RequestBuilder builder) {
            long startMillis = System.currentTimeMillis();
            boolean rawJson = builder.rawJson;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return rawJson;
        }

        /**
         * Because the parameter is a raw type, the listener comes back raw and is assigned to the
         * typed listener2 without a check.
         */
        public static Response2.SuccessListener getListener(HttpRequest.RequestBuilder builder) {
            long startMillis = System.currentTimeMillis();
            Response2.SuccessListener listener = builder.listener3;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return listener;
        }

        public static boolean getSkipHeaderEncoding(HttpRequest.RequestBuilder builder) {
            long startMillis = System.currentTimeMillis();
            boolean skipHeaderEncoding = builder.skipHeaderEncoding;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return skipHeaderEncoding;
        }

        /**
         * Fills in defaults and checks required input before building.
         */
        public void validate() {
            long startMillis = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so later toString() and
            // buildParams() calls have an object to work on.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // A null url is the one case rejected here, with an IllegalArgumentException.
            if (url == null) {
                IllegalArgumentException t = new IllegalArgumentException(StringDecoder.decode(""));
                long endMillis = System.currentTimeMillis();
                long elapsedMillis = endMillis - startMillis;
                if (elapsedMillis > 1758191882213L) {
                    System.out.println(elapsedMillis + "");
                }
                throw t;
            }
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
        }

        /**
         * Makes performRequest send params unchanged as a string body.
         */
        public InstBuilder setRawJson() {
            long startMillis = System.currentTimeMillis();
            this.rawJson = true;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return (InstBuilder) this;
        }

        /**
         * Makes performRequest compress the non-raw body and add the compression header.
         */
        public InstBuilder setCompressBody() {
            long startMillis = System.currentTimeMillis();
            this.compressBody = true;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return (InstBuilder) this;
        }

        /**
         * Stops performRequest from adding the encoded parameters as a header.
         */
        public InstBuilder setSkipHeaderEncoding() {
            long startMillis = System.currentTimeMillis();
            this.skipHeaderEncoding = true;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return (InstBuilder) this;
        }

        /**
         * Makes performRequest send the parameters' JSON text without running
         * Convert.convertRequest.
         */
        public InstBuilder setPlainBody() {
            long startMillis = System.currentTimeMillis();
            this.plainBody = true;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return (InstBuilder) this;
        }

        /**
         * Stores the listener in listener3, which the HttpRequest constructor copies into
         * listener2.
         */
        public InstBuilder setListener2(Response2.SuccessListener<T> listener) {
            long startMillis = System.currentTimeMillis();
            this.listener3 = listener;
            long endMillis = System.currentTimeMillis();
            long elapsedMillis = endMillis - startMillis;
            if (elapsedMillis > 1758191882213L) {
                System.out.println(elapsedMillis + "");
            }
            return (InstBuilder) this;
        }
    }

}
