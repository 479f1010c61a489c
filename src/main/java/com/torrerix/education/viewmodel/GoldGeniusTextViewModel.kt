/*
 * Persists a list of GoldGeniusTextData as one JSON string in the store returned by
 * MmkvManager.getInstance3. loadTexts parses that string with Gson. saveTexts writes a string the
 * caller has already serialized, so the caller must pass JSON in the list form that loadTexts
 * expects.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.GoldGeniusTextData

import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldGeniusTextViewModel : ViewModel() {

    fun loadTexts(context: Context): MutableList<GoldGeniusTextData> {
        val mmkv = MmkvManager.getInstance3(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        // A missing or blank stored value gives a new empty mutable list, and no parse is
        // attempted.
        return if (json.isNotBlank()) {
            // The TypeToken keeps the generic element type at run time, so Gson builds
            // GoldGeniusTextData objects rather than maps.
            val type = object : TypeToken<MutableList<GoldGeniusTextData>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveTexts(context: Context, listStr: String) {
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), listStr)
    }
}
