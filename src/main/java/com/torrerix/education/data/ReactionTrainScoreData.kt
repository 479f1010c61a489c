package com.torrerix.education.data

import java.io.Serializable

data class ReactionTrainScoreData(
    val reactTime: String,
    val handSpeed: String,
    val wrongTimes: String,
    val score: String,
) : Serializable
