/*
 * Serializable question set made of an optional title and an optional list of Item entries; each
 * Item has a question, an answer, options and an explanation, all nullable.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TiKuQuestion(
    val title: String? = null,
    val questionList: List<Item>? = null
) : Serializable {

    data class Item(
        val question: String? = null,
        val answer: String? = null,
        val options: List<String>? = null,
        val explanation: String? = null
    ) : Serializable
}
