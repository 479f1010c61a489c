/*
 * Stores rhythm-practice records as a Long-to-Long map, which Gson serializes into one JSON string
 * under a decoded key and rewrites whole on each save.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.MmkvManager
import unnamed.StringDecoder

class RhythmPracticeViewModel : ViewModel() {
    /**
     * 从 MMKV 读取已记录的节奏练习记录。
     */
    fun loadPracticeRecords(context: Context): MutableMap<Long, Long> {
        val sp =
            MmkvManager.getInstance3(context)
        val jsonStr = sp.getString(StringDecoder.decode(""), "") ?: ""
        // Gson writes map keys as JSON strings, and the TypeToken with Long keys converts them
        // back; blank data yields an empty mutable map.
        return if (jsonStr.isNotBlank()) {
            val result =
                Gson().fromJson<MutableMap<Long, Long>>(jsonStr, object : TypeToken<MutableMap<Long, Long>>() {}.type)
            result
        } else {
            mutableMapOf()
        }
    }

    /**
     * 将节奏练习记录保存到 MMKV。
     */
    fun savePracticeRecords(context: Context, map: Map<Long, Long>) {
        val sp =
            MmkvManager.getInstance3(context)
        val jsonStr = Gson().toJson(map)
        sp.putString(StringDecoder.decode(""), jsonStr)
    }
}
