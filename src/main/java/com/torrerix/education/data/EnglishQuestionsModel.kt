package com.torrerix.education.data

import java.io.Serializable

data class EnglishQuestionsModel(
    val englishSentences: List<String> = emptyList()
) : Serializable
