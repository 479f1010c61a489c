package com.torrerix.education.data

import java.io.Serializable

data class QuizAnsData(
    val question: String = "",
    val answer: String = ""
) : Serializable
