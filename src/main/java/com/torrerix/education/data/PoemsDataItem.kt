/*
 * Serializable poem with a title, an author, content and an isLearn flag. It also carries idiom
 * and poem image strings for each of three levels, primary, junior and high, and every field
 * defaults to empty or false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class PoemsDataItem(
    val title: String = "",
    val author: String = "",
    val content: String = "",
    val isLearn: Boolean = false,
    val primaryIdiomImg: String = "",
    val primaryPoemImg: String = "",
    val juniorIdiomImg: String = "",
    val juniorPoemImg: String = "",
    val highIdiomImg: String = "",
    val highPoemImg: String = ""
) : Serializable
