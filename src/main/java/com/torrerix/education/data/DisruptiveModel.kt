/*
 * Serializable wrapper around a list of strings, empty when none is supplied.
 */
package com.torrerix.education.data

import java.io.Serializable

data class DisruptiveModel(
    val disruptive_words: List<String> = emptyList()
) : Serializable
