/*
 * A two-button confirmation dialog whose prompt text depends on type. Confirming runs the click
 * callback and then closes the dialog, while dismissing only closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater

import com.torrerix.education.databinding.EducationDialogDeleteOrAddBinding
import com.torrerix.component.dialog.BaseDialog

import unnamed.StringDecoder

class DeleteOrAddDialog(
    val dialogContext: Context,
    val type: Int,
    val click: () -> Unit
) :
    BaseDialog<EducationDialogDeleteOrAddBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogDeleteOrAddBinding {
        return EducationDialogDeleteOrAddBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Type 1 shows its own prompt text, every other type the alternative one
        if (type == 1) {
            binding.container.text = StringDecoder.asDecoded("")
        } else {
            binding.container.text = StringDecoder.asDecoded("")
        }
        // The dismiss path never calls click, so the caller sees nothing when the user backs out.
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        // click is invoked before dismiss, so the callback runs while the dialog is still showing.
        binding.confirmButton.setOnClickListener {
            click.invoke()
            dismiss()
        }
    }
}
