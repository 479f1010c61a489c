/*
 * Binds each daily idiom record into a list row, filling the idiom, spell, explanation, situation
 * and mistakes texts, and tints the four label views with the theme color from the view data given
 * at construction.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationItemControlIdiomBinding

class ControlIdiomAdapter(val viewData: DailyNewIdiomViewData):BaseQuickAdapter<DailyIdiomData,ControlIdiomAdapter.ViewHolder>(
    R.layout.education_item_control_idiom
){
    override fun convert(holder: ViewHolder, item: DailyIdiomData) {
        val binding = holder.binding
        binding.idiom.text = item.idiom
        binding.pyText.text = item.spell
        binding.jsText.text = item.explain
        binding.dhText.text = item.situation
        binding.wjText.text = item.mistakes
        // Color.parseColor runs on every bind for each of the four labels; a themeColor string it
        // cannot parse throws IllegalArgumentException while the row is being bound.
        binding.py.setTextColor(Color.parseColor(viewData.themeColor))
        binding.js.setTextColor(Color.parseColor(viewData.themeColor))
        binding.dh.setTextColor(Color.parseColor(viewData.themeColor))
        binding.wj.setTextColor(Color.parseColor(viewData.themeColor))
    }

    class ViewHolder(view: View):BaseViewHolder(view){
        val binding = EducationItemControlIdiomBinding.bind(view)
    }

}
