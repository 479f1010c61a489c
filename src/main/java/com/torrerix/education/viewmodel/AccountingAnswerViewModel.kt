/*
 * Holds the state of an accounting answer screen as LiveData: a current position starting at 0,
 * the full data list, an answer list and one selected item. Each private mutable holder is exposed
 * only through a read-only LiveData, and the setters are the only way to change it. Every setter
 * assigns through value, so callers must be on the main thread.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.AccountingDataList

class AccountingAnswerViewModel : BaseViewModel() {
    private val positionData = MutableLiveData(0)
    val position: LiveData<Int> = positionData

    /**
     * Unlike position, this list, the answer list and the selection start with no value, so
     * observers get nothing until the matching setter runs.
     */
    private val dataList = MutableLiveData<List<AccountingDataList>>()
    val dataListLiveData: LiveData<List<AccountingDataList>> = dataList

    private val answerList = MutableLiveData<List<AccountingDataList>>()
    val answerListLiveData: LiveData<List<AccountingDataList>> = answerList

    fun setDataList(list: List<AccountingDataList>) {
        this.dataList.value = list
    }

    private val selectedData = MutableLiveData<AccountingDataList>()
    val selectedDataLiveData: LiveData<AccountingDataList> = selectedData

    fun setPosition(position: Int) {
        positionData.value = position
    }

    fun setSelectedData(dataList: AccountingDataList) {
        selectedData.value = dataList
    }

    fun setAnswerList(list: List<AccountingDataList>) {
        answerList.value = list
    }
}
