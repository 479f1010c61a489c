/*
 * Shows a note's details, with noteName and its action labels drawn in the theme colour and two
 * images loaded through ImageLoader. Back only dismisses the dialog. The copy and del buttons
 * first dismiss it and then call Callback.onEdit and Callback.onDelete.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationDialogNoteBookDetailedBinding
import unnamed.ImageLoader
import unnamed.StringDecoder

class NoteBookDetailedDialog(
    val dialogContext: Context,
    val viewData: PlanningNoteViewData,
    val noteName: String,
    val callback: Callback
) : BaseDialog<EducationDialogNoteBookDetailedBinding>(dialogContext) {

    /**
     * Supplied by the caller, and each method is called once per tap after this dialog is
     * dismissed.
     */
    interface Callback {
        fun onEdit()
        fun onDelete()
    }

    override fun inflateBinding(): EducationDialogNoteBookDetailedBinding {
        return EducationDialogNoteBookDetailedBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // The theme colour is parsed separately for each of the three views, and a malformed value
        // makes Color.parseColor throw before any listener is set.
        binding.container.setTextColor(Color.parseColor(viewData.themeColor))
        binding.copy.setTextColor(Color.parseColor(viewData.themeColor))
        binding.del.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader.with(dialogContext.applicationContext).load(StringDecoder.decode("")).into(binding.image1)
        ImageLoader.with(dialogContext.applicationContext).load(StringDecoder.decode("")).into(binding.image2)
        binding.container.text = noteName
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.copy.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback can open another
            // dialog without this one still showing.
            dismiss()
            callback.onEdit()
        }
        binding.del.setOnClickListener {
            dismiss()
            callback.onDelete()
        }
    }
}
