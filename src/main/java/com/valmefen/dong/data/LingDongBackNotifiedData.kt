package com.valmefen.dong.data

data class LingDongBackNotifiedData(
    val title: String,
    val desc: String
)
