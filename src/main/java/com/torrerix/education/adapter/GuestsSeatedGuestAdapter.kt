/*
 * Binds People rows showing name, relation, head count and a checkbox that mirrors state, and
 * loads an image into the cancle view. Clicks on box, cancle and container are registered, so the
 * owner's child-click listener receives them.
 */
package com.torrerix.education.adapter

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.People
import com.torrerix.education.databinding.EducationItemGuestsBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GuestsSeatedGuestAdapter :
    BaseQuickAdapter<People, GuestsSeatedGuestAdapter.ViewHolder>(R.layout.education_item_guests) {
    init {
        addChildClickViewIds(R.id.box, R.id.cancle, R.id.container)
    }

    override fun convert(holder: ViewHolder, item: People) {
        holder.binding.let {
            it.name.text = item.name
            it.relation.text = item.relation
            it.number.text = "${item.number}${""}"
            Log.d(StringDecoder.decode(""), it.number.toString())
            // The checkbox is set from item.state on every bind, and this adapter writes nothing
            // back to the item.
            it.box.isChecked = item.state
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(it.cancle)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemGuestsBinding.bind(view)
    }
}
