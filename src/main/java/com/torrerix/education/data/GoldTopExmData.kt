/*
 * Serializable question with one answer string, option strings and an optional image URL.
 */
package com.torrerix.education.data

import java.io.Serializable

data class GoldTopExmData(
    val question: String = "",
    val answer: String = "",
    val options: List<String> = emptyList(),
    val imgUrl: String? = null
) : Serializable
