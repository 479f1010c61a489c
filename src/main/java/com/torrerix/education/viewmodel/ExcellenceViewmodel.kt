/*
 * Holds the date that drives the visible calendar range and stores plans grouped by date in MMKV
 * as Gson JSON. dateData moves in fixed 24-day steps or jumps to a given day, and selectedDate
 * mirrors it. saveExcellencePlan appends one plan through loadExcellencePlans, while savePlanMap
 * replaces the whole stored map.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.ExcellencePlanData
import unnamed.MmkvManager
import unnamed.StringDecoder

class ExcellenceViewmodel : ViewModel() {
    /**
     * 当前显示的日期(用于控制日历区间)，默认为当前时间
     */
    val dateData = MutableLiveData(CalendarUtil.getDayStart(System.currentTimeMillis()))
    val dateLiveData: LiveData<Long> get() = dateData

    var selectedDate: Long = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * 切换到上一时间段
     */
    fun previousPeriod() {
        // Steps back exactly 24 days in milliseconds (24 × 3,600,000 × 24 = 2,073,600,000), not a
        // calendar month; a null value stays null, and selectedDate then falls back to today's
        // start.
        dateData.value = dateData.value?.minus(24 * 3600_000L * 24)
        selectedDate = dateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
    }

    /**
     * 切换到下一时间段
     */
    fun nextPeriod() {
        dateData.value = dateData.value?.plus(24 * 3600_000L * 24)
        selectedDate = dateData.value ?: CalendarUtil.getDayStart(System.currentTimeMillis())
    }

    /**
     * 切换到某一天（这里的date是时间戳，单位毫秒）
     */
    fun updateDate(date: Long) {
        // postValue applies later on the main thread, so selectedDate changes before dateData
        // observers see the new date.
        selectedDate = date
        dateData.postValue(selectedDate)
    }

    /**
     * 储存一个优秀的计划
     * @param excellencePlanData 你的优秀计划的数据类
     * @param date 日期(时间戳)
     * @param context 上下文
     */
    fun saveExcellencePlan(excellencePlanData: ExcellencePlanData, date: Long, context: Context) {
        val planMap: MutableMap<Long, MutableList<ExcellencePlanData>> = loadExcellencePlans(context)
        // Plans are keyed by the exact date passed, so callers must use the same timestamp, such
        // as a day start, to group plans under one day.
        val planList: MutableList<ExcellencePlanData> = planMap[date] ?: mutableListOf()
        planList.add(excellencePlanData)
        planMap[date] = planList
        val json = Gson().toJson(planMap)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }

    /**
     * 加载优秀的计划
     */
    fun loadExcellencePlans(context: Context): MutableMap<Long, MutableList<ExcellencePlanData>> {
        val json = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableMap<Long, MutableList<ExcellencePlanData>>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    /**
     * 保存优秀的计划
     */
    fun savePlanMap(planMap: Map<Long, List<ExcellencePlanData>>, context: Context) {
        // Overwrites everything stored, e.g. after a caller edits or removes plans in a map got
        // from loadExcellencePlans.
        val json = Gson().toJson(planMap)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }
}
