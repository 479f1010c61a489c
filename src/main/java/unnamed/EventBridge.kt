package unnamed

import org.json.JSONObject

/**
 * 事件桥接接口：用于构造事件数据，并分发标签页数据
 */
interface EventBridge {
    /**
     * 构造只包含事件名的 JSON 对象（默认实现）
     */
    fun buildEventObject(event: String): JSONObject =
        JSONObject()
            .put(StringDecoder.decode(""), event)

    /**
     * 分发标签页数据
     *
     * @param tabName 标签/事件类型标识
     * @param data 携带的 JSON 数据
     */
    fun sendTabData(tabName: String, data: JSONObject)
}
