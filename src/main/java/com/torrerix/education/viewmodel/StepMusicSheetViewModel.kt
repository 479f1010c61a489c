/*
 * Keeps a list of music sheet records as one Gson JSON string in the MMKV store from getInstance3.
 * saveSheet reads the stored list through loadSheets, inserts the new record at index 0 and writes
 * the whole list back. As a result each save rewrites every record, newest first.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.StepMusicSheetData
import unnamed.MmkvManager
import unnamed.StringDecoder

class StepMusicSheetViewModel : ViewModel() {

    companion object {
        private val KEY_SHEETS = StringDecoder.decode("")
        private val KEY_SHEETS_BACKUP = StringDecoder.decode("")
    }

    fun loadSheets(context: Context): MutableList<StepMusicSheetData> {
        val json = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<StepMusicSheetData>>() {}.type
            Gson().fromJson(json, type)
        } else mutableListOf()
    }

    fun saveSheet(context: Context, data: StepMusicSheetData) {
        // Example: stored [A, B] plus a saved C gives [C, A, B]; when nothing is stored yet the
        // list starts empty and becomes [C].
        val list = loadSheets(context)
        list.add(0, data) // 最新的保存在最前面
        val json = Gson().toJson(list)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }
}
