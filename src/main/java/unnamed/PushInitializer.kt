package unnamed

import com.vivo.push.util.VivoPushException

/**
 * 推送服务初始化器
 * 负责单个推送服务（如个推）的初始化逻辑
 */
interface PushInitializer {
    /**
     * 初始化推送服务
     */
    @Throws(VivoPushException::class)
    fun init()
}
