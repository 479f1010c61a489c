/*
 * Supplies ViewModelProvider with ExtraTodoViewModel instances built on the given dao and throws
 * IllegalArgumentException for any other requested class.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.ExtraTodoDao
import unnamed.StringDecoder

class ExtraTodoViewModelFactory (private val dao: ExtraTodoDao) : ViewModelProvider.Factory {
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ExtraTodoViewModel::class.java)) {
            // Unchecked cast, backed by the isAssignableFrom check above.
            ExtraTodoViewModel(dao) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(""))
        }
    }
}
