/*
 * Edits idiom lists that the caller owns and reports each result as JSON on its own LiveData
 * stream. The caller persists that JSON. Add, remove, edit and delete-by-type change the passed
 * list in place, serialize it with Gson and set the matching LiveData. Filtering and positional
 * deletion publish lists rather than JSON. Values are set with the LiveData value setter, so calls
 * belong on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.torrerix.education.data.IdiomAccData

import unnamed.StringDecoder

class IdiomAccViewModel : ViewModel() {
    private val _addResult = MutableLiveData<String>()
    val addResult: LiveData<String> = _addResult

    private val _removeResult = MutableLiveData<String>()
    val removeResult: LiveData<String> = _removeResult

    private val _editResult = MutableLiveData<String>()
    val editResult: LiveData<String> = _editResult

    private val _filteredList = MutableLiveData<List<IdiomAccData>>()
    val filteredList: LiveData<List<IdiomAccData>> = _filteredList

    private val _deletedList = MutableLiveData<List<Any>>()
    val deletedList: LiveData<List<Any>> get() = _deletedList

    private val _deleteAllResult = MutableLiveData<String>()
    val deleteAllResult: LiveData<String> = _deleteAllResult

    fun addIdiom(
        idiom: String,
        mean: String,
        scene: String,
        apperception: String,
        useType: MutableList<String>,
        beSavedIdiomAccList: MutableList<IdiomAccData>,
    ) {
        // Duplicates are detected by the idiom text alone. On a match the code shows a toast,
        // leaves the list unchanged and does not update addResult.
        if (beSavedIdiomAccList.any { it.idiom == idiom }) {
            ToastUtils.showShort(StringDecoder.decode(""))
        } else {
            beSavedIdiomAccList.add(IdiomAccData(idiom, mean, scene, apperception, useType))
            val jsonList = Gson().toJson(beSavedIdiomAccList)
            _addResult.value = jsonList
        }
    }

    fun removeIdiom(
        position: Int,
        beSavedCountDownList: MutableList<IdiomAccData>
    ) {
        beSavedCountDownList.removeAt(position)
        val jsonList = Gson().toJson(beSavedCountDownList)
        _removeResult.value = jsonList
    }

    fun editIdiom(
        idiom: String,
        mean: String,
        scene: String,
        apperception: String,
        useType: MutableList<String>,
        beSavedIdiomAccList: MutableList<IdiomAccData>,
        position: Int
    ) {
        // Overwrites the entry at position and throws if position is out of range.
        beSavedIdiomAccList[position] = IdiomAccData(idiom, mean, scene, apperception, useType)
        val jsonList = Gson().toJson(beSavedIdiomAccList)
        _editResult.value = jsonList
    }

    fun deleteAllDataByType(
        idiomList: MutableList<IdiomAccData>,
        wordsType: MutableList<String>
    ) {
        // Removes an entry if any one of its use types is in wordsType. For example, useType [a,
        // b] with wordsType [b] is removed.
        idiomList.removeAll { it.useType.any { type -> wordsType.contains(type) } }
        val jsonList = Gson().toJson(idiomList)
        _deleteAllResult.value = jsonList
    }

    fun filterByType(idiomList: List<IdiomAccData>, filterWords: String) {
        val filteredList =
            idiomList.filter { it.useType.contains(filterWords) }.toMutableList()
        // When filterWords equals the decoded value, the full unfiltered list is published. The
        // filtered copy built above is then not used.
        if (filterWords == StringDecoder.decode("")) {
            _filteredList.value =
                idiomList
        } else {
            _filteredList.value = filteredList
        }
    }

    /**
     * Sorts the caller's positionList in place and silently skips indices that are out of range.
     * Duplicate indices remove different items. For example, [1, 1] on a list of size 3 removes
     * the items originally at 1 and 2.
     */
    fun <T : Any> deleteByPositions(
        idiomList: MutableList<T>,
        positionList: MutableList<Int>
    ) {
        try {
            // Remove from the highest index down so earlier removals don't shift later ones
            positionList.sortDescending()
            for (index in positionList) {
                if (index in 0 .. (idiomList.size - 1)) {
                    idiomList.removeAt(index)
                }
            }
            // Publishes a copy, so later changes to idiomList do not alter the emitted list.
            _deletedList.value = idiomList.toMutableList()
        } catch (e: Exception) {
            // On any exception, an empty list is published even if idiomList was already partly
            // reduced.
            _deletedList.value = mutableListOf()
        }
    }
}
