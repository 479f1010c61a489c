/*
 * Dialog for adding a subject. Tapping the icon only fires iconClickCallback; the icon has to be
 * set through setIcon before confirm can succeed. Confirm then hands the chosen icon and the typed
 * name to submitCallback and closes the dialog. With no icon chosen, confirm shows a toast and the
 * dialog stays open. Both callbacks come from setters and may be null, in which case the taps do
 * nothing beyond what the dialog itself does.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.databinding.EducationDialogWrongNotesAddSubjectBinding

import unnamed.StringDecoder

/**
 * 添加科目：选择图标、输入科目名后提交
 */
class WrongNotesAddSubjectDialog(
    context: Context,
    private val viewData: BaseJsonViewData,
) : BaseDialog<EducationDialogWrongNotesAddSubjectBinding>(context) {

    /**
     * Null until setIcon runs; confirm checks it and submits nothing while it is null.
     */
    private var selectedIcon: WrongNoteSubjectIconType? = null
    /**
     * Runs when addIcon is tapped; the dialog itself never chooses an icon.
     */
    private var iconClickCallback: (() -> Unit)? = null
    /**
     * Receives the chosen icon and the subject text exactly as typed.
     */
    private var submitCallback: ((WrongNoteSubjectIconType, String) -> Unit)? = null

    private fun setupViews() {
        // Color.parseColor throws IllegalArgumentException for text that is neither a #RRGGBB or
        // #AARRGGBB value nor a supported colour name, so a themeColor it cannot parse makes setup
        // fail.
        binding.confirmButton.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.addIcon.setOnClickListener {
            iconClickCallback?.invoke()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        binding.confirmButton.setOnClickListener {
            // Copied into a local variable so that the smart cast to non-null holds inside the
            // branch, which a mutable property would not allow.
            val icon = selectedIcon
            if (icon != null) {
                // The name is passed untrimmed and may be empty. The callback runs before the
                // dialog closes.
                submitCallback?.invoke(icon, binding.subjectInput.text.toString())
                dismiss()
            } else {
                // Shows a toast whose text comes from StringDecoder; the dialog stays open so the
                // user can pick an icon and try again.
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setOnIconClickListener(callback: (() -> Unit)?) {
        this.iconClickCallback = callback
    }

    fun setOnSubmitListener(callback: ((WrongNoteSubjectIconType, String) -> Unit)?) {
        this.submitCallback = callback
    }

    /**
     * Stores the icon and shows its drawable on addIcon. The when covers every constant, so adding
     * a constant to the enum stops compilation until it is mapped here. IconAdd also counts as a
     * chosen icon, so confirm accepts it.
     */
    fun setIcon(icon: WrongNoteSubjectIconType) {
        selectedIcon = icon
        binding.addIcon.setImageResource(
            when (icon) {
                WrongNoteSubjectIconType.Icon1 -> R.drawable.ic_wrong_notes_1
                WrongNoteSubjectIconType.Icon2 -> R.drawable.ic_wrong_notes_2
                WrongNoteSubjectIconType.Icon3 -> R.drawable.ic_wrong_notes_3
                WrongNoteSubjectIconType.Icon4 -> R.drawable.ic_wrong_notes_4
                WrongNoteSubjectIconType.Icon5 -> R.drawable.ic_wrong_notes_5
                WrongNoteSubjectIconType.Icon6 -> R.drawable.ic_wrong_notes_6
                WrongNoteSubjectIconType.Icon7 -> R.drawable.ic_wrong_notes_7
                WrongNoteSubjectIconType.Icon8 -> R.drawable.ic_wrong_notes_8
                WrongNoteSubjectIconType.Icon9 -> R.drawable.ic_wrong_notes_9
                WrongNoteSubjectIconType.Icon10 -> R.drawable.ic_wrong_notes_10
                WrongNoteSubjectIconType.Icon11 -> R.drawable.ic_wrong_notes_11
                WrongNoteSubjectIconType.Icon12 -> R.drawable.ic_wrong_notes_12
                WrongNoteSubjectIconType.Icon13 -> R.drawable.ic_wrong_notes_13
                WrongNoteSubjectIconType.Icon14 -> R.drawable.ic_wrong_notes_14
                WrongNoteSubjectIconType.Icon15 -> R.drawable.ic_wrong_notes_15
                WrongNoteSubjectIconType.Icon16 -> R.drawable.ic_wrong_notes_16
                WrongNoteSubjectIconType.Icon17 -> R.drawable.ic_wrong_notes_17
                WrongNoteSubjectIconType.Icon18 -> R.drawable.ic_wrong_notes_18
                WrongNoteSubjectIconType.Icon19 -> R.drawable.ic_wrong_notes_19
                WrongNoteSubjectIconType.Icon20 -> R.drawable.ic_wrong_notes_20
                WrongNoteSubjectIconType.IconAdd -> R.drawable.ic_add_cirle
            }
        )
    }

    /**
     * All click listeners are attached from here, through setupViews.
     */
    override fun initView() {
        setupViews()
    }

    /**
     * Inflates the layout from the dialog's context without a parent view.
     */
    override fun inflateBinding(): EducationDialogWrongNotesAddSubjectBinding {
        return EducationDialogWrongNotesAddSubjectBinding.inflate(LayoutInflater.from(context))
    }

}
