/*
 * Snapshot of idiom rows, a random list, current indexes and texts, a start X and index lists.
 * Nothing has a default, and copy() shares the lists.
 */
package com.torrerix.education.data

data class IdiomTrainsViewmodelData(
    val idiomList: MutableList<MutableList<String>>,
    val randomList: MutableList<String>,
    val currentIndex: Int,
    val currentTextIndex: Int,
    val currentText: String,
    val correctText: String,
    val startX: Float,
    val indexList: MutableList<Int>,
    val totalList: MutableList<Int>
)
