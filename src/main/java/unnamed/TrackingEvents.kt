/*
 * Builds JSON property objects from the caller's values and passes each one to
 * AnalyticsTracker.instance.trackEvent under a decoded event name. One method instead registers
 * properties directly on the Sensors Data SDK instance. The object keeps no state of its own, so
 * its methods can be called in any order.
 */
package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 神策埋点
 */
object TrackingEvents {
    /**
     * 激活时
     */
    fun trackActivityStatus(activity_status: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), activity_status)
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), properties)
    }

    /**
     * 页面的标题
     */
    fun trackTitle(title: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), title)
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), properties)
    }

    /**
     * 永久型公共属性
     */
    fun registerSuperProperties2(json: JSONObject) {
        // This skips AnalyticsTracker: the SDK attaches these super properties to later events
        // rather than sending an event now.
        SensorsDataAPI.sharedInstance().registerSuperProperties(json)
    }

    fun trackJson(json: JSONObject) {
        // The caller's JSON is sent as it is, with no keys added here.
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), json)
    }

    /**
     * 所在页面
     */
    fun trackActivity(activity: String) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), activity)
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), properties)
    }

    /**
     * 推送信息
     * @param push_title 推送信息标题
     * @param is_picture 是否带图片
     * @param is_music 是否带音乐
     * @param push_time 推送时间 默认为null
     */
    fun trackPush(
        activity_status: String,
        push_title: String,
        is_picture: Boolean,
        is_music: Boolean,
        push_time: Int? = null,
        open_time: Int? = null,
    ) {
        val properties = JSONObject()
        properties.put(StringDecoder.decode(""), activity_status)
        properties.put(StringDecoder.decode(""), push_title)
        properties.put(StringDecoder.decode(""), is_picture)
        properties.put(StringDecoder.decode(""), is_music)
        // The time fields are added only when they are non-null, so a call that keeps both
        // defaults sends four properties.
        push_time?.let {
            properties.put(StringDecoder.decode(""), push_time)
        }
        open_time?.let {
            properties.put(StringDecoder.decode(""), open_time)
        }
        // The event name is decoded on every call, the same as each key above.
        AnalyticsTracker.instance.trackEvent(StringDecoder.decode(""), properties)
    }

}
