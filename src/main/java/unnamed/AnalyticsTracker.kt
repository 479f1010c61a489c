/*
 * Thin wrapper over the SensorsData SDK's shared instance, used for events and for user profile
 * properties.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class AnalyticsTracker {

    fun trackEvent(eventName: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    fun setProfile(properties: JSONObject, once: Boolean) {
        // profileSetOnce keeps values that are already set, while profileSet overwrites them.
        if (once) SensorsDataAPI.sharedInstance().profileSetOnce(properties)
        else SensorsDataAPI.sharedInstance().profileSet(properties)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so only one instance is created.
         */
        val instance: AnalyticsTracker by lazy { AnalyticsTracker() }
    }
}
