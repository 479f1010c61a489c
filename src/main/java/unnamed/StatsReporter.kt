/*
 * Builds JSON property objects and hands them to AnalyticsTracker, either as tracked events or,
 * once, as a profile update. Optional fields are added only when non-null, so a null argument
 * leaves its key out of the object.
 */
package unnamed

import com.obraren.game.commongamenew.data.LocalDataManager
import org.json.JSONObject

/**
 * 数据上报封装类
 */
object StatsReporter {

    /**
     * @param style 为null时不上报该字段
     */
    fun reportEvent(name: String, style: String? = null, state: String) {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), name)
        if (style != null) {
            obj.put(StringDecoder.decode(""), style)
        }
        obj.put(StringDecoder.decode(""), state)
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), obj)
    }

    /**
     * 仅在新用户状态时上报一次 tab
     */
    fun reportFirstTab(tab: String) {
        // The flag is cleared before reporting, so only the first call after it is set sends a
        // tab, and later calls do nothing.
        if (LocalDataManager.newUserState) {
            LocalDataManager.newUserState = false
            val obj = JSONObject()
            obj.put(StringDecoder.decode(""), tab)
            AnalyticsTracker.instance.setProfile(obj, true)
        }
    }

    /**
     * @param time 为null时不上报该字段
     */
    fun reportStatus(status: String, content: String, time: String? = null) {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(""), status)
        obj.put(StringDecoder.decode(""), content)
        if (time != null) {
            obj.put(StringDecoder.decode(""), time)
        }
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), obj)
    }
}
