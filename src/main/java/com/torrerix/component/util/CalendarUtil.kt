package com.torrerix.component.util

import com.torrerix.component.data.CalenderData
import java.util.Calendar

object CalendarUtil {

    /** Midnight (local time) of the day that holds the timestamp. */
    @JvmStatic
    fun getDayStart(timestamp: Long): Long = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * The day cells of a month (month 1..12) in whole weeks starting on Sunday: the days of the month, and
     * grey days of the months before and after that fill the first and last week.
     */
    @JvmStatic
    fun getMonthDates(year: Int, month: Int): List<CalenderData.Date> {
        val cal = Calendar.getInstance().apply {
            timeInMillis = getDayStart(System.currentTimeMillis())
            set(year, month - 1, 1)
        }
        cal.add(Calendar.DAY_OF_MONTH, -(cal[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY))
        val dates = mutableListOf<CalenderData.Date>()
        do {
            repeat(7) {
                dates.add(CalenderData.Date(cal.timeInMillis, cal[Calendar.DAY_OF_MONTH], cal[Calendar.MONTH] != month - 1))
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
        } while (cal[Calendar.MONTH] == month - 1)
        return dates
    }

}
