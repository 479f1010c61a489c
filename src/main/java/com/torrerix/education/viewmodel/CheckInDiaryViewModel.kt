/*
 * Holds the diary screen's selected date as LiveData with a plain Long mirror, moves it one month
 * at a time, and saves diary lists and a date-to-CheckInDate map as Gson JSON strings in the MMKV
 * store that MmkvManager returns for a Context. Each month move reads the LiveData value, falling
 * back to the day start of the current time when it is null, then writes both the LiveData and
 * selectedDateMillis. Each load returns an empty mutable collection when the stored string is
 * blank, so callers can add to the result and hand it to a save.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiary
import java.util.Calendar
import unnamed.MmkvManager
import unnamed.StringDecoder

class CheckInDiaryViewModel : ViewModel() {
    /**
     * Observable selected date; both fields start from CalendarUtil.getDayStart of the time the
     * ViewModel is created.
     */
    val selectedDate = MutableLiveData<Long>(CalendarUtil.getDayStart(System.currentTimeMillis()))
    /**
     * Copy of the selected date for code that reads it without observing; the month moves set it
     * from selectedDate.
     */
    var selectedDateMillis: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    fun moveToPreviousMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        }
        // Calendar.add clamps the day to the new month's length, so Mar 31 goes back to Feb 28 in
        // a non-leap year, and a later move forward gives Mar 28, not Mar 31.
        calendar.add(Calendar.MONTH, -1)
        selectedDate.value = calendar.timeInMillis
        selectedDateMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedDateMillis)
    }

    fun saveDiaries(context: Context, diaries: List<CheckInDiary>) {
        val json = Gson().toJson(diaries)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }

    /**
     * Month is 1-based (1 = January), unlike Calendar.MONTH, which starts at 0; any month outside
     * 1..12 gives 0.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> {
                // Gregorian leap rule: 2024 gives 29, 1900 gives 28 (divisible by 100 but not
                // 400), and 2000 gives 29.
                if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
                    29
                } else {
                    28
                }
            }
            else -> {
                0
            }
        }
    }

    fun saveDiaryItems(context: Context, diaryItems: List<CheckInDiary>) {
        val json = Gson().toJson(diaryItems)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }

    fun moveToNextMonth() {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        }
        // Same clamping as the backward move: Jan 31 becomes Feb 29 in 2024.
        calendar.add(Calendar.MONTH, 1)
        selectedDate.value = calendar.timeInMillis
        selectedDateMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedDateMillis)
    }

    fun loadDateMap(context: Context):MutableMap<Long,CheckInDate>{
        // The empty default and the elvis both leave a blank string, which selects the empty-map
        // branch.
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        val map: MutableMap<Long,CheckInDate> = if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic types, so Gson turns the JSON
            // string keys back into Long and the values into CheckInDate objects.
            Gson().fromJson(json, object : TypeToken<MutableMap<Long,CheckInDate>>() {}.type)
        } else {
            mutableMapOf()
        }
        return map
    }

    fun loadDiaries(context: Context): MutableList<CheckInDiary> {
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CheckInDiary>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun loadDiaryItems(context: Context): MutableList<CheckInDiary> {
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CheckInDiary>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun saveDateMap(context: Context,map: MutableMap<Long,CheckInDate>){
        // Gson writes the Long keys as JSON strings; loadDateMap converts them back to Long.
        val json = Gson().toJson(map)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }

}
