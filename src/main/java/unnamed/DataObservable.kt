package unnamed

import org.json.JSONObject

/**
 * 数据观察者接口
 * 负责管理观察者和通知
 */
interface DataObservable {
    /**
     * 添加观察者
     */
    fun addObserver(observer: DataCallback3?)

    /**
     * 移除观察者
     */
    fun removeObserver(observer: DataCallback3?)

    /**
     * 通知观察者
     */
    fun notifyData(data: JSONObject)
}
