/*
 * Stores the user's word list and a progress map as Gson JSON strings in the MMKV store from
 * getInstance3, each under its own decoded key. Each save serialises the whole collection and
 * overwrites the previous string. Each load parses it back, and an absent or blank stored string
 * gives a new empty collection.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.MmkvManager
import unnamed.StringDecoder

class StepGreatViewModel : ViewModel() {

    private val gson = Gson()

    /** 加载用户词汇表 */
    fun loadWords(context: Context): MutableList<String> {
        val json = MmkvManager.getInstance3(context).getString(
            StringDecoder.decode(""),
            ""
        ) ?: ""
        return if (json.isNotBlank()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds a
            // list of strings rather than a raw list.
            val type = object : com.google.gson.reflect.TypeToken<MutableList<String>>() {}.type
            gson.fromJson(json, type)
        } else mutableListOf()
    }

    /** 保存词汇表 */
    fun saveWords(context: Context, words: MutableList<String>) {
        val json = gson.toJson(words)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }

    /** 加载学习进度 */
    fun loadProgress(context: Context): MutableMap<Long, Int> {
        val json = MmkvManager.getInstance3(context).getString(
            StringDecoder.decode(""),
            ""
        ) ?: ""
        return if (json.isNotBlank()) {

            // JSON object keys are always strings, so the type token is what lets Gson turn them
            // back into Long keys; a key that is not a number fails to parse.
            val type = object : TypeToken<MutableMap<Long, Int>>() {}.type
            Gson().fromJson(json, type)
        } else mutableMapOf()
    }

    /** 保存学习进度 */
    fun saveProgress(context: Context, map: MutableMap<Long, Int>) {
        val json = gson.toJson(map)
        MmkvManager.getInstance3(context).putString(StringDecoder.decode(""), json)
    }


}
