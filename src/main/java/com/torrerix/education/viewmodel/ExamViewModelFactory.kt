/*
 * Builds ExamViewModel instances from the given examDao and context for a ViewModelProvider;
 * asking for any other class makes create throw IllegalArgumentException.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torrerix.education.db.exam.ExamDao
import unnamed.StringDecoder

class ExamViewModelFactory(private val examDao: ExamDao, val context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ExamViewModel::class.java)) {
            // Unchecked cast, valid because the class was just checked as assignable from
            // ExamViewModel.
            ExamViewModel(examDao, context) as T
        } else {
            throw IllegalArgumentException(StringDecoder.decode(""))
        }
    }
}
