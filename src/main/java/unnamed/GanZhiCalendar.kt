/*
 * Builds four pillars for a date and hour, each a pair of a stem from a 10-entry array and a
 * branch from a 12-entry array, then prints them with lookups in two maps. printFourPillars
 * derives the year, month and day pillars from the inputs alone, then passes the day pillar's stem
 * into the hour pillar, so the day must be computed first.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GanZhiCalendar {

    /**
     * Every pillar method indexes this array by position, so reordering the entries changes every
     * result.
     */
    private val stems = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )

    private val branches = arrayOf(
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
        StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
    )

    /**
     * Keyed by branch; printPillar looks it up with pillar[1] and prints whatever the map returns,
     * including null for a missing key.
     */
    private val hiddenStems = mapOf(
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")),
        StringDecoder.decode("") to listOf(StringDecoder.decode(""), StringDecoder.decode(""))
    )

    /**
     * Keyed by the stem and branch joined together; printPillar falls back to a decoded default
     * when a pair has no entry.
     */
    private val explanations = mapOf(
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
        StringDecoder.decode("") to StringDecoder.decode(""),
    )

    private fun getYearPillar(year: Int): Array<String> {
        // Example: 2024 gives stem index 2020 % 10 = 0 and branch index 2020 % 12 = 4.
        val stemIndex = (year - 4) % 10
        val branchIndex = (year - 4) % 12
        return arrayOf(stems[stemIndex], branches[branchIndex])
    }

    private fun getMonthPillar(year: Int, month: Int): Array<String> {
        val yearStem = getYearPillar(year)[0]
        // The year stem's index modulo 5 picks the starting stem for month 1; the else branch is
        // reached only if indexOf returns -1.
        val stemIndex = when (stems.indexOf(yearStem) % 5) {
            0 -> 2
            1 -> 4
            2 -> 6
            3 -> 8
            4 -> 0
            else -> throw IllegalStateException()
        }
        val branchIndex = (month + 1) % 12
        // Example: year 2024 (stem index 0) and month 3 give stem (2 + 3 - 1) % 10 = 4 and branch
        // (3 + 1) % 12 = 4.
        return arrayOf(stems[(stemIndex + month - 1) % 10], branches[branchIndex])
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun getDayPillar(year: Int, month: Int, day: Int): Array<String> {
        val start = LocalDate.of(2020, 1, 1)
        val target = LocalDate.of(year, month, day)
        // Position in the 60-day cycle, offset by 16 from 2020-01-01
        val days = (ChronoUnit.DAYS.between(start, target) + 16).toInt() % 60
        // Example: 2020-01-01 gives days = 16, so stem index 6 and branch index 4; each later day
        // advances both indices by one.
        val stemIndex = days % 10
        val branchIndex = days % 12
        return arrayOf(stems[stemIndex], branches[branchIndex])
    }

    private fun getHourPillar(dayStem: String, hour: Int): Array<String> {
        // Each branch covers two hours starting at an odd hour: hours 23 and 0 map to index 0, and
        // hours 1 and 2 map to index 1.
        val branchIndex = (hour + 1) / 2 % 12
        val branch = branches[branchIndex]
        // Example: a day stem at index 7 gives 7 % 5 = 2, so the start is 4; at hour 1 (branch 1)
        // the stem is (4 + 1) % 10 = 5.
        val stemIndex = when (stems.indexOf(dayStem) % 5) {
            0 -> 0
            1 -> 2
            2 -> 4
            3 -> 6
            4 -> 8
            else -> throw IllegalStateException()
        }
        return arrayOf(stems[(stemIndex + branchIndex) % 10], branch)
    }

    private fun printPillar(name: String, pillar: Array<String>) {
        val ganZhi = pillar[0] + pillar[1]
        println(name + StringDecoder.decode(""))
        println(StringDecoder.decode("") + ganZhi)
        println(StringDecoder.decode("") + hiddenStems[pillar[1]])
        println(StringDecoder.decode("") + (explanations[ganZhi] ?: StringDecoder.decode("")))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun printFourPillars(year: Int, month: Int, day: Int, hour: Int) {
        val yearPillar = getYearPillar(year)
        val monthPillar = getMonthPillar(year, month)
        val dayPillar = getDayPillar(year, month, day)
        val hourPillar = getHourPillar(dayPillar[0], hour)

        printPillar(StringDecoder.decode(""), yearPillar)
        printPillar(StringDecoder.decode(""), monthPillar)
        printPillar(StringDecoder.decode(""), dayPillar)
        printPillar(StringDecoder.decode(""), hourPillar)
    }
}
