package unnamed

/**
 * 平台授权监听
 */
interface PlatformAuthListener {
    /**
     * 授权回调
     *
     * @param platform 平台标识
     * @param platformUid 平台用户 ID，可能为空
     */
    fun onAuth(platform: String, platformUid: String?)
}
