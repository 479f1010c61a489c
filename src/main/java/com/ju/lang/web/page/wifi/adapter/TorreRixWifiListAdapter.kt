/*
 * Binds a list of wifi entries to rows of the item_wifi layout and marks the row whose name
 * matches the stored connected entry. setConnectedWifi stores that entry, and convert reads it
 * whenever a row is bound. Each row that is not connected puts its entry in the connect button's
 * tag. The holder's click listener reads that tag and passes the entry to the constructor
 * callback.
 */
package com.ju.lang.web.page.wifi.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.wifi.R
import unnamed.StringDecoder

class TorreRixWifiListAdapter(
    private val callback: (TorreRixWifiInfo) -> Unit
) : BaseQuickAdapter<TorreRixWifiInfo, TorreRixWifiListAdapter.WifiInfoHolder>(
    R.layout.item_wifi
) {

    /**
     * Null means no row is shown as connected.
     */
    private var connectedWifi: TorreRixWifiInfo? = null

    private fun normalizeName(raw: String): String {
        return raw.trim(*charArrayOf())
    }

    /**
     * Only stores the value and requests no refresh, so rows already on screen keep their old
     * state until they are bound again.
     */
    fun setConnectedWifi(wifiInfo: TorreRixWifiInfo?) {
        this.connectedWifi = wifiInfo
    }

    @SuppressLint("")
    override fun convert(
        holder: WifiInfoHolder,
        item: TorreRixWifiInfo
    ) {
        holder.nameView.text = item.name
        val cw = connectedWifi
        if (cw != null && normalizeName(cw.name) == normalizeName(item.name)) {
            holder.wifiIcon.setImageResource(R.mipmap.ic_wifi_connect)
            holder.connectButton.setImageResource(R.mipmap.ic_wifi_btn_is_connect)
            holder.stateView.text = StringDecoder.decode("")
            // Holders are reused, so the tag must be cleared here; otherwise an entry left from an
            // earlier binding would still reach the callback.
            holder.connectButton.tag = null
        } else {
            // Networks that need no password get the connected icon, and the others get the
            // unconnected icon.
            holder.wifiIcon.setImageResource(
                if (item.needPassword) R.mipmap.ic_wifi_unconnect else R.mipmap.ic_wifi_connect
            )
            holder.connectButton.setImageResource(R.mipmap.ic_wifi_btn_connect)
            // For example, a rate of 75 shows as "75%".
            holder.stateView.text = "${item.rate}%"
            holder.connectButton.tag = item
        }
    }

    inner class WifiInfoHolder(view: View) : BaseViewHolder(view), View.OnClickListener {

        var nameView: AppCompatTextView = view.findViewById(R.id.tv_name)!!
        var wifiIcon: AppCompatImageView = view.findViewById(R.id.iv_wifi)!!
        var connectButton: AppCompatImageView = view.findViewById(R.id.iv_connect)!!
        var stateView: AppCompatTextView = view.findViewById(R.id.tv_state)!!

        init {
            // The listener is attached once per holder, and the tag supplies the entry for the
            // current binding.
            connectButton.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Only a tag holding a wifi entry reaches the callback.
            if (view.tag != null && (view.tag is TorreRixWifiInfo)) {
                callback(view.tag as TorreRixWifiInfo)
            }
        }

    }

}
