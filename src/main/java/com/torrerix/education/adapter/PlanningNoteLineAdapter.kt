/*
 * Binds each PlanNoteBookData into a row of a linear note layout, treating the row at layout
 * position 0 as a fixed entry that ignores its item's data. Every other row shows the shared book
 * image from viewData, the item's name with a decoded suffix, and how many notes it holds. Taps on
 * the note name are reported through the base adapter's child click listener.
 */
package com.torrerix.education.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.PlanNoteBookData
import com.torrerix.education.data.PlanningNoteViewData
import com.torrerix.education.databinding.EducationItemPlanNoteLinearBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class PlanningNoteLineAdapter(val viewData: PlanningNoteViewData) :
    BaseQuickAdapter<PlanNoteBookData, PlanningNoteLineAdapter.ViewHolder>(
        R.layout.education_item_plan_note_linear, null
    ) {
    init {
        // Registering this id lets a child click listener set on the adapter receive taps on the
        // note name.
        addChildClickViewIds(R.id.note_name)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPlanNoteLinearBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: PlanNoteBookData) {
        val binding = holder.binding
        // The first row shows a fixed image and label, and its count is hidden with INVISIBLE, so
        // it still keeps its space.
        if (holder.layoutPosition == 0) {//第一项
            ImageLoader2.with(context)
                .load(StringDecoder.decode(""))
                .into(binding.image)
            binding.noteName.text = StringDecoder.decode("")
            binding.noteSize.visibility = View.INVISIBLE
        } else {
            ImageLoader2.with(context)
                .load(viewData.bookImgUrl)
                .into(binding.image)
            binding.noteName.text = "${item.name}${StringDecoder.decode("")}"
            binding.noteSize.text = "${item.noteList.size}"
            // Rows are recycled, so a view that last showed the first row would stay hidden unless
            // it is made visible again here.
            binding.noteSize.visibility = View.VISIBLE
        }
    }
}
