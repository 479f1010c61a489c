/*
 * Feeds a banner with countdown pages: each GoldTopTimerData becomes a page showing its name, its
 * end date and the whole days left until that date. onBindView builds two Calendars, today and the
 * end date, cuts both to midnight and divides their difference by one day in milliseconds. The
 * shared viewData supplies the colour of the day count, and updateData replaces the page list
 * through the banner's setDatas.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationItemGoldTopViewPagerBinding
import com.youth.banner.adapter.BannerAdapter
import java.util.Calendar
import unnamed.StringDecoder

class GoldTopTimerBannerAdapter(
    val viewData: GoldTopTimerViewData,
    ivList: List<GoldTopTimerData>
) :
    BannerAdapter<GoldTopTimerData, GoldTopTimerBannerAdapter.viewHolder>(ivList) {
    class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = EducationItemGoldTopViewPagerBinding.bind(itemView)
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): viewHolder {
        return viewHolder(
            LayoutInflater.from(parent?.context).inflate(
                R.layout.education_item_gold_top_view_pager,
                parent,
                false
            )
        )
    }

    fun updateData(list: List<GoldTopTimerData>) {
        setDatas(list)
    }

    override fun onBindView(
        holder: viewHolder?,
        data: GoldTopTimerData?,
        position: Int,
        size: Int
    ) {
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        val endDate = Calendar.getInstance()
        data?.let { item ->
            item.endTime?.let { time ->
                endDate[item.endTime.year, time.monthOfYear] = item.endTime.dayOfMonth
            }
        }
        endDate[Calendar.HOUR_OF_DAY] = 0
        endDate[Calendar.MINUTE] = 0
        endDate[Calendar.SECOND] = 0
        endDate[Calendar.MILLISECOND] = 0
        val days = endDate.getTimeInMillis() - today.getTimeInMillis()
        // Integer division truncates: an end date three days ahead gives 259200000 / 86400000 = 3,
        // and a past end date gives a negative count.
        val day = days / (24 * 60 * 60 * 1000)
        holder?.binding?.let { binding ->
            binding.days.setTextColor(Color.parseColor(viewData.themeColor))
            binding.name.text = data?.name
            binding.endTime.text = "${StringDecoder.decode("")}${data?.endTime?.year}年${data?.endTime?.monthOfYear?.plus(1)}月${data?.endTime?.dayOfMonth}日"
            binding.days.text = day.toString()
        }
    }
}
