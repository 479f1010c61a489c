package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.LearnPlanData
import unnamed.MmkvManager
import unnamed.StringDecoder

class LeanPlanViewmodel : ViewModel() {
    var dates = mutableListOf<CalenderData.Date>()
    fun getCount(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(StringDecoder.decode(""), 0)
    }

    fun isPlanRecordedToday(context: Context): Boolean {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getBoolean(StringDecoder.decode("") + today, false)
    }

    fun incrementCount(context: Context) {
        val count = getCount(context)
        MmkvManager.getInstance3(context)
            .putInt(StringDecoder.decode(""), count + 1)
    }


    fun recordPlan(context: Context, isPlan: Boolean) {
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        val currentDaily = getDailyCount(context)
        val maxCount = getMaxCount(context)
        val newDaily = currentDaily + 1
        if (newDaily > maxCount) {
            MmkvManager.getInstance3(context)
                .putInt(StringDecoder.decode(""), newDaily)
        }
        val sp =
            MmkvManager.getInstance3(context)
        sp.putInt(StringDecoder.decode(""), newDaily)
        //记录计划
        sp.putBoolean(StringDecoder.decode("") + today, isPlan)
        //记录最后一次记录的日期
        sp.putLong(StringDecoder.decode(""), today)
    }


    fun getMaxCount(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        return sp.getInt(StringDecoder.decode(""), 0)
    }

    fun getDailyCount(context: Context): Int {
        val sp =
            MmkvManager.getInstance3(context)
        val last = sp.getLong(StringDecoder.decode(""), 0L)
        if (last == 0L) {
            return 0
        }
        val today = CalendarUtil.getDayStart(System.currentTimeMillis())
        if (today - last <= 24 * 60 * 60 * 1000) {
            return sp.getInt(StringDecoder.decode(""), 0)
        }
        return 0
    }

    fun saveLearnPlans(context: Context, learnPlanList: List<LearnPlanData>) {
        val json = Gson().toJson(learnPlanList)
        MmkvManager.getInstance3(context)
            .putString(StringDecoder.decode(""), json)
    }

    fun loadLearnPlans(context: Context): MutableList<LearnPlanData> {
        val sp =
            MmkvManager.getInstance3(context)
        val json = sp.getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson<MutableList<LearnPlanData>>(json, object :
                TypeToken<MutableList<LearnPlanData>>() {}.type)
        } else {
            mutableListOf()
        }
    }
}
