/*
 * A multiple-choice question with the index of the correct option. The answer fields default to
 * null and -1.
 */
package com.torrerix.education.data

import java.io.Serializable

data class CivilQuestionData(
    val question: String = "",
    val options: List<String> = emptyList(),
    val correctIndex: Int = 0,
    val analysis: String = "",
    var isCorrect: Boolean? = null,
    var selectPosition: Int = -1
) : Serializable
