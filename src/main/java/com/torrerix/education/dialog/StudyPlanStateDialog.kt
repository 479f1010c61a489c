/*
 * Offers a wheel with two completion-state labels and returns the selected text through the
 * callback. The selection listener keeps state in step with the wheel, and confirm passes state to
 * the callback and dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStudyPlanStateBinding
import unnamed.StringDecoder

/**
 * 完成状态
 */
class StudyPlanStateDialog(context: Context, private val callback: (String) -> Unit) :
    BaseDialog<EducationDialogStudyPlanStateBinding>(context) {

    /**
     * This initial value is returned if confirm is pressed before any wheel selection event fires.
     */
    private var state: String = StringDecoder.decode("")

    override fun inflateBinding(): EducationDialogStudyPlanStateBinding {
        return EducationDialogStudyPlanStateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setupListeners()
    }

    override fun getDialogHeight() = 80

    private fun setupListeners() {
        binding.completeWheel.data = listOf(StringDecoder.decode(""), StringDecoder.decode(""))
        // After any selection, state holds the label read back from the wheel's data list at that
        // index.
        binding.completeWheel.setOnItemSelectedListener { picker, data, position ->
            state = binding.completeWheel.data[position].toString()
        }
        binding.completeText.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        callback.invoke(state)
        dismiss()
    }
}
