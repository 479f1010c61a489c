package com.torrerix.education.data

import java.io.Serializable

data class IdiomAdjustData(
    val idiom: String = "",
    val shuffled: List<String> = emptyList()
) : Serializable
