/*
 * Serializable question with answer and option lists, an optional image URL and an Int createdAt
 * that defaults to 0.
 */
package com.torrerix.education.data

import java.io.Serializable

data class SpringCloudExerciseData(
    val question: String = "",
    val answers: List<String> = emptyList(),
    val options: List<String> = emptyList(),
    val imgUrl: String? = null,
    val createdAt: Int = 0
) : Serializable
