/*
 * A stored idiom with its name, pinyin, meaning, source and example; Serializable and compared by
 * value.
 */
package com.torrerix.component.data

import java.io.Serializable

data class IdiomStoreData(
    val name: String = "",
    val pinyin: String = "",
    val explain: String = "",
    val from: String = "",
    val example: String = ""
) : Serializable
