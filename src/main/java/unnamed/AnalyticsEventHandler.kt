/*
 * Handles stats events from ShortcutBridge by matching the event name against decoded constants
 * and forwarding the raw data to AnalyticsTracker. For one event it also builds a summary record,
 * which it passes to TrackingEvents. That record holds a per-value first-time flag and a running
 * count, both kept in ConfigManager, along with a type label from typeName and a double read from
 * the data.
 */
package unnamed

import android.content.Context
import org.json.JSONObject

class AnalyticsEventHandler : ShortcutBridge {
    /**
     * Maps the numeric type code in the event data to a decoded label for codes -1 through 6; any
     * other code yields an empty string.
     */
    private fun typeName(type: Int): String {
        return when (type) {
            -1 -> StringDecoder.decode("")
            0 -> StringDecoder.decode("")
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            4 -> StringDecoder.decode("")
            5 -> StringDecoder.decode("")
            6 -> StringDecoder.decode("")
            else -> ""
        }
    }

    override fun onStatsEvent(
        context: Context,
        event: String,
        data: JSONObject
    ) {
        when (event) {
            StringDecoder.decode("") -> {
                AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), data)
                val opt = data.opt(StringDecoder.decode(""))
                val configManager = ConfigManager
                // The flag is read before it is cleared to false, so the record reports whether
                // this is the first event seen for this value; every later event for it reports
                // false.
                val firstFlag = configManager.getFlag(StringDecoder.decode("") + opt)
                configManager.putFlag(StringDecoder.decode("") + opt, false)
                // The count is kept per value: a stored 2 becomes 3, and that 3 is both saved and
                // reported in the record.
                val prev = configManager.readInt(StringDecoder.decode("") + opt)
                val nextTimes = prev + 1
                configManager.setCount(StringDecoder.decode("") + opt, nextTimes)
                val typePay = typeName(data.optInt(StringDecoder.decode("")))
                val trackJson = JSONObject().apply {
                    put(StringDecoder.decode(""), opt)
                    put(StringDecoder.decode(""), typePay)
                    put(StringDecoder.decode(""), data.optDouble(StringDecoder.decode("")))
                    put(StringDecoder.decode(""), firstFlag)
                    put(StringDecoder.decode(""), nextTimes)
                }
                TrackingEvents.trackJson(trackJson)
            }
            StringDecoder.decode("") -> {
                AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), data)
            }
        }
    }
}
