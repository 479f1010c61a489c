package com.valmefen.dong.hang

import com.valmefen.dong.R
import com.valmefen.dong.data.LingDongBackNotifiedData
import com.valmefen.dong.data.LingDongHangData
import com.valmefen.dong.data.LingDongStyleData
import com.valmefen.dong.notified.LingDongNotifiedModule
import unnamed.LingDongConfigManager

/**
 * 悬浮通知模块：开关、跳转页、样式与本地数据
 */
class LingDongHangModule private constructor() {

    private val config = Config()

    fun isHangEnabled(): Boolean = LingDongConfigManager.paramConfigMap.isNotEmpty()

    fun isShowAllowed(): Boolean = LingDongConfigManager.newUserDays <= 1

    fun getActivityClass(): Class<*> = LingDongNotifiedModule.getInstance().getLaunchActivityClass()

    fun getStyleData(type: String): LingDongStyleData? = LingDongConfigManager.findStyleData(type, type)

    fun getConfig() = config

    class Config {
        private val hangDataList = listOf(
            LingDongHangData("", "", R.drawable.ld_hang_img)
        )

        fun getHangDataList(): List<LingDongHangData> = hangDataList

        fun getBackNotifiedList(): List<LingDongBackNotifiedData> {
            val res = com.valmefen.dong.LingDongSdk.getContext().resources
            val titles = res.getStringArray(R.array.ld_back_titles)
            val descs = res.getStringArray(R.array.ld_back_descs)
            return titles.indices.map { LingDongBackNotifiedData(titles[it], descs[it]) }
        }
    }

    companion object {
        @JvmField
        val instance = LingDongHangModule()

        @JvmStatic
        fun getInstance() = instance
    }
}
