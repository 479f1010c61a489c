/*
 * Serializable idiom with meaning, scene and apperception text, a mutable useType list, and a
 * selection flag that starts false.
 */
package com.torrerix.education.data

import java.io.Serializable

data class IdiomAccData(
    val idiom: String = "",
    val mean: String = "",
    val scene: String = "",
    val apperception: String = "",
    val useType: MutableList<String> = mutableListOf(),
    var isSelect: Boolean = false
) : Serializable
