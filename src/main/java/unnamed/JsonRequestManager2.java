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
        if (TextUtils.isEmpty(SdkFacade.getAppSecret())) {
            key = SdkFacade.getSafeDeviceId();
        } else {
            key = SdkFacade.getAppSecret();
        }

        String mac2 = StringDecoder.decode("");
        String mac3 = StringDecoder.decode("") + SdkFacade.getConfig().getAppKey() +mac2+key;
        if (!TextUtils.isEmpty(path)) {
            mac3 += (StringDecoder.decode("") + path);
        }
        String url = signWithBaseKey(mac3);

        JsonApiRequest3 postRequest = (JsonApiRequest3) RequestBuilder.create(SdkFacade.getApplication())
                .setUrl(url).setSuccessListener(data -> {
                    long callbackStart = System.currentTimeMillis();
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject unpacked =  jsonObject.optJSONObject(StringDecoder.decode(""));
                        if (unpacked == null) {
                            errListener.onError(new VolleyError(StringDecoder.decode("")));
                        } else {
                            okListener.onResponse(unpacked);
                        }
                    } catch (JSONException jsonException) {
                        errListener.onError(new VolleyError(StringDecoder.decode("")));
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1758191878109L) System.out.println(callbackElapsed + "");

                }).setErrorListener(error -> {
                    long errorStart = System.currentTimeMillis();
                    errListener.onError(error);
                    long errorElapsed = System.currentTimeMillis() - errorStart;
                    if (errorElapsed > 1758191878109L) System.out.println(errorElapsed + "");
                }).build();

        postRequest.send();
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
        if (SdkFacade.getConfig().isReportDisabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191878108L) System.out.println(elapsed + "");
            return;
        }

        String url =  StringDecoder.decode("");
        String mac = signWithBaseKey(url);
        try{
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), eventId);

            if (!TextUtils.isEmpty(mutableMap)) {
                jsonObject.put(StringDecoder.decode(""), mutableMap);
            }
            jsonObject.put(StringDecoder.decode(""), source);

            JsonApiRequest3 postRequest = (JsonApiRequest3) getConfig().setUrl(mac).setJsonBody(jsonObject).setSuccessListener(response -> {
                long callbackStart = System.currentTimeMillis();
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1758191878108L) System.out.println(callbackElapsed + "");
            }).setErrorListener(volleyError -> {
                long errorStart = System.currentTimeMillis();
                AppLogger.debugAtLevel(StringDecoder.decode(""), StringDecoder.decode("") + volleyError.getMessage(), 2);
                long errorElapsed = System.currentTimeMillis() - errorStart;
                if (errorElapsed > 1758191878108L) System.out.println(errorElapsed + "");
            }).setMethod(1).build();
            postRequest.send();
        }catch (Exception e){
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191878108L) System.out.println(elapsed + "");
    }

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
