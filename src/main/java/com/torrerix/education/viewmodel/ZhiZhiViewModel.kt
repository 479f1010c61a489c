/*
 * Tracks a selected day for a month-based task view, builds the days of the current month with
 * weekday names, and stores tasks keyed by Long in MMKV as Gson JSON. previousMonth and nextMonth
 * move selectedDate by one month and copy the result into selectedTime, which previousMonth uses
 * as its fallback when selectedDate has no value. loadTasks and saveTasks use one key, so the map
 * last saved is what the next load returns.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.WeeksData
import unnamed.MmkvManager
import unnamed.StringDecoder
import java.util.Calendar

class ZhiZhiViewModel : ViewModel() {

    //选择的日期
    val selectedDate = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))

    /**
     * Plain copy of the selected day that the month-step methods keep in line with selectedDate;
     * it starts at the start of today.
     */
    var selectedTime = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * 上一月
     */
    fun previousMonth() {
        val instance = Calendar.getInstance()
        instance.timeInMillis = selectedDate.value ?: selectedTime
        // Calendar.add clamps the day of month, so stepping back from March 31 lands on the last
        // day of February, 28 or 29.
        instance.add(Calendar.MONTH, -1)
        // The value is set at once, then postValue later delivers the same millis again, so
        // observers may be notified twice.
        selectedDate.value = instance.timeInMillis
        selectedTime = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedTime)
    }

    fun currentWeeks(): List<WeeksData> {
        val instance = Calendar.getInstance()
        // The month is always taken from today, not from selectedDate, so this list does not
        // follow month navigation.
        instance.timeInMillis = CalendarUtil.getDayStart(System.currentTimeMillis())

        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; January (0) is passed as 1.
        val dates = CalendarUtil.getMonthDates(instance[Calendar.YEAR], instance[Calendar.MONTH] + 1)

        val currentMonthDays = dates

        val weeks = mutableListOf<WeeksData>()

        val weekMap = mapOf(
            Calendar.MONDAY to StringDecoder.decode(""),
            Calendar.TUESDAY to StringDecoder.decode(""),
            Calendar.WEDNESDAY to StringDecoder.decode(""),
            Calendar.THURSDAY to StringDecoder.decode(""),
            Calendar.FRIDAY to StringDecoder.decode(""),
            Calendar.SATURDAY to StringDecoder.decode(""),
            Calendar.SUNDAY to StringDecoder.decode("")
        )

        for (calendarDate in currentMonthDays) {
            // Only entries whose isGrey is false make it into the list.
            if (calendarDate.isGrey) continue
            val cal = Calendar.getInstance().apply {
                timeInMillis = calendarDate.date
            }
            // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7) and all seven are mapped above, so
            // the empty fallback is only a guard.
            val week = weekMap[cal[Calendar.DAY_OF_WEEK]] ?: ""
            weeks.add(
                WeeksData(
                    day = calendarDate.day,
                    date = calendarDate.date,
                    weekName = week,
                    alpha = 1
                )
            )
        }

        return weeks
    }

    /**
     * 下一月
     */
    fun nextMonth() {
        val instance = Calendar.getInstance()
        // The fallback here is the start of today, while previousMonth falls back to selectedTime.
        instance.timeInMillis = selectedDate.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        instance.add(Calendar.MONTH, 1)
        selectedDate.value = instance.timeInMillis
        selectedTime = selectedDate.value?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDate.postValue(selectedTime)
    }


    //从MMKV加载数据
    fun loadTasks(context: Context): MutableMap<Long, MutableList<TaskData>> {
        val mmkv = MmkvManager.getMmkv(context)
        // Missing or blank data gives an empty map rather than null.
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        val tasks: MutableMap<Long, MutableList<TaskData>> = if (json.isNotBlank()) {
            // Because the TypeToken names Long as the key type, Gson turns the JSON object's
            // string names back into Long keys.
            Gson().fromJson(json, object : TypeToken<MutableMap<Long, MutableList<TaskData>>>() {}.type)
        } else {
            mutableMapOf()
        }
        return tasks
    }

    // 保存到 MMKV
    fun saveTasks(context: Context, tasks: Map<Long, List<TaskData>>) {
        // Long keys are written as JSON object names, which loadTasks reads back as Long.
        val json = Gson().toJson(tasks)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode("") , json)
    }

    /**
     * 获取一个月的总天数（考虑闰年）
     * @param year 任意一年
     * @param month 1 ~ 12
     */
    fun daysInMonth(year: Int, month: Int): Int {
        // Gregorian rule: 2024 and 2000 are leap years and 1900 is not, so February gives 29, 29
        // and 28.
        val isLeapYear = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
        // Any month outside 1 to 12, such as 0 or 13, returns 0.
        return when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31
            4, 6, 9, 11 -> 30
            2 -> if (isLeapYear) 29 else 28
            else -> 0 // 非法月份
        }
    }

}
