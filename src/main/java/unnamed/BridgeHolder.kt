package unnamed

import androidx.fragment.app.Fragment

/**
 * Global access point for the host app bridge.
 */
object BridgeHolder {
    /** 宿主接入点 */
    var hostBridge: HostBridge? = null

    /** 桥接契约：对宿主的交互收敛在此 */
    interface HostBridge {
        /** 展示登录 */
        fun login()

        /** 退出登录 */
        fun logout()

        /** 重新加载 */
        fun reload()

        /** 页面已就绪，默认不做处理 */
        fun onReady() {
        }

        /** 请求宿主暂停视频 */
        fun pauseVideo()

        /** 请求宿主恢复视频 */
        fun resumeVideo()

        /** 释放资源，默认不做处理 */
        fun release() {
        }

        /** 是否显示调试信息 */
        fun isDebug(): Boolean

        /** 获取宿主版本号 */
        fun getVersionName(): String

        /** 获取令牌 */
        fun getToken(): String

        /** 是否已登录 */
        fun isLoggedIn(): Boolean

        /** 创建宿主的 Web Fragment */
        fun createWebFragment(url: String, delayLoad: Boolean): Fragment

        /** 获取已创建的 Fragment，默认返回 null */
        fun getFragment(): Fragment? = null

        /** 页面关闭后的清理逻辑，默认不做处理 */
        fun onClosed() {
        }
    }
}
