/*
 * Shows a bottom dialog with a wrapping grid of subject icons from which the user picks one to
 * confirm. The adapter draws each icon and shows a theme-coloured ring only around the icon equal
 * to selectedIcon. Item taps write selectedIcon and redraw the whole grid. Confirm passes the
 * choice to the callback given to setOnIconSelectedListener and closes the dialog, or shows a
 * toast when nothing is picked. Each call to show() clears the pick, so an earlier choice never
 * carries into a later opening.
 */
package com.torrerix.education.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast

import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.RoundCircleView
import com.torrerix.education.R
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.databinding.EducationDialogWrongNotesIconsBinding

import unnamed.StringDecoder

/**
 * viewData supplies themeColor, which colours both the confirm text and every selection ring.
 */
class WrongNotesAddIconDialog(
    context: Context,
    private val viewData: BaseJsonViewData,
) : BaseDialog<EducationDialogWrongNotesIconsBinding>(context) {

    /**
     * Null means nothing is picked yet. It is set by item taps, read by convert and confirm, and
     * cleared in show().
     */
    private var selectedIcon: WrongNoteSubjectIconType? = null
    /**
     * Stays null until setOnIconSelectedListener is called; confirm then just dismisses without
     * reporting a choice.
     */
    private var iconSelectedCallback: ((WrongNoteSubjectIconType) -> Unit)? = null

    private val iconAdapter = object : BaseQuickAdapter<WrongNoteSubjectIconType, BaseViewHolder>(
        R.layout.education_item_wrong_note_icon
    ) {
        // Each enum constant maps to its own drawable, and the when has no else branch, so a new
        // constant will not compile until it gets a mapping here.
        override fun convert(holder: BaseViewHolder, item: WrongNoteSubjectIconType) {
            holder.setImageResource(
                R.id.icon, when (item) {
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
            val border = holder.getView<RoundCircleView>(R.id.border)
            // Color.parseColor throws IllegalArgumentException if themeColor is not a colour
            // string it can parse.
            border.setStrokeColor(Color.parseColor(viewData.themeColor))
            // The ring marks only the item equal to the current pick; with no pick, every ring is
            // hidden.
            border.isVisible = item == this@WrongNotesAddIconDialog.selectedIcon
        }
    }

    @android.annotation.SuppressLint("NotifyDataSetChanged")
    private fun setupViews() {
        binding.confirmText.setTextColor(Color.parseColor(viewData.themeColor))

        binding.iconList.run {
            layoutManager = FlexboxLayoutManager(this@WrongNotesAddIconDialog.context).apply {
                flexWrap = FlexWrap.WRAP
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
            }
            adapter = iconAdapter
        }

        // Every constant except the last declared one is offered.
        val types = WrongNoteSubjectIconType.values().toList().dropLast(1)
        iconAdapter.setList(types)

        iconAdapter.setOnItemClickListener { _, _, position ->
            val type = types[position]
            selectedIcon = type

            // A full refresh rebinds every item, so the old pick's ring hides and the new one's
            // shows.
            iconAdapter.notifyDataSetChanged()
        }

        binding.cancelText.setOnClickListener {
            dismiss()
        }

        binding.confirmText.setOnClickListener {
            val icon = this.selectedIcon
            // The callback runs before dismiss, so it receives the pick while the dialog is still
            // showing.
            if (icon != null) {
                iconSelectedCallback?.invoke(icon)
                dismiss()
            } else {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setOnIconSelectedListener(callback: ((WrongNoteSubjectIconType) -> Unit)?) {
        this.iconSelectedCallback = callback
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        setupViews()
    }

    override fun inflateBinding(): EducationDialogWrongNotesIconsBinding {
        return EducationDialogWrongNotesIconsBinding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun show() {
        // Clearing before super.show() means each opening starts with no ring, and confirm will
        // toast until a new tap.
        selectedIcon = null
        iconAdapter.notifyDataSetChanged()
        super.show()
    }
}
