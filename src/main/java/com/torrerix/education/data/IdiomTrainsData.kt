/*
 * Serializable list of idiom rows, each row a mutable list of strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class IdiomTrainsData(
    val idiomList: MutableList<MutableList<String>> = mutableListOf()
) : Serializable
