/*
 * Tells whether two dates fall on the same calendar day in the default time zone by comparing
 * year, month and day-of-month.
 */
package unnamed

import java.util.Calendar
import java.util.Date

fun Date.isSameDay(other: Date): Boolean {
    val cal1 = Calendar.getInstance()
    val cal2 = Calendar.getInstance()
    cal1.time = this
    cal2.time = other
    val sameYear = cal1[Calendar.YEAR] == cal2[Calendar.YEAR]
    val sameMonth = cal1[Calendar.MONTH] == cal2[Calendar.MONTH]
    val sameDay = cal1[Calendar.DATE] == cal2[Calendar.DATE]
    return sameYear && sameMonth && sameDay
}
