/*
 * Binds day cells for a calendar grid. Each cell's marker background shows whether an excellence
 * plan is keyed to that day's date, and its text colour is chosen by selection first, then by
 * greyed-out state. Plan data comes from an ExcellenceViewmodel that the adapter owns, loaded into
 * a date-keyed map during binding. Selection is held as one adapter position; setSelectedPosition
 * stores it and rebinds every cell, so both the previous and the new selection repaint.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellenceDateBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import java.util.LinkedHashMap
import unnamed.StringDecoder

class ExcellenceCalendarAdapter :
    BaseQuickAdapter<CalenderData.Date, ExcellenceCalendarAdapter.CalendarViewHolder>(
        R.layout.education_item_excellence_date
    ) {

    private val viewModel = ExcellenceViewmodel()
    /**
     * Keys are compared against CalenderData.Date.date, so a day is marked only when its date
     * value exactly equals a map key.
     */
    private var datePlans: Map<Long, List<ExcellencePlanData>> = LinkedHashMap()
    /**
     * -1 matches no layout position, so no day is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1

    override fun convert(holder: CalendarViewHolder, item: CalenderData.Date) {
        // Plans are reloaded on every bind so the day markers stay current
        datePlans = viewModel.loadExcellencePlans(context)
        holder.binding.let {
            if (datePlans.containsKey(item.date)) {
                it.planText.setBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            } else {
                it.planText.setBackgroundColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            }
            // Selection takes precedence over isGrey, so a selected grey day still gets the
            // selected colour rather than the grey one.
            if (selectedPosition == holder.layoutPosition) {
                it.dayText.setTextColor(
                    Color.parseColor(StringDecoder.decode(""))
                )
            } else {
                if (item.isGrey) {
                    it.dayText.setTextColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                } else {
                    it.dayText.setTextColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                }
            }
            it.dayText.text = item.day.toString()
        }
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class CalendarViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemExcellenceDateBinding.bind(view)
    }
}
