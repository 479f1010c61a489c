/*
 * Shows a confirm dialog whose message is chosen by code. Cancel only closes it, while yes closes
 * it and then runs the caller's yes lambda.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyScoreTo0Binding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class HappyScoreTo0Dialog(val dialogContext: Context, val code: Int, val yes: () -> Unit) :
    BaseDialog<EducationDialogHappyScoreTo0Binding>(dialogContext) {
    override fun inflateBinding(): EducationDialogHappyScoreTo0Binding {
        return EducationDialogHappyScoreTo0Binding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Codes 1, 2 and 3 each set container's text from their own decoded string. Any other
        // code, for example 0 or 4, matches no branch, so container keeps whatever text the layout
        // gives it.
        when (code) {
            1 -> {
                binding.container.text = StringDecoder.decode("")
            }

            2 -> {
                binding.container.text = StringDecoder.decode("")
            }

            3 -> {
                binding.container.text = StringDecoder.decode("")
            }
        }
        binding.cancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.yes.setOnClickListener {
            // The dialog is dismissed before yes runs, and the click is reported after both.
            dismiss()
            yes()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
