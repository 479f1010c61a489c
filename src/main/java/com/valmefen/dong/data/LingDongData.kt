package com.valmefen.dong.data

data class LingDongData(
    val data: ConfigData?
) {
    data class ConfigData(
        val moduleStyleConfigList: List<LingDongStyleData>?,
        val paramConfigMap: HashMap<String, LingDongParamConfigData>?,
        val userNewDays: Int
    )
}
