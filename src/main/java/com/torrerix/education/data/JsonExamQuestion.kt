/*
 * Serializable question with lists of answer and option strings and an optional image URL, null by
 * default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class JsonExamQuestion(
    val question: String = "",
    val answers: List<String> = emptyList(),
    val options: List<String> = emptyList(),
    val imgUrl: String? = null
) : Serializable
