package com.torrerix.education.data

import java.io.Serializable

data class CheckInDate(
    var date: Long = 0L,
    var diaries: MutableList<CheckInDiary> = mutableListOf(),
) : Serializable
