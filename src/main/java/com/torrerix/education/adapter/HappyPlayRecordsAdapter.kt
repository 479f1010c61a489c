/*
 * Lists records, one row each, with the record name in container and its date in time, and loads
 * three images per row. Only the third image is registered as a child click. The owning screen
 * receives taps on it through the child-click listener and decides what to do with that record.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import unnamed.ImageLoader2
import unnamed.StringDecoder

//快乐玩吧记录列表
class HappyPlayRecordsAdapter:BaseQuickAdapter<HappyPlayScoreView.countData, HappyPlayRecordsAdapter.ViewHolder>(R.layout.education_item_happy_play_records) {
    init {
        addChildClickViewIds(R.id.happy_play_img3)
    }
    override fun convert(
        holder: ViewHolder,
        item: HappyPlayScoreView.countData
    ) {
        holder.binding.apply {
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(img1)
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(img2)
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(holder.binding.happyPlayImg3)
            container.setText(item.name)
            // The date is shown exactly as stored, with no formatting here.
            time.setText(item.date)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding=EducationItemHappyPlayRecordsBinding.bind(view)
    }
}
