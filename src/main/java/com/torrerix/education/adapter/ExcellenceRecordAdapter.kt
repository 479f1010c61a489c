/*
 * Renders one row per ExcellencePlanData in one of three states, checked in order inside convert:
 * completed (non-zero planDate), overdue (nowDate's day starts before today's), or current. Each
 * branch sets the visibility of border, borderText and group, plus the colour and wording of
 * dateStateText. The first two branches return early, so later branches never overwrite them. The
 * overdue and current branches restore full opacity through resetItemAlpha, because a recycled
 * view may still carry the faded completed state.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellencePlanBinding
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExcellenceRecordAdapter :
    BaseQuickAdapter<ExcellencePlanData, ExcellenceRecordAdapter.RecordViewHolder>(
        R.layout.education_item_excellence_plan
    ) {

    /**
     * Builds a new SimpleDateFormat on each call using the default locale and time zone, and
     * formats the epoch-millisecond timestamp for dateStateText.
     */
    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        return sdf.format(date)
    }

    /**
     * Restores full opacity on the five views that the completed branch fades to 0.5, so a
     * recycled row does not stay faded.
     */
    private fun resetItemAlpha(binding: EducationItemExcellencePlanBinding) {
        binding.titleText.alpha = 1f
        binding.clickText.alpha = 1f
        binding.clickIcon.alpha = 1f
        binding.border.alpha = 1f
        binding.dateStateText.alpha = 1f
    }

    override fun convert(holder: RecordViewHolder, item: ExcellencePlanData) {
        val binding = holder.binding
        ImageLoader2
            .with(context.applicationContext)
            .load(
                StringDecoder.decode("")
            )
            .into(binding.clickIcon)
        binding.titleText.text = item.workName
        // A plan date means the plan is completed: show it faded with the completion time
        if (item.planDate != 0L) {
            binding.borderText.visibility = View.INVISIBLE
            binding.group.visibility = View.VISIBLE
            binding.border.visibility = View.VISIBLE
            // Types 0 to 3 each choose a clickText background; any other type leaves whatever
            // background the recycled view last had.
            when (item.type) {
                0 -> {
                    binding.clickText.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                }

                1 -> {
                    binding.clickText.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                }

                2 -> {
                    binding.clickText.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                }

                3 -> {
                    binding.clickText.setBackgroundColor(
                        Color.parseColor(StringDecoder.decode(""))
                    )
                }
            }
            binding.dateStateText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            binding.dateStateText.text = StringDecoder.decode("") + formatDate(item.planDate)
            binding.titleText.alpha = 0.5f
            binding.clickText.alpha = 0.5f
            binding.clickIcon.alpha = 0.5f
            binding.border.alpha = 0.5f
            binding.dateStateText.alpha = 0.5f
            return
        }

        // Plan day already passed without completion: disable it and show the days since
        if (CalendarUtil.getDayStart(item.nowDate) < CalendarUtil.getDayStart(System.currentTimeMillis())) {
            binding.border.visibility = View.INVISIBLE
            binding.borderText.visibility = View.VISIBLE
            binding.group.visibility = View.INVISIBLE
            binding.clickText.isEnabled = false
            resetItemAlpha(binding)
            binding.dateStateText.setTextColor(Color.parseColor(StringDecoder.decode("")))
            // A result of 0 is replaced by 1, so the label reads at least 1天; every other result
            // from TimeUtils2.daysBetweenStamps passes through unchanged.
            val days = TimeUtils2
                .daysBetweenStamps(item.nowDate, System.currentTimeMillis())
                .let { if (it == 0) 1 else it }
            binding.dateStateText.text = StringDecoder.decode("") + "${days}天"
            return
        }

        // Reaching here means planDate is 0 and nowDate falls on today or a later day; clickText
        // is re-enabled because a recycled overdue row may have disabled it.
        resetItemAlpha(binding)
        binding.border.visibility = View.INVISIBLE
        binding.borderText.visibility = View.VISIBLE
        binding.group.visibility = View.INVISIBLE
        binding.clickText.isEnabled = true
        binding.dateStateText.setTextColor(Color.parseColor(StringDecoder.decode("")))
        // When nowDate and startData fall on the same day, the full timestamp from
        // TimeUtils2.formatTimestampFull is shown; otherwise only formatDate's output is appended.
        if (CalendarUtil.getDayStart(item.nowDate) == CalendarUtil.getDayStart(item.startData)) {
            binding.dateStateText.text = StringDecoder.decode("") + TimeUtils2
                .formatTimestampFull(item.startData)
        } else {
            binding.dateStateText.text = StringDecoder.decode("") + formatDate(item.startData)
        }
    }

    class RecordViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemExcellencePlanBinding.bind(view)
    }
}
