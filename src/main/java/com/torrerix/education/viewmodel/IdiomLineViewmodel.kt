/*
 * Keeps the state of an idiom line-linking exercise: the idiom lists, left and right column lists,
 * the selected index pair, start and end positions and texts, and the lists of selected pairs.
 * reset clears only the per-round fields. save writes the state as one Gson JSON string into MMKV,
 * and restore reads that string back into the same fields. Call save before the state is lost and
 * restore before it is read.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.torrerix.education.data.IdiomLineViewmodelData
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomLineViewmodel : ViewModel() {
    var idiomList = mutableListOf<String>()
    var idiomTotalList = mutableListOf<String>()
    var idiomLeftList = mutableListOf<String>()
    var idiomRightList = mutableListOf<String>()
    var selectPair = Pair(-1, -1)
    var startPosition = Pair(0f, 0f)
    var endPosition = Pair(0f, 0f)
    var startText = ""
    var endText = ""
    var selectList = mutableListOf<Pair<Int, Int>>()
    var totalSelectList = mutableListOf<Pair<Int, Int>>()
    var enabled = true
    /**
     * Keeps idiomList, idiomTotalList, totalSelectList and enabled, so the round restarts without
     * losing the overall progress in totalSelectList.
     */
    fun reset() {
        startText = ""
        endText = ""
        selectPair = Pair(-1, -1)
        startPosition = Pair(0f, 0f)
        endPosition = Pair(0f, 0f)
        // These lists are cleared in place, so any other code holding the same list objects sees
        // them emptied too.
        idiomLeftList.clear()
        idiomRightList.clear()
        selectList.clear()
    }
    /**
     * enabled is not part of the saved data, so after restore it keeps whatever value this
     * instance already had.
     */
    fun save(context: Context) {
        val data =IdiomLineViewmodelData(
            idiomList=idiomList,
            idiomTotalList=idiomTotalList,
            idiomLeftList=idiomLeftList,
            idiomRightList=idiomRightList,
            selectPair=selectPair,
            startPosition=startPosition,
            endPosition=endPosition,
            startText=startText,
            endText=endText,
            selectList=selectList,
            totalSelectList=totalSelectList
        )


        val json = Gson().toJson(data)
        // Writing replaces any JSON stored earlier under this key.
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
    }

    fun restore(context: Context) {
        // A missing value turns into "", and a blank string skips restoring, so every field keeps
        // its current value.
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        if (json.isNotBlank()) {
            val data = Gson().fromJson(json, IdiomLineViewmodelData::class.java)
            // ifEmpty puts a new mutable list in place of an empty one and uses a non-empty list
            // as it is.
            idiomList = data.idiomList.ifEmpty { mutableListOf() }
            idiomTotalList =data.idiomTotalList.ifEmpty { mutableListOf() }
            idiomLeftList =data.idiomLeftList.ifEmpty { mutableListOf() }
            idiomRightList =data.idiomRightList.ifEmpty { mutableListOf() }
            selectPair =data.selectPair
            startPosition =data.startPosition
            endPosition =data.endPosition
            startText =data.startText
            endText = data.endText
            selectList =data.selectList.ifEmpty { mutableListOf() }
            totalSelectList =data.totalSelectList.ifEmpty { mutableListOf() }
        }
    }
}
