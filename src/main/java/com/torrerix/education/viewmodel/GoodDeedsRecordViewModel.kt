/*
 * Keeps the selected day for a monthly good-deeds calendar. It also loads and saves two separate
 * lists in the store from MmkvManager.getInstance3, one of strings and one of HobbyCheckData, each
 * held as a Gson JSON string. The selected date is held twice, as LiveData exposed through
 * selectedDateData and as the plain selectedDate field. Both start at the start of the current
 * day, and previousMonth and nextMonth update both together.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.HobbyCheckData

import java.util.Calendar

import unnamed.MmkvManager
import unnamed.StringDecoder

class GoodDeedsRecordViewModel : ViewModel() {

    // 当前选中日期的时间戳
    private val _selectedDate = MutableLiveData<Long>(CalendarUtil.getDayStart(System.currentTimeMillis()))
    /**
     * This is a plain copy for synchronous reads. Assigning to it directly does not update the
     * LiveData or its observers.
     */
    var selectedDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())
    /**
     * This exposes the mutable holder itself, so callers can also set the date through it.
     */
    val selectedDateData: MutableLiveData<Long> get() = _selectedDate

    /**
     * 加载好人好事字符串列表
     */
    fun loadStringList(context: Context): MutableList<String> {
        val mmkv = MmkvManager.getInstance3(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<String>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    /**
     * 加载习惯检查数据
     */
    fun loadHobbyChecks(context: Context): MutableList<HobbyCheckData> {
        val mmkv = MmkvManager.getInstance3(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        val list = if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<HobbyCheckData>>() {}.type
            Gson().fromJson<MutableList<HobbyCheckData>>(json, type)
        } else {
            mutableListOf()
        }
        return list
    }

    /**
     * 保存字符串列表到MMKV
     */
    fun saveStringList(context: Context, list: List<String>) {
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(list))
    }

    /**
     * 保存习惯检查数据到MMKV
     */
    fun saveHobbyChecks(context: Context, list: List<HobbyCheckData>) {
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(list))
    }

    /**
     * 获取某个月的天数
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        // && binds tighter than ||, which gives the Gregorian rule. For example, 1900 is not a
        // leap year, while 2000 and 2024 are.
        val isLeap = (year % 4 == 0) && (year % 100 != 0) || (year % 400 == 0)
        // month is 1-based here (1 = January), unlike Calendar.MONTH. Any value outside 1 to 12
        // returns 0.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (isLeap) 29 else 28
            else -> 0
        }
    }

    /**
     * 切换到上个月：selectedDate 退回一个日历月
     */
    fun previousMonth() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = _selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        // Calendar.add clamps the day to the target month's length. For example, March 31 minus
        // one month gives February 28, or February 29 in a leap year.
        cal.add(Calendar.MONTH, -1)
        // setValue updates the holder at once, so the next line reads the shifted date. It
        // requires the main thread.
        _selectedDate.value = cal.timeInMillis
        selectedDate = _selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        _selectedDate.postValue(selectedDate)
    }

    /**
     * 切换到下个月：selectedDate 前进一个日历月
     */
    fun nextMonth() {
        val cal = Calendar.getInstance()
        cal.timeInMillis = _selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        // Clamping applies here too. For example, January 31 plus one month gives the last day of
        // February.
        cal.add(Calendar.MONTH, 1)
        _selectedDate.value = cal.timeInMillis
        selectedDate = _selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        _selectedDate.postValue(selectedDate)
    }
}
