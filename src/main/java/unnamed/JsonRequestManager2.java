/*
 * Singleton client that signs request URLs and sends JSON requests asynchronously through
 * JsonApiRequest. Every URL passes through signWithBaseKey, which combines the MAC status,
 * getBaseUrl and the request text in DeviceInfoHelper.buildSign. requestJson unwraps one nested
 * object from the response and hands it to exactly one of its two listeners. reportEvent posts an
 * event body and only logs the outcome. The shared instance comes from InstanceHolder.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestManager2 extends BaseApi {

    public JsonRequestManager2() {
        super(SdkFacade.getApplication());
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String url =  StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
        return url;
    }

    public void requestJson(String path, Response2.SuccessListener<JSONObject> okListener, Response2.ErrorListener errListener) {
        long startTime = System.currentTimeMillis();

        String key;
        // TextUtils.isEmpty is true for both null and "", so a missing or blank app secret falls
        // back to the device id.
        if (TextUtils.isEmpty(SdkFacade.getAppSecret())) {
            key = SdkFacade.getSafeDeviceId();
        } else {
            key = SdkFacade.getAppSecret();
        }

        String mac2 = StringDecoder.decode("");
        // The request text is a plain concatenation in fixed order: a decoded prefix, the app key,
        // a decoded segment, then the key chosen above.
        String mac3 = StringDecoder.decode("") + SdkFacade.getConfig().getAppKey() +mac2+key;
        // A null or empty path adds nothing, not even the decoded separator.
        if (!TextUtils.isEmpty(path)) {
            mac3 += (StringDecoder.decode("") + path);
        }
        // The signed result is used as the full request URL.
        String url = signWithBaseKey(mac3);

        // This request is built with SdkFacade's application, while reportEvent uses the inherited
        // context.
        JsonApiRequest postRequest = (JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication())
                .setUrl(url).setListener(data -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        // The body is parsed again from its string form, and only the object under
                        // one decoded key is passed on. If that key is missing or holds a
                        // non-object, errListener gets a VolleyError instead.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        JSONObject unpacked =  jsonObject.optJSONObject(StringDecoder.decode(""));
                        if (unpacked == null) {
                            errListener.onError(new VolleyError(StringDecoder.decode("")));
                        } else {
                            okListener.onResponse(unpacked);
                        }
                    } catch (JSONException jsonException) {
                        // Malformed JSON also goes to errListener, so callers never see a
                        // JSONException.
                        errListener.onError(new VolleyError(StringDecoder.decode("")));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1758191878109L) System.out.println(callbackElapsed + "");

                }).setErrorListener(error -> {
                    long errorStart = System.currentTimeMillis();
                    // Transport errors are forwarded to the caller unchanged.
                    errListener.onError(error);
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1758191878109L) System.out.println(errorElapsed + "");
                }).build3();

        // Returns at once, and the listeners run when the response arrives.
        postRequest.executeAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
    }

    @Override
    public String signWithBaseKey(String url) {
        long startTime = System.currentTimeMillis();
        String buildSign = DeviceInfoHelper.buildSign(DeviceInfoHelper.getMacStatus(), getBaseUrl(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
        return buildSign;
    }

    public void reportEvent(String eventId, String mutableMap, String source) {
        long startTime = System.currentTimeMillis();
        // Reporting is switched off by config, so no URL is signed and nothing is sent.
        if (SdkFacade.getConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878108L) System.out.println(elapsed + "");
            return;
        }

        String url =  StringDecoder.decode("");
        // The event endpoint is signed the same way as requestJson URLs.
        String mac = signWithBaseKey(url);
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), eventId);

            // The map field is added only when it is non-empty. The event id and source are always
            // put.
            if (!TextUtils.isEmpty(mutableMap)) {
                jsonObject.put(StringDecoder.decode(""), mutableMap);
            }
            jsonObject.put(StringDecoder.decode(""), source);

            // Retries once on failure. The listeners only log at level 2, so the caller learns
            // nothing about delivery.
            JsonApiRequest postRequest = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(mac).setParams(jsonObject).setListener(response -> {
                long callbackStart = System.currentTimeMillis();
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191878108L) System.out.println(callbackElapsed + "");
            }).setErrorListener(volleyError -> {
                long errorStart = System.currentTimeMillis();
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage(), 2);
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1758191878108L) System.out.println(errorElapsed + "");
            }).setRetryCount(1).build3();
            postRequest.executeAsync();
        }catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
    }

    /**
     * The holder idiom defers building the instance until InstanceHolder is first touched. JVM
     * class initialisation makes that creation happen once, even across threads.
     */
    public static class InstanceHolder {
        private static final JsonRequestManager2 instance = new JsonRequestManager2();

        private InstanceHolder() {
        }

        public static JsonRequestManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            JsonRequestManager2 result = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878108L) System.out.println(elapsed + "");
            return result;
        }
    }

    public static JsonRequestManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        JsonRequestManager2 result = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
        return result;
    }
}
