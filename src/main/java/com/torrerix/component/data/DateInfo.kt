/*
 * A date given as year, month and day numbers and compared by value.
 */
package com.torrerix.component.data

data class DateInfo(val year: Int, val monthOfYear: Int, val dayOfMonth: Int)
