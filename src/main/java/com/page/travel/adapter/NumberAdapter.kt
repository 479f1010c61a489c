/*
 * Adapter that puts each string item into a number-pad cell's tvNumber text view.
 */
package com.page.travel.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_travel.R

/** The keys of a number pad. */
class NumberAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.travel_item_number) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvNumber, item)
    }
}
