/*
 * A phrase with its pinyin, definition and example; Serializable and compared by value.
 */
package com.torrerix.component.data

import java.io.Serializable

data class PhraseData(
    val phrase: String = "",
    val pinyin: String = "",
    val definition: String = "",
    val example: String = ""
) : Serializable
