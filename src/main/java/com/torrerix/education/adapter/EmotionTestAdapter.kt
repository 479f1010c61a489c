/*
 * Renders calendar day cells. A cell that is not greyed out shows the mark icon for its date when
 * dateMarks holds that date, and hides the image otherwise. Greyed-out cells never show an icon.
 * The map starts empty and is replaced through setDateMarks, which redraws every cell.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemEmotionTestDateBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class EmotionTestAdapter : BaseQuickAdapter<CalenderData.Date, EmotionTestAdapter.ViewHolder>(
    R.layout.education_item_emotion_test_date
) {

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding = EducationItemEmotionTestDateBinding.bind(view)
    }

    /**
     * Keys are matched against CalenderData.Date.date, and each value is used as an index into
     * markIcons, so only 0, 1 or 2 map to an icon.
     */
    private var dateMarks: Map<Long, Int> = emptyMap()

    private val markIcons: List<String> = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val binding = holder.binding
        binding.container.text = item.day.toString()
        if (!item.isGrey) {
            val date = item.date
            if (dateMarks.containsKey(date)) {

                val mark = dateMarks[date]!!
                ImageLoader2.with(context)
                    .load(markIcons[mark])
                    .into(binding.img)
                binding.img.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the image's space, so cells stay the same size
                // whether marked or not.
                binding.img.visibility = View.INVISIBLE
            }
            binding.container.setTextColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            binding.img.visibility = View.INVISIBLE
            binding.container.setTextColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    fun setDateMarks(map: Map<Long, Int>) {
        dateMarks = map
        // Every cell is rebound because the replacement map can change the mark of any date on
        // screen.
        notifyDataSetChanged()
    }
}
