/*
 * Dialog that asks for a title and reports the outcome through OnSaveListener: save passes the
 * trimmed title, and cancel reports a discard.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStepMusicPianoSaveBinding

class StepMusicPianoSaveDialog(val dialogContext: Context) :
    BaseDialog<EducationDialogStepMusicPianoSaveBinding>(dialogContext) {

    interface OnSaveListener {
        fun onSave(title: String)
        fun onDiscard()
    }

    /**
     * Null until setOnSaveListener is called; while null, both buttons still close the dialog but
     * report nothing.
     */
    private var listener: OnSaveListener? = null

    fun setOnSaveListener(listener: OnSaveListener) {
        this.listener = listener
    }

    override fun inflateBinding() = EducationDialogStepMusicPianoSaveBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        binding.save.setOnClickListener {
            val title = binding.edit.text.toString().trim()
            // A title of only spaces trims to nothing, so the dialog stays open and nothing is
            // reported.
            if (title.isEmpty()) return@setOnClickListener
            // The dialog closes before onSave runs.
            dismiss()
            listener?.onSave(title)
        }
        binding.cancel.setOnClickListener {
            dismiss()
            listener?.onDiscard()
        }
    }
}
