/*
 * Serializable record of a sub string, a Long time and an Int score, defaulting to empty or zero.
 */
package com.torrerix.education.data

import java.io.Serializable

data class DriverScoreData(
    val sub: String = "",
    val time: Long = 0L,
    val score: Int = 0
) : Serializable
