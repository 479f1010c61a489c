/*
 * Starts the SDK with a given launch config and reports back, and reads the rewarded-video limit
 * settings. The day tag is today's date as yyyyMMdd in the default locale. The switch and the
 * comma-separated position list come from system properties, and the last risk info comes from a
 * preferences store. A missing switch property means off, and a missing list means no positions.
 */
package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * SDK 启动：以给定配置完成全部初始化，并回调结果
 */
object AppStartup {
    fun initDefault(app: Application, config: AdLaunchConfig, callback: ResultCallback) {
        SdkFacade.initAll(app, config)
        // The result is isReady() as read right after initAll returns, sent with code 0 and a null
        // third argument whatever that readiness is.
        callback.onResult(SdkFacade.isReady(), 0, null)
    }

    /** 当天的标记（年月日），按天记录激励视频的曝光数量 */
    val dateTag: String
        get() = TimeUtils.getNowString(SimpleDateFormat("yyyyMMdd", Locale.getDefault()))

    /** 激励视频限制是否开启（设置 adext.enabled） */
    @JvmStatic
    fun isEnabled(): Boolean = System.getProperty("adext.enabled", "false").toBoolean()

    /** 广告位是否在受限的广告位列表中（设置 adext.positions，逗号分隔） */
    @JvmStatic
    fun isInList(positionId: String?): Boolean =
        System.getProperty("adext.positions", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
            .contains(positionId)

    /** 上次获取的风险等级和限制策略（JSON），未获取时为空串 */
    @JvmStatic
    fun getStoredId(context: Context?): String =
        PrefsStore2(context, "SceneAdExt_SP").getString("ext_user_risk_info", "")
}
