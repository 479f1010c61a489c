/*
 * Serializable report with question text, a Long date and an optional title.
 */
package com.torrerix.education.data

import java.io.Serializable

data class ReportData(
    val question: String = "",
    val date: Long = 0L,
    val title: String? = null
) : Serializable
