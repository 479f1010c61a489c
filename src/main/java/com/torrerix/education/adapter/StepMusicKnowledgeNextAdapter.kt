/*
 * Shows NextData items as rows with up to three pre sub-rows, one after sub-row and an optional
 * main image. convert sets four fixed angel icons, fills the sub-rows from preList and afterList,
 * and shows or hides the image. Visibility is set explicitly because a recycled row keeps whatever
 * an earlier item left.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.NextData
import com.torrerix.education.databinding.EducaitonItemStepMusciNextBinding
import com.torrerix.education.databinding.EducationItemStepMusciNext2Binding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicKnowledgeNextAdapter :
    BaseQuickAdapter<NextData, StepMusicKnowledgeNextAdapter.ViewHolder>(R.layout.educaiton_item_step_musci_next) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducaitonItemStepMusciNextBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: NextData) {
        val binding = holder.binding

        // Holds the three pre sub-row bindings in order, so preList index i maps to list[i].
        val list = mutableListOf<EducationItemStepMusciNext2Binding>(binding.pre1, binding.pre2, binding.pre3)

        // The four angel icons load the same way for every item, whatever its data.
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.binding.pre1.angel)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.binding.pre2.angel)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.binding.pre3.angel)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(holder.binding.after.angel)
        // Only the first afterList entry is shown and any further entries are ignored; an empty
        // list hides the sub-row.
        if (item.afterList.size == 0) {
            holder.binding.after.root.visibility = View.GONE
        } else {
            holder.binding.after.textView.text = item.afterList[0]
            holder.binding.after.root.visibility = View.VISIBLE
        }

        // Fill one row per entry and hide the rows that are not used
        when (item.preList.size) {
            // With one entry, pre1 takes it and the other two are hidden; pre1's visibility is
            // never set here. Sizes other than 1 to 3 match no branch, so the rows keep their
            // earlier text and visibility.
            1 -> {
                list[0].textView.text = item.preList[0]
                list[1].root.visibility = View.GONE
                list[2].root.visibility = View.GONE
            }

            2 -> {
                list[0].textView.text = item.preList[0]
                list[1].textView.text = item.preList[1]
                list[1].root.visibility = View.VISIBLE
                list[2].root.visibility = View.GONE
            }

            3 -> {
                list[0].textView.text = item.preList[0]
                list[1].textView.text = item.preList[1]
                list[2].textView.text = item.preList[2]
                list[1].root.visibility = View.VISIBLE
                list[2].root.visibility = View.VISIBLE
            }
        }

        // A blank image string, empty or whitespace only, hides the view instead of loading
        // anything.
        if (item.image.isNotBlank()) {
            holder.binding.image.visibility = View.VISIBLE
            ImageLoader2.with(context).load(item.image).into(holder.binding.image)
        } else {
            holder.binding.image.visibility = View.GONE
        }
    }
}
