/*
 * Forwards each log line the push library passes in to PushLog.logDebug unchanged.
 */
package unnamed

import com.igexin.sdk.IUserLoggerInterface

/**
 * 推送服务日志适配器
 */
object PushUserLogger : IUserLoggerInterface {
    override fun log(s: String) {
        PushLog.logDebug(s)
    }
}
