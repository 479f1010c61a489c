package unnamed

import android.util.Log

/**
 * 日志工具类
 * 用于在应用中打印调试信息
 */
object AppLogger2 {

    private val TAG = ""

    /**
     * 打印调试日志
     * @param msg 日志内容
     */
    fun d(msg: String) {
        d(TAG, msg)
    }

    /**
     * 打印调试日志（带TAG）
     * @param tag 日志标签
     * @param msg 日志内容
     */
    fun d(tag: String, msg: String) {
        if (AppConfig.DEBUG ) {
            Log.d(tag, msg)
        }
    }

    /**
     * 打印错误日志
     * @param msg 日志内容
     */
    fun e(msg: String) {
        e(TAG, msg)
    }

    /**
     * 打印错误日志（带TAG）
     * @param tag 日志标签
     * @param msg 日志内容
     */
    fun e(tag: String, msg: String) {
        if (AppConfig.DEBUG ) {
            Log.e(tag, msg)
        }
    }

    /**
     * 打印信息日志
     * @param msg 日志内容
     */
    fun i(msg: String) {
        i(TAG, msg)
    }

    /**
     * 打印信息日志（带TAG）
     * @param tag 日志标签
     * @param msg 日志内容
     */
    fun i(tag: String, msg: String) {
        if (AppConfig.DEBUG ) {
            Log.i(tag, msg)
        }
    }

    /**
     * 打印详细日志
     * @param msg 日志内容
     */
    fun v(msg: String) {
        v(TAG, msg)
    }

    /**
     * 打印详细日志（带TAG）
     * @param tag 日志标签
     * @param msg 日志内容
     */
    fun v(tag: String, msg: String) {
        if (AppConfig.DEBUG ) {
            Log.v(tag, msg)
        }
    }

    /**
     * 打印长日志
     * 超过1000字符时分段打印
     *
     * @param tag 日志标签
     * @param longString 长字符串
     */
    fun dLong(tag: String, longString: String) {
        // 每段最多1000字符
        val maxLogSize = 1000
        
        if (longString.length <= maxLogSize) {
            // 日志长度在限制范围内，直接打印
            Log.d(tag, longString)
        } else {
            // 日志长度超过限制，分段打印
            var startIndex = 0
            while (startIndex < longString.length) {
                val endIndex = kotlin.math.min(startIndex + maxLogSize, longString.length)
                val chunk = longString.substring(startIndex, endIndex)
                Log.d(tag, chunk)
                startIndex = endIndex
            }
        }
    }
}
