/*
 * Builds and sends JSON POST requests to a fixed set of server endpoints on top of BaseApi. Each
 * post method passes one of the static paths through signWithBaseKey to get its URL and fills a
 * JSONObject from its arguments. It then hands the URL, the body and the caller's two listeners to
 * a JsonApiRequest builder, which runs the request asynchronously with a retry count of 1. Results
 * reach callers only through those listeners, and the class keeps no mutable state of its own.
 * getBaseUrl and getDeviceKey override BaseApi hooks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerApi extends BaseApi {

    // Encoded request paths, decoded once when the class loads
    private static final String optionalTextPath = StringDecoder.decode("");
    private static final String filteredQueryPath = StringDecoder.decode("");
    private static final String optionalPayloadPath = StringDecoder.decode("");
    private static final String optionalParamPath = StringDecoder.decode("");
    private static final String pagedQueryPath = StringDecoder.decode("");
    private static final String emptyRequestPath = StringDecoder.decode("");
    private static final String singleParamPath = StringDecoder.decode("");

    /**
     * The context that every request builder below receives is not declared in this class, so it
     * comes from BaseApi through this constructor.
     */
    public ServerApi(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl(){
        long T0 = System.currentTimeMillis();
        // This string is decoded again on every call, while the paths above are decoded only once.
        String result = StringDecoder.decode("");
        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
        return result;
    }

    /**
     * The body always exists and holds a single field. If param is null, Android's JSONObject.put
     * removes the key, so the request goes out with an empty object.
     */
    public void postSingleParam(String param, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(singleParamPath);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(""), param);
        } catch (JSONException e) {
        }

        // executeAsync returns at once, so this method finishes before any listener runs. If a put
        // above failed, the body simply lacks that field and the request is still sent.
        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    /**
     * Sends an empty JSONObject rather than null, so the request always carries a body.
     * postOptionalPayload behaves differently.
     */
    public void postEmpty(final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(emptyRequestPath);
        JSONObject jsonBody = new JSONObject();

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    public void postOptionalPayload(String param, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(optionalPayloadPath);
        // The body stays null when param is null or "", because TextUtils.isEmpty is true for
        // both. setParams then receives null instead of an empty object.
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(param)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(""), param);
            } catch (JSONException e) {
            }
        }

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    /**
     * The type field is optional, while keywords and offset are always put, followed by a constant
     * 1. For example, type "", keywords "a" and offset 20 give a three-field body holding "a", 20
     * and 1. A null keywords drops that key.
     */
    public void postPagedQuery(String type, String keywords, int offset, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(pagedQueryPath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(type))
                jsonBody.put(StringDecoder.decode(""), type);
            jsonBody.put(StringDecoder.decode(""), keywords);
            jsonBody.put(StringDecoder.decode(""), offset);
            jsonBody.put(StringDecoder.decode(""), 1);
        } catch (JSONException e) {
        }

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    /**
     * Both type and filterStr are added only when non-empty, while uid and offset are always sent.
     * For example, type "x", keywords "k", uid 5, offset 0 and filterStr null give four fields:
     * "x", "k", 5 and 0.
     */
    public void postFilteredQuery(String type, String keywords, int uid, int offset, String filterStr, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(filteredQueryPath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(type))
                jsonBody.put(StringDecoder.decode(""), type);
            jsonBody.put(StringDecoder.decode(""), keywords);
            jsonBody.put(StringDecoder.decode(""), uid);
            jsonBody.put(StringDecoder.decode(""), offset);
            if (!TextUtils.isEmpty(filterStr))
                jsonBody.put(StringDecoder.decode(""), filterStr);
        } catch (JSONException e) {
        }

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    /**
     * Follows the same null-body rule as postOptionalPayload but targets a different path. An
     * empty or null token sends setParams a null body.
     */
    public void postOptionalToken(String token, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(optionalTextPath);
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(token)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(""), token);
            } catch (JSONException e) {
            }
        }

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }

    @Override
    public String getDeviceKey(){
        long T0 = System.currentTimeMillis();
        String result = DeviceInfoHelper.getMacStatus();
        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
        return result;
    }

    /**
     * Unlike postOptionalPayload, the body is never null. An empty or null param yields an empty
     * JSONObject instead of no body.
     */
    public void postOptionalParam(String param, final Response2.SuccessListener<JSONObject> success, final Response2.ErrorListener failure) {
        long T0 = System.currentTimeMillis();

        String url = signWithBaseKey(optionalParamPath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param))
                jsonBody.put(StringDecoder.decode(""), param);
        } catch (JSONException e) {
        }

        JsonApiRequest.newBuilder(context)
                .setUrl(url)
                .setParams(jsonBody)
                .setListener(success)
                .setErrorListener(failure)
                .setRetryCount(1)
                .build3()
                .executeAsync();

        long T1 = System.currentTimeMillis();
        if (T1 - T0 > 1758191882423L) {
            System.out.println(T1 - T0 + "");
        }
    }
}
