/*
 * Serializable result with reaction time, hand speed, wrong count and a score string.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ReactionTrainScoreData(
    val reactTime: Double,
    val handSpeed: Double,
    val wrongTimes: Int,
    val score: String,
) : Serializable
