/*
 * Binds exercise cards: each row shows a title, a count, an image loaded from the item's URL-like
 * field, and a numbered label. All start buttons share one background colour held by the adapter.
 * setItemBackgroundColor changes that colour and rebinds every row so existing cards pick it up.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.SpringCloudListData
import com.torrerix.education.databinding.EducationItemSpringCloudExercisesBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SpringCloudExerciseAdapter :
    BaseQuickAdapter<SpringCloudListData, SpringCloudExerciseAdapter.SpringCloudViewHolder>(R.layout.education_item_spring_cloud_exercises) {

    /**
     * Parsed once at construction. Color.parseColor throws IllegalArgumentException if the decoded
     * text is not a valid colour.
     */
    private var backgroundColor = Color.parseColor(
        StringDecoder.decode("")
    )

    override fun convert(holder: SpringCloudViewHolder, item: SpringCloudListData) {
        val binding = holder.binding
        binding.titleText.text = item.title
        ImageLoader2.with(context.applicationContext)
            .load(item.img)
            .into(binding.imageView)
        binding.count.text = item.size
        // The number is one-based from the holder's layout position at bind time, so the first row
        // gets 1 and the third row gets 3.
        binding.imgTitle.text =
            StringDecoder.decode("") + (holder.layoutPosition + 1) +
                    StringDecoder.decode("")
        binding.startButton.setBackgroundColor(backgroundColor)
    }

    /**
     * notifyDataSetChanged forces every bound row through convert again, which is what applies the
     * new colour to rows already on screen.
     */
    fun setItemBackgroundColor(color: Int) {
        backgroundColor = color
        notifyDataSetChanged()
    }

    class SpringCloudViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemSpringCloudExercisesBinding

        init {
            binding = EducationItemSpringCloudExercisesBinding.bind(view)
        }
    }
}
