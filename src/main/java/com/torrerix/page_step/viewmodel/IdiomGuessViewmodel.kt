/*
 * Keeps the idiom-guess page's per-day counters and flags and a streak in MMKV storage from
 * MmkvManager.getInstance3; the view model itself holds no state. Per-day keys join keyPrefix, an
 * underscore, the getDayStart value of the current time and a decoded suffix, so each new day
 * reads the defaults (0 or false) until something is written. The streak and the last-date stamp
 * use keys without the date. getStreakDays measures the gap from the stored last date, which only
 * moves when setLastDate is called, and advanceStreak builds on getStreakDays' result.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torrerix.component.util.CalendarUtil

import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class IdiomGuessViewmodel:ViewModel()
{



    //存储key的前缀
    private val  keyPrefix=StringDecoder.decode("")
    // 当日计数加一
    fun incrementTodayCount(context: Context) {
        // Reads and then writes. With nothing stored for today the read gives 0, so the first call
        // stores 1.
        val count = getTodayCount(context)
        setTodayCount(context, count +1)
    }

    //设置当日计数，key为前缀+"_"+日期
    fun setTodayCount(context: Context, time: Int) {
        // The day-start value is part of the key, so after the day changes reads use a new key and
        // return 0 again.
        MmkvManager.getInstance3(context).putInt(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""), time)
    }

    //设置连续天数
    fun setStreakDays(context: Context, day: Int) {
        // No date in the key, so this value carries across days until it is overwritten.
        MmkvManager.getInstance3(context).putInt(keyPrefix+ StringDecoder.decode(""), day)
    }
    //获取当日次数,key为前缀+"_"+日期
    fun getTodayTime(context: Context): Int {
        return MmkvManager.getInstance3(context).getInt(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""), 0)
    }



    //获取当日计数
    fun getTodayCount(context: Context): Int {
        return MmkvManager.getInstance3(context).getInt(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""), 0)
    }

    // 当日次数加一
    fun incrementTodayTime(context: Context) {
        val currentDays = getTodayTime(context)
        setTodayTime(context, currentDays +1)
    }
    fun isTodayGuessed(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""),false)
    }

    fun setTodayGuessed(context: Context,isGuess:Boolean) {
        MmkvManager.getInstance3(context).putBoolean(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""),isGuess)
    }
    fun isTodayDifferent(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""),false)
    }
    fun setTodayDifferent(context: Context,isDifferent:Boolean) {
        MmkvManager.getInstance3(context).putBoolean(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""),isDifferent)
    }
    fun setTodayTime(context: Context, time: Int) {
        MmkvManager.getInstance3(context).putInt(keyPrefix+"_"+ CalendarUtil.getDayStart(System.currentTimeMillis())+ StringDecoder.decode(""), time)
    }


    fun setLastDate(context: Context) {
        // Stores the day-start value rather than the raw time, so getStreakDays can test it for
        // equality with today's day start.
        MmkvManager.getInstance3(context).putLong(keyPrefix+ StringDecoder.decode(""), CalendarUtil.getDayStart(System.currentTimeMillis()))
    }
    fun getLastDate(context: Context): Long {
        return MmkvManager.getInstance3(context).getLong(keyPrefix+ StringDecoder.decode(""), 0L)
    }
    //获取连续天数
    fun getStreakDays(context: Context): Int {
        val nowDate = CalendarUtil.getDayStart(System.currentTimeMillis())
        // The stored int read here seeds streakDays and defaults to 0.
        val lastDate = MmkvManager.getInstance3(context).getInt(keyPrefix+ StringDecoder.decode(""), 0)
        var streakDays = lastDate
        //超过一天重新开始
        if (TimeUtils2.daysBetweenStamps(getLastDate(context), nowDate) > 1) {
            // A new instance is built here only to call its setters with the given context.
            val model = EveryDayWorkViewModel()
            model.setSaveEnabledFlag(context,false)
            model.setSaveEnabled(context,false)
            // The 0 is only returned, not written back, so the stored value stays until
            // setStreakDays runs.
            streakDays = 0
        } else if (streakDays == 0 && getLastDate(context) == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            //今天刚归零时视为已满7天
            streakDays = 7
        }
        // When the stored value is 0 and the last date equals today's day start, the method
        // returns 7 instead.
        return streakDays
    }

    fun advanceStreak(context: Context)
    {
        // The gap check runs first. For example, a stored 3 with a two-day gap becomes 0, so 1 is
        // stored.
        val currentDays = getStreakDays(context)
        var streakDays = currentDays +1
        // Example: 7 becomes 8, which is above 7, so 0 is stored and the flags are cleared. Stored
        // values stay in 0..7.
        if(streakDays>7){
            val model = EveryDayWorkViewModel()
            model.setSaveEnabledFlag(context,false)
            model.setSaveEnabled(context,false)
            streakDays = 0
        }
        setStreakDays(context,streakDays)
    }

}
