/*
 * Builds a JSON property object from the given strings and sends it as one named event through the
 * shared analytics tracker. Event names and property keys come from rm lookups; trackState adds
 * style, and trackStatus adds time, only when that argument is non-null.
 */
package unnamed

import org.json.JSONObject

object StateTracker {
    // 通用事件发送函数
    private fun sendEvent(eventName: String, propertyJson: JSONObject) {
        // Both public methods funnel through here.
        AnalyticsTracker.instance.trackEvent(eventName, propertyJson)
    }


    /**
     * 记录状态事件，用于埋点。
     *
     * @param name 名称，非空。
     * @param style 样式（可选）。
     * @param state 状态，非空。
     */
    fun trackState(
        name: String,
        style: String? = null,
        state: String,
    ) {
        val data = JSONObject().apply {
            put(rm.`O8〇oO8〇88bbzf`(""), name)
            style?.let {
                put(rm.`O8〇oO8〇88bbzf`(""), it)
            }
            put(rm.`O8〇oO8〇88bbzf`(""), state)
        }

        sendEvent(rm.`O8〇oO8〇88bbzf`(""), data)
    }

    /**
     * 记录状态事件，用于埋点。
     *
     * @param status 状态。
     * @param content 内容。
     * @param time 时间（可选）。
     * @param style 样式（可选）。
     */
    fun trackStatus(
        status: String,
        content: String,
        time: String? = null,
        style: String? = null,
    ) {
        val data = JSONObject().apply {
            put(rm.`O8〇oO8〇88bbzf`(""), status)
            put(rm.`O8〇oO8〇88bbzf`(""), content)
            // Put without a null check, unlike time below.
            put(rm.`O8〇oO8〇88bbzf`(""), style)
            time?.let {
                put(rm.`O8〇oO8〇88bbzf`(""), it)
            }
        }
        sendEvent(rm.`O8〇oO8〇88bbzf`(""), data)
    }
}
