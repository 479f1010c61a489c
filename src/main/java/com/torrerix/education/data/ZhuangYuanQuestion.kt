/*
 * Serializable question with lists of answers and options, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ZhuangYuanQuestion(
    val question: String = "",
    val answers: List<String> = emptyList(),
    val options: List<String> = emptyList()
) : Serializable
