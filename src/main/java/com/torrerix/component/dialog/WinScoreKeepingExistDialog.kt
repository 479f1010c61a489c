/*
 * Asks the user to confirm: yes runs the onConfirm callback, and no closes the dialog.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.databinding.DialogWinScoreKeepingExistBinding

class WinScoreKeepingExistDialog(
    context: Context,
    val onConfirm: () -> Unit
) : BaseDialog<DialogWinScoreKeepingExistBinding>(context) {

    override fun inflateBinding(): DialogWinScoreKeepingExistBinding {
        return DialogWinScoreKeepingExistBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // yes
        binding.yes.setOnClickListener {
            // The dialog stays open after onConfirm runs, since only the no button dismisses it
            // here.
            onConfirm.invoke()
        }

        // no
        binding.no.setOnClickListener {
            dismiss()
        }
    }
}
