/*
 * Collects analytics events, then either queues them or forwards them, using one process-wide
 * instance reached through InstanceHolder. The public track, send and profile methods all funnel
 * into dispatchEvent. While PrivacyManager reports accepted, dispatchEvent appends to
 * pendingEvents; otherwise it either merges several property sources into one JSON for
 * EventReporter, or sends the event properties through JsonRequestManager. initialize(false)
 * rebuilds the common properties and replays the queue. Profile reads and writes on the
 * JsonConfigStore are synchronized on the store, and each method prints its elapsed wall time only
 * when it passes a fixed threshold.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.blankj.utilcode.util.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Response2.ErrorListener;
import unnamed.Response2.SuccessListener;

public class EventTracker {
    private static final String TAG = StringDecoder.decode("");

    public interface Keys {
        String KEY_PRIMARY = StringDecoder.decode("");
        String KEY_SECONDARY = StringDecoder.decode("");
        String KEY_TERTIARY = StringDecoder.decode("");
    }

    /**
     * Inner class that captures an event's type, name and properties for later replay; it keeps
     * the caller's JSONObject reference, so later changes to that object show up when the event is
     * replayed.
     */
    public class PendingEvent {
        public String name;
        public JSONObject properties;
        public String type;

        public PendingEvent(String eventType, String eventName, JSONObject eventProperties) {
            this.type = eventType;
            this.name = eventName;
            this.properties = eventProperties;
        }
    }

    /**
     * Stays null until the first event is queued; initialize checks for null before flushing.
     */
    private List<PendingEvent> pendingEvents;
    private final JsonConfigStore store;
    /**
     * Settings id from AdvertisingIdUtils; it must be assigned before buildCommonProperties runs,
     * because that method adds it only when it is non-empty.
     */
    private String channel = null;
    /**
     * Unmodifiable map built by buildCommonProperties; it is null until the constructor or
     * initialize(false) builds it.
     */
    private Map<String, Object> commonProperties;
    /**
     * Created lazily on the first matchesDate call that finds a saved value.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Holds a saved date string that matchesDate compares against a formatted timestamp.
     */
    private final TimedStore profileStore;

    /**
     * Lazily creates the list, then appends under the list's own lock, the same lock initialize
     * holds while flushing.
     */
    private void addPendingEvent(String eventType, String eventName, JSONObject eventProperties) {
        long startTime = System.currentTimeMillis();

        if (pendingEvents == null) {
            this.pendingEvents = new ArrayList<>();
        }
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(eventType, eventName, eventProperties));
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878115L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Returns true when nothing is saved; otherwise it formats the timestamp with the shared
     * formatter and returns true only if the result equals the saved string exactly.
     */
    private boolean matchesDate(long timestamp) {
        long startTime = System.currentTimeMillis();

        String savedDate = profileStore.load();
        if (TextUtils.isEmpty(savedDate)) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1758191878115L) {
                System.out.println(endTime + "");
            }
            return true;
        }
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
        }
        boolean result = savedDate.equals(dateFormat.format(timestamp));
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1758191878115L) {
            System.out.println(endTime2 + "");
        }
        return result;
    }

    /**
     * Routes by eventType; responseListener and errorListener are used only on the
     * JsonRequestManager path and are null when called through sendEvent.
     */
    private void dispatchEvent(String eventType, String eventName, JSONObject eventProperties, SuccessListener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        // Events are queued here until initialize(false) flushes them
        if (PrivacyManager.getInstance().isAccepted()) {
            addPendingEvent(eventType, eventName, eventProperties);
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1758191878114L) {
                System.out.println(endTime + "");
                return;
            }
            return;
        }
        try {
            // For this decoded type the payload is built from common properties, then the stored
            // profile, then the event's own properties, copied into one JSON in that order.
            if (StringDecoder.decode("").equals(eventType)) {
                JSONObject eventJson = new JSONObject(commonProperties);
                // The store is read under its lock because removeKey, updateProfile and
                // getCapabilities rewrite it.
                synchronized (store) {
                    DeviceInfoReporter.copyJsonValues(store.load(), eventJson);
                }
                DeviceInfoReporter.copyJsonValues(eventProperties, eventJson);
                String networkTypeName = NetworkTypeHelper.getNetworkTypeName(SdkFacade.getApplication());
                // Records a boolean, whether the network type name equals a decoded constant, and
                // then the raw name under a second key.
                eventJson.put(StringDecoder.decode(""), networkTypeName.equals(StringDecoder.decode("")));
                eventJson.put(StringDecoder.decode(""), networkTypeName);
                // Adds the matchesDate result for the current time.
                eventJson.put(StringDecoder.decode(""), matchesDate(System.currentTimeMillis()));
                // Overwrites a field with the common-properties value only when the merged JSON
                // already has the first decoded key and the map holds the second.
                if (eventJson.has(StringDecoder.decode("")) && commonProperties.containsKey(StringDecoder.decode(""))) {
                    eventJson.put(StringDecoder.decode(""), commonProperties.get(StringDecoder.decode("")));
                }
                // In debug configuration, logs the payload pretty-printed, wrapped under the event
                // name.
                if (SdkFacade.isDebugConfig()) {
                    JSONObject debugJson = new JSONObject();
                    debugJson.put(eventName, eventJson);
                    AppLogger.debug(StringDecoder.decode(""), JsonUtils.formatJson(debugJson.toString()));
                }
                EventReporter.getInstance(SdkFacade.getApplication()).dispatchEvent(eventName, eventJson);
            } else {
                // Other types send only the event's own properties, with no common or stored
                // values; a type matching neither request branch is dropped without any error.
                JSONObject requestJson = new JSONObject();
                DeviceInfoReporter.copyJsonValues(eventProperties, requestJson);
                if (StringDecoder.decode("").equals(eventType)) {
                    JsonRequestManager.getInstance().postJson(requestJson, responseListener, errorListener);
                } else if (StringDecoder.decode("").equals(eventType)) {
                    JsonRequestManager.getInstance().getJson(requestJson, responseListener, errorListener);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878115L) {
            System.out.println(endTime + "");
        }
    }

    private void sendEvent(String eventType, String eventName, JSONObject eventProperties) {
        long startTime = System.currentTimeMillis();

        dispatchEvent(eventType, eventName, eventProperties, null, null);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Builds the immutable set of fields attached to every merged event: app id, SDK version code
     * (stored under two keys), OS release, brand, model, app versionName, screen dimensions and,
     * when set, channel.
     */
    private Map<String, Object> buildCommonProperties() {
        long startTime = System.currentTimeMillis();

        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        try {
            // Any exception from the AppEnvironment lookup or its getters silently skips the
            // entries not yet put.
            AppEnvironment appEnvironment = ServiceLocator2.get(AppEnvironment.class);
            hashMap.put(StringDecoder.decode(""), appEnvironment.getAppId());
            hashMap.put(StringDecoder.decode(""), appEnvironment.getSDKVersionCode());
            hashMap.put(StringDecoder.decode(""), appEnvironment.getSDKVersionCode());
        } catch (Exception unused) {
        }
        String system = StringDecoder.decode("");
        String systemVersion = Build.VERSION.RELEASE;
        // Build.VERSION.RELEASE can be null, so a decoded fallback is stored instead.
        hashMap.put(system, systemVersion == null ? StringDecoder.decode("") : systemVersion);
        hashMap.put(StringDecoder.decode(""), DeviceInfoReporter.getDeviceBrand());
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            hashMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        } else {
            // The model is trimmed; an empty or null model gets the decoded fallback.
            hashMap.put(StringDecoder.decode(""), model.trim());
        }
        try {
            PackageInfo packageInfo = SdkFacade.getApplication().getPackageManager().getPackageInfo(SdkFacade.getApplication().getPackageName(), 0);
            hashMap.put(StringDecoder.decode(""), packageInfo.versionName);
        } catch (Exception e) {
            AppLogger.error(TAG, StringDecoder.decode(""));
            AppLogger.logThrowable(TAG, e);
        }
        // Starts from DisplayMetrics; on API 17 and above getRealSize replaces these with the full
        // display size.
        DisplayMetrics displayMetrics = SdkFacade.getApplication().getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        try {
            Display defaultDisplay = ((WindowManager) SdkFacade.getApplication().getSystemService(StringDecoder.decode(""))).getDefaultDisplay();
            int rotation = defaultDisplay.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                defaultDisplay.getRealSize(point);
                width = point.x;
                height = point.y;
            }
            // Rotation is passed along with the size so the DeviceInfoReporter helpers can pick
            // which dimension goes under each key.
            hashMap.put(StringDecoder.decode(""), DeviceInfoReporter.selectIfModeNot02(rotation, width, height));
            hashMap.put(StringDecoder.decode(""), DeviceInfoReporter.selectIfMode02(rotation, width, height));
        } catch (Exception e) {
            // Fallback stores whatever width and height were last assigned, unswapped by rotation.
            hashMap.put(StringDecoder.decode(""), width);
            hashMap.put(StringDecoder.decode(""), height);
        }
        if (!TextUtils.isEmpty(this.channel)) {
            hashMap.put(StringDecoder.decode(""), this.channel);
        }
        Map<String, Object> unmodifiableMap = Collections.unmodifiableMap(hashMap);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
        return unmodifiableMap;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE only when this class is first initialized, so the
     * private constructor, which calls SdkFacade.getApplication, runs on the first get().
     */
    public static class InstanceHolder {
        private static final EventTracker INSTANCE = new EventTracker();

        private InstanceHolder() {
        }

        public static EventTracker get() {
            long startTime = System.currentTimeMillis();

            EventTracker eventTracker = INSTANCE;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1758191878114L) {
                System.out.println(endTime + "");
            }
            return eventTracker;
        }
    }

    public static EventTracker getShallows() {
        long startTime = System.currentTimeMillis();

        EventTracker eventTracker = InstanceHolder.get();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
        return eventTracker;
    }

    /**
     * Sends with empty properties under a decoded event type.
     */
    public void track(String eventName) {
        long startTime = System.currentTimeMillis();

        sendEvent(StringDecoder.decode(""), eventName, new JSONObject());
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Read-modify-write under the store lock so concurrent profile updates are not lost.
     */
    public void removeKey(String key) {
        long startTime = System.currentTimeMillis();

        synchronized (store) {
            JSONObject load = store.load();
            load.remove(key);
            store.save(load);
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
    }

    public void trackProperties(String eventName, JSONObject eventProperties) {
        long startTime = System.currentTimeMillis();

        sendEvent(StringDecoder.decode(""), eventName, eventProperties);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Passing true does nothing. Passing false refreshes channel before rebuilding
     * commonProperties, because the build reads it, then replays queued events in order through
     * sendEvent and empties the queue while holding its lock.
     */
    public void initialize(boolean showConsent) {
        long startTime = System.currentTimeMillis();

        if (!showConsent) {
            this.channel = AdvertisingIdUtils.getSettingsId(SdkFacade.getApplication());
            this.commonProperties = buildCommonProperties();
            if (this.pendingEvents != null) {
                synchronized (this.pendingEvents) {
                    for (PendingEvent pendingEvent : this.pendingEvents) {
                        sendEvent(pendingEvent.type, pendingEvent.name, pendingEvent.properties);
                    }
                    this.pendingEvents.clear();
                }
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878115L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Sends with a null event name.
     */
    public void trackObject(JSONObject eventProperties) {
        long startTime = System.currentTimeMillis();

        sendEvent(StringDecoder.decode(""), null, eventProperties);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878115L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Replaces the whole stored profile with an empty JSON object.
     */
    public void getCapabilities() {
        long startTime = System.currentTimeMillis();

        synchronized (store) {
            store.save(new JSONObject());
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Returns the object loaded from the store while holding its lock.
     */
    public JSONObject getMaxCount() {
        long startTime = System.currentTimeMillis();

        JSONObject load;
        synchronized (store) {
            load = store.load();
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878114L) {
            System.out.println(endTime + "");
        }
        return load;
    }

    /**
     * The only public path that passes listeners through to JsonRequestManager.
     */
    public void sendWithCallback(JSONObject eventProperties, SuccessListener<JSONObject> responseListener, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();

        dispatchEvent(StringDecoder.decode(""), null, eventProperties, responseListener, errorListener);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1758191878115L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * A null argument is ignored; otherwise the properties are merged into the stored profile with
     * keys compared ignoring case, then saved under the store lock.
     */
    public void updateProfile(JSONObject profileProperties) {
        long startTime = System.currentTimeMillis();

        if (profileProperties == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1758191878114L) {
                System.out.println(endTime + "");
                return;
            }
            return;
        }
        synchronized (store) {
            JSONObject profile = store.load();
            DeviceInfoReporter.mergeJsonIgnoreCase(profileProperties, profile);
            store.save(profile);
        }
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1758191878114L) {
            System.out.println(endTime2 + "");
        }
    }

    /**
     * Builds common properties up front only when PrivacyManager does not report accepted;
     * otherwise they wait for initialize(false).
     */
    private EventTracker() {
        if (!PrivacyManager.getInstance().isAccepted()) {
            this.channel = AdvertisingIdUtils.getSettingsId(SdkFacade.getApplication());
            this.commonProperties = buildCommonProperties();
        }
        this.store = new JsonConfigStore();
        this.profileStore = new TimedStore();
    }
}
