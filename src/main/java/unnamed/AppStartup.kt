package unnamed

import android.app.Application
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SDK 启动：以给定配置完成全部初始化，并回调结果
 */
object AppStartup {
    fun initDefault(app: Application, config: AdLaunchConfig, callback: ResultCallback) {
        SdkFacade.initAll(app, config)
        callback.onResult(SdkFacade.isReady(), 0, null)
    }

    /** 当天的标记（年月日），按天记录激励视频的曝光数量 */
    val dateTag: String
        get() = TimeUtils.getNowString(SimpleDateFormat("yyyyMMdd", Locale.getDefault()))
}
