/*
 * Binds book items with an image and a name, and in edit mode also shows an overlay and a
 * selection icon. editable is read only inside convert, so a change shows only after rows are
 * rebound.
 */
package com.torrerix.education.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.databinding.EducationBoCaiBookEditItemBinding

class ReadBookEditQuickAdapter(var editable: Boolean) :
    BaseQuickAdapter<ReadBookItemData, ReadBookEditQuickAdapter.ViewHolder>(R.layout.education_bo_cai_book_edit_item) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationBoCaiBookEditItemBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: ReadBookItemData) {
        val binding = holder.binding

        // 加载图片
        GlideUtils.loadImage(item.img, binding.image)
        binding.textview.text = item.name

        if (editable) {
            // 编辑模式：显示遮罩和图标
            binding.overlay.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
        } else {
            // 非编辑模式：隐藏遮罩和图标
            binding.overlay.visibility = View.GONE
            binding.icon.visibility = View.GONE
        }

        // In edit mode the icon follows item.state: true shows round_hui_btn and false shows
        // round_select_yes; outside edit mode the icon stays hidden and its image is not touched.
        if (editable) {
            if (item.state) {
                binding.icon.setImageResource(R.mipmap.round_hui_btn)
            } else {
                binding.icon.setImageResource(R.mipmap.round_select_yes)
            }

        }
    }

}
