/*
 * Lists exam questions by their question text. Each row has a del view whose click is registered
 * as a child click, and its background takes the theme color from viewData.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationItemKillBinding

class KillAdapter(val viewData: ZhengFengExmViewData) :BaseQuickAdapter<ExamQuestion,KillAdapter.ViewHolder>(R.layout.education_item_kill) {
    class ViewHolder(view: View):BaseViewHolder(view){
        val binding= EducationItemKillBinding.bind(view)
    }
    init {
      // Taps on del reach the adapter's child click listener rather than the row's item click.
      addChildClickViewIds(R.id.del)
    }
    override fun convert(holder: ViewHolder, item: ExamQuestion) {
    holder.binding.container.text=item.question
        // parseColor throws on a string it cannot parse, so themeColor must hold a valid color
        // value.
        holder.binding.del.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }
}
