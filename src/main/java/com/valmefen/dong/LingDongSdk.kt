package com.valmefen.dong

import android.app.Application
import android.content.Context
import com.google.gson.Gson
import com.valmefen.dong.data.LingDongData
import com.valmefen.dong.notified.LingDongNotifiedModule
import unnamed.LingDongConfigManager
import unnamed.PrefsStore

/**
 * 灵动模块入口：保存应用，拉取配置，安排每日通知
 */
class LingDongSdk(private val networkEnabled: Boolean) {

    fun isNetworkEnabled() = networkEnabled

    companion object {
        private lateinit var application: Application

        lateinit var isLog: LingDongSdk
            private set

        @JvmStatic
        fun getApplication(): Application = application

        @JvmStatic
        fun getContext(): Context = application

        @JvmStatic
        fun init(app: Application, sdk: LingDongSdk) {
            application = app
            isLog = sdk
            if (PrefsStore.getStoredTag().isBlank()) PrefsStore.saveTag(Gson().toJson(LingDongData(null)))
            LingDongConfigManager.fetchConfig {}
            LingDongNotifiedModule.instance.scheduleDailyNotification(app)
        }
    }
}
