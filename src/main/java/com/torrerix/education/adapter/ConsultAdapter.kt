/*
 * Binds article-style items: the title, a statement line built from classify and time, and an
 * optional image that is hidden when the item has no image value.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ConsultData
import com.torrerix.education.databinding.EducationItemConsultBinding
import unnamed.ImageLoader2

class ConsultAdapter :
    BaseQuickAdapter<ConsultData, ConsultAdapter.ConsultViewHolder>(R.layout.education_item_consult_style) {
    class ConsultViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultBinding.bind(view)
    }

    override fun convert(holder: ConsultViewHolder, item: ConsultData) {
        val binding = holder.binding
        binding.title.text = item.title
        // The statement line depends only on time. A blank time clears it even when classify is
        // set; otherwise classify and time are joined by one space.
        if (item.time.isNullOrBlank()) {
            binding.statement.text = ""
        } else {
            binding.statement.text = "${item.classify} ${item.time}"
        }
        if (item.img.isNullOrBlank()) {
            // GONE frees the image's space in the layout. VISIBLE is set again in the other
            // branch, so a recycled row that was hidden shows its image.
            binding.iv.visibility = View.GONE
        } else {
            binding.iv.visibility = View.VISIBLE
            ImageLoader2.with(context.applicationContext).load(item.img)
                .into(binding.iv)
        }

    }
}
