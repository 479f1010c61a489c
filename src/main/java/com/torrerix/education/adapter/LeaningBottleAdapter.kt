/*
 * Shows a labelled bottle image for each string item, choosing one of three image addresses from
 * viewData by a per-item count. Counts arrive through setCounts, which replaces the whole map and
 * redraws every row, so convert reads the latest map.
 */
package com.torrerix.education.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.LeaningBottleViewData
import com.torrerix.education.databinding.EducationItemLeaningBottleBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LeaningBottleAdapter(val viewData: LeaningBottleViewData): BaseQuickAdapter<String,LeaningBottleAdapter.ViewHolder>(R.layout.education_item_leaning_bottle) {
    class ViewHolder(view: View) :BaseViewHolder(view){
        val binding=EducationItemLeaningBottleBinding.bind(view)
    }
    /**
     * Keyed by the item string; an item missing from the map gets the same image as a low count.
     */
    private var counts:Map<String,Int> = mutableMapOf()
    fun setCounts(counts:Map<String,Int>){
        this.counts=counts
        Log.d(StringDecoder.decode(""),this.counts.toString())
        notifyDataSetChanged()
    }
    // Picks the bottle image by the item's count
    override fun convert(holder: ViewHolder, item: String) {
        val binding=holder.binding
        binding.label.text=item
       val count= counts[item]
        if (count==null){
            ImageLoader2.with(context).load(viewData.lowImgUrl)
                .into(binding.img)
        }else{
            // The three ranges do not overlap, so exactly one image loads: 10 or less gives low,
            // 11 to 30 gives mid (e.g. 25), and 31 or more gives high.
            if (count<=10){
                ImageLoader2.with(context).load(viewData.lowImgUrl)
                    .into(binding.img)
            }
            if (count in 11..30){
                ImageLoader2.with(context).load(viewData.midImgUrl)
                    .into(binding.img)
            }
            if (count>30){
                ImageLoader2.with(context).load(viewData.higImgUrl)
                    .into(binding.img)
            }
        }
    }
}
