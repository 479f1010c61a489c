/*
 * Stores one integer flag per day in a map from the compact date string to the flag, kept as JSON
 * in MMKV. saveFlag reads the map, sets today's entry and writes it back. A second call on the
 * same day overwrites that day's flag.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.DateUtils3
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkIdiomViewModel : ViewModel() {

    fun loadMap(context: Context): MutableMap<String, Int> {
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            // The TypeToken keeps the generic key and value types, so Gson can build the map.
            val type = object : TypeToken<MutableMap<String, Int>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableMapOf()
        }
    }

    fun saveFlag(context: Context, flag: Int) {
        val map = loadMap(context)
        map[DateUtils3.getCompactToday()] = flag
        val json = Gson().toJson(map)
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
    }
}
