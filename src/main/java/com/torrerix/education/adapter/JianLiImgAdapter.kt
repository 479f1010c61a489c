/*
 * Displays a list of JianLiModelData entries as image rows. Only each entry's url is read, and it
 * is loaded through ImageLoader2 into the image view of the row layout.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.databinding.EducationItemJianLiImgBinding
import unnamed.ImageLoader2

class JianLiImgAdapter :BaseQuickAdapter<JianLiModelData,JianLiImgAdapter.ViewHolder>(R.layout.education_item_jian_li_img) {
    class ViewHolder(view:View) :BaseViewHolder(view){
     val binding =EducationItemJianLiImgBinding.bind(view)
    }
    override fun convert(holder: ViewHolder, item: JianLiModelData) {
        // The url is the only part of the entry this row reads.
        ImageLoader2.with(context).load(item.url)
            .into(holder.binding.image)
    }
}
