/*
 * Shows driver score records, one row each, with the score as text, the record time formatted by
 * TimeUtils2.formatTimestampCompact, and the same image loaded into every row's delete icon.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationItemDriverTrackBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class DriverScoreAdapter: BaseQuickAdapter<DriverScoreData,DriverScoreAdapter.DriverViewHolder>(
    R.layout.education_item_driver_track
) {
    /**
     * Decoded once when the adapter is created, then reused for each row's delete icon instead of
     * being decoded per bind.
     */
    private val imageUrl = StringDecoder.decode("")

    override fun convert(holder: DriverViewHolder, item: DriverScoreData) {
        val binding = holder.binding
        binding.score.text = "${item.score}"
        binding.date.text = TimeUtils2.formatTimestampCompact(item.time)
        ImageLoader2.with(context.applicationContext).load(imageUrl).into(binding.deleteIcon)
    }

    class DriverViewHolder(view: View): BaseViewHolder(view){
        val binding = EducationItemDriverTrackBinding.bind(view)
    }

}
