/*
 * Holds wrong-note data, a Boolean state and a type string as LiveData. Each is changed only
 * through its setter and is exposed read-only.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.WrongNotesDefaultData

class ExtraTodoCountdownViewModel : BaseViewModel() {
    // 内部使用的可变 LiveData
    private val _wrongNotesData = MutableLiveData<List<WrongNotesDefaultData>>()

    // 暴露给外部只读的 LiveData
    val wrongNotesLiveData: LiveData<List<WrongNotesDefaultData>>
        get() = _wrongNotesData

    /**
     * Starts as false, while type and notes start with no value, so their observers get nothing
     * until a setter runs.
     */
    private val _stateData = MutableLiveData(false)
    val stateLiveData: LiveData<Boolean>
        get() = _stateData

    private val _typeData = MutableLiveData<String>()
    val typeLiveData: LiveData<String>
        get() = _typeData
    /**
     * Uses setValue, so every setter here must run on the main thread.
     */
    fun setType(type: String?) {
        _typeData.value = type
    }

    fun setWrongNotes(data: List<WrongNotesDefaultData>) {
        _wrongNotesData.value = data
    }

    fun setState(state: Boolean) {
        _stateData.value = state
    }

}
