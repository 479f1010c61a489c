/*
 * Asks whether to go back or continue, with the title shown and the buttons tinted from a color
 * string. Back runs its callback and closes at once. Continue hands the caller a close action, so
 * the dialog stays open until the caller invokes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EduactionDialogIdiomTrainsBinding

class IdiomTrainsDialog(
    context: Context,
    private val title: String,
    private val back: () -> Unit,
    private val continues: ((() -> Unit) -> Unit),
    private val themColor: String,
) : BaseDialog<EduactionDialogIdiomTrainsBinding>(context) {

    override fun initView() {
        bindViews()
    }

    override fun inflateBinding(): EduactionDialogIdiomTrainsBinding {
        return EduactionDialogIdiomTrainsBinding.inflate(LayoutInflater.from(context))
    }

    private fun bindViews() {
        binding.back.setOnClickListener {
            back.invoke()
            dismiss()
        }
        binding.continues.setOnClickListener {
            // If the caller never calls the lambda it is given, the dialog remains showing.
            continues.invoke {
                dismiss()
            }
        }
        // Color.parseColor throws IllegalArgumentException on an unparseable themColor, and that
        // happens before the title is set.
        binding.backBg.setBackgroundColor(Color.parseColor(themColor))
        binding.back.setTextColor(Color.parseColor(themColor))
        binding.continues.setBackgroundColor(Color.parseColor(themColor))
        binding.title.text = title
    }

}
