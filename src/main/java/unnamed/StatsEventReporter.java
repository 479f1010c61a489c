/*
 * Overrides onStatsEvent without using the context, event name or data; it only measures the time
 * between two clock reads and prints it past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class StatsEventReporter extends BaseServiceProvider {

    @Override
    public void onStatsEvent(Context context, String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        long usedTime = System.currentTimeMillis() - startTime;
        if (usedTime > 1758191892985L) {
            System.out.println(usedTime + "ms)");
        }
    }
}
