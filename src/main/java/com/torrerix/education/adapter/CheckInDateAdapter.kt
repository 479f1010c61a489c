/*
 * Binds a grid of calendar days for the check-in view. Each day's entry is looked up in a map
 * keyed by the day's millis. A cell shows the day number and the entry name. The image and theme
 * colours appear only for a non-greyed day whose entry has state 1. setCheckInMap replaces the map
 * and redraws every cell.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationItemCheckinDateBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class CheckInDateAdapter(val viewData: CheckInDiaryViewData) :
    BaseQuickAdapter<CalenderData.Date, CheckInDateAdapter.ViewHolder>(R.layout.education_item_checkin_date) {

    /**
     * Keys are matched exactly against CalenderData.Date.date, so an entry whose millis differ
     * from that value is not found.
     */
    private var checkInMap = mapOf<Long, CheckInDate>()

    fun setCheckInMap(map: Map<Long, CheckInDate>) {
        checkInMap = map
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val themeColor = Color.parseColor(viewData.themeColor)
        val binding = holder.binding
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img)
        binding.date.text = item.day.toString()
        // The name is cleared when there is no entry, because a recycled cell would otherwise keep
        // the previous day's text.
        if (checkInMap.containsKey(item.date)) {
            binding.edit.text = checkInMap[item.date]!!.name
        } else {
            binding.edit.text = ""
        }
        // Greyed days use INVISIBLE rather than GONE, so the hidden text and image keep their
        // space and the cells stay aligned.
        if (item.isGrey) {
            binding.date.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.date.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            binding.edit.visibility = View.INVISIBLE
            binding.img.visibility = View.INVISIBLE
        } else {
            binding.edit.visibility = View.VISIBLE
            // A missing entry or any state other than 1 falls to the plain colours with the image
            // hidden.
            if (checkInMap.containsKey(item.date) && checkInMap[item.date]!!.state == 1) {
                binding.img.visibility = View.VISIBLE
                binding.date.setTextColor(themeColor)
                binding.date.setBackgroundColor(Color.parseColor(viewData.docColor))
                binding.edit.setTextColor(themeColor)
            } else {
                binding.img.visibility = View.INVISIBLE
                binding.date.setTextColor(Color.parseColor(StringDecoder.decode("")))
                binding.date.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                binding.edit.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemCheckinDateBinding = EducationItemCheckinDateBinding.bind(view)
    }
}
