package com.valmefen.dong.data

data class LingDongHangData(
    val style: String,
    val imgUrl: String,
    val img: Int
)
