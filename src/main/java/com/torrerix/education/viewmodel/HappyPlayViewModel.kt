/*
 * Stores a list of HappyPlayScoreView.countData entries as one Gson JSON string in MMKV under a
 * single decoded key. Each write first loads the whole list through getDataList, changes it in
 * memory, then serializes it and overwrites the stored string. The view model keeps no state
 * between calls, and positions refer to the list as freshly loaded.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.view.HappyPlayScoreView

import unnamed.MmkvManager
import unnamed.StringDecoder

class HappyPlayViewModel : ViewModel() {

    fun deleteData(context: Context, position: Int) {
        val currentList = getDataList(context)
        // Throws IndexOutOfBoundsException if position is outside the loaded list, and nothing is
        // written then.
        currentList.removeAt(position)
        val jsonList = Gson().toJson(currentList)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), jsonList)
    }

    fun addData(context: Context, newData: HappyPlayScoreView.countData) {
        val currentList = getDataList(context)
        // Inserting at index 0 keeps the newest entry first in the stored list.
        currentList.add(0, newData)
        val jsonList = Gson().toJson(currentList)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), jsonList)
    }

    fun getDataList(context: Context): MutableList<HappyPlayScoreView.countData> {
        val jsonDataList: String =
            MmkvManager.getMmkv(context).getString(StringDecoder.decode(""), "") ?: ""
        // A missing or blank stored value gives an empty mutable list instead of a Gson parse.
        return if (jsonDataList.isNotBlank()) {
            Gson().fromJson(jsonDataList, object : TypeToken<MutableList<HappyPlayScoreView.countData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    fun updateData(context: Context, updatedData: HappyPlayScoreView.countData, position: Int) {
        val currentList = getDataList(context)
        // Removing and then inserting at the same index replaces the entry while keeping its
        // place.
        currentList.removeAt(position)
        currentList.add(position, updatedData)
        val jsonList = Gson().toJson(currentList)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), jsonList)
    }
}
