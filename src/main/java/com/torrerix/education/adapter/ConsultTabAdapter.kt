/*
 * Draws a row of text tabs where the selected one gets its own text color and a visible indicator
 * bar. setSelectedPosition and setIndicatorColor update shared state and redraw all rows. convert
 * compares each row's layout position with selectedPosition.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.StringDecoder

class ConsultTabAdapter :
    BaseQuickAdapter<String, ConsultTabAdapter.ConsultViewHolder>(R.layout.education_item_consult_tab) {
    class ConsultViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultTabBinding.bind(view)
    }

    /**
     * Starts at 0, so the first tab counts as selected before any call.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ConsultViewHolder, item: String) {
        val binding = holder.binding
        // The bar color is applied to every row, selected or not, so the current color shows
        // whenever a bar becomes visible.
        binding.select.setBackgroundColor(indicatorColor)
        if (holder.layoutPosition == selectedPosition) {
            binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.select.visibility = View.VISIBLE
        } else {
            binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
            // INVISIBLE hides the bar but keeps its space in the layout, unlike GONE.
            binding.select.visibility = View.INVISIBLE
        }
        binding.text.text = item
    }

    private var indicatorColor: Int = Color.parseColor(StringDecoder.decode(""))

    /**
     * Stores a resolved color int and redraws, so the selected tab's bar picks up the new color.
     */
    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        notifyDataSetChanged()
    }
}
