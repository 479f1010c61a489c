/*
 * Shows a horizontal row of images: the base adapter inflates the layout given in the constructor,
 * and convert loads each item's url into the holder's image view.
 */
package com.torrerix.component.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.databinding.ComponentItemHorizontalStyle1ImgBinding
import unnamed.ImageLoader2

class HorizontalImgStyle1Adapter : BaseQuickAdapter<HorizontalImgStyle1Data, HorizontalImgStyle1Adapter.HorizontalImgViewHolder>(R.layout.component_item_horizontal_style1_img) {
    override fun convert(holder: HorizontalImgViewHolder, item: HorizontalImgStyle1Data) {
        ImageLoader2.with(context.applicationContext)
            .load(item.url)
            .into(holder.binding.iv)
    }

    class HorizontalImgViewHolder(view: View) : BaseViewHolder(view){
        /**
         * Binding happens once per holder at creation, so convert can reach the image view without
         * looking it up on every bind.
         */
        val binding = ComponentItemHorizontalStyle1ImgBinding.bind(view)
    }
}
