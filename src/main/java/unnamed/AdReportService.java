/*
 * Sends requests to a remote service through the request builder inherited from AbstractAdSource.
 * Each request method signs a fixed path with signWithPrefixKey, which combines DeviceInfoHelper's
 * status value with getBaseUrl. It then uses the result as the URL on the builder from
 * getConfig(), attaches a body or none, and runs the request asynchronously. Results therefore
 * arrive only through the success and error listeners passed in. postInfo sends one JSON object of
 * four fields, postBatch sends a JSON array built from a map, and the two fetch methods pass null
 * params.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdReportService extends AbstractAdSource {

    /**
     * Each request method signs exactly one of these paths.
     */
    private static final String PATH_INFO = StringDecoder.decode("");
    private static final String PATH_DETAIL = StringDecoder.decode("");
    private static final String PATH_CONFIG = StringDecoder.decode("");
    private static final String PATH_BATCH = StringDecoder.decode("");

    public AdReportService(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long __st = System.currentTimeMillis();
        String var = StringDecoder.decode("");
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
        return var;
    }

    public void postInfo(String firstValue, String secondValue, String thirdValue, String fourthValue, Response2.SuccessListener<JSONObject> callback, Response2.ErrorListener errback) {
        long __st = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), firstValue);
            body.put(StringDecoder.decode(""), secondValue);
            body.put(StringDecoder.decode(""), thirdValue);
            body.put(StringDecoder.decode(""), fourthValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((ApiRequest) getConfig().setUrl(signWithPrefixKey(PATH_INFO)).setParams(body).setListener(callback).setErrorListener(errback).build3()).executeAsync();
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
    }

    public void fetchConfig(Response2.SuccessListener<JSONObject> callback, Response2.ErrorListener errback) {
        long __st = System.currentTimeMillis();
        ((ApiRequest) getConfig().setUrl(signWithPrefixKey(PATH_CONFIG)).setParams(null).setListener(callback).setErrorListener(errback).build3()).executeAsync();
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
    }

    @Override
    public String signWithPrefixKey(String path) {
        long __st = System.currentTimeMillis();
        // The base URL is read anew on every call, so an override of getBaseUrl changes the URL of
        // every signed request.
        String var = DeviceInfoHelper.buildSign(DeviceInfoHelper.getMacStatus(), getBaseUrl(), path);
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
        return var;
    }

    public void fetchDetail(Response2.SuccessListener<JSONObject> callback, Response2.ErrorListener errback) {
        long __st = System.currentTimeMillis();
        ((ApiRequest) getConfig().setUrl(signWithPrefixKey(PATH_DETAIL)).setParams(null).setListener(callback).setErrorListener(errback).build3()).executeAsync();
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
    }

    public void postBatch(Map<String, String> map, Response2.SuccessListener<JSONObject> callback, Response2.ErrorListener errback) {
        long __st = System.currentTimeMillis();
        // Each map entry becomes one object, in the map's iteration order. An empty map still
        // sends an empty array.
        JSONArray postData = new JSONArray();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            JSONObject postObj = new JSONObject();

            try {

                postObj.put(StringDecoder.decode(""), entry.getKey());
                postObj.put(StringDecoder.decode(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            postData.put(postObj);
        }
        ((ApiRequest) getConfig().setUrl(signWithPrefixKey(PATH_BATCH)).setParamsArray(postData).setListener(callback).setErrorListener(errback).build3()).executeAsync();
        ; {
            long __et = System.currentTimeMillis() - __st;
            if (__et > 1758191878136L)
                System.out.println(__et + "");
        }
    }
}
