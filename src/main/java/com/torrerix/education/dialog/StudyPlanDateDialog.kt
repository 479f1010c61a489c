/*
 * Shows a dialog holding a DatePicker and returns the picked date through the constructor
 * callback. Confirm copies year, month and day from the picker into a DateInfo, invokes the
 * callback and then dismisses; cancel only dismisses, without calling back.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.DateInfo
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStudyPlanBottomBinding

/**
 * 计划日期选择弹窗
 */
class StudyPlanDateDialog(context: Context, private val callback: (DateInfo) -> Unit) :
    BaseDialog<EducationDialogStudyPlanBottomBinding>(context) {

    override fun inflateBinding(): EducationDialogStudyPlanBottomBinding {
       return EducationDialogStudyPlanBottomBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        setupListeners()
    }

    /**
     * Height value handed to BaseDialog, which decides how it is applied.
     */
    override fun getDialogHeight() = 80

    private fun setupListeners() {
        binding.completeText.setOnClickListener { onConfirmClick() }
        binding.cancelText.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * The picker's month is zero-based (0 to 11) and is passed on unchanged, so callers must add 1
     * when formatting it.
     */
    private fun onConfirmClick() {
        callback.invoke(
            DateInfo(
                binding.datePicker.year,
                binding.datePicker.month,
                binding.datePicker.dayOfMonth,
            )
        )
        dismiss()
    }
}
