/*
 * Serializable group of Music items under a type string, both empty by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ZhiZhiMusicData(
    val type: String = "",
    val items: List<Music> = emptyList()
) : Serializable
