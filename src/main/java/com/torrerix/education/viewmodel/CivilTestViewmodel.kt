/*
 * Keeps three question lists (civil, number, politics) as Gson JSON strings and an Int position
 * for each list in the MMKV store that MmkvManager returns for a Context. Every key comes from
 * StringDecoder.decode. The class holds no state of its own, so each call reads or writes the
 * store directly. Loads give an empty mutable list when the stored string is blank, and a position
 * of 0 when none was stored.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.CivilQuestionData
import unnamed.MmkvManager
import unnamed.StringDecoder

class  CivilTestViewmodel : ViewModel() {
    fun loadCivilQuestions(context: Context): MutableList<CivilQuestionData> {
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        return if (json.isNotBlank()) {
            // The TypeToken keeps the element type, so the items come back as CivilQuestionData
            // rather than generic maps.
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * Stores the position as an Int and overwrites any earlier value under the key.
     */
    fun saveCivilPosition(context: Context,position: Int){
        MmkvManager.getMmkv(context).putInt(StringDecoder.decode(""),position)
    }

    fun loadCivilPosition(context: Context): Int {
        // Returns 0 when the key holds no value.
        return  MmkvManager.getMmkv(context).getInt(StringDecoder.decode(""),0)
    }

    fun saveNumberPosition(context: Context,position: Int){
        MmkvManager.getMmkv(context).putInt(StringDecoder.decode(""),position)
    }

    fun savePoliticsPosition(context: Context,position: Int){
        MmkvManager.getMmkv(context).putInt(StringDecoder.decode(""),position)
    }

    /**
     * Loads the same way as loadCivilQuestions: a blank string gives a new empty list.
     */
    fun loadNumberQuestions(context: Context): MutableList<CivilQuestionData> {
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }

    /**
     * Replaces the stored JSON with the whole list, so removing an item from the list and saving
     * removes it from the store.
     */
    fun saveCivilQuestions(context: Context, civilList: MutableList<CivilQuestionData>) {
        val json = Gson().toJson(civilList)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }

    fun loadNumberPosition(context: Context): Int {
        return  MmkvManager.getMmkv(context).getInt(StringDecoder.decode(""),0)
    }

    fun loadPoliticsPosition(context: Context): Int {
        // Like the other position loads, this defaults to 0.
        return  MmkvManager.getMmkv(context).getInt(StringDecoder.decode(""),0)
    }

    fun loadPoliticsQuestions(context: Context): MutableList<CivilQuestionData> {
        val json = MmkvManager.getMmkv(context).getString(StringDecoder.decode(""),"") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<CivilQuestionData>>() {}.type)
        } else {
            mutableListOf()
        }
    }


    fun saveNumberQuestions(context: Context, numberList: MutableList<CivilQuestionData>) {
        val json = Gson().toJson(numberList)
        // Writes the whole list as one JSON string in place of the earlier value.
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }

    fun savePoliticsQuestions(context: Context, politicsList: MutableList<CivilQuestionData>) {
        // The list is serialized in its current order, so a later load returns the items in that
        // order.
        val json = Gson().toJson(politicsList)
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), json)
    }
}
