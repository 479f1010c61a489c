/*
 * Creates ZhuangYuanAnswersViewModel instances for a ViewModelProvider and passes in the given
 * DAO.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import unnamed.AnswerDao
import unnamed.StringDecoder

class ZhuangYuanAnswersViewModelFactory(private val answerDao: AnswerDao) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes, so a request for ViewModel itself also gets
        // this model.
        if (modelClass.isAssignableFrom(ZhuangYuanAnswersViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ZhuangYuanAnswersViewModel(answerDao) as T
        }
        // Any other requested class gets an IllegalArgumentException.
        throw IllegalArgumentException(StringDecoder.decode(""))
    }
}
