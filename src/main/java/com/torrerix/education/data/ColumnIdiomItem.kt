/*
 * One idiom entry made of nine string fields, each empty by default. It is Serializable, so it can
 * be passed as an intent extra.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ColumnIdiomItem(
    val name: String = "",
    val explanation: String = "",
    val from: String = "",
    val pinyin: String = "",
    val use: String = "",
    val example: String = "",
    val correctPro: String = "",
    val discriminate: String = "",
    val riddle: String = ""
) : Serializable
