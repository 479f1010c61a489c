/*
 * Shows a row of tappable image items whose state lives in a mutable list of Ints, plus a current
 * position that marks the only item a tap will act on. A tap on that item stores 1 at its index,
 * moves the current position forward by one, rebinds both affected rows and passes the list and
 * new position to the click callback. onBindViewHolder picks each row's image from the current
 * position first and from the stored value second. setSelectedPosition and setItemsAndNotify
 * replace state and redraw every row, while setItems swaps the list without any redraw.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R

import unnamed.ImageLoader2
import unnamed.StringDecoder

class WalkEasilyDrinkAdapter(val context: Context,
                             private var currentPosition: Int, private var items: MutableList<Int>,
                             val clickListener: (MutableList<Int>, Int) -> Unit
                             ) : RecyclerView.Adapter<WalkEasilyDrinkAdapter.ViewHolder>() {

    fun getItems(): MutableList<Int> {
        return items
    }

    /**
     * Replaces the list without notifying, so the caller must trigger a redraw for the change to
     * show.
     */
    fun setItems(list: MutableList<Int>){
        items = list
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.walk_easily_item_img)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.walk_easily_drink_item, parent, false)
        val viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener {
            // data is the same list object as items, so the write below changes the adapter's own
            // list and the one handed to the callback.
            val data = items
            // Only the item at the current position can be marked; the next one becomes current
            if (viewHolder.adapterPosition == currentPosition){
                // Example: with current position 2, a tap on row 2 sets index 2 to 1, current
                // becomes 3, and rows 2 and 3 are rebound.
                currentPosition += 1
                data[viewHolder.adapterPosition] = 1
                // Both rows are rebound because the image chosen in onBindViewHolder depends on
                // currentPosition as well as the stored value.
                notifyItemChanged(viewHolder.adapterPosition)
                notifyItemChanged(currentPosition)
                clickListener.invoke(data,currentPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The current-position branch is tested first, so it wins over the stored value; a value
        // other than 0 or 1 leaves the recycled image untouched.
        when {
            position == currentPosition ->{
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(holder.imageView)
            }
            items[position] == 0 ->{
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(holder.imageView)
            }
            items[position] == 1 ->{
                ImageLoader2.with(context).load(StringDecoder.decode("")).into(holder.imageView)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setSelectedPosition(number: Int){
        currentPosition = number
        notifyDataSetChanged()
    }
    fun setItemsAndNotify(dataList: MutableList<Int>){
        items = dataList
        notifyDataSetChanged()
    }
}
