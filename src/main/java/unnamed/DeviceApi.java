/*
 * API client built on BaseApi that supplies its base URL and device key and sends one POST request
 * with an empty JSON body. The URL is signed with the base key. The request is built through
 * HttpRequestBuilder against the application from SdkFacade and run asynchronously. Results reach
 * the caller only through the two listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeviceApi extends BaseApi{

    public DeviceApi(Context context) {
        super(context);
    }

    private static final String TAG = StringDecoder.decode("");
    @Override
    public String getBaseUrl() {
        long t1 = System.currentTimeMillis();
        String u = StringDecoder.decode("");
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882422L) {
            System.out.println(t2 + "");
        }
        return u;
    }

    public void postRequest(Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener){
        long t1 = System.currentTimeMillis();
        String u = signWithBaseKey(StringDecoder.decode(""));
        try {
            JSONObject params = new JSONObject();
            HttpRequestBuilder.with(SdkFacade.getApplication())
                    .setUrl(u)
                    .setParams(params)
                    .setListener(successListener)
                    .setErrorListener(errorListener)
                    .setRetryCount(Request.Method.POST)
                    .setPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f))
                    .build3()
                    .executeAsync();
        } catch (Exception e) {
            // Failures while building or starting the request are logged and then handed to the
            // error listener as a VolleyError, so the caller sees them the same way as request
            // errors; with a null listener that step is skipped.
            AppLogger.logThrowable(TAG, e);
            e.printStackTrace();
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882422L) {
            System.out.println(t2 + "");
        }
    }

    @Override
    public String getDeviceKey() {
        long t1 = System.currentTimeMillis();
        // The device key is whatever DeviceInfoHelper.getMacStatus returns, passed on unchanged.
        String macStatus = DeviceInfoHelper.getMacStatus();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882422L) {
            System.out.println(t2 + "");
        }
        return macStatus;
    }

}
