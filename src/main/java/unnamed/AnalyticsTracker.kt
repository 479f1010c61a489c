package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class AnalyticsTracker {

    fun trackEvent(eventName: String, properties: JSONObject) {
        SensorsDataAPI.sharedInstance().track(eventName, properties)
    }

    companion object {
        val instance: AnalyticsTracker by lazy { AnalyticsTracker() }
    }
}
