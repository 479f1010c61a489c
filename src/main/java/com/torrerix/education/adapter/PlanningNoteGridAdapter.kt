/*
 * Shows note books in a grid where position 0 is a fixed entry with a decoded image and label and
 * its count hidden. Every other cell uses the shared viewData.bookImgUrl as the cover, the book
 * name plus a decoded suffix, and the number of notes. Taps on the name view reach the child-click
 * listener.
 */
package com.torrerix.education.adapter

import android.view.View

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationItemPlanNoteGridBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class PlanningNoteGridAdapter(val viewData: PlanningNoteViewData) :
    BaseQuickAdapter<PlanNoteBookData, PlanningNoteGridAdapter.ViewHolder>(R.layout.education_item_plan_note_grid) {

    init {
        addChildClickViewIds(R.id.note_name)
    }

    override fun convert(holder: ViewHolder, item: PlanNoteBookData) {
        val binding = holder.binding
        val layoutPosition = holder.layoutPosition
        if (layoutPosition == 0) {
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.img)
            binding.noteName.setText(StringDecoder.decode(""))
            // isInvisible hides the count but keeps its space, so the first cell lines up with the
            // others.
            binding.noteSize.isInvisible = true
        } else {
            ImageLoader2.with(context).load(viewData.bookImgUrl).into(binding.img)
            binding.noteName.setText(item.name + StringDecoder.decode(""))
            // The count is the size of the book's note list, so an empty book shows 0.
            binding.noteSize.setText("${item.noteList.size}")
            // The count is made visible again because recycled holders may come from position 0,
            // where it was hidden.
            binding.noteSize.isVisible = true
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPlanNoteGridBinding.bind(view)
    }
}
