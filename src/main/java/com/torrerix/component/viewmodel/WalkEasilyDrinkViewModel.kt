/*
 * Tracks calendar state for a drink-tracking screen and stores a drink count for each day.
 * todayLiveData and selectedLiveData both start at the start of the current day. previousMonth and
 * nextMonth shift the selected date by one month and copy it into timestamp. Drink records live in
 * MMKV as one JSON map from a day timestamp to a count, so recordDrink reads the whole map,
 * changes one entry and writes it all back.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import java.util.Calendar
import unnamed.MmkvManager
import unnamed.StringDecoder

class WalkEasilyDrinkViewModel : ViewModel() {
    //日历当前
    val todayLiveData = MutableLiveData<Long>(
        CalendarUtil.getDayStart(
            System.currentTimeMillis()
        )
    )
    //状态中的日历
    val selectedLiveData = MutableLiveData<Long>(
        CalendarUtil.getDayStart(
            System.currentTimeMillis()
        )
    )

    /**
     * Holds the selected date after each month shift, kept equal to selectedLiveData by
     * previousMonth and nextMonth.
     */
    var timestamp = CalendarUtil.getDayStart(System.currentTimeMillis())

    fun previousMonth() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        // Calendar.add clamps the day when the target month is shorter, so March 31 minus one
        // month gives the last day of February.
        cal.add(Calendar.MONTH, -1)
        selectedLiveData.value = cal.timeInMillis
        timestamp = selectedLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedLiveData.postValue(timestamp)
    }

    /**
     * Month is 1-based here (1 is January), unlike Calendar.MONTH, and any value outside 1..12
     * gives 0; for February, 1900 gives 28 and 2000 gives 29.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
            else -> 0
        }
    }

    fun nextMonth() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = selectedLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        cal.add(Calendar.MONTH, 1)
        selectedLiveData.value = cal.timeInMillis
        timestamp = selectedLiveData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedLiveData.postValue(timestamp)
    }

    fun getDrinkRecords(context: Context): MutableMap<Long, Int> {
        val json = MmkvManager.getInstance3(context)
            .getString(StringDecoder.decode(""), "")
        // A missing or blank stored string gives a new empty map, so callers can write into the
        // result.
        return if (!json.isNullOrBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, Int>>() {}.type)
        } else {
            mutableMapOf()
        }
    }

    fun recordDrink(haveDrink: Int, context: Context, date: Long) {
        val drinkRecords = getDrinkRecords(context)
        // A second record for the same date replaces the earlier count rather than adding to it.
        drinkRecords[date] = haveDrink
        val json = Gson().toJson(drinkRecords)
        MmkvManager.getInstance3(context)
            .putString(StringDecoder.decode(""), json)
    }
}
