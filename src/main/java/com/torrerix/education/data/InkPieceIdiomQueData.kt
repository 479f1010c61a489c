/*
 * Serializable question with an image source, option strings and the answer string.
 */
package com.torrerix.education.data

import java.io.Serializable

data class InkPieceIdiomQueData(
    val src: String = "",
    val options: List<String> = emptyList(),
    val answer: String = ""
) : Serializable
