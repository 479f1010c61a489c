/*
 * Snapshot of idiom lists, a selected pair, start and end positions and texts, and selection pair
 * lists. selectPair starts at (-1, -1) and both positions start at (0f, 0f). copy() shares the
 * mutable lists, so an edit to a list shows in every copy.
 */
package com.torrerix.education.data

data class IdiomLineViewmodelData(
    val idiomList: MutableList<String> = mutableListOf(),
    val idiomTotalList: MutableList<String> = mutableListOf(),
    val idiomLeftList: MutableList<String> = mutableListOf(),
    val idiomRightList: MutableList<String> = mutableListOf(),
    val selectPair: Pair<Int, Int> = Pair(-1, -1),
    val startPosition: Pair<Float, Float> = Pair(0f, 0f),
    val endPosition: Pair<Float, Float> = Pair(0f, 0f),
    val startText: String = "",
    val endText: String = "",
    val selectList: MutableList<Pair<Int, Int>> = mutableListOf(),
    val totalSelectList: MutableList<Pair<Int, Int>> = mutableListOf()
)
