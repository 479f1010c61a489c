/*
 * Four POST endpoints for authorization login and payment results, all sent the same way. Each
 * method fills a JSON body under decoded keys and passes its path to post. post turns the path
 * into a URL with signWithPrefixKey, builds the request from the inherited config and runs it
 * asynchronously. Replies go to the given success and error listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 支付宝授权登录与支付结果的服务端接口
 */
public class JsonApiService extends AbstractAdSource {

    private static final String PATH_AUTH_INFO = StringDecoder.decode("");
    private static final String PATH_AUTH_RESULT = StringDecoder.decode("");
    private static final String PATH_LOGIN = StringDecoder.decode("");
    private static final String PATH_PAY_RESULT = StringDecoder.decode("");

    public JsonApiService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    /** 取授权串 */
    public void requestAuthInfo(Response2.SuccessListener<JSONObject> callback, Response2.ErrorListener errback) {
        // The body is an empty JSON object.
        post(PATH_AUTH_INFO, new JSONObject(), callback, errback);
    }

    /** 授权结果里没有用户 id 时，由服务端按授权串和结果换取授权码与用户 id */
    public void queryAuthResult(String authId, String result, Response2.SuccessListener<JSONObject> callback,
                                Response2.ErrorListener errback) {
        JSONObject body = new JSONObject();
        // A failed put is only printed; the request still goes out with whatever keys were added.
        try {
            body.put(StringDecoder.decode(""), authId);
            body.put(StringDecoder.decode(""), result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(PATH_AUTH_RESULT, body, callback, errback);
    }

    /** 以授权码和支付宝用户 id 绑定登录 */
    public void loginWithAli(String authCode, String aliUserId, Response2.SuccessListener<JSONObject> callback,
                             Response2.ErrorListener errback) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), authCode);
            body.put(StringDecoder.decode(""), aliUserId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        post(PATH_LOGIN, body, callback, errback);
    }

    /** 上报未成功的支付结果 */
    public void uploadPayResult(String result, String orderId) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), result);
            body.put(StringDecoder.decode(""), orderId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With null listeners nobody is told of the reply, so this is a fire-and-forget report.
        post(PATH_PAY_RESULT, body, null, null);
    }

    /**
     * build3 on this config must return an ApiRequest; otherwise the cast throws
     * ClassCastException before anything is sent.
     */
    private void post(String path, JSONObject body, Response2.SuccessListener<JSONObject> callback,
                      Response2.ErrorListener errback) {
        ((ApiRequest) getConfig().setUrl(signWithPrefixKey(path)).setParams(body).setListener(callback)
                .setErrorListener(errback).build3()).executeAsync();
    }
}
