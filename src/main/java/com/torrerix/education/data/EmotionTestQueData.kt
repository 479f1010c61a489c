/*
 * Serializable question text with its option strings, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class EmotionTestQueData(
    val question: String = "",
    val options: List<String> = emptyList()
) : Serializable
