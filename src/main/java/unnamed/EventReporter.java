/*
 * Central reporting facade for analytics and ad statistics, used as a singleton built from the
 * application context. Generic events are turned into JSON payloads and all pass through
 * dispatchEvent, which either queues them in pendingEvents or hands them straight to the
 * StatReporter. flushPending(false) replays that queue and then flushes StatCacheManager. Ad calls
 * skip the JSON path and are forwarded unchanged to the AdStatHelper singleton. A static
 * pendingValue set by setPendingValue is attached once to the next reportWithPending call and then
 * cleared, so getInstance must be called before any instance method.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no locks around its mutable state besides the one in getInstance, so callers share one
 * pendingEvents list and one eventStore.
 */
public class EventReporter {

    /**
     * Created once by getInstance; the Context passed by the first caller decides appContext for
     * the whole process.
     */
    private static EventReporter instance;
    /**
     * The application context rather than the caller's context, so the long-lived singleton keeps
     * no reference to a shorter-lived component.
     */
    private Context appContext;
    /**
     * Receives saveStat for events that are not queued and sendRequest for tracking URLs built by
     * reportTrackingUrl.
     */
    private StatReporter eventStore;
    /**
     * Null until cacheEvent first queues an event; filled in call order and emptied by
     * flushPending(false).
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Volatile so a value written by setPendingValue on one thread is seen by reportWithPending on
     * another; it is consumed at most once per set.
     */
    private static volatile String pendingValue;

    /**
     * Pairs a queued event name with its payload; the payload is the caller's object itself and
     * may be null, as reportEmpty shows.
     */
    public class PendingEvent {
        public String name;
        public JSONObject payload;

        public PendingEvent(String name, JSONObject payload) {
            this.name = name;
            this.payload = payload;
        }
    }

    /**
     * Only reached through getInstance, which guarantees a single instance.
     */
    private EventReporter(Context context) {
        this.appContext = context.getApplicationContext();
        this.eventStore = new StatReporter(appContext);
    }
/**
 * Parses widgetId as JSON text, finds or creates one nested object under a decoded key, writes
 * positionId and ownerId into it, and returns the serialized result. If widgetId is null or not
 * valid JSON the exception is caught and widgetId comes back unchanged. For example "{}" returns
 * an object holding one nested object with two entries, while "abc" returns "abc".
 */
public static String mergeParams(String widgetId, String positionId, String ownerId) {
    long startTime = System.currentTimeMillis();
    try {
        JSONObject payload = new JSONObject(widgetId);
        // optJSONObject yields null both when the key is missing and when its value is not an
        // object, so in either case a fresh nested object replaces it.
        JSONObject payloadDetail = payload.optJSONObject(StringDecoder.decode(""));
        if(payloadDetail == null) {
            payloadDetail = new JSONObject();
            payload.put(StringDecoder.decode(""), payloadDetail);
        }
        // JSONObject.put with a null value removes the key, so a null positionId or ownerId leaves
        // that entry out instead of storing null.
        payloadDetail.put(StringDecoder.decode(""), positionId);
        payloadDetail.put(StringDecoder.decode(""), ownerId);
        String merged = payload.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
        return merged;
    } catch (Exception e) {
        e.printStackTrace();
    }
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1758191892967L) {
        System.out.println(duration+"");
    }
    return widgetId;
}

 /**
  * Compares input against three decoded constants in a fixed order, and the first match picks the
  * network. Because equals is called on the decoded constant, a null input throws nothing and
  * falls through to ADN.other, as does any unmatched string.
  */
 private UROIAdEnum.ADN parseAdNetwork(String input) {
        long startTime = System.currentTimeMillis();
        if(StringDecoder.decode("").equals(input)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.bytedance_pangle;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892967L) {
                System.out.println(duration+"");
            }
            return adn;
        }else if(StringDecoder.decode("").equals(input)) {
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.gdt;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892967L) {
                System.out.println(duration+"");
            }
            return adn;
            
        }
        else if(StringDecoder.decode("").equals(input)){
            UROIAdEnum.ADN adn = UROIAdEnum.ADN.baidu;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892967L) {
                System.out.println(duration+"");
            }
            return adn;
            
        }
        
        UROIAdEnum.ADN adn = UROIAdEnum.ADN.other;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
        return adn;
    }
/**
 * Stores a value that reportWithPending adds to its payload once and then clears; a later call
 * overwrites an unconsumed value.
 */
public static void setPendingValue(String value) {
    long startTime = System.currentTimeMillis();
    pendingValue = value;
    long duration = System.currentTimeMillis() - startTime;
    if (duration > 1758191892967L) {
        System.out.println(duration+"");
    }
}



    /**
     * Allocates the queue on first use and appends, so flushPending replays events in the order
     * they were dispatched.
     */
    private void cacheEvent(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, payload));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Double-checked locking: the unsynchronized check skips the lock once the instance exists,
     * and the inner check stops two threads that both saw null from building two instances. After
     * the first call the context argument is ignored.
     */
    public static EventReporter getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(context);
                }
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
        return instance;
    }

    /**
     * Compares only the DAY_OF_YEAR field of the given timestamp with that of the current time,
     * both read through Calendar.getInstance in the default time zone and locale.
     */
    private boolean isSameDay(long timestamp) {
        long startTime = System.currentTimeMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        boolean sameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
        return sameDay;
    }

    public void placeholder() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }
    // ==================== 广告上报接口 ====================

    public void reportAdEvent(String pkgName, String cityName, String adnType, int adStyle,
                       @Nullable Map<String, Object> extras) {
        // Passes every argument unchanged to the AdStatHelper singleton bound to appContext; no
        // JSON is built here and nothing is queued.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdEvent(pkgName, cityName, adnType, adStyle, extras);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportAdLog(int eventCode, String eventId, String adnType, String subType,
                  String message) {
        // Forwards the ad log entry unchanged to AdStatHelper, outside the dispatchEvent queue.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdLog(eventCode, eventId, adnType, subType, message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    // ==================== 通用事件上报 ====================

    /**
     * 条件成立时先缓存事件，待 flushPending 时再上报；否则直接交给 eventStore。
     */
    public void dispatchEvent(String eventName, JSONObject payload) {
        long startTime = System.currentTimeMillis();
        // When AppEnvironment reports true the event is only appended to pendingEvents, and it
        // reaches eventStore only when flushPending(false) replays it.
        if (ServiceLocator2.getService(AppEnvironment.class).isNetworkAvailable()) {
            cacheEvent(eventName, payload);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892966L) {
                System.out.println(duration+"");
            }
            return;
        }
        // When the check reports false, the event name and payload, which may be null, go straight
        // to eventStore.saveStat.
        eventStore.saveStat(eventName, payload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    // ==================== 预定义事件封装 ====================

    public void reportSessionStart() {
        // Builds a payload of two fixed decoded pairs and sends it through
        // AppEnvironment.reportEvent directly, so unlike most methods here it never passes through
        // dispatchEvent and is never queued.
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
            payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
            ServiceLocator2.getService(AppEnvironment.class)
                    .reportEvent(StringDecoder.decode(""), payload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    /**
     * Stores both arguments under decoded keys; a null argument drops its key because
     * JSONObject.put removes a key given null.
     */
    public void reportPair(String objectName, String operationName) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decode(""), objectName);
            payload.put(StringDecoder.decode(""), operationName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decode(""), payload);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    /**
     * A null or empty userId ends the call without reporting anything. Channel and nickname are
     * added only when non-empty, so a call with only a userId dispatches a payload with one entry.
     */
    public void reportIdentity(String nickname, String userId, String channel) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(userId)) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892966L) {
                System.out.println(duration+"");
            }
            return;
        }
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), userId);
            if (!TextUtils.isEmpty(channel)) {
                payload.put(StringDecoder.decode(""), channel);
            }
            if (!TextUtils.isEmpty(nickname)) {
                payload.put(StringDecoder.decode(""), nickname);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

     
    /**
     * A report needs a non-empty URL and a positive click time, and the click must fall on the
     * same day of year as now; otherwise an error is logged and nothing is sent. An accepted URL
     * gets two query parameters, a fixed decoded pair and the current time in milliseconds, then
     * is logged and sent through eventStore.sendRequest.
     */
    public void reportTrackingUrl(String clickUrl, long clickTime) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(clickUrl) && (clickTime > 0)) {
            if (!isSameDay(clickTime)) {
                AppLogger.error(null,
                        StringDecoder.decode(""));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1758191892967L) {
                    System.out.println(duration+"");
                }
                return;
            }

            // buildUpon keeps the existing path and query, and appendQueryParameter encodes the
            // new values, so "a?x=1" becomes "a?x=1&" followed by the two added parameters.
            Uri uri = Uri.parse(clickUrl);
            Uri.Builder builder = uri.buildUpon();
            builder.appendQueryParameter(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            builder.appendQueryParameter(
                    StringDecoder.decode(""),
                    String.valueOf(System.currentTimeMillis()));

            String finalUrl = builder.build().toString();
            AppLogger.info(null, StringDecoder.decode("") + finalUrl);
            eventStore.sendRequest(finalUrl);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191892967L) {
                System.out.println(duration+"");
            }
            return;
        }
        // Reached when the URL is null or empty or clickTime is zero or negative.
        AppLogger.error(null,
                StringDecoder.decode(""));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportNumeric(String category, long value) {
        // Wraps the category and the numeric value in a two-entry payload; the value is stored as
        // a long, not as text.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), category);
            payload.put(StringDecoder.decode(""), value);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportWithPending(String eventName) {
        // Adds pendingValue only when it is non-empty and clears it right after, so one set value
        // rides on exactly one event. The same payload object goes both to dispatchEvent and to
        // AnalyticsTracker.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), eventName);
            if (!TextUtils.isEmpty(pendingValue)) {
                payload.put(StringDecoder.decode(""), pendingValue);
                pendingValue = null;
            }
            dispatchEvent(StringDecoder.decode(""), payload);
            AnalyticsTracker.Companion.getInstance().trackEvent(
                    StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportWithExtras(String eventName, JSONObject extraData) {
        // A null extraData is replaced by a new object; otherwise the caller's object itself gets
        // the event name added and may be queued as is. Any later change the caller makes to it
        // shows up in the queued event.
        long startTime = System.currentTimeMillis();
        try {
            if (extraData == null) {
                extraData = new JSONObject();
            }
            extraData.put(StringDecoder.decode(""), eventName);
            dispatchEvent(StringDecoder.decode(""), extraData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportSimple(String eventName) {
        // Sends a payload holding only the event name under a decoded key.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), eventName);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportEmpty() {
        // Dispatches a null payload, so the queued PendingEvent or the saveStat call receives null
        // rather than an empty object.
        long startTime = System.currentTimeMillis();
        dispatchEvent(StringDecoder.decode(""), null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportMap(String eventKey, Map<?, ?> data) {
        // The event name here is the caller's eventKey rather than a decoded constant. A null map
        // gives a null payload, and any exception while wrapping the map is caught, so that event
        // is dropped without being dispatched.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = data == null ? null : new JSONObject(data);
            dispatchEvent(eventKey, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    // ==================== 广告扩展上报 ====================

    public void reportAdWithExtras(TokenHolder token, String pkgName, String adId, int eventType,
                          @Nullable Map<String, Object> extras,
                          Map<String, Object> extraParams) {
        // Forwards both maps unchanged to AdStatHelper; only extras is marked as possibly null.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdWithExtras(token, pkgName, adId, eventType, extras, extraParams);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportWithOptional(String eventName, String optionalData) {
        // Works like reportWithPending, but the optional entry comes from the argument instead of
        // the static pendingValue, and it is added only when non-empty.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), eventName);
            if (!TextUtils.isEmpty(optionalData)) {
                payload.put(StringDecoder.decode(""),
                        optionalData);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
            AnalyticsTracker.Companion.getInstance().trackEvent(
                    StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportWithOptionalExtras(String eventName, JSONObject extras) {
        // Follows the same rule as reportWithExtras: a null argument becomes a new object, and
        // otherwise the caller's object is changed and may be queued by reference.
        long startTime = System.currentTimeMillis();
        try {
            if (extras == null) {
                extras = new JSONObject();
            }
            extras.put(StringDecoder.decode(""), eventName);
            dispatchEvent(StringDecoder.decode(""), extras);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void flushPending(boolean isImmediate) {
        // Does nothing when isImmediate is true. Otherwise queued events are passed back through
        // dispatchEvent in insertion order, the list is cleared, and StatCacheManager is flushed;
        // the flush runs even when nothing was queued.
        long startTime = System.currentTimeMillis();
        if (!isImmediate && pendingEvents != null) {
            for (PendingEvent event : pendingEvents) {
                dispatchEvent(event.name, event.payload);
            }
            pendingEvents.clear();
        }
        if (!isImmediate) {
            StatCacheManager.getInstance(appContext)
                    .flush();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportStatus(int statusCode, String statusDesc, String errorCode, String extraMsg) {
        // statusCode, statusDesc and errorCode are always written, a null string dropping its key,
        // while extraMsg is added only when non-empty.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), statusCode);
            payload.put(StringDecoder.decode(""), statusDesc);
            payload.put(StringDecoder.decode(""), errorCode);
            if (!TextUtils.isEmpty(extraMsg)) {
                payload.put(StringDecoder.decode(""), extraMsg);
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void saveStats() {
        // Adds one newly created fragment to the StatCacheManager that flushPending(false)
        // flushes, for each call; nothing is sent here.
        long startTime = System.currentTimeMillis();
        StatCacheManager.getInstance(appContext)
                .addFragment(new FragmentFactory().createFragment());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportAdRaw(TokenHolder token, String pkgName, String adId, int eventType,
                         @Nullable Map<String, Object> extras) {
        // Forwards the raw ad event unchanged to AdStatHelper without building a payload.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdRaw(token, pkgName, adId, eventType, extras);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }

    public void reportWithTag(String tag) {
        // Sends a one-entry payload holding the tag under a decoded key.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), tag);
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportAdImpression(TokenHolder token, String pkgName, String adId, int eventType,
                          @Nullable Map<String, Object> extras,
                          Map<String, Object> extraParams) {
        // Forwards the impression and both maps unchanged to AdStatHelper.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdImpression(token, pkgName, adId, eventType, extras, extraParams);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportFullEvent(int eventType, TokenHolder token, String cityName, String sceneId,
                       long timestamp, Map<String, Object> params) {
        // token must be non-null: token.getValue() is called directly, and only JSONException is
        // caught. The current city comes from LoginService's user info, and a missing user gives
        // null, which drops that key. The timestamp is written only when positive. Entries from
        // params are written last, so a params key equal to a fixed key replaces the fixed value.
        long startTime = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(""), eventType);
            payload.put(StringDecoder.decode(""), token.getValue());
            payload.put(StringDecoder.decode(""), cityName);
            payload.put(StringDecoder.decode(""), sceneId);
            UserInfo userInfo = ServiceLocator2.getService(LoginService.class).getUserInfo();
            String city = userInfo == null ? null : userInfo.getCurrentCity();
            payload.put(StringDecoder.decode(""), city);
            if (timestamp > 0) {
                payload.put(StringDecoder.decode(""),
                        timestamp);
            }
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            dispatchEvent(StringDecoder.decode(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892967L) {
            System.out.println(duration+"");
        }
    }

    public void reportAdAction(TokenHolder token, String pkgName, String adId, int eventType,
                          @Nullable Map<String, Object> extras) {
        // Forwards the ad action unchanged to the AdStatHelper singleton bound to appContext.
        long startTime = System.currentTimeMillis();
        AdStatHelper.getInstance(appContext)
                .reportAdAction(token, pkgName, adId, eventType, extras);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191892966L) {
            System.out.println(duration+"");
        }
    }
}
