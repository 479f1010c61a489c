package com.torrerix.component.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** Holds one picture item: the item view is the image itself. */
class PictureViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun getImageView(): ImageView = itemView as ImageView
}
