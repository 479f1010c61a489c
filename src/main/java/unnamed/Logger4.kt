package unnamed

import android.util.Log
import com.relax.game.business.api.GameBusinessSdk

/**
 * 统一日志工具类：封装 Android [Log] API，受 [GameBusinessSdk.isDebug] 控制
 *
 * 关键字段：
 * - TAG：默认日志标签
 *
 * 典型用法：[Logger4.debug]("消息内容") 或 [Logger4.error]("错误信息")
 *
 * @约束 所有方法在 [GameBusinessSdk.isDebug]=false 时不执行任何操作
 */
object Logger4 {
    private val TAG = StringDecoder.decode("")

    /**
     * Debug 级别日志（使用默认 TAG）
     */
    fun debug(msg: String) = logDebug(TAG, msg)

    /**
     * Info 级别日志（使用默认 TAG）
     */
    fun info(msg: String) = logInfo(TAG, msg)

    /**
     * Error 级别日志（使用默认 TAG）
     */
    fun error(msg: String) = logError(TAG, msg)

    /**
     * Verbose 级别日志（使用默认 TAG）
     */
    fun verbose(msg: String) = logVerbose(TAG, msg)

    /**
     * 带自定义 Tag 的 Debug 日志
     */
    fun logDebug(tag: String, msg: String) {
        if (GameBusinessSdk.isDebug()) Log.d(tag, msg)
    }

    /**
     * 带自定义 Tag 的 Info 日志
     */
    fun logInfo(tag: String, msg: String) {
        if (GameBusinessSdk.isDebug()) Log.i(tag, msg)
    }

    /**
     * 带自定义 Tag 的 Error 日志
     */
    fun logError(tag: String, msg: String) {
        if (GameBusinessSdk.isDebug()) Log.e(tag, msg)
    }

    /**
     * 带自定义 Tag 的 Verbose 日志
     */
    fun logVerbose(tag: String, msg: String) {
        if (GameBusinessSdk.isDebug()) Log.v(tag, msg)
    }
}
