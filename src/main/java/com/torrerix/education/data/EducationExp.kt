/*
 * Serializable set of six education-history strings, each empty at first and settable after
 * construction.
 */
package com.torrerix.education.data

import java.io.Serializable

data class EducationExp(
    var schoolName: String = "",
    var schoolLeve: String = "",
    var startTime: String = "",
    var endTime: String = "",
    var professional: String = "",
    var subjects: String = "",
) : Serializable
