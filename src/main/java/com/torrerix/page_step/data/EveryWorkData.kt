package com.torrerix.page_step.data

class EveryWorkData(
    val title: String,
    val content: String,
    val iv: String,
    val themeColor: String = "",
    val contentColor: Int = 0
)
