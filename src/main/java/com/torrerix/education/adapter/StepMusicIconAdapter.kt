/*
 * Shows one icon per row, treating each item string as an image source and loading it into the
 * row's image view.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemStepMusicIconBinding
import unnamed.ImageLoader2

class StepMusicIconAdapter : BaseQuickAdapter<String, StepMusicIconAdapter.ViewHolder>(R.layout.education_item_step_music_icon) {

    override fun convert(holder: ViewHolder, item: String) {
        // Unlike the other loaders here, this one uses the adapter's context directly rather than
        // the application context.
        ImageLoader2.with(context).load(item)
            .into(holder.binding.img)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemStepMusicIconBinding.bind(view)
    }

}
