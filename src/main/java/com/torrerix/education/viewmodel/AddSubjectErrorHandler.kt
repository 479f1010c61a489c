/*
 * Delivers a caught error to the given callback on the main dispatcher, so the callback may touch
 * UI.
 */
package com.torrerix.education.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AddSubjectErrorHandler(private val onError: (Throwable) -> Unit) {

    suspend operator fun invoke(e: Throwable) {
        withContext(Dispatchers.Main) {
            onError(e)
        }
    }
}
