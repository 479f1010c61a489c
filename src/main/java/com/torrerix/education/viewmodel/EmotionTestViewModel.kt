/*
 * Keeps the calendar's selected month and a record of one mood code per day. Both month moves
 * start from selectedDateData, and selectedDate is kept as a plain copy of it. saveEmotion reads
 * the whole map through loadEmotions, sets today's entry, and writes the map back to MMKV as Gson
 * JSON.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringDecoder
import java.util.Calendar

class EmotionTestViewModel : ViewModel() {

    // 当前选中的日期
    val selectedDateData = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))

    var selectedDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    // 切换到上一个月
    fun moveToPreviousMonth() {
        // 获取当前日期
        val calendar = Calendar.getInstance().apply { timeInMillis = selectedDateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis()) }

        // 退回一个日历月
        calendar.add(Calendar.MONTH, -1)
        selectedDateData.value = calendar.timeInMillis
        selectedDate = selectedDateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDateData.postValue(selectedDate)
    }

    // 切换到下一个月
    fun moveToNextMonth() {
        // 获取当前日期
        val calendar = Calendar.getInstance().apply { timeInMillis = selectedDateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis()) }

        // 前进一个日历月
        calendar.add(Calendar.MONTH, 1)
        selectedDateData.value = calendar.timeInMillis
        selectedDate = selectedDateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
        selectedDateData.postValue(selectedDate)
    }

    // 存储今天选择的情绪
    fun saveEmotion(context: Context, code: Int) {
        // Read-modify-write keyed by today's day start, so saving twice on one day replaces the
        // earlier code instead of adding a second entry.
        val emotionMap = loadEmotions(context)
        emotionMap[CalendarUtil.getDayStart(System.currentTimeMillis())] = code

        val json = Gson().toJson(emotionMap)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }

    fun loadEmotions(context: Context): MutableMap<Long, Int> {
        val json = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""

        // 如果 JSON 为空，返回一个空的 Map
        return if (json.isNotBlank()) {
            // Gson writes the Long keys as JSON strings; the TypeToken makes it parse them back
            // into Long.
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()  // 如果为空，返回一个新的空 Map
        }
    }

    // 计算指定月份的天数
    fun getDaysInMonth(year: Int, month: Int): Int {
        // month is 1-based: year 1900, month 2 gives 28 because 1900 is divisible by 100 but not
        // by 400, year 2000 gives 29, and any month outside 1..12 gives 0.
        val daysInMonth = when (month) {
            1, 3, 5, 7, 8, 10, 12 -> 31 // 大月有31天
            4, 6, 9, 11 -> 30            // 小月有30天
            2 -> if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) 29 else 28 // 闰年2月有29天，平年2月有28天
            else -> 0 // 异常情况
        }
        return daysInMonth
    }


}
