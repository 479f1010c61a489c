/*
 * Sends a JSON request and turns the reply into an entity of the subclass's type argument T.
 * request optionally runs the body through the request cipher, wraps it in a JSONObject under one
 * decoded key and executes a JsonApiRequest asynchronously. On success, dispatchResult parses the
 * response and reports through ResponseDispatcher; on error, only the message is forwarded.
 * Subclasses supply both ciphers, either of which may be null to skip that step.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequest<T> {

    private T parseObject(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        T entity;
        // Null here means the response was null or failed to parse after deciphering; the entity
        // is then null, and the callback still gets it through notifySuccess.
        JSONObject transformed = transformJson(jsonObject);
        Class<T> entityClass = getEntityClass();
        if (transformed == null) {
            entity = null;
        } else {
            // The entity is read from the original object; the transformed one is only checked for null
            entity = entityClass != null ? JSON.parseObject(jsonObject.toString(), getEntityClass()) :
                    null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
        return entity;
    }

    // Resolves T from the subclass's generic superclass
    private Class<T> getEntityClass() {
        long startTime = System.currentTimeMillis();
        Class<T> entityClass = null;
        // The cast requires the subclass to extend JsonRequest with a type argument; a raw
        // subclass has a plain Class as generic superclass, and the resulting ClassCastException
        // is outside the try.
        ParameterizedType parameterizedType = (ParameterizedType) getClass().getGenericSuperclass();
        if (parameterizedType != null) {
            Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
            try {
                // If T is itself parameterized, the argument is not a Class, the cast fails, and
                // the caught exception leaves entityClass null, so parsing yields null.
                entityClass = (Class<T>) actualTypeArguments[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
        return entityClass;
    }

    private JSONObject wrapBody(String body) {
        long startTime = System.currentTimeMillis();
        // The outgoing body passes through the cipher's decodeString before wrapping; a null
        // cipher sends it as given.
        if (getRequestCipher() != null) {
            body = getRequestCipher().decodeString(body);
        }
        JSONObject wrapped = new JSONObject();
        try {
            // A JSONException is printed and swallowed, leaving an empty wrapper to be sent.
            wrapped.put(StringDecoder.decode(""), body);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
        return wrapped;
    }

    private void dispatchResult(BidCallback callback, JSONObject response) {
        long startTime = System.currentTimeMillis();
        AdLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + response);
        // With a null callback, the raw response is still logged, but parsing and notification are
        // skipped.
        if (callback != null) {
            T result = parseObject(response);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            // A decoded placeholder is logged in place of a null result.
            sb.append(result == null ? StringDecoder.decode("") : result);
            AdLog.logInfo(StringDecoder.decode(""), sb.toString());
            ResponseDispatcher.notifySuccess(callback, result);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
    }

    private JSONObject transformJson(JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject result = null;
        if (jsonObject == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1758191881811L) System.out.println(elapsed + "");
            return null;
        }
        // The response is serialized, deciphered if a response cipher exists and parsed again; a
        // JSONException is printed and leaves the result null.
        String text = jsonObject.toString();
        if (getResponseCipher() != null) {
            text = getResponseCipher().decodeString(text);
        }
        try {
            result = new JSONObject(text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
        return result;
    }

    public void request(Context context, String url, String body, BidCallback<T> callback) {
        long startTime = System.currentTimeMillis();
        AdLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + body);
        // request returns right after executeAsync, and results arrive later through the two
        // listeners.
        JSONObject wrapBody = wrapBody(body);
        ((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(wrapBody).setListener(response -> dispatchResult(callback, response)).setErrorListener(e -> {
            long errorStartTime = System.currentTimeMillis();
            AdLog.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + e.getMessage());
            // Only the exception's message is passed on, and getMessage can return null.
            if (callback != null) {
                ResponseDispatcher.notifyError(callback, e.getMessage());
            }
            long errorElapsed = System.currentTimeMillis() - errorStartTime;
            if (errorElapsed > 1758191881811L) System.out.println(errorElapsed + "");
        }).build3()).executeAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191881811L) System.out.println(elapsed + "");
    }

    /**
     * Applied to responses in transformJson; returning null leaves responses as received.
     */
    public abstract StringDecoder2 getResponseCipher();
    /**
     * Applied to the outgoing body in wrapBody; returning null sends the body unchanged.
     */
    public abstract StringDecoder2 getRequestCipher();
}
