/*
 * Draws a row of text tabs. The selected tab uses the color, text size and bold flag from tabData
 * and shows an indicator bar. setSelectedPosition and setIndicatorColor change shared state and
 * redraw every row. convert picks the selected or unselected style by comparing each row's layout
 * position with selectedPosition.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.StringDecoder

class CommonTabAdapter(private val tabData: CommonTabData = CommonTabData()) :
    BaseQuickAdapter<String, CommonTabAdapter.TabViewHolder>(R.layout.education_item_consult_tab2) {

    /**
     * Starts at 0, so the first tab counts as selected before any call.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // All rows are redrawn because both the previously selected tab and the new one change
        // look.
        notifyDataSetChanged()
    }

    class TabViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemConsultTabBinding = EducationItemConsultTabBinding.bind(view)
    }

    override fun convert(holder: TabViewHolder, item: String) {
        val binding = holder.binding
        binding.text.text = item

        // 根据选中状态设置文字颜色和大小
        if (selectedPosition == holder.layoutPosition) {
            // 选中状态
            binding.text.setTextColor(Color.parseColor(tabData.selectColor))
            binding.text.textSize = tabData.selectTextSize

            // 设置文字加粗
            if (tabData.isBold) {
                // This is only ever switched on here; the else branch switches it off, so a
                // recycled row does not stay bold.
                binding.text.paint.isFakeBoldText = true
            }

            // indicatorColor is declared below convert, but it is a property initialized at
            // construction, so it holds a value before any bind.
            binding.select.setBackgroundColor(indicatorColor)
            binding.select.visibility = View.VISIBLE
        } else {
            // 未选中状态
            binding.text.setTextColor(Color.parseColor(tabData.unSelectColor))
            binding.text.textSize = tabData.unSelectTextSize

            // 取消加粗
            binding.text.paint.isFakeBoldText = false

            binding.select.visibility = View.GONE
        }
    }

    // 指示器颜色属性
    private var indicatorColor: Int = Color.parseColor(StringDecoder.decode(""))

    /**
     * Takes an already resolved color int, unlike the color strings in tabData, then redraws so
     * the selected tab's bar shows it.
     */
    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        notifyDataSetChanged()
    }
}
