/*
 * Converts between epoch-millisecond timestamps, Calendar fields, clock strings and second counts,
 * and formats results through patterns returned by StringDecoder. Much of the object runs on one
 * shared Calendar. setCalendarTime, daysBetweenDates, daysInMonthOf, daysBetweenMonthDays,
 * formatClock, formatHourMinuteOfTimestamp and yearMonthDayOf move it, and currentWeekdayName,
 * currentHourMinute, currentMonthDay, currentYearMonthDay and currentCalendar read whatever it
 * last holds. So a reader called after one of those methods reports that method's instant, not the
 * time of the call. The remaining methods build their own Calendar or SimpleDateFormat and leave
 * the shared one alone.
 */
package unnamed

import android.annotation.SuppressLint

import com.torrerix.component.data.TimeInfo
import com.torrerix.component.data.TimeInfoDouble

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils2 {
    /**
     * Created once, when the object is first used, and moved only by the methods above, so it does
     * not follow the wall clock on its own.
     */
    private val calendar = Calendar.getInstance()

    /**
     * parseDateToMillis tries these patterns in list order and keeps the first that parses, so the
     * order decides the result when two patterns could both accept an input.
     */
    private val datePatterns = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Returns the epoch millis of the first pattern that parses the input. Any exception moves on
     * to the next pattern, and 0L comes back when none match.
     */
    fun parseDateToMillis(ymd: String): Long {
        for (p in datePatterns) {
            try {
                val sdf = SimpleDateFormat(p, Locale.getDefault())
                // Strict parsing makes out-of-range fields throw instead of rolling over (for
                // example, month 13 into the next year), which hands the input to the next
                // pattern.
                sdf.isLenient = false
                val date: Date = sdf.parse(ymd)
                return date.time
            } catch (_: Exception) {
            }
        }
        return 0L
    }

    fun setCalendarTime(timeMillis: Long) {
        calendar.timeInMillis = timeMillis
    }

    private val digitWords = mapOf(
        0 to StringDecoder.decode(""),
        1 to StringDecoder.decode(""),
        2 to StringDecoder.decode(""),
        3 to StringDecoder.decode(""),
        4 to StringDecoder.decode(""),
        5 to StringDecoder.decode(""),
        6 to StringDecoder.decode(""),
        7 to StringDecoder.decode(""),
        8 to StringDecoder.decode(""),
        9 to StringDecoder.decode("")
    )

    /**
     * Replaces each decimal digit with its word and joins the words with no separator, so 205
     * becomes word(2)+word(0)+word(5). For a negative number, the '-' reaches parseInt alone and
     * throws NumberFormatException.
     */
    fun numberToWords(number: Int): String {
        val numStr = number.toString()
        val result = numStr.map { char ->
            digitWords[Integer.parseInt(char.toString())] ?: ""
        }.joinToString("")
        return result
    }

    /**
     * Keyed by the Calendar.DAY_OF_WEEK values, where SUNDAY is 1 and SATURDAY is 7.
     */
    private val weekNames = mapOf(
        1 to StringDecoder.decode(""),
        2 to StringDecoder.decode(""),
        3 to StringDecoder.decode(""),
        4 to StringDecoder.decode(""),
        5 to StringDecoder.decode(""),
        6 to StringDecoder.decode(""),
        7 to StringDecoder.decode("")
    )

    fun daysBetweenDates(
        startYear: Int, startMonth: Int, startDay: Int,
        endYear: Int, endMonth: Int, endDay: Int
    ): Int {
        // Months are zero-based, as Calendar.set expects. set leaves MILLISECOND as it was, but
        // both instants share it, so it cancels in the difference. The shared calendar is left on
        // the end date.
        calendar.set(startYear, startMonth, startDay, 0, 0, 0)
        val startTime = calendar.timeInMillis
        calendar.set(endYear, endMonth, endDay, 0, 0, 0)
        val endTime = calendar.timeInMillis

        val diff = endTime - startTime
        // Rounding absorbs days shortened or lengthened by a clock change: a 23-hour gap is 0.958
        // days and becomes 1.
        return Math.round(diff / (24 * 60 * 60 * 1000.0)).toInt()
    }

    fun weekdayNameOf(timestamp: Long): String {
        // Uses a fresh Calendar, so the shared one is not moved.
        val c = Calendar.getInstance()
        c.timeInMillis = timestamp

        val day = when (c.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> StringDecoder.decode("")
            Calendar.MONDAY -> StringDecoder.decode("")
            Calendar.TUESDAY -> StringDecoder.decode("")
            Calendar.WEDNESDAY -> StringDecoder.decode("")
            Calendar.THURSDAY -> StringDecoder.decode("")
            Calendar.FRIDAY -> StringDecoder.decode("")
            Calendar.SATURDAY -> StringDecoder.decode("")
            else -> ""
        }
        return day
    }

    fun formatTimestampLocale(times: Long): String {
        return SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(Date(times))
    }

    fun currentWeekdayName(): String? {
        return weekNames[calendar.get(Calendar.DAY_OF_WEEK)]
    }

    fun daysInMonthOf(stampsTime: Long): Int {
        calendar.timeInMillis = stampsTime
        // Going to the 1st and rolling back one day lands on the month's last day
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // roll wraps within the field and never carries into MONTH, unlike add. In February of a
        // leap year it goes from 1 to 29. The shared calendar stays on that last day.
        calendar.roll(Calendar.DAY_OF_MONTH, -1)
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Truncates both stamps to local midnight before subtracting, so 23:00 Monday to 01:00 Tuesday
     * counts as 1 day. An end before the start gives a negative count.
     */
    fun daysBetweenStamps(startStamp: Long, endStamp: Long): Int {
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()

        startCalendar.timeInMillis = startStamp
        endCalendar.timeInMillis = endStamp

        startCalendar.set(Calendar.HOUR_OF_DAY, 0)
        startCalendar.set(Calendar.MINUTE, 0)
        startCalendar.set(Calendar.SECOND, 0)
        startCalendar.set(Calendar.MILLISECOND, 0)

        endCalendar.set(Calendar.HOUR_OF_DAY, 0)
        endCalendar.set(Calendar.MINUTE, 0)
        endCalendar.set(Calendar.SECOND, 0)
        endCalendar.set(Calendar.MILLISECOND, 0)

        val diffInMillis = endCalendar.timeInMillis - startCalendar.timeInMillis
        val diffInDays = Math.round(diffInMillis / (1000 * 60 * 60 * 24.0))

        return diffInDays.toInt()
    }

    @SuppressLint("DefaultLocale")
    fun formatMinSec(missTime: Long): String {
        // Minutes are not capped at 60: 3,725,000 ms gives 62 and 5.
        val seconds = missTime / 1000
        val minutes = seconds / 60
        val second = seconds % 60
        val timeString = String.format(StringDecoder.decode(""), minutes, second)
        return timeString
    }

    fun daysBetweenMonthDays(
        startMonth: Int,
        startDay: Int,
        endMonth: Int,
        endDay: Int
    ): Int {
        // Takes the year the shared calendar currently holds, which is not necessarily the present
        // year. The time of day left in the calendar is the same for both dates, so it cancels.
        calendar.set(calendar.get(Calendar.YEAR), startMonth, startDay)
        val startTime = calendar.timeInMillis
        calendar.set(calendar.get(Calendar.YEAR), endMonth, endDay)
        val endTime = calendar.timeInMillis

        val diff = endTime - startTime
        return Math.round(diff / (24 * 60 * 60 * 1000.0)).toInt()
    }

    /**
     * Expects at least hour and minute parts, and fewer throws IndexOutOfBoundsException. Seconds
     * are optional and stay 0.
     */
    fun parseTimeInfo(time: String): TimeInfo {
        val info: TimeInfo
        val timeList = time.split(StringDecoder.decode(""))
        info = TimeInfo(
            0,
            0,
            0
        )
        // Leading zeros are stripped, and a part that ends up blank (such as "00") takes the
        // ifBlank value before toInt.
        val hour = timeList[0].trimStart('0').ifBlank { StringDecoder.decode("") }
        val minute = timeList[1].trimStart('0').ifBlank { StringDecoder.decode("") }

        if (timeList.size >= 3) {
            val second = timeList[2].trimStart('0').ifBlank { StringDecoder.decode("") }
            info.second = second.toInt()
        }
        info.hour = hour.toInt()
        info.minute = minute.toInt()
        return info
    }

    fun currentHourMinute(): Pair<Int, Int> {
        return calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]
    }
    /**
     * Integer division truncates, so 119 gives 1.
     */
    fun secondsToMinutes(totalSeconds:Int):Int{
        return totalSeconds/60
    }

    /**
     * Each field is the whole span in its own unit, not a remainder: 90,000 ms gives 0.025 h, 1.5
     * min and 90 s.
     */
    fun durationOf(startTime: Long, endTime: Long):TimeInfoDouble {
        val diffInMillis: Long = endTime - startTime

        val seconds: Double = diffInMillis.toDouble() / 1000
        val minutes: Double = seconds / 60
        val hours: Double = minutes / 60
        return TimeInfoDouble(
            hours, minutes, seconds
        )
    }

    fun currentCalendar(): Calendar {
        // Hands out the shared instance itself, so a caller's changes to it are seen by every
        // method here that uses it.
        return calendar
    }

    @SuppressLint("DefaultLocale")
    fun formatHourMinute(totalSeconds: Int): String {
        // Hours are not capped at 24 and leftover seconds are dropped: 90,061 gives 25 and 1.
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        return java.lang.String.format(StringDecoder.decode(""), h, m)
    }

    /**
     * Measures from the current time. For a target in the past, each part is negative, because
     * division truncates toward zero: -3,661 s gives [-1, -1, -1].
     */
    fun remainingParts(targetTimeStr: String): List<Long> {
        val sdf = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
        val targetDate = sdf.parse(targetTimeStr)!!
        val now = Date()
        val diffMillis = targetDate.time - now.time
        var totalSeconds = diffMillis / 1000

        val hours = totalSeconds / 3600
        totalSeconds %= 3600

        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        val result = mutableListOf(hours, minutes, seconds)
        return result
    }

    @SuppressLint("DefaultLocale")
    fun formatHms(totalSeconds: Int): String {
        // For example, 3,725 gives 1, 2 and 5.
        val h = totalSeconds / 3600
        val m = (totalSeconds % 3600) / 60
        val s = totalSeconds % 60
        return String.format(StringDecoder.decode(""), h, m, s)
    }

    fun currentMonthDay(): Pair<Int, Int> {
        // MONTH is zero-based, and the +1 makes January 1.
        return calendar[Calendar.MONTH] + 1 to calendar[Calendar.DAY_OF_MONTH]
    }

    @SuppressLint("DefaultLocale")
    fun formatSecondsAsMinSec(totalSeconds: Int): String {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format(StringDecoder.decode(""), minutes, seconds)
    }

    /**
     * Seconds are ignored and there is no wrap past midnight: 23:30 to 00:15 gives -1,395.
     */
    fun minutesBetween(startTime: String, endTime: String): Int {
        val startInfo = parseTimeInfo(startTime)
        val endInfo = parseTimeInfo(endTime)
        val totalMinutesStart = startInfo.hour * 60 + startInfo.minute
        val totalMinutesEnd = endInfo.hour * 60 + endInfo.minute
        return totalMinutesEnd - totalMinutesStart
    }

    @SuppressLint("DefaultLocale")
    fun formatClock(timestamp: Long): String {
        // Moves the shared calendar to the timestamp.
        calendar.timeInMillis = timestamp
        val time = String.format(
            StringDecoder.decode(""),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            calendar.get(Calendar.SECOND)
        )
        return time
    }

    /**
     * This and the next five methods differ only in their pattern. Each builds a formatter in the
     * default locale and time zone on every call.
     */
    fun formatTimestamp(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""));
        return format.format(date)
    }

    fun formatTimestampWide(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    fun formatTimestampCompact(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    fun formatTimestampIso(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    fun formatTimestampFull(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    fun formatTimestampPlain(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(StringDecoder.decode(""))
        return format.format(date)
    }

    @SuppressLint("DefaultLocale")
    fun formatHourMinuteOfTimestamp(timestamp: Long): String {
        // Moves the shared calendar to the timestamp.
        calendar.timeInMillis = timestamp
        val hh = String.format(
            StringDecoder.decode(""),
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE)
        )
        return hh
    }

    fun formatWithPattern(timestamp: Long, pattern: String): String {
        val date = Date(timestamp)
        // SimpleDateFormat throws IllegalArgumentException for a malformed pattern.
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    fun currentYearMonthDay(): Triple<Int, Int, Int> {
        return Triple(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
    }

    @SuppressLint("DefaultLocale")
    fun yearMonthDayOf(timestamp: Long): Triple<Int, Int, Int> {
        // Leaves the shared calendar on this timestamp, so a later currentYearMonthDay returns the
        // same triple.
        calendar.timeInMillis = timestamp
        val ymdStr = Triple(
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH] + 1,
            calendar[Calendar.DAY_OF_MONTH]
        )
        return ymdStr
    }
}
