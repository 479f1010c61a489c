// Stand-in for the analytics SDK's entry (com.sensorsdata, not served by any registry). No analytics
// service can be had here: events and super properties are written to the log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final JSONObject superProperties = new JSONObject();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName, JSONObject properties) {
        Log.d("SensorsDataAPI", eventName + " " + properties + " " + superProperties);
    }

    public void registerSuperProperties(JSONObject properties) {
        java.util.Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (org.json.JSONException ignored) {
            }
        }
    }
}
