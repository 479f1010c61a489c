/*
 * One serializable question with its answer text and a list of option strings, all empty by
 * default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TopGeniusIQData(
    val question: String = "",
    val answer: String = "",
    val options: List<String> = emptyList()
) : Serializable
