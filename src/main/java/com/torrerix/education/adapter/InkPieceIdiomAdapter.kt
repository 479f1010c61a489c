/*
 * Shows option items, each with an image chosen by its state and its option text tinted with the
 * theme color. Clicking an option with state 0 passes its text to clickListener, sets its state to
 * 1 and redraws that row. An option is therefore reported at most once while its state stays 1.
 * Items are changed in place, so the caller's OptionItem objects see the new state.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.InkPieceIdiomViewData
import com.torrerix.education.view.InkPieceIdiomView
import unnamed.ImageLoader2

/**
 * data may be null; in that case null is handed to the image loader and to the color parser.
 */
class InkPieceIdiomAdapter(val context: Context, val items: List<InkPieceIdiomView.OptionItem>, val data: InkPieceIdiomViewData?, val clickListener: (String) -> Unit) : RecyclerView.Adapter<InkPieceIdiomAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return this.items.size
    }
    /**
     * Rebinds every row, for example after the caller changes states in items.
     */
    fun refresh(){
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ink_piece_item_container)
        val text: TextView = view.findViewById(R.id.ink_piece_item_text)
    }

    interface ItemBinder {
        fun onBind(holder : ViewHolder, position : Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // State 0 shows itemImgUrl; any other state shows itemPickedImgUrl.
        if (this.items[position].state == 0) {
            ImageLoader2.with(this.context).load(data?.itemImgUrl).into(holder.icon)
        } else {
            ImageLoader2.with(this.context).load(this.data?.itemPickedImgUrl).into(holder.icon)
        }
        holder.text.text = this.items[position].option
        holder.text.setTextColor(Color.parseColor(this.data?.themeColor))
        holder.itemView.setOnClickListener {
            // An option that has already been picked ignores further clicks
            if (this.items[position].state == 1) {
                return@setOnClickListener
            }
            // The listener runs before the state is set, so inside the callback the item still
            // reads as unpicked.
            this.clickListener(this.items[position].option)
            this.items[position].state = 1
            // Rebinding this row switches it to the picked image.
            this.notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.education_ink_piece_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

}
