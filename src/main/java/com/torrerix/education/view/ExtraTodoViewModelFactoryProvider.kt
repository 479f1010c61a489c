/*
 * Creates a new ExtraTodoViewModelFactory from the view's dao on every call, giving the view model
 * its data source.
 */
package com.torrerix.education.view

import androidx.lifecycle.ViewModelProvider
import com.torrerix.education.viewmodel.ExtraTodoViewModelFactory

class ExtraTodoViewModelFactoryProvider(
    private val todoView: ExtraTodoView,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ExtraTodoViewModelFactory(todoView.dao)
}
