/*
 * Shows a confirm dialog: cancelText only closes it, while yesButton closes it and then runs the
 * yes lambda passed in by the caller.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappySaveBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class HappySaveDialog(val dialogContext: Context, val yes: () -> Unit) :
    BaseDialog<EducationDialogHappySaveBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogHappySaveBinding {
        return EducationDialogHappySaveBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        binding.cancelText.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.yesButton.setOnClickListener {
            // Dismiss comes first, so the dialog is already closed when yes runs. The click is
            // reported last.
            dismiss()
            yes()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
