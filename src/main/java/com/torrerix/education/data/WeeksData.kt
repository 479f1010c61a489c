/*
 * Immutable day entry holding a day number, a date as a Long, a week name and an alpha value.
 */
package com.torrerix.education.data

data class WeeksData(val day: Int, val date: Long, val weekName: String, val alpha: Int)
