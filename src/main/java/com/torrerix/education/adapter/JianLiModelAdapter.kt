/*
 * Lists plain strings as text rows, writing each item into the container view of the row layout.
 * No child clicks are registered here, so rows react only to whatever item click handling is set
 * on the adapter.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJianLiModelBinding

class JianLiModelAdapter:BaseQuickAdapter<String,JianLiModelAdapter.ViewHolder>(R.layout.education_item_jian_li_model) {
    class ViewHolder(view: View):BaseViewHolder(view){
        val binding= EducationItemJianLiModelBinding.bind(view)
    }
    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.container.text=item
    }
}
