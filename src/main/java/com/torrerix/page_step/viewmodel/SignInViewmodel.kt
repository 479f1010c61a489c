/*
 * Tracks a sign-in streak and a per-day signed flag in MMKV storage from MmkvManager.getInstance3;
 * the view model holds no state. The streak and the last sign date use fixed keys. The signed
 * flag's key appends the getDayStart value of the current time, so it reads false on each new day
 * until markSignedToday or recordSignIn writes true. getStreakDays resets to 0 after a gap of more
 * than one day from the last sign date, and advanceStreak wraps past 7 to 0.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.torrerix.component.util.CalendarUtil

import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class SignInViewmodel:ViewModel()
{

    /**
     * Adds one to the raw stored value with no gap check or wrap, unlike advanceStreak, so the
     * result can go above 7.
     */
    fun incrementStreakDays(context: Context) {
        val currentDays = getStoredStreak(context)
        val newStreak = currentDays + 1
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), newStreak)
    }
    fun advanceStreak(context: Context)
    {
        // Uses getStreakDays, so a gap over one day from the last sign date counts as 0 before the
        // increment.
        val currentDays = getStreakDays(context)
        var streakDays = currentDays +1
        // Example: 7 becomes 8, so 0 is stored and both save flags are set to false.
        if(streakDays>7){
            val model = EveryDayWorkViewModel()
            model.setSaveEnabledFlag(context,false)
            model.setSaveEnabled(context,false)
            streakDays = 0
        }
        setStreakDays(context,streakDays)
    }

    fun setLastSignDate(context: Context) {
        // Stores the day start so getStreakDays can compare it with today's day start by equality.
        MmkvManager.getInstance3(context).putLong(StringDecoder.decode(""), CalendarUtil.getDayStart(System.currentTimeMillis()))
    }

    fun getLastSignDate(context: Context): Long {
        return MmkvManager.getInstance3(context).getLong(StringDecoder.decode(""), 0L)
    }
    fun getStoredStreak(context: Context): Int {
        return MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
    }

    fun getStreakDays(context: Context): Int {
        val nowDate = CalendarUtil.getDayStart(System.currentTimeMillis())
        val lastDate = MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
        var streakDays = lastDate
        //超过一天重新开始
        if (TimeUtils2.daysBetweenStamps(getLastSignDate(context), nowDate) > 1) {
            val model = EveryDayWorkViewModel()
            model.setSaveEnabledFlag(context,false)
            model.setSaveEnabled(context,false)
            // Only returned, not persisted.
            streakDays = 0
        } else if (streakDays == 0 && getLastSignDate(context) == CalendarUtil.getDayStart(System.currentTimeMillis())) {
            //今天刚归零时视为已满7天
            streakDays = 7
        }
        // Returns 7 when the stored value is 0 and the last sign date is today.
        return streakDays
    }

    fun setStreakDays(context: Context, day: Int) {
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), day)
    }

    fun hasSignedToday(context: Context): Boolean {
        val todayKey = StringDecoder.decode("") + CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance3(context).getBoolean(todayKey, false)
    }
    /**
     * Builds the same key and default as hasSignedToday, so both return the same answer.
     */
    fun isSignedToday(context: Context): Boolean {
        val todayKey = StringDecoder.decode("") + CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance3(context).getBoolean(todayKey, false)
    }

    fun markSignedToday(context: Context) {
        val todayKey = StringDecoder.decode("") + CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance3(context).putBoolean(todayKey, true)
    }



    /**
     * Writes the same key and value as markSignedToday.
     */
    fun recordSignIn(context: Context) {
        val todayKey = StringDecoder.decode("") + CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance3(context).putBoolean(todayKey, true)
    }
}
