/*
 * Serializable level with a name, an image URL, an answer string and an option list.
 */
package com.torrerix.education.data

import java.io.Serializable

data class KnowledgeLevelData(
    val name: String = "",
    val imageUrl: String = "",
    val answer: String = "",
    val options: List<String> = emptyList()
) : Serializable
