/*
 * Sends the remote-config calls to the server given by getBaseUrl, signing every path with
 * signWithBaseKey from BaseApi. fetch alone is a Volley GET on the queue from
 * HttpQueues.getSecureQueue, and it hands the raw response text to its listener. Every other call
 * goes through post, which sends a JSON body with JsonApiRequest and delivers a JSONObject. Paths
 * are decoded once at class load and body keys on every call. setChannel and setChannelSource pass
 * no listeners, so their outcome never reaches the caller.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 远程配置接口：拉取域名配置列表、上报选中域名与可用域名、上报渠道，以及拉取配置与注销配置
 */
public class ConfigFetcher extends BaseApi {

    // 请求路径，加载类时解码
    private static final String serverListPath = StringDecoder.decode("");
    private static final String selectedUrlPath = StringDecoder.decode("");
    private static final String channelPath = StringDecoder.decode("");
    private static final String channelSourcePath = StringDecoder.decode("");
    private static final String configPath = StringDecoder.decode("");
    private static final String logoutConfigPath = StringDecoder.decode("");

    public ConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Decoded anew on each call, unlike the path constants.
        return StringDecoder.decode("");
    }

    /**
     * 拉取域名配置列表（原始 JSON 文本）
     */
    public void fetch(Response2.SuccessListener<String> listener, Response2.ErrorListener errorListener) {
        // Returns before any response arrives; Volley later calls listener or errorListener,
        // giving the listener the body as a string.
        StringRequest request = new StringRequest(Request.Method.GET, signWithBaseKey(serverListPath), listener, errorListener);
        HttpQueues.getSecureQueue(context).add(request);
    }

    /**
     * 上报选中的域名及已安装的可用域名
     */
    public void request(String selectedUrl, List<String> allowed, Response2.SuccessListener<JSONObject> listener,
                        Response2.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), selectedUrl);
            // A null list leaves this key out of the body instead of sending an empty array.
            if (allowed != null) {
                body.put(StringDecoder.decode(""), new JSONArray(allowed));
            }
        } catch (JSONException e) {
        }
        // If a put throws, the exception is dropped and the request still goes out with the fields
        // added before it.
        post(selectedUrlPath, body, listener, errorListener);
    }

    /**
     * 上报渠道类型
     */
    public void setChannel(int channel) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), channel);
        } catch (JSONException e) {
        }
        post(channelPath, body, null, null);
    }

    /**
     * 上报渠道类型及来源
     */
    public void setChannelSource(int channelType, String source) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), channelType);
            body.put(StringDecoder.decode(""), source);
        } catch (JSONException e) {
        }
        post(channelSourcePath, body, null, null);
    }

    /**
     * 拉取配置
     */
    public void fetchConfig(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        // Only the path differs between this call and fetchLogoutConfig; both send an empty JSON
        // object.
        post(configPath, new JSONObject(), listener, errorListener);
    }

    /**
     * 拉取注销配置
     */
    public void fetchLogoutConfig(Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        post(logoutConfigPath, new JSONObject(), listener, errorListener);
    }

    /**
     * Common route for every call except fetch. It signs the path and attaches the body and both
     * listeners as given, null included. It sets the retry count to 1 and runs the request
     * asynchronously.
     */
    private void post(String path, JSONObject body, Response2.SuccessListener<JSONObject> listener,
                      Response2.ErrorListener errorListener) {
        JsonApiRequest.newBuilder(context)
                .setUrl(signWithBaseKey(path))
                .setParams(body)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build3()
                .executeAsync();
    }
}
