/*
 * Sends JSON POST requests through JsonApiRequest on top of BaseApi. Each post method builds a
 * small JSON body, targets a URL produced by signWithBaseKey, and starts the request
 * asynchronously with a 15000 ms initial timeout, one retry and a backoff multiplier of 1. Results
 * arrive later on the supplied listeners. A JSONException while building the body is passed to the
 * error listener as a VolleyError rather than thrown. The base URL and device key are supplied to
 * BaseApi as overrides.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Response2.ErrorListener;
import unnamed.Response2.SuccessListener;

public class JsonRequestClient extends BaseApi {
    public JsonRequestClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long t0 = System.currentTimeMillis();

        // Decoded again on every call; the result is not cached.
        String result = StringDecoder.decode("");

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878123L)) {

            System.out.println(t1 + "");
        }


        return result;
    }

    /**
     * The body holds a single field whose value is the given id; the other settings match
     * postJsonPair.
     */
    public void postJson(String id, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long t0 = System.currentTimeMillis();

        String url = signWithBaseKey(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), id);
            // Built with the application from SdkFacade, not with the Context this client was
            // constructed with; the backoff multiplier of 1 keeps the timeout at 15000 ms for the
            // one retry.
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication())
                    .setUrl(url)
                    .setParams(body)
                    .setListener(onSuccess)
                    .setErrorListener(onError)
                    .setPolicy(new DefaultRetryPolicy(15000, 1, 1))
                    .build3();
            // Returns at once; success or failure is reported later through the listeners.
            request.executeAsync();
        } catch (JSONException e) {
            // The error listener is optional; when it is null, a body-building failure is dropped
            // and no request is sent.
            if (onError != null) {
                onError.onError(new VolleyError(e));
            }
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878123L)) {

            System.out.println(t1 + "");
        }


    }
    /**
     * Same flow as postJson, but the body carries two fields holding the key and the value.
     */
    public void postJsonPair(String key, String value, SuccessListener<JSONObject> onSuccess, ErrorListener onError) {
        long t0 = System.currentTimeMillis();

        String url = signWithBaseKey(StringDecoder.decode(""));
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), key);
            body.put(StringDecoder.decode(""), value);
            JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication())
                    .setUrl(url)
                    .setParams(body)
                    .setListener(onSuccess)
                    .setErrorListener(onError)
                    .setPolicy(new DefaultRetryPolicy(15000, 1, 1))
                    .build3();
            request.executeAsync();
        } catch (JSONException e) {
            if (onError != null) {
                onError.onError(new VolleyError(e));
            }
        }

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878123L)) {

            System.out.println(t1 + "");
        }


    }

    @Override
    public String getDeviceKey() {
        long t0 = System.currentTimeMillis();

        // The device key is whatever DeviceInfoHelper.getMacStatus returns, read afresh on every
        // call.
        String result = DeviceInfoHelper.getMacStatus();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > ((long) 1758191878123L)) {

            System.out.println(t1 + "");
        }


        return result;
    }
}
