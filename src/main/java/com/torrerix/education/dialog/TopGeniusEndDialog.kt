/*
 * Shows a finished game's score in a dialog and passes the two button presses to callbacks
 * supplied by the caller. inflateBinding builds the view binding for the base dialog, and initView
 * loads the image, shows the score and wires both buttons.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationTopGeniusEndDialogBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class TopGeniusEndDialog(
    val dialogContext: Context,
    val score: Int,
    val back: () -> Unit,
    val restart: () -> Unit
): BaseDialog<EducationTopGeniusEndDialogBinding>(dialogContext) {
    override fun inflateBinding(): EducationTopGeniusEndDialogBinding {
        return EducationTopGeniusEndDialogBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        ImageLoader2.with(dialogContext.applicationContext).
        load(StringDecoder.decode("")).into(binding.image)

        binding.score.text= score.toString()

        // Each button dismisses the dialog before invoking its callback, so the callback runs with
        // this dialog already closed.
        binding.back.setOnClickListener {
            dismiss()
            back.invoke()
        }

        binding.restart.setOnClickListener {
            dismiss()
            restart.invoke()
        }
    }
}
