/*
 * One day given as year, month and day Ints plus a Long date.
 */
package com.torrerix.education.data

data class ExcellenceWeekData(val year: Int, val month: Int, val day: Int, val date: Long)
