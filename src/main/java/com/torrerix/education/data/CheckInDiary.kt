/*
 * A mutable title and task with a finished flag, false by default.
 */
package com.torrerix.education.data

import java.io.Serializable

data class CheckInDiary(
    var title: String = "",
    var task: String = "",
    var isFinish: Boolean = false,
) : Serializable
