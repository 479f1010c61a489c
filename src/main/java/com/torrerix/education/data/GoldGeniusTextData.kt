/*
 * Serializable text entry with a name, word and idiom lists, a story, and a mutable isLearned flag
 * that starts false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class GoldGeniusTextData(
    val name: String = "",
    val words: List<String> = emptyList(),
    val idioms: List<String> = emptyList(),
    val story: String = "",
    var isLearned: Boolean = false
) : Serializable
