/*
 * Month layout values: formatted date, current day, days in the month, lastMonths and the weekday
 * of the first day.
 */
package com.torrerix.component.data

data class DateInfoWalk(
    val formattedDate: String,
    val currentDay: Int,
    val daysInMonth: Int,
    val lastMonths: List<Int>,
    val weekOfFirstDay: Int
)
