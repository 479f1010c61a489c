package com.torrerix.education.data

import java.io.Serializable

data class LearnPlanData(
    val date: Long = 0L,
    val learnTime: Long = 0L,
    val feel: String = ""
) : Serializable
