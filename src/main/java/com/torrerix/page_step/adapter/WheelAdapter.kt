/*
 * Shows each string item as an image in a wheel cell, using the item itself as the ImageLoader2
 * source. convert loads it with the application context instead of the view's context.
 */
package com.torrerix.page_step.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkStepItemWheelBinding
import unnamed.ImageLoader2

/**
 * 描述: 选择轮盘Adapter
 */
class WheelAdapter :
    BaseQuickAdapter<String, WheelAdapter.WheelViewHolder>(R.layout.common_sdk_step_item_wheel) {

    override fun convert(holder: WheelViewHolder, item: String) {
        ImageLoader2.with(context.applicationContext).load(
            item
        ).into(holder.binding.itemWheel)
    }
    class WheelViewHolder(view: View) : BaseViewHolder(view) {
        val binding: CommonSdkStepItemWheelBinding = CommonSdkStepItemWheelBinding.bind(view)
    }
}
