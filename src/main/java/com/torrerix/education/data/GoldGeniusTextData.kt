package com.torrerix.education.data

import java.io.Serializable

data class GoldGeniusTextData(
    val name: String = "",
    val isLearned: Boolean = false
) : Serializable
