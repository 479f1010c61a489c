/*
 * Serializable image string with pre and after string lists.
 */
package com.torrerix.education.data

import java.io.Serializable

data class NextData(
    val image: String = "",
    val preList: List<String> = emptyList(),
    val afterList: List<String> = emptyList()
) : Serializable
