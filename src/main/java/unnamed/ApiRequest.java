/*
 * Base for Volley requests built through a self-typed builder. A concrete Builder collects the
 * URL, listeners, params, retry settings and request queue. Its build3 produces the request, whose
 * constructor copies every builder field. executeAsync hands enqueue2 to TaskExecutor2, which
 * encodes a signed device-info string, wraps the body params, and asks the subclass's
 * createRequest to turn both into a Volley Request before adding it to the queue. If a
 * JSONException occurs during encoding, the stack trace is printed and nothing is queued.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基础请求类，封装通用请求逻辑。
 * @param <T> 请求类型，继承自 ApiRequest
 * @param <U> 响应类型
 */
public abstract class ApiRequest<T extends ApiRequest<T, U>, U> {
    /**
     * 默认标签。
     */
    public static final String DEFAULT_TAG = StringDecoder.decode("");
    /**
     * 请求上下文。
     */
    public Context context;
    /**
     * 请求队列。
     */
    public RequestQueue queue;
    /**
     * 请求参数对象。
     */
    public JSONObject params;
    /**
     * 请求参数数组。
     */
    public JSONArray paramsArray;
    /**
     * 请求 URL。
     */
    @NonNull
    public String url;
    /**
     * 响应监听器。
     */
    public Response2.SuccessListener<U> listener;
    /**
     * 错误监听器。
     */
    public Response2.ErrorListener errorListener;
    /**
     * 重试策略。
     */
    public DefaultRetryPolicy policy;
    /**
     * 重试次数。
     */
    public int retryCount;
    /**
     * 请求序号。
     */
    public int sequence;
    /**
     * 请求是否缓存。
     */
    public boolean cacheEnabled;

    /**
     * 子类必须实现的方法：创建具体请求对象。
     * @param encodedParams 编码后的请求参数
     * @param params 请求参数
     * @return Volley 请求对象
     */
    public abstract Request<?> createRequest(String encodedParams, JSONObject params);

    /**
     * 建造者
     *
     * @param <T> 请求类型
     * @param <U> 响应类型
     */
    public static abstract class Builder<T extends ApiRequest<T, U>, U> {
        // 参数对象
        public JSONObject params;
        // 参数数组
        public JSONArray paramsArray;
        // 是否缓存
        public boolean cacheEnabled;
        // 请求数
        public int retryCount = 1;
        // url
        public String url;
        // 响应回调
        public Response2.SuccessListener<U> listener;
        // 错误回调
        public Response2.ErrorListener errorListener;
        // 序列号
        public int sequence;
        /**
         * The context is kept so that encodeParams can build device info from it.
         */
        public Context context;
        // 请求队列
        public RequestQueue queue;
        // 策略
        public DefaultRetryPolicy policy;

        /**
         * Starts with caching on and retryCount at its field default of 1. Url, params and
         * listeners stay null until set.
         */
        public Builder(Context context, RequestQueue queue) {
            this.context = context;
            this.queue = queue;
            this.cacheEnabled = true;
        }

        /**
         * Each setter stores one value and returns the same builder, so calls can be chained
         * before build3.
         */
        public Builder<T, U> setErrorListener(Response2.ErrorListener errorListener) {
            long st = System.currentTimeMillis();
            this.errorListener = errorListener;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setListener(Response2.SuccessListener<U> listener) {
            long st = System.currentTimeMillis();
            this.listener = listener;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setPolicy(DefaultRetryPolicy policy) {
            long st = System.currentTimeMillis();
            this.policy = policy;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setParamsArray(JSONArray paramsArray) {
            long st = System.currentTimeMillis();
            this.paramsArray = paramsArray;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setSequence(int sequence) {
            long st = System.currentTimeMillis();
            this.sequence = sequence;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setParams(JSONObject params) {
            long st = System.currentTimeMillis();
            this.params = params;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setRetryCount(int retryCount) {
            long st = System.currentTimeMillis();
            this.retryCount = retryCount;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setCacheEnabled(boolean cacheEnabled) {
            long st = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        public Builder<T, U> setUrl(String url) {
            long st = System.currentTimeMillis();
            this.url = url;
            long et = System.currentTimeMillis() - st;
            if (et > 1758191882188L) {
                System.out.println(et + "");
            }
            return this;
        }

        /**
         * A concrete builder implements this to construct its own request type T from the
         * collected fields.
         */
        public abstract T build3();
    }

    /**
     * Copies references, not contents. A JSONObject or JSONArray passed to the builder is shared,
     * so mutating it before the request is queued changes what gets sent.
     */
    public ApiRequest(Builder<T, U> builder) {
        this.params = builder.params;
        this.paramsArray = builder.paramsArray;
        this.url = builder.url;
        this.listener = builder.listener;
        this.errorListener = builder.errorListener;
        this.context = builder.context;
        this.policy = builder.policy;
        this.queue = builder.queue;
        this.retryCount = builder.retryCount;
        this.sequence = builder.sequence;
        this.cacheEnabled = builder.cacheEnabled;
    }

    /**
     * 异步执行请求。
     */
    public void executeAsync() {
        long st = System.currentTimeMillis();
        // Only schedules the work. The method returns before the request is encoded or queued.
        TaskExecutor2.execute(this::enqueue2);
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882188L) {
            System.out.println(et + "");
        }
    }

    /**
     * 将请求加入队列。
     */
    private void enqueue2() {
        long st = System.currentTimeMillis();
        try {
            // Always passes false here, so the non-cached Convert.encode path is the one used when
            // queuing.
            String encodedParams = encodeParams(false);
            JSONObject jsonObject = buildParams();
            Request<?> request = createRequest(encodedParams, jsonObject);
            // A JSONException from encoding or building skips this add, so a failed request is
            // never sent.
            this.queue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882188L) {
            System.out.println(et + "");
        }
    }

    /**
     * 构建请求的参数。
     * @return 包装后的请求参数
     */
    public JSONObject buildParams() {
        long st = System.currentTimeMillis();
        JSONObject paramsOut;
        // A non-empty paramsArray takes precedence. A null or empty array falls back to the params
        // object, which is handed to wrapJson even if it is null.
        if (this.paramsArray != null && this.paramsArray.length() > 0) {
            paramsOut = DeviceInfoHelper.wrapJsonArray(this.paramsArray);
        } else {
            paramsOut = DeviceInfoHelper.wrapJson(this.params);
        }
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882188L) {
            System.out.println(et + "");
        }
        return paramsOut;
    }

    /**
     * 编码请求参数。
     * @param isCached 选择编码方式
     * @return 编码后的请求参数字符串
     * @throws JSONException 参数表解析异常
     */
    public String encodeParams(boolean isCached) throws JSONException {
        long st = System.currentTimeMillis();
        // Builds the header from fresh device info plus the current server time under a decoded
        // key.
        JSONObject temp = DeviceInfoHelper.buildDeviceInfo(this.context);
        temp.put(StringDecoder.decode(""), ServerClock.getServerTime());
        String sign;
        if (isCached) {
            // The signature is computed over the device info and time before it is inserted.
            // Adding it first would change the signed content.
            sign = Convert.encodeCached(temp);
        } else {
            sign = Convert.encode(temp);
        }
        temp.put(StringDecoder.decode(""), sign);
        // RequestSigner then processes the object that already contains the signature. The object
        // is serialized only after this step, so the returned string reflects both steps.
        RequestSigner.sign(temp);
        sign = temp.toString();
        long et = System.currentTimeMillis() - st;
        if (et > 1758191882188L) {
            System.out.println(et + "");
        }
        return sign;
    }
}
