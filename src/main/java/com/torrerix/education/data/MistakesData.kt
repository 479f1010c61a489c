/*
 * Serializable mistake record whose body getters only alias its fields and add no state of their
 * own.
 */
package com.torrerix.education.data

import java.io.Serializable

data class MistakesData(
    val title: String = "",
    val question: String = "",
    val answers: List<String> = emptyList(),
    val correct: String = "",
    val time: Long = 0L,
    val indexImg: Int = 0
) : Serializable {
    /**
     * Both level and label return title, so the two always match.
     */
    val level: String
        get() = title

    val options: List<String>
        get() = answers

    val answer: String
        get() = correct

    val date: Long
        get() = time

    val label: String
        get() = title
}
