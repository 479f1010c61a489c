/*
 * Holds picture slots for a wrong note; a null entry is an empty add slot, and tapping it invokes
 * the registered callback. addPicture never grows the list past three entries, and removal keeps
 * an empty slot at the end. In Preview action mode the empty slot is hidden and add and remove
 * taps do nothing. A removal in Edit mode also tells the view model, while other modes change only
 * the local list. Every setter redraws all slots.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.view.View
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.databinding.EducationItemWrongNotesSelectPicBinding
import com.torrerix.education.viewmodel.WrongNotesViewModel
import unnamed.ImageLoader2

class WrongNotesSelectPicturesAdapter(
    private val pictures: MutableList<WrongNotesPictureEntity?> = mutableListOf(null),
    private val viewModel: WrongNotesViewModel,
    private var actionMode: WrongNotesViewModel.ActionMode
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNotesSelectPicBinding>({
    EducationItemWrongNotesSelectPicBinding.inflate(it)
}) {
    private var callback: (() -> Unit)? = null

    // Only affects whether filled slots show their remove button.
    private var editMode = true

    fun getSelectedPictures(): List<WrongNotesPictureEntity> {
        // Empty slots are dropped, so the result holds only real pictures.
        return  pictures.filterNotNull().toList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(editable: Boolean) {
        editMode = editable
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setActionMode(mode: WrongNotesViewModel.ActionMode) {
        actionMode = mode
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPictures(entities: List<WrongNotesPictureEntity?>) {
        // Refills the same list object; entities may include null to provide the add slot.
        pictures.clear()
        pictures.addAll(entities)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = pictures.size

    fun setCallback(cb: (() -> Unit)?) {
        callback = cb
    }

    // Inserts before the trailing empty slot; with three slots the last one is replaced.
    @SuppressLint("NotifyDataSetChanged")
    fun addPicture(entity: WrongNotesPictureEntity) {
        // Example: [A, null] becomes [A, B, null] when B is added; [A, B, null] becomes [A, B, C]
        // when C is added.
        if (pictures.size < 3) {
            pictures.add(pictures.size - 1, entity)
        } else {
            pictures[2] = entity
        }

        notifyDataSetChanged()
    }

    // The last slot is emptied instead of removed so it can serve as the add slot.
    @SuppressLint("NotifyDataSetChanged")
    private fun removePictureAt(position: Int) {
        // Example: removing index 2 of [A, B, C] gives [A, B, null]; removing index 0 gives [B,
        // C], and a null is then appended to make [B, C, null].
        if (position >= 2) {
            pictures[position] = null
        } else {
            pictures.removeAt(position)
            if (pictures.last() != null) pictures.add(null)
        }
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemWrongNotesSelectPicBinding, position: Int) {
        super.bindItem(binding, position)
        val entity = pictures[position]
        if (entity == null) {
            // Clearing stops a recycled view from showing an earlier picture.
            ImageLoader2.with(binding.picture).clear(binding.picture)
            // INVISIBLE keeps the button's space so slot layouts stay aligned.
            binding.remove.visibility = View.INVISIBLE
            binding.root.setOnClickListener {
                if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
                    return@setOnClickListener
                }

                callback?.invoke()
            }
            // In Preview the empty slot is hidden but still takes up space.
            if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
                binding.root.visibility = View.INVISIBLE
            } else {
                binding.root.visibility = View.VISIBLE
            }
        } else {
            ImageLoader2.with(binding.picture).load(entity.path).into(binding.picture)
            binding.remove.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
            // Drops any add-slot listener left on a recycled view.
            binding.root.setOnClickListener(null)
            if (actionMode != WrongNotesViewModel.ActionMode.Preview) {
                binding.root.visibility = View.VISIBLE
            }
        }
        // The captured position stays valid because each removal redraws all slots and rebinds
        // these listeners.
        binding.remove.setOnClickListener {
            if (actionMode == WrongNotesViewModel.ActionMode.Preview) {
                return@setOnClickListener
            }

            // Only Edit mode removes the picture through the view model; other non-Preview modes
            // change only the list.
            if (actionMode == WrongNotesViewModel.ActionMode.Edit && entity != null) {
                viewModel.removePicture(entity)
            }

            removePictureAt(position)
        }
    }
}
