/*
 * Serializable idiom name with its explanation, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class IdiomAdjustDataItem(
    val name: String = "",
    val explain: String = ""
) : Serializable
