/*
 * Shows a dialog with an edit field prefilled with name. Yes passes the entered text to callback,
 * and back only closes the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyStringBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.StringDecoder

class HappyStringDialog(val dialogContext: Context, val name: String, val callback: (String) -> Unit) :
    BaseDialog<EducationDialogHappyStringBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogHappyStringBinding {
        return EducationDialogHappyStringBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        binding.edit.setText(name)
        binding.back.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.yes.setOnClickListener {
            // The dialog closes before the text is checked, so a blank entry also closes it: a
            // toast is shown and callback is not called.
            dismiss()
            // isBlank treats empty and whitespace-only text alike, so "   " shows the toast. Text
            // such as " a " is passed on unchanged, with its spaces.
            if(binding.edit.text.toString().isBlank()){
                Toast.makeText(dialogContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                callback(binding.edit.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
