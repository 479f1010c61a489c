/*
 * Colours a month calendar grid for one hobby. Grey filler days get a fixed look, checked-in days
 * take the theme colour, and other days are styled by whether the hobby's schedule allows them.
 * The owner must call setHobbyData before any non-grey cell binds, because hobbyData is lateinit.
 * setDateCheckMap supplies the check-in status per day. Neither setter refreshes the list, so the
 * caller must notify the adapter after changing them.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationItemHobbyMonthBinding
import unnamed.StringDecoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class HobbyDetailedAdapter(
    val viewData: BaseJsonViewData
) : BaseQuickAdapter<CalenderData.Date, HobbyDetailedAdapter.ViewHolder>(R.layout.education_item_hobby_month) {

    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())
    private lateinit var hobbyData: HobbyCheckData
    /**
     * Keys are day timestamps matched exactly against CalenderData.Date.date, and a value of 1
     * means checked in. The map starts empty, so no day shows as checked until setDateCheckMap is
     * called.
     */
    private var dateCheckMap: Map<Long, Int> = LinkedHashMap()

    private fun isDateEnabled(date: Long): Boolean {

        // 解析startTime设置禁止之前的日期
        val startTime = hobbyData.startTime
        val startMillis = parseTime(startTime)
        // Days before the start time are never enabled. If parsing failed, startMillis is 0 and
        // this check excludes no day.
        if (date < startMillis) return false

        // 根据模式解析日期值
        val calendar = Calendar.getInstance().apply { timeInMillis = date }
        // For example, a Monday gives DAY_OF_WEEK 2, so week mode looks up 1 in slicing. The 15th
        // in month mode looks up 15.
        val dateValue = if (hobbyData.isWeek) {
            // 周模式取值0-6（周日=0）
            calendar.get(Calendar.DAY_OF_WEEK) - 1
        } else {
            // 月模式取值1-31
            calendar.get(Calendar.DAY_OF_MONTH)
        }
        // 检查日期是否在允许范围内
        return hobbyData.slicing.contains(dateValue)
    }
    fun setHobbyData(hobby: HobbyCheckData) {
        hobbyData = hobby
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        holder.binding.text.text= item.day.toString()
        if (item.isGrey) {
            holder.binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
            holder.binding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            val isEnabled = isDateEnabled(item.date)//检查是否存在有效打卡天
            val isChecked = dateCheckMap.containsKey(item.date) && dateCheckMap[item.date] == 1//检测是否打卡

            // Checked status wins over enabled status, so a checked day outside the schedule still
            // shows the theme colour.
            if (isChecked) {
                holder.binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else if (isEnabled){
                holder.binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.binding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }else{
                holder.binding.text.setTextColor(Color.parseColor(StringDecoder.decode("")))
                holder.binding.text.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }
    fun setDateCheckMap(dateCheckMap: Map<Long, Int>) {
        this.dateCheckMap = dateCheckMap
    }
    private fun parseTime(startTime: String): Long {
        return try {
            dateFormat.parse(startTime)?.time ?: 0L
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }

    }

    class ViewHolder(view: View):BaseViewHolder(view){
        val binding=EducationItemHobbyMonthBinding.bind(view)
    }
}
