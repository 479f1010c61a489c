package com.torrerix.education.data

import java.io.Serializable

data class InkPieceIdiomQueData(
    val question: String = "",
    val answer: String = ""
) : Serializable
