/*
 * Sends JSON payloads through the request builder inherited from AbstractAdSource. Each send
 * method wraps the caller's data in a new params object and logs it under a shared tag. It then
 * fires a JsonApiRequest asynchronously, handing the outcome to the caller's success and error
 * listeners. The URL always comes from signWithAltKey applied to a decoded path. The three send
 * methods differ only in how params is filled: raw data, raw data plus a true flag, or an event
 * code with text-encoded data.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonReporter extends AbstractAdSource {

    public JsonReporter(Context context) {
        super(context);
    }

    /**
     * This static tag is passed to AppLogger.debug by every send method, so all payload logs from
     * this class share one tag.
     */
    private static final String cacheKey = StringDecoder.decode("");

    @Override
    public String getBaseUrl() {
        long logStartTime = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878112L) {
            System.out.println(logCostTime + "");
        }
        return result;
    }

    public void postJson(JSONObject data, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long logStartTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecoder.decode(""));

        JSONObject params = new JSONObject();

        // If put throws JSONException, the trace is printed and the request still goes out with
        // whatever params holds, possibly nothing.
        try {
            params.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // formatJson pretty-prints the whole params object for the debug log before anything is
        // sent.
        AppLogger.debug(cacheKey,JsonUtils.formatJson(params.toString()));

        // The policy values 15000, 1 and 1.0f are the same in all three send methods, and
        // setRetryCount(1) is applied alongside them.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        ((JsonApiRequest) requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build3())
                .executeAsync();
        // executeAsync does not wait for the response, so this timing covers only building the
        // request and the executeAsync call, and the listeners run later.
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878112L) {
            System.out.println(logCostTime + "");
        }
    }

    /**
     * Works like postJson, except params first gets a boolean true under a separate key, so this
     * payload shape differs from postJson's by that extra entry.
     */
    public void postJsonWithFlag(JSONObject data, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long logStartTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecoder.decode(""));
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(""), true);
            params.put(StringDecoder.decode(""), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger.debug(cacheKey, JsonUtils.formatJson(params.toString()));

        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        ((JsonApiRequest) requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build3())
                .executeAsync();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878112L) {
            System.out.println(logCostTime + "");
        }
    }

    /**
     * The event code is always put first. Only non-null data is text-encoded with
     * TextCodec.encodeText and stored with a true flag, so null data sends just the event code.
     */
    public void postEvent(String evtCode, JSONObject data, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long logStartTime = System.currentTimeMillis();
        String url = signWithAltKey(StringDecoder.decode(""));
        JSONObject params = new JSONObject();

        try {
            params.put(StringDecoder.decode(""), evtCode);
            if (data != null) {
                String encode = TextCodec.encodeText(data.toString());
                params.put(StringDecoder.decode(""), encode);
                params.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                params.put(StringDecoder.decode(""), data);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }

        // The readable event code and data are logged only in debug configuration and only when
        // data exists, because params may hold just the encoded text. Any failure while logging is
        // swallowed, so logging cannot stop the request.
        if (SdkFacade.isDebugConfig() && data != null) {
            try {
                JSONObject us = new JSONObject();
                us.put(StringDecoder.decode(""), evtCode);
                us.put(StringDecoder.decode(""), data);
                AppLogger.debug(cacheKey, JsonUtils.formatJson(us.toString()));
            } catch (Exception ignored) {
            }
        }
        DefaultRetryPolicy policy = new DefaultRetryPolicy(15000, 1, 1.0f);
        ((JsonApiRequest) requestBuilder()
                .setUrl(url)
                .setParams(params)
                .setPolicy(policy)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build3())
                .executeAsync();
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191878112L) {
            System.out.println(logCostTime + "");
        }
    }
}
