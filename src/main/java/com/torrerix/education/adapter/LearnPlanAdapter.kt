/*
 * Colors a calendar of dates by how much study time each day has. updateLearnPlans first matches
 * plans to the dates already in the adapter and stores them in learnPlanMap by date. Each bind
 * then reads that map to pick a tier color. selectPosition marks one cell, and rebinding every row
 * clears the mark from the cell chosen before.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationItemLearnPlanBinding

import unnamed.StringDecoder

class LearnPlanAdapter :
    BaseQuickAdapter<CalenderData.Date, LearnPlanAdapter.LearnPlanViewHolder>(R.layout.education_item_learn_plan) {

    /**
     * -1 means no cell is selected, because no bound row has that layout position.
     */
    var selectedPosition = -1

    private var learnPlanList: List<LearnPlanData> = mutableListOf()
    /**
     * Plans are keyed by their date value, so a later plan with the same date overwrites an
     * earlier one; entries are added here but never removed.
     */
    var learnPlanMap: MutableMap<Long, LearnPlanData> = LinkedHashMap()

    /**
     * The adapter's date list must already be set, since only plans whose date matches a loaded
     * date enter the map; plans for other dates are kept in learnPlanList but never drawn.
     */
    fun updateLearnPlans(learnPlanList: List<LearnPlanData>) {
        this.learnPlanList = learnPlanList
        // The nested scan costs dates times plans comparisons; with 42 cells and 30 plans that is
        // 1260 checks.
        data.forEach { date ->
            learnPlanList.forEach { data ->
                if (date.date == data.date) {
                    learnPlanMap[data.date] = data
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun convert(holder: LearnPlanViewHolder, item: CalenderData.Date) {
        var color: Int
        if (learnPlanMap.containsKey(item.date)) {
            val data = learnPlanMap[item.date]
            val integer = data?.learnTime?.toInt()
            if (integer != 0) {
                // The ranges share their edges, and the first match wins: 60 takes the first tier,
                // 120 the second and 180 the third. A negative value matches no range and falls to
                // the last branch.
                if (integer in 0..60) {
                    color =
                        Color.parseColor(StringDecoder.decode(""))
                } else if (integer in 60..120) {
                    color =
                        Color.parseColor(StringDecoder.decode(""))
                } else if (integer in 120..180) {
                    color =
                        Color.parseColor(StringDecoder.decode(""))
                } else if (integer in 180..Int.MAX_VALUE) {
                    color =
                        Color.parseColor(StringDecoder.decode(""))
                } else {
                    color =
                        Color.parseColor(StringDecoder.decode(""))
                }
            } else {
                color =
                    Color.parseColor(StringDecoder.decode(""))
            }
        } else {
            color =
                Color.parseColor(StringDecoder.decode(""))
        }

        // One particular tier color is swapped for another decoded color on the select background
        // of cells that are not selected.
        if (color == Color.parseColor(StringDecoder.decode(""))) {
            holder.binding.itemSelectBg.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            holder.binding.itemSelectBg.setBackgroundColor(color)
        }
        // 设置选择的ui
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.itemTv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.itemSelectBg.setBackgroundColor(color)
        } else {
            holder.binding.itemTv.setBackgroundColor(color)
        }
    }

    /**
     * Rebinding every row is what clears the highlight from the cell that was selected before.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class LearnPlanViewHolder(view: View) :
        BaseViewHolder(view) {
        val binding = EducationItemLearnPlanBinding.bind(view)
    }
}
