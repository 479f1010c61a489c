/*
 * Fills ComponentDialogBrainsBinding only in initView(), after BaseDialog has already set it as
 * the content, so no view work happens in the constructor.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.R
import com.torrerix.component.databinding.ComponentDialogBrainsBinding

/**
 * Result of a knowledge question: right or wrong and the explanation; "next" runs [onNext] and closes.
 */
class BrainsDialog(
    context: Context,
    val isCorrect: Boolean,
    val reason: String,
    val onNext: () -> Unit
) : BaseDialog<ComponentDialogBrainsBinding>(context) {

    override fun inflateBinding(): ComponentDialogBrainsBinding {
        return ComponentDialogBrainsBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.title.setText(if (isCorrect) R.string.study_answer_right else R.string.study_answer_wrong)
        binding.reason.text = reason
        binding.next.setText(R.string.study_answer_next)
        binding.next.setOnClickListener {
            // onNext runs before dismiss, so the caller's next step starts while this dialog is
            // still showing. A back press closes the dialog without calling onNext.
            onNext.invoke()
            dismiss()
        }
    }
}
