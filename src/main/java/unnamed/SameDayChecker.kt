/*
 * Compares two timestamps by the day start that CalendarUtil returns for each; equal starts mean
 * the same day.
 */
package unnamed

import com.torrerix.component.util.CalendarUtil

object SameDayChecker {
    fun isSameDay(first: Long, second: Long): Boolean =
        CalendarUtil.getDayStart(first) == CalendarUtil.getDayStart(second)
}
