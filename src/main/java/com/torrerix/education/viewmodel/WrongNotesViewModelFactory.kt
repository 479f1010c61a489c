/*
 * Builds a WrongNotesViewModel that shares the WrongNotesDao passed into the factory, for a
 * ViewModelProvider to call through create.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrerix.education.db.notes.WrongNotesDao
import unnamed.StringDecoder

class WrongNotesViewModelFactory(
    private val wrongNotesDao: WrongNotesDao
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for any supertype of WrongNotesViewModel; any
        // other class ends in the exception below.
        if (modelClass.isAssignableFrom(WrongNotesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return WrongNotesViewModel(wrongNotesDao) as T
        }
        throw IllegalArgumentException(StringDecoder.decode(""))
    }
}
