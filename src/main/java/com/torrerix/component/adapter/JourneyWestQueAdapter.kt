/*
 * Lists the answer options of a question as text rows, tints each row by its selection and
 * correctness state, and reports taps to the caller. setItems swaps the whole list and rebinds
 * every row, and the click lambda receives the option's index and text.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.view.JourneyWestQueView
import unnamed.StringDecoder

class JourneyWestQueAdapter(
    private var items: List<JourneyWestQueView.OptionItem>,
    private val onItemClicked: (itemIndex: Int, itemText: String) -> Unit
) : RecyclerView.Adapter<JourneyWestQueAdapter.ViewHolder>() {

    fun setItems(newItems: List<JourneyWestQueView.OptionItem>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.option
        
        // Unselected rows are transparent. A selected row takes the first parsed color when
        // isCorrect is exactly true, and the second when it is false or null.
        if(!item.isSelected) {
            holder.textView.setBackgroundColor(Color.TRANSPARENT)
        } else if(item.isCorrect == true){
            holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }else {
            holder.textView.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }

        holder.itemView.setOnClickListener {
            // The position is captured at bind time, and it stays in step with the list because
            // changes go through setItems and a full rebind.
            onItemClicked.invoke(position, item.option)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.journey_west_que_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.west_item_text)
    }
}
