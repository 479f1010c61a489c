package com.torrerix.education.data

import java.io.Serializable

data class InkBindBoxBindQueData(
    val question: String = "",
    val answer: String = ""
) : Serializable
