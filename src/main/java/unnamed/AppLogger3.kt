package unnamed

import android.util.Log

/**
 * 应用日志工具，统一管理日志输出
 */
object AppLogger3 {
    private val TAG = StringDecoder.decode("")

    /**
     * 输出错误日志（字符串消息）
     * @param msg 日志内容
     */
    fun logError(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * 输出错误日志（带标签）
     * @param subTag 子标签
     * @param content 日志内容
     */
    fun logErrorWithTag(subTag: String, content: String) {
        Log.e(StringDecoder.decode("") + subTag, content)
    }
}
