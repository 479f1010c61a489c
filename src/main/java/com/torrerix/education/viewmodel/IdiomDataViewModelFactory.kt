/*
 * Creates IdiomDataViewModel instances that receive the DayLearnDao held by the factory. Any other
 * requested class makes it throw IllegalArgumentException.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.DayLearnDao
import unnamed.StringDecoder

class IdiomDataViewModelFactory(private val dao: DayLearnDao) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check also passes for supertypes of IdiomDataViewModel, which is why the cast is
        // unchecked.
        if (modelClass.isAssignableFrom(IdiomDataViewModel::class.java)) {
            return IdiomDataViewModel(dao) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(""))
    }
}
