/*
 * Serializable task entry with a time, a name, an icon id and a finished flag; all fields except
 * time have defaults.
 */
package com.torrerix.education.data

import java.io.Serializable

data class TaskData(
    var time: String,
    var name: String = "",
    var iconId: Int = 0,
    var isFinished: Boolean = false,
) : Serializable
