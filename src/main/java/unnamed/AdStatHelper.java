/*
 * Singleton that turns ad events into flat JSON objects and passes each one to EventReporter.
 * Every public report method builds its fields with put, merges any optional maps with putAll,
 * then calls dispatch. The token-based methods share adData for the token, package, ad ID and
 * event type. Keys from the merged maps are written after the fixed ones, so an extras map that
 * contains pkgName replaces the argument's value.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 广告统计：把广告事件、广告日志、曝光与点击整理成事件数据，交给事件上报。
 */
public class AdStatHelper {

    private static volatile AdStatHelper instance;

    private final Context context;

    /**
     * Keeps only the application context, so the singleton does not hold an Activity alive.
     */
    private AdStatHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking on the volatile field. The context from the first call is used, and
     * later arguments are ignored.
     */
    public static AdStatHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatHelper.class) {
                if (instance == null) {
                    instance = new AdStatHelper(context);
                }
            }
        }
        return instance;
    }

    public void reportAdEvent(String pkgName, String cityName, String adnType, int adStyle,
                              @Nullable Map<String, Object> extras) {
        JSONObject data = new JSONObject();
        put(data, "pkgName", pkgName);
        put(data, "cityName", cityName);
        put(data, "adnType", adnType);
        put(data, "adStyle", adStyle);
        putAll(data, extras);
        dispatch(data);
    }

    public void reportAdLog(int eventCode, String eventId, String adnType, String subType, String message) {
        JSONObject data = new JSONObject();
        put(data, "eventCode", eventCode);
        put(data, "eventId", eventId);
        put(data, "adnType", adnType);
        put(data, "subType", subType);
        put(data, "message", message);
        dispatch(data);
    }

    public void reportAdWithExtras(TokenHolder token, String pkgName, String adId, int eventType,
                                   @Nullable Map<String, Object> extras, Map<String, Object> extraParams) {
        // extraParams are merged after extras, so when both share a key the extraParams value is
        // the one sent.
        JSONObject data = adData(token, pkgName, adId, eventType, extras);
        putAll(data, extraParams);
        dispatch(data);
    }

    public void reportAdRaw(TokenHolder token, String pkgName, String adId, int eventType,
                            @Nullable Map<String, Object> extras) {
        dispatch(adData(token, pkgName, adId, eventType, extras));
    }

    public void reportAdImpression(TokenHolder token, String pkgName, String adId, int eventType,
                                   @Nullable Map<String, Object> extras, Map<String, Object> extraParams) {
        JSONObject data = adData(token, pkgName, adId, eventType, extras);
        putAll(data, extraParams);
        dispatch(data);
    }

    public void reportAdAction(TokenHolder token, String pkgName, String adId, int eventType,
                               @Nullable Map<String, Object> extras) {
        dispatch(adData(token, pkgName, adId, eventType, extras));
    }

    private JSONObject adData(TokenHolder token, String pkgName, String adId, int eventType,
                              @Nullable Map<String, Object> extras) {
        JSONObject data = new JSONObject();
        // A null token gives a null value, and org.json's put removes the key for null, so that
        // payload has no token field.
        put(data, "token", token == null ? null : token.getValue());
        put(data, "pkgName", pkgName);
        put(data, "adId", adId);
        put(data, "eventType", eventType);
        putAll(data, extras);
        return data;
    }

    private void dispatch(JSONObject data) {
        // The event name comes from StringDecoder.decode, and the JSON object is sent as the
        // event's payload.
        EventReporter.getInstance(context).dispatchEvent(StringDecoder.decode(""), data);
    }

    private static void putAll(JSONObject data, @Nullable Map<String, Object> values) {
        // A null map adds nothing.
        if (values == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            put(data, entry.getKey(), entry.getValue());
        }
    }

    private static void put(JSONObject data, String key, Object value) {
        try {
            // org.json throws for a null key or a NaN or infinite number. That entry is logged and
            // skipped, and the rest of the payload is still sent.
            data.put(key, value);
        } catch (JSONException e) {
            AppLogger.logThrowable(ErrorReporter3.TAG, e);
        }
    }
}
