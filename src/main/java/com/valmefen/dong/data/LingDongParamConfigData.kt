package com.valmefen.dong.data

data class LingDongParamConfigData(
    val paramValue: String?
)
