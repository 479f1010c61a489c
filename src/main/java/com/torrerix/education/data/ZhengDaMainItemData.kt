package com.torrerix.education.data

import java.io.Serializable

data class ZhengDaMainItemData(
    val title: String = "",
    val content: String = ""
) : Serializable
