package com.torrerix.education.data

import java.io.Serializable

data class TiKuQuestion(
    val title: String = "",
    val questionList: List<JsonExamQuestion> = emptyList()
) : Serializable
