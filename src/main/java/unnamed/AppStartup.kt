package unnamed

import android.app.Application

/**
 * SDK 启动：以给定配置完成全部初始化，并回调结果
 */
object AppStartup {
    fun initDefault(app: Application, config: AdLaunchConfig, callback: ResultCallback) {
        SdkFacade.initAll(app, config)
        callback.onResult(SdkFacade.isReady(), 0, null)
    }
}
