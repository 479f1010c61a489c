// Stand-in for the analytics SDK's entry (com.sensorsdata, not served by any registry). No analytics
// service can be had here: events, super and profile properties are written to the log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("SensorsDataAPI", eventName + " " + properties + " " + superProperties + " " + profile);
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties, true);
    }

    public void profileSet(JSONObject properties) {
        merge(profile, properties, true);
    }

    public void profileSetOnce(JSONObject properties) {
        merge(profile, properties, false);
    }

    private static void merge(JSONObject into, JSONObject from, boolean overwrite) {
        java.util.Iterator<String> keys = from.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!overwrite && into.has(key)) continue;
            try {
                into.put(key, from.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}
