/*
 * Loads and saves the Event list as one Gson JSON string in the store from
 * MmkvManager.getInstance3. saveEvents replaces the whole stored list, so callers load the list,
 * change it and save it in full.
 */
package com.torrerix.education.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.education.data.Event

import unnamed.MmkvManager
import unnamed.StringDecoder

class GuestsSeatedViewModel : ViewModel() {

    fun loadEvents(context: Context): MutableList<Event> {
        val mmkv = MmkvManager.getInstance3(context)
        val json = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        // A blank or missing value gives a new empty list. Malformed JSON is not caught, so Gson's
        // exception reaches the caller.
        return if (json.isNotBlank()) {
            val type = object : TypeToken<MutableList<Event>>() {}.type
            Gson().fromJson(json, type)
        } else {
            mutableListOf()
        }
    }

    fun saveEvents(context: Context, list: List<Event>) {
        val mmkv = MmkvManager.getInstance3(context)
        mmkv.putString(StringDecoder.decode(""), Gson().toJson(list))
    }
}
