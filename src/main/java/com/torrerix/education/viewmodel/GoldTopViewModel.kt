/*
 * Stores GoldTopTimerData tasks as one JSON list in the store from MmkvManager.getInstance3.
 * getTaskList parses the list, drops tasks whose end date is before today and sorts the rest by
 * end date. updateTask and addTask start from that filtered, sorted list and write the whole list
 * back. As a result, every save also removes expired tasks from storage, and positions refer to
 * the sorted order.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldTopTimerData

import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldTopViewModel : ViewModel() {
    fun getTaskList(context: Context): MutableList<GoldTopTimerData> {
        val mmkv = MmkvManager.getInstance3(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        val list = if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<GoldTopTimerData>>() {}.type
            Gson().fromJson(json, type) as MutableList<GoldTopTimerData>
        } else {
            mutableListOf()
        }
        // Filter out items whose endTime is before today
        val today = java.util.Calendar.getInstance().apply {
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
            set(java.util.Calendar.MILLISECOND, 0)
        }
        return list.filter {
            // The end date is reset to midnight so that a task ending today compares equal to
            // today and is kept. For example, if today is the 5th, a task ending on the 5th stays
            // and one ending on the 4th is dropped.
            val end = java.util.Calendar.getInstance().apply {
                set(it.endTime.year, it.endTime.monthOfYear, it.endTime.dayOfMonth)
                set(java.util.Calendar.HOUR_OF_DAY, 0)
                set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0)
                set(java.util.Calendar.MILLISECOND, 0)
            }
            // Calendar is Comparable, so >= compares the two instants in milliseconds.
            end >= today
        }.sortedWith(
            compareBy<GoldTopTimerData>(
                { it.endTime.year },
                { it.endTime.monthOfYear },
                { it.endTime.dayOfMonth }
            )
        ).toMutableList()
    }

    fun updateTask(context: Context, data: GoldTopTimerData, position: Int) {
        val list = getTaskList(context)
        // position must index the filtered, sorted list from getTaskList. An index outside that
        // list throws IndexOutOfBoundsException.
        list.removeAt(position)
        // The edited task is appended at the end of the list. Its place in date order comes back
        // only on the next getTaskList.
        list.add(data)
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(list))
    }

    fun addTask(context: Context, data: GoldTopTimerData) {
        val list = getTaskList(context)
        // No duplicate check is made, so adding the same task twice stores it twice.
        list.add(data)
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(list))
    }
}
