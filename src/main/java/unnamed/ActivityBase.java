/*
 * Contract for reporting a named statistics event with JSON data.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface ActivityBase {
    void onStatsEvent(Context context, String eventName, JSONObject eventData);
}
