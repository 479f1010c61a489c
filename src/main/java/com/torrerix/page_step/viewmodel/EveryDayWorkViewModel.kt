/*
 * Keeps per-day sign-in state and two save flags in the store returned by
 * MmkvManager.getInstance3. Each daily key is a decoded prefix joined to the start of the current
 * day. A new day therefore reads fresh keys, which fall back to the defaults 0 and false.
 */
package com.torrerix.page_step.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import unnamed.MmkvManager
import unnamed.StringDecoder

class EveryDayWorkViewModel : ViewModel() {

    fun getSignInCount(context: Context): Int {
        val todayString = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance3(context).getInt(StringDecoder.decode("") + todayString, 0)
    }

    /**
     * Reads and then writes under today's key, so a stored 2 becomes 3. On a day with no entry
     * yet, the count starts from 0 and becomes 1.
     */
    fun incrementSignInCount(context: Context) {
        val currentCount = getSignInCount(context)
        val newCount = currentCount + 1
        val todayString = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode("") + todayString, newCount)
    }

    fun markSignedToday(context: Context) {
        val todayString = CalendarUtil.getDayStart(System.currentTimeMillis())
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode("") + todayString, true)
    }

    fun isSignedToday(context: Context): Boolean {
        val todayString = CalendarUtil.getDayStart(System.currentTimeMillis())
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode("") + todayString, false)
    }

    /**
     * This key carries no date, unlike the daily keys, so the value lasts across days until it is
     * set again. An unset value reads false.
     */
    fun setSaveEnabled(context: Context, isSave: Boolean) {
        val key = StringDecoder.decode("")
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode("") + key, isSave)
    }

    fun isSaveEnabled(context: Context): Boolean {
            val key = StringDecoder.decode("")
                return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode("") + key, false)
    }

    fun setSaveEnabledFlag(context: Context, isSave: Boolean) {
        val key = StringDecoder.decode("")
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode("") + key, isSave)
    }

    fun isSaveEnabledFlag(context: Context): Boolean {
        val key = StringDecoder.decode("")
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode("") + key, false)
    }

}
