/*
 * Lists answer options in a RecyclerView and colors each row with the data's item color, or with a
 * decoded highlight color when the option is selected. Row clicks are wired once in
 * onCreateViewHolder and go through onItemViewClicked, which passes the position and option text
 * to the caller and records the click with the Sensors Data tracker. setItems swaps the list and
 * redraws every row, so a change in an option's selected flag shows only after setItems or another
 * notify call.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.TopGeniusIQViewData
import com.torrerix.education.view.TopGeniusIQView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

class TopGeniusAdapter(
    private var items: List<TopGeniusIQView.Option>,
    private val data: TopGeniusIQViewData,
    private val onItemClicked: (Int, String) -> Unit
) : RecyclerView.Adapter<TopGeniusAdapter.ViewHolder>() {

    @SensorsDataInstrumented
    private fun onItemViewClicked(holder: ViewHolder, view: View) {
        // layoutPosition is NO_POSITION while the holder is detached from a row. The click is then
        // still tracked but not forwarded, so items is never indexed with -1.
        val position = holder.layoutPosition
        if (position == RecyclerView.NO_POSITION) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        onItemClicked(position, items[position].option)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    fun setItems(newItems: List<TopGeniusIQView.Option>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.setBackgroundColor(Color.parseColor(data.itemColor))
        holder.textView.text = items[holder.adapterPosition].option
        // data.itemColor must be a string that Color.parseColor accepts, or binding throws
        // IllegalArgumentException.
        if (items[holder.adapterPosition].selected) {
            holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            holder.textView.setBackgroundColor(Color.parseColor(data.itemColor))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.education_top_genius_item, parent, false)
        return ViewHolder(view).apply {
            // The listener is set once per holder, and the position is read at click time, so a
            // recycled holder reports the row it currently shows.
            itemView.setOnClickListener { clickedView ->
                onItemViewClicked(this, clickedView)
            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.top_genius_item)
    }
}
