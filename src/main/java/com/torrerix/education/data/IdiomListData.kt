/*
 * Serializable idiom with its first and last strings, all empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class IdiomListData(
    val idiom: String = "",
    val first: String = "",
    val last: String = ""
) : Serializable
