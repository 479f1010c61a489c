/*
 * Renders calendar day cells from CalenderData.Date items, colouring each day number by whether
 * the day is grey and whether it is the selected cell, and showing a dot when that date's count is
 * nonzero. Counts come from a map keyed by the item's date, and the selection is a layout
 * position; each setter replaces its state and redraws every cell. The theme colour from viewData
 * fills the selected cell's circle and any dot. convert styles a cell in stages, and later stages
 * overwrite what earlier ones set.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.WalkHistoryItemBinding
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel

import unnamed.StringDecoder

class WalkEasilyHistoryAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<CalenderData.Date, WalkEasilyHistoryAdapter.ViewHolder>(R.layout.walk_history_item) {
    /**
     * Keys are compared with item.date; a date absent from the map gets no dot.
     */
    private var countsByDate: Map<Long, Int> = LinkedHashMap<Long, Int>()
    /**
     * -1 matches no layout position, so no cell is highlighted until a selection is set.
     */
    private var selectedPosition = -1
    private val viewModel = WalkEasilyDrinkViewModel()

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = WalkHistoryItemBinding.bind(view)
    }

    fun setCountsByDate(map: Map<Long, Int>){
        countsByDate = map
        notifyDataSetChanged()
    }

    /**
     * Redraws every cell so the previously selected cell also loses its highlight.
     */
    fun setSelectedPosition(position: Int){
        selectedPosition = position
        notifyDataSetChanged()
    }
    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        // Color.parseColor throws IllegalArgumentException if this string is not a colour it can
        // parse.
        val color = viewData.themeColor
        holder.binding.walkHisDate.text = item.day.toString()

        // Sets the base style from greyness only; the selection block below overwrites these
        // values.
        if (item.isGrey) {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else{
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
        // Compared with the holder's layout position, so setSelectedPosition must be given
        // positions in the same terms.
        if ( holder.layoutPosition == selectedPosition){
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(color))
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(color))
        }else if (!item.isGrey){
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else{
            holder.binding.walkHisDate.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }

        // Runs last, so dot visibility is decided here alone. For example, a count of 3 shows a
        // theme-coloured dot, while a count of 0 or a missing date hides it.
        if (countsByDate.containsKey(item.date) ){
            val count = countsByDate[item.date]
            if (count == 0){
                holder.binding.walkHisPoi.visibility = View.INVISIBLE
            }else {
                holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(color))
                holder.binding.walkHisPoi.visibility = View.VISIBLE
            }
        }else{
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
        }
    }
}
