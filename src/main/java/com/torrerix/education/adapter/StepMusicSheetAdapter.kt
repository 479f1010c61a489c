/*
 * Shows step music sheet entries in a quick-adapter list. Each row gets the item's name and an
 * icon whose image source depends on the style fixed when the adapter is built.
 */
package com.torrerix.education.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationItemStepMusicSheetBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicSheetAdapter(val style: Int) :
    BaseQuickAdapter<StepMusicSheetData, StepMusicSheetAdapter.ViewHolder>(R.layout.education_item_step_music_sheet) {

    /**
     * The binding is created once per holder, so convert reuses it when rows are recycled.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemStepMusicSheetBinding = EducationItemStepMusicSheetBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: StepMusicSheetData) {
        // Only style 1 takes the first icon source; every other value, including 0, falls to the
        // else branch.
        if (style == 1) {
            ImageLoader2.with(context)
                .load(StringDecoder.decode(""))
                .into(holder.binding.icon)
        } else {
            ImageLoader2.with(context)
                .load(StringDecoder.decode("")).
                into(holder.binding.icon)
        }
        holder.binding.textView.text = item.name
    }
}
