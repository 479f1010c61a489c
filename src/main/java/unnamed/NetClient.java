/*
 * Shares one OkHttpClient whose interceptor reads two optional tags from each request, a
 * TimeoutTag and a RetryTag. A request without tags runs once with the client's default timeouts.
 * With a TimeoutTag, each attempt uses that value for connect, read and write. With a RetryTag, an
 * IOException triggers another attempt, and the timeout grows after each failure. The notify
 * methods are separate from the client: they turn a failure or a server error code into an error
 * object and post it to a Response2.ErrorListener through TaskExecutor2.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * SDK 共用的 OkHttp 客户端：按请求上的 TimeoutTag 设置超时、按 RetryTag 在网络异常时重试；
 * 以及把失败以 VolleyError 交给请求的错误回调（在主线程回调）。
 */
public final class NetClient {

    /**
     * Built on the first getClient call; volatile so other threads see the finished client under
     * the double-checked lock below.
     */
    private static volatile OkHttpClient client;

    private NetClient() {
    }

    /** 请求的超时（毫秒），连接、读、写都用它。 */
    public static final class TimeoutTag {
        public final int timeoutMs;

        public TimeoutTag(int timeoutMs) {
            this.timeoutMs = timeoutMs;
        }
    }

    /** 请求的重试：最多重试 maxRetries 次，每次超时按 backoffMultiplier 增长（同 DefaultRetryPolicy）。 */
    public static final class RetryTag {
        public final int maxRetries;
        public final float backoffMultiplier;

        public RetryTag(int maxRetries, float backoffMultiplier) {
            this.maxRetries = maxRetries;
            this.backoffMultiplier = backoffMultiplier;
        }
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * clients.
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (NetClient.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .addInterceptor(NetClient::interceptWithTags)
                            .build();
                }
            }
        }
        return client;
    }

    /**
     * Loops until an attempt returns a Response or the retry budget is spent. Only IOException is
     * retried; any other exception propagates at once.
     */
    private static Response interceptWithTags(Interceptor.Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        TimeoutTag timeoutTag = request.tag(TimeoutTag.class);
        RetryTag retryTag = request.tag(RetryTag.class);
        // A missing tag means 0, so no per-request timeout and no retries. Because retries is 0
        // whenever retryTag is null, the retry branch below only reads backoffMultiplier when the
        // tag exists.
        int timeoutMs = timeoutTag != null ? timeoutTag.timeoutMs : 0;
        int retries = retryTag != null ? retryTag.maxRetries : 0;
        int attempt = 0;
        while (true) {
            Interceptor.Chain timed = chain;
            // The timed chain is rebuilt from the original chain on every pass, so each attempt
            // carries the current, possibly grown, timeout.
            if (timeoutMs > 0) {
                timed = chain.withConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .withReadTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                        .withWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS);
            }
            try {
                return timed.proceed(request);
            } catch (IOException e) {
                // maxRetries 2 allows three attempts: attempt 0, then 1, then 2, and the third
                // failure is thrown. A cancelled call is never retried.
                if (attempt >= retries || chain.call().isCanceled()) {
                    throw e;
                }
                attempt++;
                if (timeoutMs > 0) {
                    // Truncates the product to int. For example, 2500 ms with multiplier 1.0
                    // becomes 5000, then 10000; 1000 ms with multiplier 0.5 becomes 1500.
                    timeoutMs += (int) (timeoutMs * retryTag.backoffMultiplier);
                }
            }
        }
    }

    /** Volley 的方法码（Request.Method）对应的 HTTP 方法名。 */
    public static String methodName(int method) {
        switch (method) {
            case Request.Method.GET:
                return "GET";
            case Request.Method.PUT:
                return "PUT";
            case Request.Method.DELETE:
                return "DELETE";
            case Request.Method.HEAD:
                return "HEAD";
            case Request.Method.OPTIONS:
                return "OPTIONS";
            case Request.Method.TRACE:
                return "TRACE";
            case Request.Method.PATCH:
                return "PATCH";
            // Any code not listed, including POST and DEPRECATED_GET_OR_POST, maps to "POST".
            default:
                return "POST";
        }
    }

    /** 请求失败（网络或解析异常）：在主线程把异常包成 VolleyError 交给错误回调。 */
    public static void notifyFailure(@Nullable Response2.ErrorListener errorListener, Throwable error) {
        // A null listener means nobody is told; no error object is built or posted.
        if (errorListener == null) {
            return;
        }
        // An error that is already a VolleyError is passed as it is; any other Throwable becomes
        // the cause of a new VolleyError.
        VolleyError volleyError = error instanceof VolleyError ? (VolleyError) error : new VolleyError(error);
        TaskExecutor2.post(() -> errorListener.onError(volleyError));
    }

    /** 服务端返回错误码：在主线程以 YGServerError（code 与 message）交给错误回调。 */
    public static void notifyError(@Nullable Response2.ErrorListener errorListener, int code, String message) {
        if (errorListener == null) {
            return;
        }
        // The code and message are set before posting, so the listener sees them filled in.
        YGServerError error = new YGServerError();
        error.setErrorCode(code);
        error.setMessage(message);
        TaskExecutor2.post(() -> errorListener.onError(error));
    }
}
