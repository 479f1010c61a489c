/*
 * Serializable school with name, logo, province, rank, type, score and nature strings, plus an
 * isExpand flag that starts false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class SchoolData(
    val name: String = "",
    val logo: String = "",
    val province: String = "",
    val rank: String = "",
    val schoolType: String = "",
    val score: String = "",
    val nature: String = "",
    var isExpand: Boolean = false
) : Serializable
