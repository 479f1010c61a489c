/*
 * One idiom with its spelling, explanation, situation and mistakes, all strings.
 */
package com.torrerix.education.data

import java.io.Serializable

data class DailyIdiomData(
    val idiom: String = "",
    val spell: String = "",
    val explain: String = "",
    val situation: String = "",
    val mistakes: String = ""
) : Serializable
