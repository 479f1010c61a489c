/*
 * Binds TorreRixWxPacket items into jl_item_wx_packet rows, switching a row between its received
 * and unreceived look based on the item's receive flag. PacketViewHolder looks up the row's views
 * once, and convert reads those cached references on each bind.
 */
package com.ju.lang.page.payment.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import unnamed.StringDecoder

class WxPacketListAdapter : BaseQuickAdapter<TorreRixWxPacket, WxPacketListAdapter.PacketViewHolder>(R.layout.jl_item_wx_packet) {
    override fun convert(holder: PacketViewHolder, item: TorreRixWxPacket) {
        holder.nickText.text = StringDecoder.decode("")
        holder.packetText.text = StringDecoder.decode("")
        // Both branches set the image, both alphas and the receive layout's visibility, so a
        // recycled row that was shown as received cannot keep its dimmed look when it is bound to
        // an unreceived item.
        if (item.receive) {
            holder.packetImage.setImageResource(R.mipmap.jl_ic_wx_packet_open)
            // Received rows are dimmed to 60% opacity on both the background and the packet image,
            // while unreceived rows are restored to full opacity.
            holder.background.alpha = 0.6f
            holder.packetImage.alpha = 0.6f
            holder.receiveText.text = StringDecoder.decode("")
            holder.receiveLayout.visibility = View.VISIBLE
        } else {
            holder.packetImage.setImageResource(R.mipmap.jl_ic_wx_packet)
            holder.background.alpha = 1f
            holder.packetImage.alpha = 1f
            holder.receiveLayout.visibility = View.GONE
        }
    }

    /**
     * Each lookup uses !!, so inflating a layout that lacks any of these ids throws when the
     * holder is created.
     */
    class PacketViewHolder(view: View) : BaseViewHolder(view) {
        val background: View = itemView.findViewById(R.id.bg)!!
        val nickText: AppCompatTextView = itemView.findViewById(R.id.tv_nick)!!
        val packetImage: AppCompatImageView = itemView.findViewById(R.id.iv_packet)!!
        val packetText: AppCompatTextView = itemView.findViewById(R.id.tv_packet)!!
        val receiveLayout: LinearLayoutCompat = itemView.findViewById(R.id.ll_receive)!!
        val receiveText: AppCompatTextView = itemView.findViewById(R.id.tv_receive_packet)!!
    }
}
