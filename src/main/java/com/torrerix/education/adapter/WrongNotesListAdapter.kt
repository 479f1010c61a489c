/*
 * Binds each wrong note to a row that shows a difficulty label, the last-updated date and the
 * title, with the button and date tinted in the theme color from the view data. updateNotes
 * replaces the whole list, and setAllowDrag shows or hides the delete icon; both redraw every row.
 * Tapping the icon passes the note to the view model for deletion. Tapping the row opens the
 * editor in Preview mode for that note's id.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteBinding
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.StringDecoder

class WrongNotesListAdapter(
    private val viewData: WrongNotesViewData,
    private var notes: List<WrongNotesEntity>,
    private val viewModel: WrongNotesViewModel,
    private val subjectEntity: WrongNotesSubjectEntity
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteBinding>({
    EducationItemWrongNoteBinding.inflate(it)
}) {
    private var allowDrag = true

    // One formatter is built per adapter and reused by every bind, rather than created for each
    // row.
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    @SuppressLint("NotifyDataSetChanged")
    fun updateNotes(newNotes: List<WrongNotesEntity>) {
        notes = newNotes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = notes.size

    @SuppressLint("NotifyDataSetChanged")
    fun setAllowDrag(allow: Boolean) {
        allowDrag = allow
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemWrongNoteBinding, position: Int) {
        super.bindItem(binding, position)
        val entity = notes[position]
        // parseColor throws IllegalArgumentException if themeColor is not a color string it
        // accepts, so a bad value fails the bind.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.difficultyButton.setBackgroundColor(themeColor)
        binding.dateText.setTextColor(themeColor)
        // Because this when is used as an expression, it must cover every Difficulty value, so a
        // new value needs a branch here.
        binding.difficultyButton.text = when (entity.difficulty) {
            Difficulty.Easy -> StringDecoder.decode("")
            Difficulty.Medium -> StringDecoder.decode("")
            Difficulty.Hard -> StringDecoder.decode("")
        }
        binding.dateText.text = dateFormat.format(entity.updatedAt)
        binding.contentText.text = entity.title
        // allowDrag only decides whether the delete icon shows; GONE also drops the icon's layout
        // space.
        binding.deleteIcon.visibility = if (allowDrag) View.VISIBLE else View.GONE

        // Both listeners capture this bind's entity and are replaced on the next rebind.
        binding.deleteIcon.setOnClickListener {
            viewModel.deleteNote(entity)
        }

        // run puts WrongNotesView in receiver scope so its startEditor extension can be called on
        // the row's context.
        binding.container.setOnClickListener { view ->
            WrongNotesView.run { view.context.startEditor(
                viewData, subjectEntity, WrongNotesViewModel.ActionMode.Preview, entity.id
            ) }
        }
    }
}
