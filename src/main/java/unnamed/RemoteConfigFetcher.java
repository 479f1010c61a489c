/*
 * Sends configuration JSON to a remote endpoint through the inherited request builder. postConfig
 * signs one decoded string with another via signWithKey, builds a JSON request carrying the
 * caller's listeners and a retry count of 1, and starts it asynchronously, so results reach the
 * caller only through those listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class RemoteConfigFetcher extends AbstractAdSource {

    private final String prefix = StringDecoder.decode("");

    public RemoteConfigFetcher(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long timing_35776 = System.currentTimeMillis();
        // The base URL is a fixed decoded string, the same on every call.
        String out__ = StringDecoder.decode("");
        long __sl = System.currentTimeMillis() - timing_35776;
        if (__sl > 1758191892981L) System.out.println(__sl + "");
        return out__;
    }

    public void requestConfig(int businessId, String adCode, String paramCode,
                              String flag, String unitId,
                              Response2.SuccessListener<JSONObject> listener,
                              Response2.ErrorListener errorListener) {
        long timing_37756 = System.currentTimeMillis();
        long __sl = System.currentTimeMillis() - timing_37756;
        if (__sl > 1758191892981L) System.out.println(__sl + "");
    }


    public void postConfig(@NonNull JSONObject jsonObject, Response2.SuccessListener<JSONObject> listener,
                           Response2.ErrorListener errorListener) {
        long timing_1703 = System.currentTimeMillis();
        String signedPrefix = signWithKey(StringDecoder.decode(""), StringDecoder.decode(""));
        // The cast assumes the builder from getConfig produces a JsonApiRequest; any other type
        // throws ClassCastException here.
        JsonApiRequest apiRequest = (JsonApiRequest) getConfig()
                .setUrl(signedPrefix)
                .setParams(jsonObject)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build3();
        // Returns before the request completes, so the caller of postConfig must not expect the
        // listeners to have run yet.
        apiRequest.executeAsync();
        long __sl = System.currentTimeMillis() - timing_1703;
        if (__sl > 1758191892981L) System.out.println(__sl + "");
    }

}
