package com.torrerix.education.data

import java.io.Serializable

data class CivilQuestionData(
    val question: String = "",
    val options: List<String> = emptyList(),
    val answer: String = "",
    val isCorrect: Boolean = false,
    val selectPosition: Int = 0
) : Serializable
