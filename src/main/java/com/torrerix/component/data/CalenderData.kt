package com.torrerix.component.data

class CalenderData {
    /** One day cell of a month grid: days of the neighbouring months are grey. */
    class Date(val date: Long, val day: Int, var isGrey: Boolean = false, var isSelected: Boolean = false)
}
