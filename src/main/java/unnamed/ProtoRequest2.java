/*
 * Builds a protobuf request, sends it over OkHttp and hands the parsed protobuf reply to success
 * or error listeners. A Builder collects two messages and the binary and header flags,
 * buildRequest checks the URL, and the constructor copies those values into final fields.
 * executeAsync keeps sendRequest off the main looper thread. sendRequest encodes the params, wraps
 * the listeners through prepareCallbacks and posts the serialized request; its OkHttp callback
 * either takes the whole body or unwraps a NetProtobuf.Response envelope, then deliverBytes parses
 * the payload against the prototype. createRequest instead builds a Volley request from the same
 * fields.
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
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import unnamed.Response2.ErrorListener;
import unnamed.Response2.SuccessListener;

/**
 * A request that carries a protobuf message and parses its reply into type T, built only through
 * the nested Builder.
 */
public class ProtoRequest2<T extends Message> extends ApiRequest<ProtoRequest2<T>, T> {

    /**
     * When true, sendRequest sends no header carrying the encoded params.
     */
    private final boolean skipHeaders;
    /**
     * When true, the response body is parsed directly as T; when false, it is read as a
     * NetProtobuf.Response envelope whose data field holds T.
     */
    private final boolean binary;
    /**
     * Prototype instance whose newBuilderForType is used to parse every reply into T.
     */
    private final T responsePrototype;

    /**
     * Message serialized with toByteArray as the HTTP request body.
     */
    private final Message requestMessage;

    /**
     * Entry point for callers: starts a Builder with no RequestQueue and stores message through
     * withMessage, so the constructor later takes it as the response prototype.
     */
    public static <T extends Message> ProtoRequest2.Builder<T> create(Context context, T message) {
        final long l = System.currentTimeMillis();
        final ProtoRequest2.Builder<T> builder = ProtoRequest2.Builder.withMessage(new ProtoRequest2.Builder<T>(context, (RequestQueue) null), message);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
        return builder;
    }

    /**
     * Static accessor so the anonymous OkHttp callback in sendRequest can read the binary flag of
     * its enclosing request.
     */
    public static boolean isBinary(final ProtoRequest2 protoRequest2) {
        final long l = System.currentTimeMillis();
        final boolean binary = protoRequest2.binary;
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
        return binary;
    }

    public ProtoRequest2(final Builder<T> builder) {
        super(builder);
        // requestMessage comes from the builder's responseMessage set through setResponseMessage,
        // and responsePrototype from the message given to create.
        this.requestMessage = Builder.getResponseMessage(builder);
        this.responsePrototype = (T) Builder.getMessage(builder);
        this.binary = Builder.isSkipHeaders(builder);
        this.skipHeaders = Builder.isBinary(builder);
    }

    @Override
    public Request<?> createRequest(final String s, final JSONObject jsonObject) {
        final long l = System.currentTimeMillis();
        final ProtoRequest.ProtoNetRequest protoNetRequest = new ProtoRequest.ProtoNetRequest<>(this.retryCount, this.url, s, this.requestMessage, this.responsePrototype, this.binary, this.listener, this.errorListener);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
        return protoNetRequest;
    }

    /**
     * Blocks only as long as request setup takes; the call itself is enqueued, so the result
     * always arrives later through the callback or the wrapped listeners.
     */
    @WorkerThread
    public void sendRequest() {
        final long l = System.currentTimeMillis();
        try {
            final String encodeParams = this.encodeParams(false);
            // The returned pair binds the start time and encoded params into both listeners, so
            // later logs can report elapsed time for this call.
            final Pair<SuccessListener<T>, ErrorListener> prepareCallbacks = this.prepareCallbacks(encodeParams, null);
            final SuccessListener second = prepareCallbacks.first;
            final ErrorListener errorListener = prepareCallbacks.second;
            // The body is the request message's protobuf bytes under a decoded media type. A null
            // requestMessage throws here and ends in the outer catch.
            final RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode("")), this.requestMessage.toByteArray());
            // The HTTP method name is taken from NetClient.methodName applied to retryCount.
            final okhttp3.Request.Builder post = new okhttp3.Request.Builder().url(this.url).method(NetClient.methodName(this.retryCount), create);
            if (!this.skipHeaders) {
                // addUnsafeNonAscii lets the encoded params go into a single header even if they
                // hold non-ASCII characters, which the normal add would reject.
                post.headers(new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(""), encodeParams).build());
            }
            // Timeout and retry are carried to the client as request tags; with no policy neither
            // tag is set.
            if (this.policy != null) {
                // A timeout of zero or less adds no TimeoutTag, so the client default applies.
                if (this.policy.getCurrentTimeout() > 0) {
                    post.tag(NetClient.TimeoutTag.class, new NetClient.TimeoutTag(this.policy.getCurrentTimeout()));
                }
                Integer n;
                try {
                    // Reads an integer field of the policy by reflection under a decoded field
                    // name; if reflection throws, the count falls back to 1, so a RetryTag is
                    // still added.
                    n = ReflectUtils.reflect(this.policy).field(StringDecoder.decode("")).get();
                }
                catch (Throwable t) {
                    n = 1;
                }
                // A null or non-positive count adds no RetryTag; for example, a count of 2 gives
                // RetryTag(2, backoff multiplier).
                if (n != null && n > 0) {
                    post.tag(NetClient.RetryTag.class, new NetClient.RetryTag(n, this.policy.getBackoffMultiplier()));
                }
            }
            NetClient.getClient().newCall(post.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull final Call call, @NonNull final IOException ex) {
                    final long l = System.currentTimeMillis();
                    // Network-level failures such as timeouts or refused connections go to the
                    // wrapped error listener, which logs them through deliverError first.
                    NetClient.notifyFailure(errorListener, ex);
                    final long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1758191882206L) {
                        System.out.println(l2 + "");
                    }
                }

                @Override
                public void onResponse(@NonNull final Call call, @NonNull final Response response) throws IOException {
                    final long l = System.currentTimeMillis();
                    if (response.body() == null) {
                        // A missing body is reported as error code -1 with a decoded message, and
                        // no parse is attempted.
                        NetClient.notifyError(errorListener, -1, StringDecoder.decode(""));
                        final long l2 = System.currentTimeMillis() - l;
                        if (l2 > 1758191882206L) {
                            System.out.println(l2 + "");
                        }
                        return;
                    }
                    try {
                        if (ProtoRequest2.isBinary(ProtoRequest2.this)) {
                            // Binary mode copies the whole body into a ByteString and parses it
                            // directly as T.
                            deliverBytes(ProtoRequest2.this, second, ByteString.copyFrom(response.body().bytes()));
                        }
                        else {
                            final NetProtobuf.Response from = NetProtobuf.Response.parseFrom(response.body().bytes());
                            if (AppLogger.isEnabled()) {
                                // Payload size in thousands of bytes, rounded down: 7999 bytes
                                // gives 7 and logs the full envelope as JSON with the URL, while
                                // 8000 bytes gives 8 and logs only that number.
                                final int n = from.getData().size() / 1000;
                                if (n <= 7) {
                                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(from) + StringDecoder.decode("") + ProtoRequest2.this.url);
                                }
                                else {
                                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + n + StringDecoder.decode(""));
                                }
                            }
                            // Code 0 marks success and only then is the data field parsed as T;
                            // any other code goes to the error listener with the envelope's code
                            // and msg.
                            if (from.getCode() == 0) {
                                deliverBytes(ProtoRequest2.this, second, from.getData());
                            }
                            else {
                                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                NetClient.notifyError(errorListener, from.getCode(), from.getMsg());
                            }
                        }
                    }
                    catch (final Throwable t) {
                        // Any throwable here, including InvalidProtocolBufferException from
                        // parsing or an exception from a listener, is reported as a failure
                        // instead of escaping into OkHttp's callback thread.
                        NetClient.notifyFailure(errorListener, t);
                    }
                    final long l3 = System.currentTimeMillis() - l;
                    if (l3 > 1758191882206L) {
                        System.out.println(l3 + "");
                    }
                }
            });
        }
        catch (final Throwable t) {
            // The local errorListener is out of scope in this catch, so the name resolves to the
            // inherited errorListener field and this failure skips deliverError's logging.
            NetClient.notifyFailure(errorListener, t);
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    @Override
    public void executeAsync() {
        final long l = System.currentTimeMillis();
        // On the main looper the send is handed to TaskExecutor2.execute to match sendRequest's
        // @WorkerThread rule; on any other thread, including one with no looper, it runs inline.
        if (Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            TaskExecutor2.execute(this::sendRequest);
        }
        else {
            this.sendRequest();
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Parsing happens on the calling OkHttp thread, so a parse error is thrown to onResponse's
     * catch, while the listener itself runs later through TaskExecutor2.post. With a null listener
     * the bytes are not parsed at all.
     */
    private void parseAndDeliver(final SuccessListener<T> successListener, final ByteString byteString) throws InvalidProtocolBufferException {
        final long l = System.currentTimeMillis();
        if (successListener != null) {
            // mergeFrom into a fresh builder of the prototype's type yields a new T, leaving the
            // shared prototype unchanged.
            final Message build = this.responsePrototype.newBuilderForType().mergeFrom(byteString).build();
            TaskExecutor2.post(() -> {
                final long l2 = System.currentTimeMillis();
                ((SuccessListener) successListener).onResponse(build);
                final long l3 = System.currentTimeMillis() - l2;
                if (l3 > 1758191882207L) {
                    System.out.println(l3 + "");
                }
            });
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * n is the elapsedRealtime captured in prepareCallbacks, so the second log line shows
     * milliseconds spent on the request before the error.
     */
    private void deliverError(final long n, final String s, final VolleyError volleyError) {
        final long l = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - n));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + ((this.requestMessage != null) ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + s);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + ((volleyError != null) ? volleyError.getMessage() : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.errorListener != null) {
            // A null errorListener means the error is only logged, if logging is enabled.
            this.errorListener.onError(volleyError);
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Success counterpart of deliverError: logs duration, retry count, URL, request JSON and
     * params, then passes the parsed message to listener.
     */
    private void deliverMessage(final long n, final String s, final Message message) {
        final long l = System.currentTimeMillis();
        if (AppLogger.isEnabled()) {
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + (SystemClock.elapsedRealtime() - n), 2);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + ((this.requestMessage != null) ? JsonFormat.printToString(this.requestMessage) : ""));
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + s);
            // The full JSON of the reply is printed unless the message is null or its simple class
            // name matches one of two decoded names; in those cases a fixed decoded line is logged
            // instead.
            if (message != null && !message.getClass().getSimpleName().equals(StringDecoder.decode("")) && !message.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode("") + JsonFormat.printToString(message));
            }
            else {
                AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            AppLogger.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (this.listener != null) {
            ((SuccessListener) this.listener).onResponse(message);
        }
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Captures a single start time and the encoded params s, and returns listeners that route to
     * deliverMessage and deliverError with both bound.
     */
    public Pair<SuccessListener<T>, ErrorListener> prepareCallbacks(final String s, final JSONObject jsonObject) {
        final long l = System.currentTimeMillis();
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        final SuccessListener onResponse = (SuccessListener<Message>) (message -> this.deliverMessage(elapsedRealtime, s, message));

        final ErrorListener errorListener = v -> this.deliverError(elapsedRealtime, s, v);

        if (AppLogger.isEnabled()) {
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + this.retryCount, 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + this.url, 2);
            // The request log shows paramsArray when it is set; otherwise it falls back to the
            // request message as JSON, or an empty string if that is null.
            if (this.paramsArray != null) {
                AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + this.paramsArray.toString(), 2);
            }
            else {
                final String tag = StringDecoder.decode("");
                final StringBuilder sb = new StringBuilder().append(StringDecoder.decode(""));
                String string;
                if (this.requestMessage != null) {
                    string = JsonFormat.printToString(this.requestMessage);
                }
                else {
                    string = "";
                }
                AppLogger.verboseAtLevel(tag, sb.append(string).toString(), 2);
            }
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + s, 2);
            AppLogger.verboseAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
        }
        final Pair pair = new Pair<>(onResponse, errorListener);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
        return pair;
    }

    /**
     * Static bridge that lets the anonymous OkHttp callback reach the private parseAndDeliver; a
     * parse error passes up to the callback's catch.
     */
    public static void deliverBytes(final ProtoRequest2 protoRequest2, final SuccessListener successListener, final ByteString byteString) throws InvalidProtocolBufferException {
        final long l = System.currentTimeMillis();
        protoRequest2.parseAndDeliver(successListener, byteString);
        final long l2 = System.currentTimeMillis() - l;
        if (l2 > 1758191882207L) {
            System.out.println(l2 + "");
        }
    }

    /**
     * Collects settings for ProtoRequest2 before building; the static getters let the outer
     * constructor read its private fields.
     */
    public static class Builder<T extends Message> extends ApiRequest.Builder
    {
        /**
         * Message given to create; the built request uses it as the prototype for parsing replies.
         */
        private T message;
        /**
         * Message set through setResponseMessage; the built request serializes it as the request
         * body.
         */
        private Message responseMessage;
        private boolean binary;
        private boolean skipHeaders;

        public static Message getResponseMessage(final Builder builder) {
            final long l = System.currentTimeMillis();
            Message ret = builder.responseMessage;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return ret;
        }

        public static boolean isSkipHeaders(final Builder builder) {
            final long l = System.currentTimeMillis();
            final boolean skipHeaders = builder.skipHeaders;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return skipHeaders;
        }

        /**
         * Static helper used by create to store the message while keeping the builder's fluent
         * return.
         */
        public static Builder withMessage(final Builder builder, final Message message) {
            final long l = System.currentTimeMillis();
            final Builder message2 = builder.setMessage(message);
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return message2;
        }

        public static boolean isBinary(final Builder builder) {
            final long l = System.currentTimeMillis();
            final boolean binary = builder.binary;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return binary;
        }

        public static Message getMessage(final Builder builder) {
            final long l = System.currentTimeMillis();
            final Message message = builder.message;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return message;
        }

        /**
         * Private, so builders are made only through create; binary keeps Java's default of false,
         * so both flags start off.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
            this.skipHeaders = false;
        }

        private Builder<T> setMessage(final T message) {
            final long l = System.currentTimeMillis();
            this.message = message;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Accepts any Message type, so it need not match T; this value becomes the bytes sent as
         * the request body.
         */
        public <M extends Message> Builder<T> setResponseMessage(final M responseMessage) {
            final long l = System.currentTimeMillis();
            this.responseMessage = responseMessage;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Params default to an empty JSONObject so later encoding never sees null. The URL is
         * required, and a missing one throws IllegalArgumentException before any request is made.
         */
        public ProtoRequest2<T> buildRequest() {
            final long l = System.currentTimeMillis();
            if (this.params == null) {
                this.params = new JSONObject();
            }
            if (this.url == null) {
                final IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(""));
                final long l2 = System.currentTimeMillis() - l;
                if (l2 > 1758191882207L) {
                    System.out.println(l2 + "");
                }
                throw ex;
            }
            final ProtoRequest2<T> protoRequest = new ProtoRequest2<>(this);
            final long l3 = System.currentTimeMillis() - l;
            if (l3 > 1758191882207L) {
                System.out.println(l3 + "");
            }
            return protoRequest;
        }

        /**
         * Sets the skipHeaders field, which the constructor reads through Builder.isSkipHeaders.
         */
        public Builder<T> withoutHeaders() {
            final long l = System.currentTimeMillis();
            this.skipHeaders = true;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        /**
         * Sets the binary field, which the constructor reads through Builder.isBinary.
         */
        public Builder<T> asBinary() {
            final long l = System.currentTimeMillis();
            this.binary = true;
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return this;
        }

        @Override
        public ApiRequest build3() {
            final long l = System.currentTimeMillis();
            final ProtoRequest2<T> buildRequest = this.buildRequest();
            final long l2 = System.currentTimeMillis() - l;
            if (l2 > 1758191882207L) {
                System.out.println(l2 + "");
            }
            return buildRequest;
        }
    }
}
