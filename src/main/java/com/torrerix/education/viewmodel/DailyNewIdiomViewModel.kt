/*
 * Stores two lists of DailyIdiomData as Gson JSON strings in the MMKV instance from getInstance3,
 * each under its own decoded key. The readers parse the stored string into a new mutable list, or
 * return an empty one when it is missing or blank. The writers serialize and overwrite the whole
 * string. clearIdioms writes an empty list to both keys.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.DailyIdiomData
import unnamed.MmkvManager
import unnamed.StringDecoder

class DailyNewIdiomViewModel : ViewModel() {
    fun getIdioms(context:Context): MutableList<DailyIdiomData> {
        // A missing key yields the "" default, and null also falls back to "", so both end as an
        // empty list.
        val idiomString = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (idiomString.isNotBlank()) {
            val gson = Gson()
            // The TypeToken keeps the element type, so Gson builds DailyIdiomData objects rather
            // than generic maps.
            gson.fromJson(idiomString, object : TypeToken<MutableList<DailyIdiomData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * Writes "[]" to both keys. That string is not blank, so later reads parse it into empty
     * lists.
     */
    fun clearIdioms(context: Context){
        val idiomList = getIdioms(context)
        val savedList = getSavedIdioms(context)

        // 清空两个列表
        idiomList.clear()
        savedList.clear()

        // 保存清空后的数据
        saveIdioms(context,idiomList)
        saveSavedIdioms(context,savedList)
    }

    // 获取收藏的成语
    fun getSavedIdioms(context: Context): MutableList<DailyIdiomData> {
        val savedString = MmkvManager.getInstance3(context).getString(StringDecoder.decode(""), "") ?: ""
        return if (savedString.isNotBlank()) {
            val gson = Gson()
            gson.fromJson(savedString, object : TypeToken<MutableList<DailyIdiomData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    // 保存成语列表到 MMKV
    fun saveIdioms(context: Context,idioms: MutableList<DailyIdiomData>) {
        val gson = Gson()
        val json = gson.toJson(idioms)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }

    // 保存收藏的成语列表到 MMKV
    fun saveSavedIdioms(context: Context,savedIdioms: MutableList<DailyIdiomData>) {
        val gson = Gson()
        val json = gson.toJson(savedIdioms)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }
}
