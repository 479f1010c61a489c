/*
 * Keeps the progress of an idiom train exercise: nested idiom lists, a random list, two indices,
 * the current and correct text, an x offset and two integer lists. reset sets progress back to its
 * start values but keeps idiomList and randomList. save and restore send all nine fields through
 * one Gson JSON string in MMKV.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomTrainsViewmodelData
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomTrainsViewmodel : ViewModel() {
    /**
     * Starts as a list holding one empty inner list, not as an empty list.
     */
    var idiomList = mutableListOf(mutableListOf<String>())
    var randomList = mutableListOf<String>()
    var currentIndex = 0
    var currentTextIndex = 0
    var currentText=""
    var correctText =""
    var startX=0f
    var indexList = mutableListOf<Int>()
    var totalList = mutableListOf<Int>()


    fun reset() {
        currentIndex = 0
        currentTextIndex = 0
        currentText = ""
        correctText =""
        startX=0f
        // New lists are assigned rather than cleared, so other code holding the old lists keeps
        // their contents.
        indexList= mutableListOf()
        totalList= mutableListOf()
    }
    fun save(context: Context) {
        val data = IdiomTrainsViewmodelData(
            idiomList=idiomList,
            randomList=randomList,
        currentIndex=currentIndex,
            currentTextIndex=currentTextIndex,
            currentText=currentText,
            correctText=correctText ,
            startX=startX,
        indexList=indexList,
        totalList=totalList
        )
        val json = Gson().toJson(data)
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
    }
    fun restore(context: Context) {
        // If nothing is stored, or the stored string is blank, restore leaves every field
        // unchanged.
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        if (json.isNotBlank()) {
            val data = Gson().fromJson(json, IdiomTrainsViewmodelData::class.java)

           idiomList = data.idiomList.ifEmpty { mutableListOf() }
           randomList = data.randomList.ifEmpty { mutableListOf() }
            currentIndex = data.currentIndex
            currentTextIndex=data. currentTextIndex
            currentText=data. currentText
        correctText=data. correctText
        startX=data. startX
            // Unlike the two lists above, indexList and totalList are copied in directly, without
            // ifEmpty.
            indexList=data. indexList
            totalList=data. totalList
        }
    }
}
