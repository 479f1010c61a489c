package com.torrerix.component.data

/** A run through the knowledge questions: how many were answered, how many right, and the questions with their picks. */
data class CommonTest(
    var correctNumber: Int,
    var ansNumber: Int,
    var commonList: ArrayList<CommonSense>
)
