/*
 * Draws text tabs as colored blocks. The selected tab takes the selected background and text
 * colors from styleData, and the others take the unselected ones. setSelectedPosition and
 * setSelectBackgroundColor redraw every row. setSelectedPositionSilently only stores the index and
 * leaves the redraw to the caller.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabStyle2Data
import com.torrerix.education.databinding.EducationItemTitleCollectTabBinding

class CommonTabStyle2Adapter(
    private val styleData: CommonTabStyle2Data = CommonTabStyle2Data()
) : BaseQuickAdapter<String, CommonTabStyle2Adapter.Style2Adapter>(R.layout.education_item_title_collect_tab) {

    // 选中的下标
    private var selectedPosition = 0

    /**
     * Holds the bound views of one tab.
     */
    class Style2Adapter(view: View) : BaseViewHolder(view) {
        val binding = EducationItemTitleCollectTabBinding.bind(view)
    }

    /**
     * 设置选中项
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * 获取选中项
     */
    fun getSelectedPosition(): Int = selectedPosition

    /**
     * Changes the index without notifying, so rows keep their old look until something else
     * refreshes them.
     */
    fun setSelectedPositionSilently(i: Int) {
        selectedPosition = i
    }

    fun setSelectBackgroundColor(color: String) {
        // Writes into the styleData instance itself, so any other holder of the same object sees
        // the new color too.
        styleData.selectBackgroundColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: Style2Adapter, item: String) {
        val binding = holder.binding
        
        // 设置文本
        binding.tabText.text = item

        // 应用样式
        val data = styleData
        // Each branch sets both the background and the text color, so a recycled row does not keep
        // the previous row's style.
        if (selectedPosition == holder.layoutPosition) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            binding.tabText.setBackgroundColor(Color.parseColor(data.selectBackgroundColor))
            binding.tabText.setTextColor(Color.parseColor(data.selectTextColor))
        } else {
            binding.tabText.setBackgroundColor(Color.parseColor(data.unSelectBackgroundColor))
            binding.tabText.setTextColor(Color.parseColor(data.unSelectTextColor))
        }
    }
}
