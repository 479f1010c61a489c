/*
 * Implements PushInitializer. It logs a decoded message, then initializes the PushManager
 * singleton with the GamePushSdk context. Only when GamePushSdk reports debug mode does it route
 * the push library's own log output to PushUserLogger.
 */
package unnamed

import com.igexin.sdk.PushManager
import com.relax.game.push.api.GamePushSdk

/**
 * 个推服务初始化器
 * 负责个推推送服务的初始化
 */
class PushServiceInitializer : PushInitializer {
    
    override fun init() {
        setupPush()
    }
    
    private fun setupPush() {
        PushLog.logDebug(StringDecoder.decode(""))
        val gamePushSdk = GamePushSdk
        PushManager.getInstance().initialize(gamePushSdk.getContext())
        
        // 如果在调试模式下，设置用户日志
        if (gamePushSdk.isDebug()) {
            PushManager.getInstance().setDebugLogger(gamePushSdk.getContext(), PushUserLogger)
        }
    }
}
