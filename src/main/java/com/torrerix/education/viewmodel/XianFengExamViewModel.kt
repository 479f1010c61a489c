/*
 * Holds one observable Int position, starting at 0, that only setPosition can change.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class XianFengExamViewModel : BaseViewModel() {
    private val mutablePosition = MutableLiveData(0)
    val position: LiveData<Int> = mutablePosition

    fun setPosition(position: Int) {
        // Assigning value must happen on the main thread.
        mutablePosition.value = position
    }
}
