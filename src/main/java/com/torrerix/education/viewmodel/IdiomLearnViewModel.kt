/*
 * Moves idioms from a to-learn list to a learned list and persists both as Gson JSON in the MMKV
 * instance the caller passes. The remaining to-learn list is published on learnList. Separate
 * helpers send local broadcasts, either a bare refresh intent or one carrying the list as JSON.
 * They also report through lastTimeCheck whether a timestamp counts as today.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.relax.game.utils.util.DateTimeUtil
import com.tencent.mmkv.MMKV

import unnamed.StringDecoder

class IdiomLearnViewModel : ViewModel() {
    private val _kvResult = MutableLiveData<String>()

    private val _extraText = MutableLiveData<String>()

    private val _lastTimeCheck = MutableLiveData<Boolean>()
    val lastTimeCheck: LiveData<Boolean> = _lastTimeCheck

    private val _learnList = MutableLiveData<List<IdiomStoreData>>()
    val learnList: LiveData<List<IdiomStoreData>> = _learnList

    fun markLearned(
        haveBeenLearnList: MutableList<IdiomStoreData>,
        learnIdiomList: MutableList<IdiomStoreData>,
        itemPosition: Int,
        kvUtil: MMKV,
    ) {
        // The contains check relies on IdiomStoreData equality, so an item already marked learned
        // is not added twice.
        if (!haveBeenLearnList.contains(learnIdiomList[itemPosition])) {
            haveBeenLearnList.add(learnIdiomList[itemPosition])
        }
        // The item is read before this removal, which is why the add must come first.
        learnIdiomList.removeAt(itemPosition)
        // Both lists are written after the change so that the stored to-learn and learned lists
        // stay in step.
        kvUtil.putString(StringDecoder.decode(""), Gson().toJson(learnIdiomList))
        kvUtil.putString(StringDecoder.decode(""), Gson().toJson(haveBeenLearnList))
        _learnList.value = learnIdiomList
    }

    fun notifyRefresh(context: Context) {
        val intent = Intent(StringDecoder.decode(""))
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    fun checkLastTime(lastTime: Long) {
        // Publishes the DateTimeUtil.isToday result for lastTime.
        _lastTimeCheck.value = DateTimeUtil.isToday(lastTime)
    }

    fun broadcastLearnList(
        context: Context,
        learnIdiomList: List<IdiomStoreData>
    ) {
        val jsonLearnIdiomList = Gson().toJson(learnIdiomList)
        val selectWordList = Intent(StringDecoder.decode(""))
        // The list travels as a JSON string extra, so receivers must parse it back with Gson.
        selectWordList.putExtra(StringDecoder.decode(""), jsonLearnIdiomList)
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(selectWordList)
    }
}
