/*
 * Builds Volley requests that send a protobuf message as the body and turn the reply into a
 * caller-chosen protobuf message type. A caller gets a ProtoRequestBuilder from newBuilder, sets
 * the url, the request body and optionally raw mode, and buildProtoRequest copies these into a
 * ProtoRequest. createRequest then makes a ProtoNetRequest whose success and error lambdas call
 * back into ProtoRequest, which logs the exchange and hands the result to its inherited listeners.
 * parseNetworkResponse keeps only the raw bytes; decoding waits until deliverResponse. There the
 * bytes are either unwrapped from a NetProtobuf.Response envelope whose code is checked, or, in
 * raw mode, parsed whole into the prototype's type.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds what the builder collected and acts as the bridge between the generic ApiRequest listeners
 * and the Volley-level ProtoNetRequest it creates on demand.
 */
public class ProtoRequest<T extends Message> extends ApiRequest<ProtoRequest<T>, T> {
    /**
     * May be null when no body was set; every logging path checks for null before printing it, and
     * ProtoNetRequest then sends no body bytes.
     */
    private final Message requestMessage;
    /**
     * Never sent; only its newBuilderForType is used later to build the response message of the
     * right type.
     */
    private final T responsePrototype;
    private boolean rawResponse;

    /**
     * The static accessors on the builder read its private fields. getPrototype returns a plain
     * Message, so the cast to T is unchecked and relies on newBuilder having stored a T. The
     * inherited sequence counter is reset to 0 here.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getRequestBody(builder);
        this.responsePrototype = (T) ProtoRequestBuilder.getPrototype(builder);
        this.rawResponse = ProtoRequestBuilder.isRawResponse(builder);
        sequence = 0;
    }

    /**
     * The builder's constructor is private, so outside this class this is how a builder is
     * created. It always binds the queue from HttpQueues.getSecureQueue and records the prototype
     * before any other setter runs.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, final T prototype) {
        long startTime;
        startTime = System.currentTimeMillis();
        {
            final ProtoRequestBuilder<T> tProtoRequestBuilder = ProtoRequestBuilder.withPrototype(new ProtoRequestBuilder<>(context, HttpQueues.getSecureQueue(context)), prototype);
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191882218L) {
                    System.out.println(elapsed + "");
                }
                return tProtoRequestBuilder;
            }
        }

    }

    /**
     * Success path, reached only through the lambda built in createRequest, after ProtoNetRequest
     * has decoded the response. The requestUrl argument is the url given to createRequest, not
     * this.url.
     */
    private void deliverResponse(String requestUrl, Message response) {
        long startTime;
        startTime = System.currentTimeMillis();
        {
            if (AppLogger.isEnabled()) {
                AppLogger.verbose(decode(""), decode(""));
                AppLogger.verbose(decode(""), decode(""));
                AppLogger.verbose(decode(""), decode("") + this.retryCount);
                AppLogger.verbose(decode(""), decode("") + this.url);
                AppLogger.verbose(decode(""), decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
                AppLogger.verbose(decode(""), decode("") + requestUrl);
                // The response is printed as JSON only when it is non-null and its class simple
                // name matches neither of the two decoded names; a null response or one of those
                // two types logs a single fixed line instead.
                if (response != null && !response.getClass().getSimpleName().equals(decode("")) && !response.getClass().getSimpleName().equals(decode(""))) {
                    AppLogger.verbose(decode(""), decode("") + JsonFormat.printToString(response));
                } else {
                    AppLogger.verbose(decode(""), decode(""));
                }
                AppLogger.verbose(decode(""), decode(""));
            }
            // The inherited listener is cast to the raw Response2.SuccessListener type; if no
            // listener was set, the decoded message is dropped without a call.
            if (listener != null) {
                ((Response2.SuccessListener) listener).onResponse(response);
            }
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191882218L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

    }

    /**
     * Error path, reached through the lambda from createRequest when Volley or parseResponseBytes
     * reports a failure. The logging mirrors deliverResponse but prints the error's message, or an
     * empty string when error is null.
     */
    private void deliverError(String requestUrl, VolleyError error) {
        long startTime;
        startTime = System.currentTimeMillis();
        {
            if (AppLogger.isEnabled()) {
                AppLogger.verbose(decode(""), decode(""));
                AppLogger.verbose(decode(""), decode(""));
                AppLogger.verbose(decode(""), decode("") + this.retryCount);
                AppLogger.verbose(decode(""), decode("") + this.url);
                AppLogger.verbose(decode(""), decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
                AppLogger.verbose(decode(""), decode("") + requestUrl);
                AppLogger.verbose(decode(""), decode("") + (error != null ? error.getMessage() : ""));
                AppLogger.verbose(decode(""), decode(""));
            }
            // Without an error listener the failure is only visible in the log, and only when
            // logging is enabled.
            if (errorListener != null) {
                errorListener.onError(error);
            }
            {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1758191882218L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }

    }

    /**
     * Creates a fresh Volley request each time it is called. Both lambdas capture the url
     * argument, so the success and error logs show which call produced them.
     */
    @Override
    public Request<?> createRequest(String url, JSONObject params) {
        long startTime;
        startTime = System.currentTimeMillis();
        {
            Response2.SuccessListener<T> successListener = message -> deliverResponse(url, message);
            Response2.ErrorListener errorListener = error -> deliverError(url, error);
            // The arguments fill method, url and authToken in that order. So this.retryCount is
            // passed as the method, this.url as the request url, and the url argument of this
            // method becomes the value that getHeaders sends.
            final ProtoNetRequest<T> tProtoNetRequest = new ProtoNetRequest<>(this.retryCount, this.url, url, requestMessage, responsePrototype, rawResponse, successListener, errorListener);
            {
                // A policy set on the request wins; otherwise a DefaultRetryPolicy is built from
                // the literal values 10000, 1 and 1f.
                if (policy != null) {
                    tProtoNetRequest.setRetryPolicy(policy);
                } else {
                    tProtoNetRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
                }
                if (AppLogger.isEnabled()) {
                    AppLogger.verbose(decode(""), decode(""));
                    AppLogger.verbose(decode(""), decode(""));
                    AppLogger.verbose(decode(""), decode("") + this.retryCount);
                    AppLogger.verbose(decode(""), decode("") + this.url);
                    // When paramsArray is set it is logged instead of the protobuf body, even if a
                    // body message is also present.
                    if (this.paramsArray != null) {
                        AppLogger.verbose(decode(""), decode("") + this.paramsArray.toString());
                    } else {
                        AppLogger.verbose(decode(""), decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
                    }
                    AppLogger.verbose(decode(""), decode("") + url);
                    AppLogger.verbose(decode(""), decode(""));
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882218L) {
                        System.out.println(elapsed + "");
                    }
                    return tProtoNetRequest;
                }
            }
        }

    }

    /**
     * Volley request typed on byte[], so Volley only moves raw bytes. Turning them into T and
     * choosing between success and failure happen in parseResponseBytes, called from
     * deliverResponse.
     */
    public static class ProtoNetRequest<T extends Message> extends Request<byte[]> {
        public static final int NO_FLAGS = 0;
        private final Response2.SuccessListener<T> listener;
        private final MessageLite requestBody;
        private final T responsePrototype;
        private final String authToken;
        /**
         * Private monitor used only in deliverParsedData around reading the listener; nothing else
         * in this class locks on it.
         */
        private final Object lock = new Object();
        private final boolean rawResponse;

        /**
         * errorListener may be null; it goes straight to Volley's Request constructor, and
         * parseResponseBytes reports failures through Volley's deliverError, which uses it.
         */
        public ProtoNetRequest(int method, String url, String authToken,
                               MessageLite requestBody, T responsePrototype, boolean rawResponse,
                               Response2.SuccessListener<T> listener,
                               @Nullable Response2.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.requestBody = requestBody;
            this.listener = listener;
            this.responsePrototype = responsePrototype;
            this.rawResponse = rawResponse;
        }

        /**
         * Returns the same decoded string for every request, whatever the body message type.
         */
        @Override
        public String getBodyContentType() {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final String decode = decode("");
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882217L) {
                        System.out.println(elapsed + "");
                    }
                    return decode;
                }
            }

        }

        /**
         * Volley passes the bytes that parseNetworkResponse stored. Because decoding happens here,
         * a bad envelope or payload is turned into an error only at delivery time, after Volley
         * has already treated the network response as a success.
         */
        @Override
        public void deliverResponse(byte[] response) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                this.parseResponseBytes(response);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882217L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }

        }

        /**
         * Keeps response.data as-is and attaches a cache entry built from the response headers by
         * HttpHeaderParser. Any exception while doing so becomes a ParseError result, so no
         * protobuf parsing can fail at this stage.
         */
        @Override
        public com.android.volley.Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                com.android.volley.Response<byte[]> tResponse;
                try {
                    tResponse = com.android.volley.Response.success(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1758191882217L) {
                            System.out.println(elapsed + "");
                        }
                        return tResponse;
                    }
                } catch (Exception e) {
                    tResponse = com.android.volley.Response.error(new ParseError(e));
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1758191882217L) {
                            System.out.println(elapsed + "");
                        }
                        return tResponse;
                    }
                }
            }

        }

        /**
         * When a token is present, the result holds only that one entry, and the headers from
         * super are not merged in. An empty or null token falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                if (!TextUtils.isEmpty(authToken)) {
                    // Raw HashMap; its one key comes from decode and its value is the authToken
                    // string.
                    final HashMap hashMap = new HashMap();
                    {
                        hashMap.put(decode(""), authToken);
                        {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1758191882217L) {
                                System.out.println(elapsed + "");
                            }
                            return hashMap;
                        }
                    }
                } else {
                    final Map<String, String> headers = super.getHeaders();
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1758191882217L) {
                            System.out.println(elapsed + "");
                        }
                        return headers;
                    }
                }
            }

        }

        /**
         * Returns body of request represented as byte array.
         */
        @Override
        public byte[] getBody() {
            // The message is serialized again on every call; a null request body yields a null
            // array.
            long startTime;
            startTime = System.currentTimeMillis();
            {
                if (requestBody != null) {
                    final byte[] byteArray = requestBody.toByteArray();
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1758191882217L) {
                            System.out.println(elapsed + "");
                        }
                        return byteArray;
                    }
                } else {
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1758191882217L) {
                            System.out.println(elapsed + "");
                        }
                        return null;
                    }
                }
            }

        }

        /**
         * Called with the stored response bytes. Each outcome ends in exactly one delivery:
         * decoded data to the success listener, a YGServerError for a non-zero code, or a
         * ParseError for anything thrown, including exceptions from deliverParsedData.
         */
        public void parseResponseBytes(byte[] data) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                try {
                    if (!rawResponse) {
                        NetProtobuf.Response res = NetProtobuf.Response.parseFrom(data);
                        if (AppLogger.isEnabled()) {
                            // Only dump the whole response when its payload is small
                            int size = res.getData().size() / 1000;
                            // Integer division by 1000 sets the cut-off: a 7999-byte payload gives
                            // 7 and is printed in full with the url, while 8000 bytes gives 8 and
                            // only the size in thousands is logged.
                            if (size <= 7) {
                                AppLogger.info(decode(""), decode("") + JsonFormat.printToString(res) + decode("") + getUrl());
                            } else {
                                AppLogger.info(decode(""), decode("") + size + decode(""));
                            }
                        }
                        // Code 0 is the only value treated as success; only then is the envelope's
                        // data field decoded into T.
                        if (res.getCode() == 0) {
                            deliverParsedData(res.getData());
                        } else {
                            // Any other code becomes a YGServerError carrying the server's code
                            // and msg, delivered through Volley's error path rather than thrown.
                            final YGServerError YGServerError = new YGServerError();
                            {
                                YGServerError.setErrorCode(res.getCode());
                                YGServerError.setMessage(res.getMsg());
                                deliverError(YGServerError);
                            }
                        }
                    } else {
                        // Raw mode skips the envelope, so the whole body is copied into a
                        // ByteString and decoded as T directly.
                        deliverParsedData(ByteString.copyFrom(data));
                    }
                } catch (Throwable e) {
                    if (AppLogger.isEnabled()) {
                        e.printStackTrace();
                    }
                    final ParseError parseError = new ParseError(e);
                    {
                        // Copying the original stack trace makes the ParseError point at where
                        // decoding or delivery failed rather than at this catch block.
                        parseError.setStackTrace(e.getStackTrace());
                        deliverError(parseError);
                    }
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882217L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }

        }

        /**
         * Builds a new message of the prototype's type and merges the bytes into it.
         * InvalidProtocolBufferException from mergeFrom is left to the caller's catch, which turns
         * it into a ParseError.
         */
        private void deliverParsedData(ByteString data) throws InvalidProtocolBufferException {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                if (listener != null) {
                    // Read the listener under the lock, call it outside
                    Response2.SuccessListener successListener;
                    synchronized (lock) {
                        successListener = listener;
                    }
                    // An empty ByteString yields a message with every field at its default, not an
                    // error.
                    successListener.onResponse(responsePrototype.newBuilderForType().mergeFrom(data).build());
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882217L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }

        }
    }

    /**
     * Collects the prototype, the request body and the raw flag on top of the inherited
     * ApiRequest.Builder settings such as url and params.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest.Builder {
        /**
         * False by default, so responses are expected inside the NetProtobuf.Response envelope
         * unless useRawResponse is called.
         */
        private boolean rawResponse = false;

        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        private T prototype;
        private Message requestBody;

        /**
         * Static accessors taking the builder as an argument let ProtoRequest read these private
         * fields; getRequestBody returns null if setRequestBody was never called.
         */
        public static Message getRequestBody(final ProtoRequestBuilder builder) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final Message requestBody = builder.requestBody;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return requestBody;
                }
            }

        }

        /**
         * Raw-typed wrapper around the private setPrototype, used by newBuilder; it returns the
         * same builder instance.
         */
        public static ProtoRequestBuilder withPrototype(final ProtoRequestBuilder builder, final Message prototype) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final ProtoRequestBuilder setPrototype = builder.setPrototype(prototype);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return setPrototype;
                }
            }

        }

        public static boolean isRawResponse(final ProtoRequestBuilder builder) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final boolean rawResponse = builder.rawResponse;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return rawResponse;
                }
            }

        }

        public static Message getPrototype(final ProtoRequestBuilder builder) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final Message prototype = builder.prototype;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return prototype;
                }
            }

        }

        /**
         * Private, so the prototype can only be set through withPrototype, that is, once, when
         * newBuilder creates the builder.
         */
        private ProtoRequestBuilder<T> setPrototype(final T prototype) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                this.prototype = prototype;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return this;
                }
            }

        }

        /**
         * Accepts any Message type independent of T, because the request and response types need
         * not match. Passing null, or never calling this, sends no body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestBody(M request) {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                requestBody = request;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return this;
                }
            }

        }

        /**
         * Must be called after the url is set. The request copies the builder's state at this
         * moment, so later builder changes do not affect a request already built.
         */
        public ProtoRequest<T> buildProtoRequest() {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                // A missing params object is replaced with an empty JSONObject, so later code
                // never sees null params.
                if (params == null) {
                    params = new JSONObject();
                }
                // A null url fails fast here with IllegalArgumentException rather than later
                // inside Volley.
                if (url == null) {
                    throw new IllegalArgumentException(decode(""));
                }
                final ProtoRequest<T> tProtoRequest = new ProtoRequest<>(this);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return tProtoRequest;
                }
            }

        }

        /**
         * 使用原始数据响应
         */
        public ProtoRequestBuilder<T> useRawResponse() {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                // Makes parseResponseBytes treat the whole body as the payload of type T instead
                // of unwrapping an envelope and checking its code.
                rawResponse = true;
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return this;
                }
            }

        }

        /**
         * Lets the generic ApiRequest.Builder API produce a ProtoRequest; it applies the same
         * defaults and url check as buildProtoRequest.
         */
        @Override
        public ApiRequest build3() {
            long startTime;
            startTime = System.currentTimeMillis();
            {
                final ProtoRequest<T> tProtoRequest = buildProtoRequest();
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1758191882216L) {
                        System.out.println(elapsed + "");
                    }
                    return tProtoRequest;
                }
            }

        }
    }

}
