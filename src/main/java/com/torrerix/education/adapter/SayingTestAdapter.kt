/*
 * Shows a text label over a background image whose choice depends on the item's state. Three image
 * sources are resolved once, when the adapter is created. convert then picks one by state and
 * loads it through the application context.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationItemSayingTestBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SayingTestAdapter : BaseQuickAdapter<SayingItemData, SayingTestAdapter.SayingViewHolder>(
    R.layout.education_item_saying_test
) {
    /**
     * Resolved once per adapter instance and reused on every bind, so decoding is not repeated for
     * each row.
     */
    private val stateOneImage =
        StringDecoder.decode("")
    private val stateZeroImage =
        StringDecoder.decode("")
    private val defaultImage =
        StringDecoder.decode("")

    override fun convert(holder: SayingViewHolder, item: SayingItemData) {
        val binding = holder.binding
        binding.itemTv.text = item.tv
        // State 1 and state 0 each have their own image, and any other value falls back to
        // defaultImage. For example, a state of 2 or -1 shows the default.
        when(item.state) {
            1 -> {
                ImageLoader2.with(context.applicationContext).load(
                    stateOneImage
                )
                    .into(binding.itemBg)
            }
            0 -> {
                ImageLoader2.with(context.applicationContext).load(
                    stateZeroImage
                )
                    .into(binding.itemBg)
            }
            else -> {
                ImageLoader2.with(context.applicationContext).load(
                    defaultImage
                )
                    .into(binding.itemBg)
            }
        }

    }

    class SayingViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound once at holder construction; convert reuses it for both the text and the
         * background.
         */
        val binding: EducationItemSayingTestBinding = EducationItemSayingTestBinding.bind(view)
    }
}
