/*
 * Serializable question with its answer and two item strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class QuizAnsData(
    val question: String = "",
    val ans: String = "",
    val item1: String = "",
    val item2: String = ""
) : Serializable
