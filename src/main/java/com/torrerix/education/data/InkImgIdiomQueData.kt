package com.torrerix.education.data

import java.io.Serializable

data class InkImgIdiomQueData(
    val question: String = "",
    val answer: String = ""
) : Serializable
