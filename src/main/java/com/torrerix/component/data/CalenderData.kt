package com.torrerix.component.data

class CalenderData {
    /** One day cell of a month grid: days of the neighbouring months are grey. */
    class Date(val date: Long, val day: Int, var isGrey: Boolean = false, var isSelected: Boolean = false)

    /** A weekly plan and the day it was last brought up to date; the lists hold the days checked in and missed. */
    class Plan(
        var detail: Detail,
        var currentDay: Int,
        var currentWeek: Int,
        var currentMonth: Int,
        var currentYear: Int,
        var clockTrueList: ArrayList<Long>,
        var clockFalseList: ArrayList<Long>
    )

    /** finishDay: days checked in; lastDay: days in a row; failDay: days missed; maxDay: the longest run. */
    class Detail(
        var title: String,
        var content: String,
        var finishDay: Int,
        var lastDay: Int,
        var failDay: Int,
        var maxDay: Int,
        var image: Int,
        var stateList: ArrayList<State>
    )

    /** One day of the plan's week: 0 to come, 1 checked in, 2 today not yet, 3 missed. */
    class State(var isClock: Int)
}
