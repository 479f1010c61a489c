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

    override fun initViews() {
        binding.editText.setText(name)
        binding.backView.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.yesView.setOnClickListener {
            dismiss()
            if(binding.editText.text.toString().isBlank()){
                Toast.makeText(dialogContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            } else {
                callback(binding.editText.text.toString())
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }
}
