/*
 * Shortcuts that build a small JSON property object and send it through AnalyticsTracker under the
 * given event name.
 */
package unnamed

import org.json.JSONObject

object AnalyticsReporter2 {
    fun reportEvent(name: String) {
        AnalyticsTracker.instance.trackEvent(name, JSONObject())
    }

    fun reportState(state: String) {
        // The state string is used both as the event name and as its state property.
        AnalyticsTracker.instance.trackEvent(state, JSONObject().put("state", state))
    }

    fun reportLuckDraw(name: String, type: String, point: Int) {
        AnalyticsTracker.instance.trackEvent(name, JSONObject().put("type", type).put("point", point))
    }

    fun reportAdReward(type: String, point: Int, name: String, ecpm: Int?, watchedAd: Boolean) {
        // A null ecpm is sent as 0.
        AnalyticsTracker.instance.trackEvent(
            name, JSONObject().put("type", type).put("point", point).put("ecpm", ecpm ?: 0).put("ad", watchedAd)
        )
    }
}
