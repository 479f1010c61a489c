/*
 * Binds idiom entries into list rows that show the idiom, its meaning and up to three usage labels
 * tinted with the theme color. For each row, convert compares each entry of the item's useType
 * list with the text already set on the label at the same index, and shows that label only on a
 * match. The theme color string from viewData is parsed again on every bind.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.view.RoundTextView
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import unnamed.StringDecoder

class IdiomAccAdapter(private val viewData: IdiomAccViewData) : BaseQuickAdapter<IdiomAccData,BaseViewHolder>(R.layout.education_item_idiom_acc,null) {
    private val selectedTypes = mutableSetOf<String>()

    @SuppressLint("")
    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {
        val tvList = mutableListOf<RoundTextView>(
            holder.getView<RoundTextView>(R.id.tvLike),
            holder.getView<RoundTextView>(R.id.tvUse),
            holder.getView<RoundTextView>(R.id.tvRaw),
        )
        // Entry index i pairs with label i (0 tvLike, 1 tvUse, 2 tvRaw), so useType may hold at
        // most three entries. An empty entry, or one that differs from the label's text, hides
        // that label.
        item.useType.forEachIndexed { index, type ->
            if(type.isNotEmpty()){
                if(tvList[index].text == type){
                    tvList[index].isVisible = true
                }else{
                    tvList[index].isVisible = false
                }
            }else{
                tvList[index].isVisible = false
            }
        }
        holder.setText(R.id.idiomTv, item.idiom)
            .setText(R.id.idiomMean,StringDecoder.decode("") + item.mean)

        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string, so a bad theme value makes the bind fail.
        holder.setBackgroundColor(R.id.tvLike,Color.parseColor(viewData.themeColor))
            .setBackgroundColor(R.id.tvUse,Color.parseColor(viewData.themeColor))
            .setBackgroundColor(R.id.tvRaw,Color.parseColor(viewData.themeColor))
    }
}
