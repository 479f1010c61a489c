/*
 * Persists the planning-note list as one Gson JSON string under a decoded key in the store from
 * MmkvManager.getInstance3. saveNotes replaces the whole stored list each time, so callers must
 * pass the full list, and loadNotes parses it back.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.PlanNoteBookData
import unnamed.MmkvManager
import unnamed.StringDecoder

class PlanningNoteViewModel : ViewModel() {
    /**
     * 保存计划笔记到 MMKV。
     *
     * @param context 上下文，用于获取 MMKV 实例。
     * @param data   要保存的计划笔记列表。
     */
    fun saveNotes(context: Context, data: List<PlanNoteBookData>) {
        val sp =
            MmkvManager.getInstance3(context)
        val jsonStr = Gson().toJson(data)
        sp.putString(StringDecoder.decode(""), jsonStr)
    }

    /**
     * 从 MMKV 中加载计划笔记。
     *
     * @param context 上下文，用于获取 MMKV 实例。
     * @return 返回存储的计划笔记列表。
     */
    fun loadNotes(context: Context): List<PlanNoteBookData> {
        val sp =
            MmkvManager.getInstance3(context)
        val jsonStr = sp.getString(StringDecoder.decode(""), "") ?: ""
        // Blank or absent data returns an empty list. Otherwise the TypeToken keeps the
        // PlanNoteBookData element type, which Gson would lose to erasure.
        if (jsonStr.isNotBlank()) {
            val result =
                Gson().fromJson<List<PlanNoteBookData>>(jsonStr, object : TypeToken<List<PlanNoteBookData>>() {}.type)
            return result
        }
        return mutableListOf()
    }
}
