/*
 * Serializable list of EnglishSentence entries, each holding a sentence, its translation and a
 * list of word strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class EnglishQuestionsModel(
    val englishSentences: List<EnglishSentence> = emptyList()
) : Serializable {

    /**
     * sentence and translation are nullable and default to null, while words defaults to an empty
     * list.
     */
    data class EnglishSentence(
        val sentence: String? = null,
        val translation: String? = null,
        val words: List<String> = emptyList()
    ) : Serializable
}
