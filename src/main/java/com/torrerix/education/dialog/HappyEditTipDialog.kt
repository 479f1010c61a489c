/*
 * Shows a one-button tip dialog that closes itself when the button is tapped; it takes no data or
 * callback.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyEditTioBinding

class HappyEditTipDialog(
    val dialogContext: Context,
) : BaseDialog<EducationDialogHappyEditTioBinding>(dialogContext) {

    override fun inflateBinding(): EducationDialogHappyEditTioBinding {
        return EducationDialogHappyEditTioBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // Dismissing is the button's only effect; nothing is reported to the caller.
        binding.button.setOnClickListener {
            dismiss()
        }
    }


}
