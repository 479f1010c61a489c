/*
 * Renders `CalenderData.Date` items, each showing its day number and a weekday label derived from
 * its millisecond timestamp, and highlights at most one selected position. `setSelectedPosition`
 * stores the index and refreshes every row, so the previously selected row is redrawn in the
 * default colors. The highlight color is parsed from `viewData.themeColor` on each bind.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemZhizhiDateBinding

import java.util.Calendar

import unnamed.StringDecoder

/*
* 指指日期
* Adapter
* */
class ZhiZhiDateAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<CalenderData.Date, ZhiZhiDateAdapter.ViewHolder>(R.layout.education_item_zhizhi_date) {

    /**
     * -1 matches no bound row, so nothing is highlighted until `setSelectedPosition` is called.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiDateBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        // `Color.parseColor` throws IllegalArgumentException if `themeColor` is not a valid color
        // string. Since it runs in every bind, a bad value fails the first row drawn.
        val themeColor = Color.parseColor(viewData.themeColor)
        with(holder.binding) {
            day.text = item.day.toString()
            val calendar = Calendar.getInstance()
            // `item.date` is read as epoch milliseconds. `Calendar.getInstance()` uses the
            // device's default time zone and locale, so the weekday follows that zone.
            calendar.timeInMillis = item.date
            week.text = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> StringDecoder.decode("")
                Calendar.TUESDAY -> StringDecoder.decode("")
                Calendar.WEDNESDAY -> StringDecoder.decode("")
                Calendar.THURSDAY -> StringDecoder.decode("")
                Calendar.FRIDAY -> StringDecoder.decode("")
                Calendar.SATURDAY -> StringDecoder.decode("")
                Calendar.SUNDAY -> StringDecoder.decode("")
                else -> ""
            }

            // `layoutPosition` is compared rather than the item, so the highlight follows the row
            // index. After the data changes, the same index stays highlighted.
            if (holder.layoutPosition == selectedPosition) {
                container.setStrokeColor(themeColor)
                week.setTextColor(themeColor)
                day.setTextColor(themeColor)
            } else {
                container.setStrokeColor(Color.parseColor(StringDecoder.decode("")))
                week.setTextColor(Color.parseColor(StringDecoder.decode("")))
                day.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }
}
