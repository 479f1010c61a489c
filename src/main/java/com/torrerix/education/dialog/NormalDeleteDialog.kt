/*
 * Shows a delete-confirmation dialog whose confirm button takes the theme colour. Cancel only
 * dismisses the dialog, while confirm runs clickListener and then dismisses it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationDialogDeleteBinding
import com.torrerix.component.dialog.BaseDialog

class NormalDeleteDialog (
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val clickListener: () -> Unit
) : BaseDialog<EducationDialogDeleteBinding>(dialogContext) {
    override fun inflateBinding(): EducationDialogDeleteBinding {
        return EducationDialogDeleteBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Color.parseColor throws IllegalArgumentException for a themeColor it cannot parse, which
        // aborts initView.
        binding.confirmButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
        binding.confirmButton.setOnClickListener {
            // The listener runs while the dialog is still showing, and the dialog is dismissed
            // after it returns.
            clickListener.invoke()
            dismiss()
        }
    }
}
