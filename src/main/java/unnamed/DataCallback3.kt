package unnamed

import org.json.JSONObject

/**
 * 数据回调接口
 */
interface DataCallback3 {
    /**
     * 接收数据
     */
    fun onDataReceived(data: JSONObject)
}
