/*
 * Serializable entry pairing a photo, a time and an introduction text with a list of
 * IdiomStoreData, all empty by default.
 */
package com.torrerix.education.data

import com.torrerix.component.data.IdiomStoreData
import java.io.Serializable

data class DynastyIdiomDataItem(
    val photo: String = "",
    val time: String = "",
    val introduce: String = "",
    val idioms: List<IdiomStoreData> = emptyList()
) : Serializable
