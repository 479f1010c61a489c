/*
 * Grid adapter for lucky-draw cells: the itemType 1 cell shows GO on red, the cell at
 * selectedIndex is amber, and the others show their withdraw amount on a pale background.
 */
package com.ju.lang.web.page.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData

class TorreRixPacketLuckDrawAdapter(
    items: MutableList<TorreRixPacketLuckItemData>,
    private var selectedIndex: Int = -1
) : BaseQuickAdapter<TorreRixPacketLuckItemData, BaseViewHolder>(R.layout.jl_item_lottery, items) {

    /**
     * Only stores the index; the caller must refresh the items before the colours change.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    override fun convert(holder: BaseViewHolder, item: TorreRixPacketLuckItemData) {
        // A null withdrawAmount shows as empty text.
        holder.setText(R.id.tv_amount, if (item.itemType == 1) "GO" else item.withdrawAmount.orEmpty())
        holder.itemView.setBackgroundColor(
            when {
                // The GO cell stays red even when it is the selected index, because this branch is
                // checked first.
                item.itemType == 1 -> Color.parseColor("#FFE53935")
                // Compares the adapter position, so with the default of -1 no cell is highlighted.
                holder.bindingAdapterPosition == selectedIndex -> Color.parseColor("#FFFFC107")
                else -> Color.parseColor("#FFFFF3E0")
            }
        )
    }
}
